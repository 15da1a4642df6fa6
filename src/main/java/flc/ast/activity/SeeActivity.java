/*
 * Shows the items of one album in a horizontal pager and lets the user save the current item to
 * public storage or delete it. The static fields seeBeanList, seeBean and seeAlbumBean must be set
 * before launch: the list feeds the adapter, seeBean decides the starting page, and the album is
 * updated after a delete. currentIndex follows the page reported by onPageSelected and picks the
 * item that download and delete act on. Deleting can copy the file to a recycle folder first,
 * fixes the album's cover and count in AlbumListStore, then returns RESULT_OK and closes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.huawei.hms.videoeditor.ui.misc.o3;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.blankj.utilcode.util.FileUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SeeAdapter;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.LocalPhotoBean;
import flc.ast.dialog.RecycleDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.recycler.StkPagerLayoutManager;

public class SeeActivity extends BaseAc<o3> implements StkPagerLayoutManager.OnPageChangeListener {

    public static AlbumBean seeAlbumBean;
    public static List<LocalPhotoBean.ClassBean> seeBeanList;
    public static LocalPhotoBean.ClassBean seeBean;
    /**
     * Index into seeBeanList of the page shown; it starts at 0 and is updated by initData and
     * onPageSelected.
     */
    private int currentIndex;

    @Override
    public int onCreate() {
        return R.layout.activity_see;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        // Download goes through onPayDownload, not straight to onClickCallback.
        mDataBinding.d.setOnClickListener(v -> onPayDownload(v));
        StkPagerLayoutManager pagerLayoutManager = new StkPagerLayoutManager(mContext, LinearLayoutManager.HORIZONTAL);
        pagerLayoutManager.setOnPageChangeListener(this);
        mDataBinding.e.setLayoutManager(pagerLayoutManager);
        SeeAdapter seeAdapter = new SeeAdapter(seeBeanList, mContext);
        mDataBinding.e.setAdapter(seeAdapter);
    }

    @Override
    public void initData() {
        // Finds the starting page with equals; if seeBean is not in the list, the pager stays on
        // index 0.
        for (int i = 0; i < seeBeanList.size(); i++) {
            if (seeBeanList.get(i).equals(seeBean)) {
                currentIndex = i;
                break;
            }
        }
        mDataBinding.e.scrollToPosition(currentIndex);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSeeBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSeeDownload:
                startDownload();
                break;
            case R.id.ivSeeDelete:
                RecycleDialog recycleDialog = new RecycleDialog(this);
                recycleDialog.setListener(new RecycleDialog.RecycleListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming copies the file to the recycle folder before deleting it;
                        // cancelling deletes it without a copy.
                        startDelete(true);
                    }

                    @Override
                    public void onCancel() {
                        startDelete(false);
                    }
                });
                recycleDialog.show();
                break;
        }
    }

    /**
     * Sends the view on according to the callback result: true goes to onClickCallback, false to
     * onClick.
     */
    private void onToggleChanged(boolean isChecked) {
        if (isChecked) {
            onClickCallback(mDataBinding.d);
        } else {
            onClick(mDataBinding.d);
        }
    }

    private void onPayDownload(View v) {
        // Passes the key "download_photo", the number 6 and a callback whose boolean result
        // decides the path in onToggleChanged.
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "download_photo", 6, isChecked -> onToggleChanged(isChecked));
    }

    private void startDownload() {
        showDialog(getString(R.string.download_loading));
        RxUtil.create(new RxUtil.Callback<Uri>() {

            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri targetUri = null;
                // Reads the current page when the task runs, and picks the video or image copy by
                // the MIME type guessed from the path.
                String cleanPath = seeBeanList.get(currentIndex).getPath();
                if (MimeUtils.isVideoMimeType(cleanPath)) {
                    targetUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, cleanPath);
                } else {
                    targetUri = FileP2pUtil.copyPrivateImgToPublic(mContext, cleanPath);
                }
                emitter.onNext(targetUri);
            }

            @Override
            public void accept(Uri uri) {
                // Runs after the copy returns; the returned Uri is not checked before the success
                // toast and the broadcast.
                dismissDialog();
                ToastUtils.showShort(R.string.download_success);
                Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                mContext.sendBroadcast(intent);
            }
        });
    }


    private void startDelete(boolean isRecycle) {
        String picPath = seeBeanList.get(currentIndex).getPath();
        if (isRecycle) {
            // Builds just the extension with a leading dot, e.g. ".jpg" for a.jpg, and passes it
            // to FileUtil.generateFilePath under /appRecycleBin.
            String fileName = StringBuilderFactory.create(".").append(FileUtils.getFileExtension(picPath)).toString();
            String recyclePath = FileUtil.generateFilePath("/appRecycleBin", fileName);
            // If the recycle copy fails, the method returns before deleting anything, so the
            // original is kept.
            if (!FileUtils.copy(picPath, recyclePath)) {
                return;
            }
        }

        FileUtils.delete(picPath);
        List<AlbumBean> albumBeanList = AlbumListStore.loadAlbums();
        for (AlbumBean albumItem : albumBeanList) {
            // Matches the album by name. If the deleted file was its cover, the first file left in
            // the album folder becomes the cover, or "" when the folder is empty. The count then
            // drops by one (5 becomes 4), and both changes are copied into seeAlbumBean.
            if (albumItem.getAlbumName().equals(seeAlbumBean.getAlbumName())) {
                if (albumItem.getAlbumCover().equals(picPath)) {
                    List<File> tempFiles = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + albumItem.getAlbumPath());
                    String tempCover = tempFiles.size() == 0 ? "" : tempFiles.get(0).getPath();
                    albumItem.setAlbumCover(tempCover);
                    seeAlbumBean.setAlbumCover(tempCover);
                }
                albumItem.setAlbumNum(albumItem.getAlbumNum() - 1);
                seeAlbumBean.setAlbumNum(albumItem.getAlbumNum());
                break;
            }
        }
        // The whole album list is saved back even when no name matched.
        AlbumListStore.saveAlbums(albumBeanList);
        setResult(RESULT_OK, new Intent());
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees any player still running after the pages are gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.see_color)).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Positions past the end of the list are ignored, so currentIndex stays valid for download
        // and delete.
        if (position >= seeBeanList.size()) {
            return;
        }
        currentIndex = position;
        playVideo();
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Releases child 0 when the pager moves forward and child 1 otherwise.
        releaseVideo(isNext ? 0 : 1);
    }

    private void playVideo() {
        // Uses the first attached child as the current page. It shows the play icon, and tapping
        // the icon starts playback and hides it.
        View itemView = mDataBinding.e.getChildAt(0);
        StandardGSYVideoPlayer player = itemView.findViewById(R.id.detail_player);
        ImageView appImagePlay = itemView.findViewById(R.id.img_play);
        appImagePlay.setVisibility(View.VISIBLE);
        appImagePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startPlayLogic();
                appImagePlay.setVisibility(View.GONE);
            }
        });
    }

    private void releaseVideo(int index) {
        View itemView = mDataBinding.e.getChildAt(index);
        StandardGSYVideoPlayer player = itemView.findViewById(R.id.detail_player);
        player.release();
    }
}
