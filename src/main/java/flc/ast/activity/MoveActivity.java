/*
 * Lets the user pick another stored album as the destination for the files in moveList, which the
 * caller places in the static fields together with the source album moveAlbumBean before starting
 * this screen. initView builds the two-column album grid, and initData fills it from
 * AlbumListStore, leaving out the source album by name. A tap on an album moves each file, adjusts
 * the stored counts and cover, saves the whole list and finishes with RESULT_OK. The create button
 * opens CreateAlbumActivity for a result, and the new album is appended to both the grid and the
 * saved list.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.ActivityMoveBinding;
import com.huawei.hms.videoeditor.ui.misc.AlbumAdapter;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.huawei.hms.videoeditor.ui.misc.p30;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.LocalPhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;

public class MoveActivity extends BaseAc<ActivityMoveBinding> {

    /**
     * Full stored album list, including the source album; this is what gets saved back, while the
     * adapter shows only possible targets.
     */
    private List<AlbumBean> mTotalBeanList;
    private AlbumAdapter mLocalAdapter;

    /**
     * Both statics are only read here and must be assigned before launch: initData dereferences
     * moveAlbumBean and the item click iterates moveList.
     */
    public static List<LocalPhotoBean.ClassBean> moveList;
    public static AlbumBean moveAlbumBean;

    @Override
    public int onCreate() {
        return R.layout.activity_move;
    }

    @Override
    public void initData() {
        // 显示之前获取到的相册数据
        List<AlbumBean> albumBeans = AlbumListStore.loadAlbums();
        mTotalBeanList.addAll(albumBeans);
        // A single stored album counts as having no target, so the grid is hidden and nothing is
        // added. With albums A, B and C, and B as the source, the grid shows A and C.
        if (mTotalBeanList.size() == 1) {
            mDataBinding.moveEmptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvMoveAlbum.setVisibility(View.GONE);
        } else {
            mDataBinding.moveEmptyView.setVisibility(View.GONE);
            mDataBinding.rvMoveAlbum.setVisibility(View.VISIBLE);
            for (AlbumBean albumBean : albumBeans) {
                if (!albumBean.getAlbumName().equals(moveAlbumBean.getAlbumName())) {
                    mLocalAdapter.addData(albumBean);
                }
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        // Created here because initData adds to it, so initView must run first.
        mTotalBeanList = new ArrayList<>();
        mDataBinding.ivMoveBack.setOnClickListener(this);
        mDataBinding.ivMoveCreate.setOnClickListener(this);
        mDataBinding.rvMoveAlbum.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLocalAdapter = new AlbumAdapter();
        mLocalAdapter.showMore = false;
        mDataBinding.rvMoveAlbum.setAdapter(mLocalAdapter);
        mLocalAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used when launching CreateAlbumActivity. data is read
        // without a null check, so a RESULT_OK reply must carry the name extra.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String albumName = data.getStringExtra("keyCreateAlbumName");
            AlbumBean albumBean = new AlbumBean(albumName, p30.a("/app/", albumName), "", 0, 1);
            mLocalAdapter.addData(albumBean);
            // The grid is shown even if it was hidden as empty before, because the new album is
            // now a valid target.
            mDataBinding.moveEmptyView.setVisibility(View.GONE);
            mDataBinding.rvMoveAlbum.setVisibility(View.VISIBLE);
            // 保存数据
            mTotalBeanList.add(albumBean);
            AlbumListStore.saveAlbums(mTotalBeanList);

            ToastUtils.showShort("本地相册创建成功");
            // 发送刷新相册广播
            Intent intent2 = new Intent("appdev.broadcast.createLocalAlbumSuccess");
            sendBroadcast(intent2);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMoveBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivMoveCreate) {
            // The type is passed through CreateAlbumActivity's static field rather than the
            // Intent, so it must be set before startActivityForResult.
            CreateAlbumActivity.createAlbumType = 34;
            startActivityForResult(new Intent(mContext, CreateAlbumActivity.class), 100);
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item is the target album; the adapter never holds the source album.
        AlbumBean bean = mLocalAdapter.getItem(position);
        int movedNum = 0;
        // Each item gets a freshly generated name inside the target album. The extension comes
        // only from ImageUtils.isImage, so any non-image is saved as .mp4.
        for (LocalPhotoBean.ClassBean classBean : moveList) {
            String tmpPath;
            if (ImageUtils.isImage(classBean.getPath())) {
                tmpPath = FileUtil.generateFilePath(bean.getAlbumPath(), ".png");
            } else {
                tmpPath = FileUtil.generateFilePath(bean.getAlbumPath(), ".mp4");
            }
            // A failed move is skipped without notice and is not counted, so the counts below
            // reflect only the files that actually moved.
            if (FileUtils.move(classBean.getPath(), tmpPath)) {
                movedNum++;
            }
        }
        // Example: the target holds 3 items, 4 files are selected and 3 moves succeed. The target
        // becomes 6 and the source loses 3. Albums that match neither name are left untouched.
        for (AlbumBean albumBean : mTotalBeanList) {
            if (albumBean.getAlbumName().equals(bean.getAlbumName())) {
                int albumNum = albumBean.getAlbumNum();
                // The counts are adjusted by how many moves succeeded.
                // Target and source are found by name.
                albumBean.setAlbumNum(albumNum + movedNum);
                if (TextUtils.isEmpty(albumBean.getAlbumCover())) {
                    // The first listed file becomes the cover only when none is set yet and the
                    // folder is non-empty after the moves.
                    List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + albumBean.getAlbumPath());
                    if (!files.isEmpty()) {
                        albumBean.setAlbumCover(files.get(0).getPath());
                    }
                }
            } else if (albumBean.getAlbumName().equals(moveAlbumBean.getAlbumName())) {
                albumBean.setAlbumNum(albumBean.getAlbumNum() - movedNum);
            }
        }
        AlbumListStore.saveAlbums(mTotalBeanList);
        // Sent only after the updated list has been saved, so the caller can reload from
        // AlbumListStore.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
