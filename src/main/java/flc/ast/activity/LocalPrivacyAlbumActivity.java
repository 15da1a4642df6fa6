/*
 * Lists the albums kept by AlbumListStore whose album type is 2 in a two-column grid, and lets the
 * user create, rename and delete them. mTotalAlbumBeanLists holds every stored album, including
 * other types, so each save writes the whole set back; the adapter holds only the shown subset.
 * Loading runs once in initData and again whenever the createLocalAlbumSuccess broadcast arrives.
 * Creating goes through CreateAlbumActivity with request code 100. Deleting ends in resultDelete,
 * which removes the album folder, the list entries and the adapter row. Every change sets
 * RESULT_OK for the caller.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.ActivityLocalPrivacyAlbumBinding;
import com.huawei.hms.videoeditor.ui.misc.AlbumAdapter;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.huawei.hms.videoeditor.ui.misc.p30;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.AlbumBean;
import flc.ast.dialog.DeleteLocalDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RecycleDialog;
import flc.ast.dialog.RenameLocalDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class LocalPrivacyAlbumActivity extends BaseAc<ActivityLocalPrivacyAlbumBinding> {

    /**
     * Every stored album of any type, in load order. It is the list passed to
     * AlbumListStore.saveAlbums, so albums of other types survive each save.
     */
    private List<AlbumBean> mTotalAlbumBeanLists;
    private AlbumAdapter mLocalAdapter;

    /**
     * Appends the stored albums to mTotalAlbumBeanLists, so callers must clear it first to avoid
     * duplicates. An empty or null store shows the empty view without starting background work.
     */
    private void getPrivacyLocalData() {
        List<AlbumBean> data = AlbumListStore.loadAlbums();
        if (data == null || data.size() == 0) {
            mDataBinding.llLocalPrivacyAlbumEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvLocalPrivacyAlbumList.setVisibility(View.GONE);
        } else {
            mTotalAlbumBeanLists.addAll(data);
            // Filtering runs in doBackground and the result arrives in accept, where the views are
            // updated.
            RxUtil.create(new RxUtil.Callback<List<AlbumBean>>() {
                @Override
                public void doBackground(ObservableEmitter<List<AlbumBean>> emitter) {
                    List<AlbumBean> albumBeans = new ArrayList<>();
                    for (AlbumBean albumBean : data) {
                        // Only type 2 albums are shown. For example, stored types [1, 2, 2] leave
                        // two items, while [1, 1] leave none and show the empty view.
                        if (albumBean.getAlbumType() == 2) {
                            albumBeans.add(albumBean);
                        }
                    }
                    emitter.onNext(albumBeans);
                }

                @Override
                public void accept(List<AlbumBean> albumBeans) {
                    if (albumBeans != null && albumBeans.size() != 0) {
                        mDataBinding.llLocalPrivacyAlbumEmpty.setVisibility(View.GONE);
                        mDataBinding.rvLocalPrivacyAlbumList.setVisibility(View.VISIBLE);

                        mLocalAdapter.setList(albumBeans);
                    } else {
                        mDataBinding.llLocalPrivacyAlbumEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.rvLocalPrivacyAlbumList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_local_privacy_album;
    }

    @Override
    public void initView() {
        // mTotalAlbumBeanLists is created here because getPrivacyLocalData and the broadcast
        // receiver both add to it.
        getStartEvent1(mDataBinding.container);

        mTotalAlbumBeanLists = new ArrayList<>();
        mDataBinding.ivLocalPrivacyAlbumBack.setOnClickListener(this);
        mDataBinding.ivLocalPrivacyAlbumAdd.setOnClickListener(this);
        mDataBinding.ivLocalPrivacyAlbumCreate.setOnClickListener(this);
        mDataBinding.rvLocalPrivacyAlbumList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLocalAdapter = new AlbumAdapter();
        // Turns on the per-item more button, whose ivLocalMore clicks are routed to
        // onItemClickCallback.
        mLocalAdapter.showMore = true;
        mDataBinding.rvLocalPrivacyAlbumList.setAdapter(mLocalAdapter);
        // Only these two child views report clicks to onItemClickCallback.
        mLocalAdapter.addChildClickViewIds(R.id.llLocal, R.id.ivLocalMore);
        mLocalAdapter.setOnItemClickListener(this);
        mLocalAdapter.setOnItemChildClickListener(this);

        IntentFilter intent = new IntentFilter("appdev.broadcast.createLocalAlbumSuccess");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(broadcastReceiver, intent);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both lists are cleared before reloading because getPrivacyLocalData appends rather
            // than replaces.
            mTotalAlbumBeanLists.clear();
            mLocalAdapter.getData().clear();
            getPrivacyLocalData();
        }
    };

    @Override
    public void initData() {

        getPrivacyLocalData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a closed create screen adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 100 is the one onClickCallback uses to start CreateAlbumActivity.
            case 100:
                String albumName = data.getStringExtra("keyCreateAlbumName");
                updateLocalAlbumData(albumName);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled here directly; every other view goes to the base class handler.
        if (v.getId() == R.id.ivLocalPrivacyAlbumBack) {
            finish();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivLocalPrivacyAlbumAdd:
            case R.id.ivLocalPrivacyAlbumCreate:
                // The static type is set before the activity starts, so CreateAlbumActivity can
                // read it when it opens.
                CreateAlbumActivity.createAlbumType = 35;
                startActivityForResult(new Intent(mContext, CreateAlbumActivity.class), 100);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is looked up before the switch, so both branches act on the same album.
        AlbumBean bean = mLocalAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivLocalMore:
                showMoreDialog(bean);
                break;
            case R.id.llLocal:
                // A non-empty stored "answer" preference means a password exists, so the album
                // opens only after it is entered; otherwise the user is sent to set one first.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("answer", ""))) {
                    // These static fields carry the selected album to InputPasswordActivity and
                    // must be set before it starts.
                    InputPasswordActivity.inputPasswordBean = bean;
                    InputPasswordActivity.cloudAlbumBean = null;
                    startActivity(InputPasswordActivity.class);
                } else {
                    startActivity(SetPasswordActivityBack.class);
                }
                break;
        }
    }

    private void showMoreDialog(AlbumBean bean) {
        MoreDialog moreDialog = new MoreDialog(mContext);
        moreDialog.setListener(new MoreDialog.MoreListener() {
            @Override
            public void onRename() {
                showRenameDialog(bean);
            }

            @Override
            public void onChangeCover() {

            }

            @Override
            public void onDelete() {
                showDeleteAlbumDialog(bean);
            }
        });
        moreDialog.show();
    }

    /**
     * Adds an album created elsewhere to the adapter and to the full list, then saves the full
     * list. If the adapter was empty, the empty view is hidden first so the new item is visible.
     */
    public void updateLocalAlbumData(String albumName) {
        if (mLocalAdapter.getData().size() == 0) {
            mDataBinding.llLocalPrivacyAlbumEmpty.setVisibility(View.GONE);
            mDataBinding.rvLocalPrivacyAlbumList.setVisibility(View.VISIBLE);
        }
        // The last argument, 2, is the same value the load filter keeps, so the new album still
        // appears after a reload.
        AlbumBean albumBean = new AlbumBean(albumName, p30.a("/app/", albumName), "", 0, 2);
        mLocalAdapter.addData(albumBean);

        mTotalAlbumBeanLists.add(albumBean);
        AlbumListStore.saveAlbums(mTotalAlbumBeanLists);

        ToastUtils.showShort("本地私密相册创建成功");
        setResult(RESULT_OK, new Intent());
    }

    private void showRenameDialog(AlbumBean bean) {
        RenameLocalDialog renameDialog = new RenameLocalDialog(this);
        renameDialog.setListener(new RenameLocalDialog.RenameListener() {
            @Override
            public void onRename(String content) {
                // The stored album path is relative and is resolved against the app's files
                // directory, preferring external storage.
                String oldPath = PathUtils.getFilesPathExternalFirst() + bean.getAlbumPath();
                FileUtils.rename(oldPath, content);

                int pos = mLocalAdapter.getItemPosition(bean);
                mLocalAdapter.getItem(pos).setAlbumName(content);
                // The path is rebuilt from the new name so that it matches the folder renamed
                // above.
                mLocalAdapter.getItem(pos).setAlbumPath("/app/" + content);
                mLocalAdapter.notifyItemChanged(pos);

                ToastUtils.showShort("重命名成功");

                // Every entry in the full list with a matching name is updated too, because the
                // full list, not the adapter, is what gets saved.
                for (AlbumBean albumBean : mTotalAlbumBeanLists) {
                    if (albumBean.getAlbumName().equals(bean.getAlbumName())) {
                        albumBean.setAlbumName(content);
                        albumBean.setAlbumPath("/app/" + content);
                    }
                }

                AlbumListStore.saveAlbums(mTotalAlbumBeanLists);

                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
        });
        // The dialog receives the full list of albums, not only the shown ones.
        renameDialog.setTotalData(mTotalAlbumBeanLists);
        renameDialog.show();
    }

    private void showDeleteAlbumDialog(AlbumBean bean) {
        DeleteLocalDialog deleteDialog = new DeleteLocalDialog(this);
        deleteDialog.setListener(new DeleteLocalDialog.DeleteLocalListener() {
            @Override
            public void onConfirm() {
                // An empty folder is deleted at once. A folder with files first asks, through
                // RecycleDialog, whether to keep them in the recycle bin.
                String filePath = PathUtils.getFilesPathExternalFirst() + bean.getAlbumPath();
                List<File> files = FileUtils.listFilesInDir(filePath);
                if (files.size() == 0) {
                    resultDelete(bean, false);
                } else {
                    showRecycleDialog(bean);
                }
            }
        });
        deleteDialog.show();
    }

    private void showRecycleDialog(AlbumBean bean) {
        RecycleDialog recycleDialog = new RecycleDialog(this);
        recycleDialog.setListener(new RecycleDialog.RecycleListener() {
            @Override
            public void onConfirm() {
                // Confirming moves the files to the recycle bin before deletion, while cancelling
                // deletes them along with the folder. Either choice removes the album.
                resultDelete(bean, true);
            }

            @Override
            public void onCancel() {
                resultDelete(bean, false);
            }
        });
        recycleDialog.show();
    }

    /**
     * save decides whether the folder's files are moved to the recycle bin before the folder is
     * deleted. Albums are matched by name, so every entry sharing the name is removed.
     */
    private void resultDelete(AlbumBean bean, boolean save) {

        for (int i = 0; i < mTotalAlbumBeanLists.size(); i++) {
            if (mTotalAlbumBeanLists.get(i).getAlbumName().equals(bean.getAlbumName())) {
                if (save) {
                    // Move the album's files into the recycle bin before the folder is deleted
                    List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + mTotalAlbumBeanLists.get(i).getAlbumPath());
                    for (File file : files) {
                        // Each moved file gets a new path under /appRecycleBin that keeps only its
                        // extension.
                        String recycle = FileUtil.generateFilePath("/appRecycleBin", StringBuilderFactory.create(".").append(FileUtils.getFileExtension(file)).toString());
                        FileUtils.move(file.getPath(), recycle);
                    }
                }
                FileUtils.delete(PathUtils.getFilesPathExternalFirst() + mTotalAlbumBeanLists.get(i).getAlbumPath());

                mTotalAlbumBeanLists.remove(i);
                // Stepping back after a removal keeps the next entry from being skipped. For
                // example, deleting B from [A, B, B, C] removes the entry at index 1, returns to
                // index 1 and then removes the second B, leaving [A, C].
                i--;
            }
        }

        // The shortened full list is saved before the adapter row is removed.
        AlbumListStore.saveAlbums(mTotalAlbumBeanLists);
        mLocalAdapter.remove(bean);
        // Removing the last shown album switches back to the empty view.
        if (mLocalAdapter.getData().size() == 0) {
            mDataBinding.llLocalPrivacyAlbumEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvLocalPrivacyAlbumList.setVisibility(View.GONE);
        }
        ToastUtils.showShort("相册删除成功");
        setResult(RESULT_OK, new Intent());
    }

}
