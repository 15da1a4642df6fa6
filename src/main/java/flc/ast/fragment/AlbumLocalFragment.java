/*
 * Shows the locally stored albums and lets the user open, rename or delete them, saving the stored
 * list after each change. getLocalData reads the store, keeps everything in the full list and
 * fills the grid with the filtered albums, or shows the empty view when none qualify. The
 * broadcast receiver and results from the privacy and album screens clear both lists and run that
 * load again. Create results and the parent fragment call updateLocalAlbumData to append a single
 * album. Rename and delete change folders under the external files path before saving, and delete
 * can first move an album's files into a recycle bin folder.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.huawei.hms.videoeditor.ui.misc.AlbumAdapter;
import com.huawei.hms.videoeditor.ui.misc.p30;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.huawei.hms.videoeditor.ui.misc.t50;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;

import dshark.mine.album.R;

import flc.ast.activity.CreateAlbumActivity;
import flc.ast.activity.LocalAlbumActivity;
import flc.ast.activity.LocalPrivacyAlbumActivity;
import flc.ast.bean.AlbumBean;
import flc.ast.dialog.DeleteLocalDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RecycleDialog;
import flc.ast.dialog.RenameLocalDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Lists local albums of type 1 in a two-column grid and keeps the full stored list in
 * mTotalAlbumBeanLists, which is written back through AlbumListStore.saveAlbums after each change. The grid shows only
 * type-1 albums while the full list holds them all.
 */
public class AlbumLocalFragment extends BaseNoModelFragment<t50> {
    /**
     * Holds every stored album, not only the shown ones, because saveAlbums writes it back whole;
     * each reload clears it first so the addAll in getLocalData does not duplicate entries.
     */
    private List<AlbumBean> mTotalAlbumBeanLists;

    private AlbumAdapter mLocalAdapter;

    /**
     * Registered in initView for the createLocalAlbumSuccess action and unregistered in onDestroy;
     * on each broadcast it empties both lists and reloads from the store.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mTotalAlbumBeanLists.clear();
            mLocalAdapter.getData().clear();

            getLocalData();
        }
    };

    private void getLocalData() {
        // A null or empty result from the store takes the same empty-view branch at the bottom.
        List<AlbumBean> albums = AlbumListStore.loadAlbums();
        if (albums != null && albums.size() != 0) {
            // The full list receives every album; the type filter below applies only to what the
            // grid shows.
            mTotalAlbumBeanLists.addAll(albums);
            RxUtil.create(new RxUtil.Callback<List<AlbumBean>>() {
                @Override
                public void doBackground(ObservableEmitter<List<AlbumBean>> emitter) {
                    // Keeps only albums of type 1. For example, stored types [1, 2, 1] give two
                    // grid items, while mTotalAlbumBeanLists still holds all three.
                    ArrayList<AlbumBean> albumBeanArrayList = new ArrayList<>();
                    for (AlbumBean albumBean : albums) {
                        if (albumBean.getAlbumType() == 1) {
                            albumBeanArrayList.add(albumBean);
                        }
                    }
                    emitter.onNext(albumBeanArrayList);
                }

                @Override
                public void accept(List<AlbumBean> albumBeans) {
                    if (albumBeans != null && albumBeans.size() != 0) {
                        mDataBinding.c.setVisibility(View.GONE);
                        mDataBinding.d.setVisibility(View.VISIBLE);
                        mLocalAdapter.setList(albumBeans);
                    } else {
                        mDataBinding.c.setVisibility(View.VISIBLE);
                        mDataBinding.d.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mDataBinding.c.setVisibility(View.VISIBLE);
            mDataBinding.d.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        getLocalData();
    }

    @Override
    public void initView() {
        mTotalAlbumBeanLists = new ArrayList<>();

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);

        // Two columns per row.
        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLocalAdapter = new AlbumAdapter();
        mLocalAdapter.showMore = true;
        mDataBinding.d.setAdapter(mLocalAdapter);
        // Registering the card and the more icon as child click ids lets onItemClickCallback tell
        // them apart by view id.
        mLocalAdapter.addChildClickViewIds(R.id.llLocal, R.id.ivLocalMore);
        mLocalAdapter.setOnItemClickListener(this);
        mLocalAdapter.setOnItemChildClickListener(this);

        /*注册广播*/
        IntentFilter intentFilter = new  IntentFilter( "appdev.broadcast.createLocalAlbumSuccess");
        // Registered on mContext; the matching unregister in onDestroy uses the same context and
        // receiver.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Codes 300 (privacy screen) and 400 (album screen) both lead to a full reload from
            // the store.
            if (requestCode == 300) {
                mTotalAlbumBeanLists.clear();
                mLocalAdapter.getData().clear();

                getLocalData();
            } else if (requestCode == 400) {
                mTotalAlbumBeanLists.clear();
                mLocalAdapter.getData().clear();

                getLocalData();
            } else if (requestCode == 500) {
                String keyCreateAlbumName = data.getStringExtra("keyCreateAlbumName");
                updateLocalAlbumData(keyCreateAlbumName);
            }
        }
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ivAlbumLocalCreate:
                // Sets the static createAlbumType to 34, the same value this fragment assigns to
                // LocalAlbumActivity.localAlbumType.
                CreateAlbumActivity.createAlbumType = 34;
                startActivityForResult(new Intent(mContext, CreateAlbumActivity.class), 500);
                break;
            case R.id.ivAlbumLocalPrivacy:
                startActivityForResult(new Intent(mContext, LocalPrivacyAlbumActivity.class), 300);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The album is looked up by position before branching on which child view was tapped.
        AlbumBean album = mLocalAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.llLocal:
                // The album is handed to the next screen through static fields, which must be set
                // before the activity starts.
                LocalAlbumActivity.localAlbumBean = album;
                LocalAlbumActivity.localAlbumType = 34;
                startActivityForResult(new Intent(mContext, LocalAlbumActivity.class), 400);
                break;
            case R.id.ivLocalMore:
                showMoreDialog(album);
                break;
        }
    }

    private void showMoreDialog(AlbumBean album) {
        MoreDialog moreDialog = new MoreDialog(mContext);
        moreDialog.setListener(new MoreDialog.MoreListener() {
            @Override
            public void onDelete() {
                showDeleteAlbumDialog(album);
            }

            @Override
            public void onRename() {
                showRenameDialog(album);
            }

            @Override
            public void onChangeCover() {

            }
        });
        moreDialog.show();
    }

    private void showRenameDialog(AlbumBean album) {
        RenameLocalDialog renameLocalDialog = new RenameLocalDialog(getActivity());
        renameLocalDialog.setListener(new RenameLocalDialog.RenameListener() {
            @Override
            public void onRename(String newFileName) {
                // Renames the folder at the external files path plus albumPath, then rewrites the
                // bean path as "/app/" plus the new name; for example, album "Trip" at "/app/Trip"
                // renamed to "Beach" becomes "/app/Beach".
                FileUtils.rename(PathUtils.getFilesPathExternalFirst() + album.getAlbumPath(), newFileName);
                int position = mLocalAdapter.getItemPosition(album);
                mLocalAdapter.getItem(position).setAlbumName(newFileName);
                mLocalAdapter.getItem(position).setAlbumPath("/app/" + newFileName);
                mLocalAdapter.notifyItemChanged(position);
                ToastUtils.showShort("重命名成功");
                // Copies the new name and path into the full list by matching on album name, so
                // the saved list reflects the rename.
                for (AlbumBean totalAlbum : mTotalAlbumBeanLists) {
                    if (totalAlbum.getAlbumName().equals(album.getAlbumName())) {
                        totalAlbum.setAlbumName(newFileName);
                        totalAlbum.setAlbumPath("/app/" + newFileName);
                    }
                }
                AlbumListStore.saveAlbums(mTotalAlbumBeanLists);
            }
        });
        renameLocalDialog.setTotalData(mTotalAlbumBeanLists);
        renameLocalDialog.show();
    }

    private void showDeleteAlbumDialog(AlbumBean album) {
        DeleteLocalDialog deleteLocalDialog = new DeleteLocalDialog(getActivity());
        deleteLocalDialog.setListener(new DeleteLocalDialog.DeleteLocalListener() {
            @Override
            public void onConfirm() {
                // An empty folder is deleted at once. Otherwise the recycle dialog decides:
                // confirm moves the files to the recycle bin first, and cancel deletes them with
                // the folder.
                if (FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + album.getAlbumPath()).size() == 0) {
                    resultDelete(album, false);
                } else {
                    showRecycleDialog(album);
                }
            }
        });
        deleteLocalDialog.show();
    }

    private void showRecycleDialog(AlbumBean album) {
        RecycleDialog recycleDialog = new RecycleDialog(getActivity());
        recycleDialog.setListener(new RecycleDialog.RecycleListener() {
            @Override
            public void onConfirm() {
                resultDelete(album, true);
            }

            @Override
            public void onCancel() {
                resultDelete(album, false);
            }
        });
        recycleDialog.show();
    }

    private void resultDelete(AlbumBean album, boolean isDeleteRecycle) {
        // Removes every entry with a matching name, stepping i back after each removal so the
        // element shifted into index i is also checked; for example, names [A, B, A] with A
        // deleted leave [B].
        for (int i = 0; i < mTotalAlbumBeanLists.size(); i++) {
            if (mTotalAlbumBeanLists.get(i).getAlbumName().equals(album.getAlbumName())) {
                if (isDeleteRecycle) {
                    List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + mTotalAlbumBeanLists.get(i).getAlbumPath());
                    for (File file : files) {
                        // Each file gets a newly generated path under /appRecycleBin that keeps
                        // the file's original extension.
                        String path = FileUtil.generateFilePath("/appRecycleBin", StringBuilderFactory.create(".").append(FileUtils.getFileExtension(file)).toString());
                        FileUtils.move(file.getPath(), path);
                    }
                }
                // The folder is deleted after its files have been moved out, or with its files
                // when isDeleteRecycle is false.
                FileUtils.delete(PathUtils.getFilesPathExternalFirst() + mTotalAlbumBeanLists.get(i).getAlbumPath());
                mTotalAlbumBeanLists.remove(i);
                i--;
            }
        }
        // The full list is saved once after the loop, while the adapter drops only the tapped
        // bean.
        AlbumListStore.saveAlbums(mTotalAlbumBeanLists);
        mLocalAdapter.remove(album);
        // Shows the empty view once the last visible album is gone.
        if (mLocalAdapter.getData().size() == 0) {
            mDataBinding.c.setVisibility(View.VISIBLE);
            mDataBinding.d.setVisibility(View.GONE);
        }
        ToastUtils.showShort("相册删除成功");
    }

    public void updateLocalAlbumData(String keyCreateAlbumName) {
        // When the grid was empty, the empty view is swapped out first so the added item becomes
        // visible.
        if (mLocalAdapter.getData().size() == 0) {
            mDataBinding.c.setVisibility(View.GONE);
            mDataBinding.d.setVisibility(View.VISIBLE);
        }
        AlbumBean albumBean = new AlbumBean(keyCreateAlbumName, p30.a("/app/", keyCreateAlbumName), "", 0, 1);
        mLocalAdapter.addData(albumBean);
        // Added to both lists, so the grid and the saved list stay in step without a reload.
        mTotalAlbumBeanLists.add(albumBean);
        AlbumListStore.saveAlbums(mTotalAlbumBeanLists);
        ToastUtils.showShort("本地相册创建成功");
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_album_local;
    }
}
