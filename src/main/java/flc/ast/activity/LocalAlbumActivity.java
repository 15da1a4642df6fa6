/*
 * Shows one album's files from the app's external-first files directory, grouped into days by
 * last-modified date, and lets the user browse them or, after a long press, select them to move,
 * copy to public storage or delete. The caller sets the static localAlbumBean and localAlbumType
 * before starting the screen, and initView reads localAlbumBean with no null check. Files are
 * listed and grouped on a background thread in getCurrentFileData, and getResourceCount then
 * derives the photo, video and total counts from the adapter's data. Each change writes the saved
 * album list back through AlbumListStore and notifies the calling screen through
 * updateSuperiorPageData. The viewer (200), move (100) and add (300) screens report back through
 * onActivityResult, which reloads the files.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huawei.hms.videoeditor.ui.misc.g2;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.huawei.hms.videoeditor.ui.misc.ne1;
import com.huawei.hms.videoeditor.ui.misc.LocalFileSelection;
import com.huawei.hms.videoeditor.ui.misc.u20;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.y20;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.LocalPhotoBean;
import flc.ast.dialog.DeleteLocalDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RecycleDialog;
import flc.ast.dialog.RenameLocalDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Album detail screen with two modes: flag 1 browses files and opens the viewer on tap, flag 2
 * shows selection checkboxes and the move, download and delete actions. The selection itself is
 * kept in the shared LocalFileSelection instance, whose list a holds the selected ClassBeans.
 */
public class LocalAlbumActivity extends BaseAc<g2> implements OnItemLongClickListener {
    // 1: browse mode, 2: select mode
    private int flag;
    /**
     * Number of ClassBeans across all groups, recomputed by getResourceCount; the selection
     * listener compares the selection size with it to pick the select-all label.
     */
    private int totalIndex;
    /**
     * Flipped by the select-all button and recomputed by the selection listener, so it stays true
     * only while every file is in the selection.
     */
    private boolean hasSelectAll;
    /**
     * Holds the LocalPhotoBean day groups. Its field a gets a copy of flag every time flag
     * changes, always followed by a refresh so rows redraw for the new mode.
     */
    private u20 mFileAdapter;

    /**
     * Set by the caller before this screen starts. It is changed in place on rename and cover
     * changes, and the same object is handed to SeeActivity and MoveActivity.
     */
    public static AlbumBean localAlbumBean;

    /**
     * The value 34 makes updateSuperiorPageData return RESULT_OK; any other value sends a
     * broadcast instead.
     */
    public static int localAlbumType;

    /**
     * In-memory copy of the saved album list. Entries are matched to this album by name only, so
     * every update uses the current album name.
     */
    private List<AlbumBean> mAlbumBeanList;

    /**
     * The shared LocalFileSelection; the move, download and delete actions all read its list a.
     */
    private LocalFileSelection mInstance;

    @Override
    public int onCreate() {
        return R.layout.activity_local_album;
    }

    /**
     * Starts in browse mode with zero counts. Assigning the listener on the shared instance
     * replaces any listener an earlier screen set, so callbacks go to the newest screen.
     */
    @Override
    public void initView() {
        flag = 1;
        mAlbumBeanList = new ArrayList<>();
        hasSelectAll = false;
        totalIndex = 0;
        mDataBinding.q.setText(localAlbumBean.getAlbumName());
        // Glide shows the aamoren drawable when the cover cannot be loaded.
        Glide.with(mContext).load(localAlbumBean.getAlbumCover()).error(R.drawable.aamoren).into(mDataBinding.f);
        LocalFileSelection instance;
        // Lazily creates the shared LocalFileSelection under the class lock, so every screen using
        // LocalFileSelection.c sees one selection list.
        synchronized (LocalFileSelection.class) {
            if (LocalFileSelection.c == null) {
                LocalFileSelection.c = new LocalFileSelection();
            }
            instance = LocalFileSelection.c;
        }
        mInstance = instance;
        // The listener ignores its argument and compares the selection size with totalIndex; with
        // 5 files and 5 selected, hasSelectAll becomes true and the cancel-select-all label is
        // shown.
        mInstance.b = new LocalFileSelection.a() {
            @Override
            public void a(boolean isAnySelected) {
                hasSelectAll = mInstance.a.size() == totalIndex;
                mDataBinding.h.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
            }
        };
        // Clicks on ids that onClick does not match are passed on to super.onClick.
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);

        mDataBinding.n.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new u20();
        mFileAdapter.a = flag;
        mDataBinding.n.setAdapter(mFileAdapter);
        // The group selector is registered as a clickable child; onItemClickCallback checks for
        // its id to toggle a whole day group at once.
        mFileAdapter.addChildClickViewIds(R.id.ivFileSelector);
        mFileAdapter.setOnItemClickListener(this);
        mFileAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {
        // Files load before the saved album list, which file loading does not need.
        getCurrentFileData();
        // Album list saved by AlbumListStore. It is only used to find this album again by name when rename,
        // delete or add write the list back.
        List<AlbumBean> albumBeanList = AlbumListStore.loadAlbums();
        // A null or empty saved list leaves mAlbumBeanList empty, so later name lookups match
        // nothing.
        if (albumBeanList != null && albumBeanList.size() != 0) {
            mAlbumBeanList.addAll(albumBeanList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLocalAlbumBack:
                finish();
                break;
            // Leaving select mode clears the selected flag on every group and file and passes each
            // group's beans to c, so no selection carries over into browse mode.
            case R.id.ivLocalAlbumCancel:
                mDataBinding.m.setVisibility(View.VISIBLE);
                mDataBinding.l.setVisibility(View.GONE);
                mDataBinding.a.setVisibility(View.VISIBLE);
                mDataBinding.k.setVisibility(View.GONE);
                flag = 1;
                mFileAdapter.a = flag;
                for (LocalPhotoBean datum : mFileAdapter.getData()) {
                    datum.setSelected(false);
                    mInstance.c(datum.getClassBeanList());
                    for (LocalPhotoBean.ClassBean datumChild : datum.getClassBeanList()) {
                        datumChild.setSelected(false);
                    }
                }
                mFileAdapter.notifyDataSetChanged();
                break;
            // Every bean is gathered into one list and passed in a single call: to b when
            // selecting all, or to c when clearing all.
            case R.id.ivLocalAlbumSelectAll:
                hasSelectAll = !hasSelectAll;
                List<LocalPhotoBean.ClassBean> selectAll = new ArrayList<>();
                for (LocalPhotoBean datum : mFileAdapter.getData()) {
                    datum.setSelected(hasSelectAll);
                    selectAll.addAll(datum.getClassBeanList());
                    for (LocalPhotoBean.ClassBean datumChild : datum.getClassBeanList()) {
                        datumChild.setSelected(hasSelectAll);
                    }
                }
                if (hasSelectAll) {
                    mInstance.b(selectAll);
                } else {
                    mInstance.c(selectAll);
                }
                mFileAdapter.notifyDataSetChanged();
                break;
            case R.id.ivLocalAlbumSet:
                showSetDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Actions on the current selection; delete, download and move first check the selection size
     * and show a toast when it is empty.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivLocalAlbumAdd:
                addPicAndVideoData();
                break;
            case R.id.ivLocalAlbumDelete:
                if (mInstance.a.size() == 0) {
                    ToastUtils.showShort(R.string.delete_tips);
                    return;
                }
                // Both choices delete: confirming copies each file into the recycle bin first
                // (isMove true), while cancelling deletes without copying.
                RecycleDialog exitDialog = new RecycleDialog(this);
                exitDialog.setListener(new RecycleDialog.RecycleListener() {
                    @Override
                    public void onConfirm() {
                        startDelete(true);
                    }

                    @Override
                    public void onCancel() {
                        startDelete(false);
                    }
                });
                exitDialog.show();
                break;
            case R.id.ivLocalAlbumDownload:
                startDownload();
                break;
            case R.id.ivLocalAlbumMove:
                showMove();
                break;
        }
    }

    /**
     * Two kinds of adapter arrive here: mFileAdapter, whose items are LocalPhotoBean groups, and
     * y20 adapters, whose items are ClassBeans.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof u20) {
            LocalPhotoBean localPhotoBean = mFileAdapter.getItem(position);
            if (view.getId() == R.id.ivFileSelector) {
                // A group toggle copies the group's new state to all its files and passes the
                // whole group list to b or c so the selection matches.
                localPhotoBean.setSelected(!localPhotoBean.isSelected());
                for (LocalPhotoBean.ClassBean datum : localPhotoBean.getClassBeanList()) {
                    datum.setSelected(localPhotoBean.isSelected());
                }
                mFileAdapter.notifyItemChanged(position);
                if (localPhotoBean.isSelected()) {
                    mInstance.b(localPhotoBean.getClassBeanList());
                } else {
                    mInstance.c(localPhotoBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof y20) {
            y20 classBeanAdapter = (y20) adapter;
            LocalPhotoBean.ClassBean classBean = classBeanAdapter.getItem(position);
            // In browse mode every group is flattened into one list in display order, so the
            // viewer gets the tapped file together with all its neighbours; request code 200
            // brings it back to onActivityResult.
            if (flag == 1) {
                List<LocalPhotoBean.ClassBean> totalList = new ArrayList<>();
                for (LocalPhotoBean datum : mFileAdapter.getData()) {
                    totalList.addAll(datum.getClassBeanList());
                }
                SeeActivity.seeBean = classBean;
                SeeActivity.seeBeanList = totalList;
                SeeActivity.seeAlbumBean = localAlbumBean;
                startActivityForResult(new Intent(mContext, SeeActivity.class), 200);
                return;
            }
            // In select mode the file is toggled, then a_4's flag is set only when every bean in
            // this adapter is selected (3 of 3 gives true, 2 of 3 false); the full refresh redraws
            // the group row.
            classBean.setSelected(!classBean.isSelected());
            classBeanAdapter.notifyItemChanged(position);
            boolean isAllSelected = true;
            for (LocalPhotoBean.ClassBean datum : classBeanAdapter.getData()) {
                if (!datum.isSelected()) {
                    isAllSelected = false;
                    break;
                }
            }
            classBeanAdapter.a_4.setSelected(isAllSelected);
            mFileAdapter.notifyDataSetChanged();
            // Selecting goes through a(classBean, true), while deselecting removes the bean from
            // the list directly and then calls the listener itself, so the select-all label still
            // updates.
            if (classBean.isSelected()) {
                mInstance.a(classBean, true);
            } else {
                mInstance.a.remove(classBean);
                LocalFileSelection.a listener = mInstance.b;
                if (listener != null) {
                    listener.a(mInstance.d());
                }
            }
        }
    }

    /**
     * A long press switches to select mode from either mode, showing the selection controls and
     * redrawing rows with selectors.
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mDataBinding.m.setVisibility(View.GONE);
        mDataBinding.l.setVisibility(View.VISIBLE);
        mDataBinding.k.setVisibility(View.VISIBLE);
        mDataBinding.a.setVisibility(View.GONE);
        flag = 2;
        mFileAdapter.a = flag;
        mFileAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Lists the album directory under the external-first files path. The non-empty branch groups
     * files off the main thread and updates the counts only once the adapter has the new data.
     */
    private void getCurrentFileData() {
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath());
        // With no files the list is hidden and counts are reset right away. The adapter is
        // emptied first, so the counts reflect the empty list.
        if (files.size() == 0) {
            mDataBinding.j.setVisibility(View.VISIBLE);
            mDataBinding.n.setVisibility(View.GONE);
            mDataBinding.a.setVisibility(View.VISIBLE);
            mDataBinding.o.setVisibility(View.GONE);
            mFileAdapter.setNewInstance(new ArrayList<>());
            getResourceCount();
        } else {
            mDataBinding.j.setVisibility(View.GONE);
            mDataBinding.n.setVisibility(View.VISIBLE);
            mDataBinding.a.setVisibility(View.VISIBLE);
            RxUtil.create(new RxUtil.Callback<List<LocalPhotoBean>>() {
                @Override
                public void doBackground(ObservableEmitter<List<LocalPhotoBean>> emitter) {
                    // Files are grouped by a yyyy/MM/dd date key, so three files modified over two
                    // days give two LocalPhotoBean groups holding 2 and 1 beans. HashMap iteration
                    // has no set order, so the ne1 comparator decides the final group order.
                    List<LocalPhotoBean> list = new ArrayList<>();
                    Map<String, List<LocalPhotoBean.ClassBean>> map = new HashMap<>();
                    for (File file : files) {
                        String lastTime = TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy/MM/dd");
                        List<LocalPhotoBean.ClassBean> beanList;
                        if (map.containsKey(lastTime)) {
                            beanList = map.get(lastTime);
                        } else {
                            beanList = new ArrayList<>();
                            map.put(lastTime, beanList);
                        }
                        LocalPhotoBean.ClassBean classBean = new LocalPhotoBean.ClassBean(file.getPath());
                        // Durations are read here, on the background thread, so only finished
                        // beans reach the adapter.
                        classBean.setDuration(MediaUtil.getDuration(file.getPath()));
                        beanList.add(classBean);
                    }
                    for (String key : map.keySet()) {
                        LocalPhotoBean localPhotoBean = new LocalPhotoBean(key, map.get(key));
                        list.add(localPhotoBean);
                    }
                    Collections.sort(list, new ne1());
                    emitter.onNext(list);
                }

                @Override
                public void accept(List<LocalPhotoBean> result) {
                    mFileAdapter.setNewInstance(result);
                    mDataBinding.o.setVisibility(View.VISIBLE);
                    File albumDir = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath());
                    mDataBinding.o.setText(getString(R.string.create_time_name, TimeUtils.millis2String(albumDir == null ? -1L : albumDir.lastModified(), "yyyy-MM-dd")));
                    getResourceCount();
                }
            });
        }
    }

    /**
     * Counts come from the adapter, not the disk; groups of 2 and 3 beans holding 4 images give
     * totalIndex 5, photos 4 and videos 1.
     */
    private void getResourceCount() {
        totalIndex = 0;
        int photoNum = 0;
        int videoNum = 0;
        for (LocalPhotoBean datum : mFileAdapter.getData()) {
            totalIndex += datum.getClassBeanList().size();
            for (LocalPhotoBean.ClassBean classBean : datum.getClassBeanList()) {
                // Anything that ImageUtils.isImage rejects is counted as a video, so files of other types raise
                // the video number.
                if (ImageUtils.isImage(classBean.getPath())) {
                    photoNum += 1;
                } else {
                    videoNum += 1;
                }
            }
        }
        mDataBinding.p.setText(photoNum + "");
        mDataBinding.r.setText(videoNum + "");
    }

    private void addPicAndVideoData() {
        // AddAlbumActivity opens only after the permission is granted; request code 300 returns
        // the chosen paths as selectPathList.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("\u6dfb\u52a0\u56fe\u7247\u6216\u89c6\u9891\uff0c\u9700\u7533\u8bf7\u6587\u4ef6\u5b58\u50a8\u6743\u9650\uff0c\u662f\u5426\u7533\u8bf7\u6743\u9650\uff1f")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(mContext, AddAlbumActivity.class), 300);
                    }
                })
                .request();
    }

    /**
     * 显示设置弹窗
     */
    private void showSetDialog() {
        MoreDialog moreDialog = new MoreDialog(mContext);
        moreDialog.setListener(new MoreDialog.MoreListener() {

            @Override
            public void onChangeCover() {

            }

            @Override
            public void onRename() {
                showRenameDialog();
            }

            @Override
            public void onDelete() {
                showDeleteAlbumDialog();
            }
        });
        moreDialog.show();
    }

    /**
     * On confirm, an album with no files is removed at once without the recycle prompt; otherwise
     * RecycleDialog decides whether the files first go to the recycle bin.
     */
    private void showDeleteAlbumDialog() {
        DeleteLocalDialog deleteLocalDialog = new DeleteLocalDialog(this);
        deleteLocalDialog.setListener(new DeleteLocalDialog.DeleteLocalListener() {
            @Override
            public void onConfirm() {
                if (FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath()).size() == 0) {
                    resultDelete(false);
                } else {
                    showRecycleDialog();
                }
            }
        });
        deleteLocalDialog.show();
    }

    /**
     * 显示相册重命名弹窗
     */
    private void showRenameDialog() {
        RenameLocalDialog renameLocalDialog = new RenameLocalDialog(this);
        renameLocalDialog.setListener(new RenameLocalDialog.RenameListener() {
            @Override
            public void onRename(String newName) {
                FileUtils.rename(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath(), newName);
                for (AlbumBean albumBean : mAlbumBeanList) {
                    if (albumBean.getAlbumName().equals(localAlbumBean.getAlbumName())) {
                        albumBean.setAlbumName(newName);
                        albumBean.setAlbumPath("/app/" + newName);
                    }
                }
                AlbumListStore.saveAlbums(mAlbumBeanList);
                mDataBinding.q.setText(newName);
                localAlbumBean.setAlbumName(newName);
                localAlbumBean.setAlbumPath("/app/" + newName);
                getCurrentFileData();
                ToastUtils.showShort("重命名成功");
                updateSuperiorPageData();
            }
        });
        renameLocalDialog.setTotalData(mAlbumBeanList);
        renameLocalDialog.show();
    }

    /**
     * MoveActivity receives the live selection list itself through a static field; request code
     * 100 handles the result.
     */
    private void showMove() {
        List<LocalPhotoBean.ClassBean> selectAll = mInstance.a;
        if (selectAll.size() == 0) {
            ToastUtils.showShort(R.string.move_tips);
            return;
        }
        MoveActivity.moveList = selectAll;
        MoveActivity.moveAlbumBean = localAlbumBean;
        startActivityForResult(new Intent(mContext, MoveActivity.class), 100);
    }

    /**
     * Each selected file is copied to public storage on a background thread, using the video copy
     * when MimeUtils reports a video MIME type and the image copy otherwise; the loading dialog
     * stays up until all copies finish.
     */
    private void startDownload() {
        List<LocalPhotoBean.ClassBean> selectAll = mInstance.a;
        if (selectAll.size() == 0) {
            ToastUtils.showShort(R.string.download_tips);
            return;
        }
        showDialog(getString(R.string.download_loading));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = null;
                for (LocalPhotoBean.ClassBean classBean : selectAll) {
                    if (MimeUtils.isVideoMimeType(classBean.getPath())) {
                        uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, classBean.getPath());
                    } else {
                        uri = FileP2pUtil.copyPrivateImgToPublic(mContext, classBean.getPath());
                    }
                }
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri result) {
                dismissDialog();
                ToastUtils.showShort(R.string.download_success);
                Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                mContext.sendBroadcast(intent);
            }
        });
    }

    private void startDelete(boolean isMove) {
        // The cover check runs before any file is deleted, because afterwards the cover path can
        // no longer be matched against the selection.
        boolean isDeleteCover = false;
        List<LocalPhotoBean.ClassBean> selectAll = mInstance.a;
        for (LocalPhotoBean.ClassBean classBean : selectAll) {
            if (classBean.getPath().equals(localAlbumBean.getAlbumCover())) {
                isDeleteCover = true;
                break;
            }
        }
        List<LocalPhotoBean> datum = mFileAdapter.getData();
        // Beans and groups are removed in place while iterating by index, so j and i step back
        // after each removal. If beans 0 and 1 are both selected, removing 0 sets j to -1, the
        // loop raises it to 0, and the former bean 1 is checked next.
        for (int i = 0; i < datum.size(); i++) {
            List<LocalPhotoBean.ClassBean> classBeanList = datum.get(i).getClassBeanList();
            for (int j = 0; j < classBeanList.size(); j++) {
                if (classBeanList.get(j).isSelected()) {
                    String path = classBeanList.get(j).getPath();
                    if (isMove) {
                        // When moving, each file is copied into the recycle bin under a new name
                        // that keeps its extension. A file that could not be copied is kept.
                        String targetPath = FileUtil.generateFilePath("/appRecycleBin", "." + FileUtils.getFileExtension(path));
                        if (!FileUtils.copy(path, targetPath)) {
                            continue;
                        }
                    }
                    // The bean leaves the selection before its file is deleted, so the listener
                    // already sees the reduced count.
                    mInstance.a.remove(classBeanList.get(j));
                    LocalFileSelection.a listener = mInstance.b;
                    if (listener != null) {
                        listener.a(mInstance.d());
                    }
                    FileUtils.delete(classBeanList.get(j).getPath());
                    classBeanList.remove(j);
                    j--;
                }

            }
            // A group is removed only when its own selected flag is set; a partly selected group
            // keeps its remaining beans.
            if (datum.get(i).isSelected()) {
                datum.remove(i);
                i--;
            }
        }
        mFileAdapter.notifyDataSetChanged();
        ToastUtils.showShort(R.string.delete_success);
        getResourceCount();
        // The saved entry gets the new file count. An emptied album gets an empty cover, and a
        // deleted cover is replaced by the first file still on disk.
        for (AlbumBean albumBean : mAlbumBeanList) {
            if (albumBean.getAlbumName().equals(localAlbumBean.getAlbumName())) {
                List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath());
                albumBean.setAlbumNum(files.size());
                if (files.size() == 0) {
                    albumBean.setAlbumCover("");
                    localAlbumBean.setAlbumCover("");
                } else {
                    if (isDeleteCover) {
                        albumBean.setAlbumCover(files.get(0).getPath());
                        localAlbumBean.setAlbumCover(files.get(0).getPath());
                    }
                }
            }
        }
        AlbumListStore.saveAlbums(mAlbumBeanList);
        Glide.with(mContext).load(localAlbumBean.getAlbumCover()).error(R.drawable.aamoren).into(mDataBinding.f);
        mInstance.c(selectAll);
        updateSuperiorPageData();
        // With no groups left the screen drops back to browse mode, since there is nothing left to
        // select.
        if (datum.size() == 0) {
            mDataBinding.l.setVisibility(View.GONE);
            mDataBinding.m.setVisibility(View.VISIBLE);
            mDataBinding.k.setVisibility(View.GONE);
            flag = 1;
            mFileAdapter.a = flag;
            mFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirming moves the album's files into the recycle bin before the directory is deleted;
     * cancelling deletes them outright.
     */
    private void showRecycleDialog() {
        RecycleDialog exitDialog = new RecycleDialog(this);
        exitDialog.setListener(new RecycleDialog.RecycleListener() {
            @Override
            public void onConfirm() {
                resultDelete(true);
            }

            @Override
            public void onCancel() {
                resultDelete(false);
            }
        });
        exitDialog.show();
    }

    /**
     * Removes every saved entry matching the album name, stepping i back after each removal,
     * deletes the album directory, saves the list, notifies the caller and closes the screen.
     */
    private void resultDelete(boolean isMove) {
        for (int i = 0; i < mAlbumBeanList.size(); i++) {
            if (mAlbumBeanList.get(i).getAlbumName().equals(localAlbumBean.getAlbumName())) {
                if (isMove) {
                    List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + mAlbumBeanList.get(i).getAlbumPath());
                    for (File file : files) {
                        String path = FileUtil.generateFilePath("/appRecycleBin", "." + FileUtils.getFileExtension(file));
                        FileUtils.move(file.getPath(), path);
                    }
                }
                FileUtils.delete(PathUtils.getFilesPathExternalFirst() + mAlbumBeanList.get(i).getAlbumPath());
                mAlbumBeanList.remove(i);
                i--;
            }
        }
        AlbumListStore.saveAlbums(mAlbumBeanList);
        ToastUtils.showShort("相册删除成功");
        updateSuperiorPageData();
        finish();
    }

    /**
     * The caller is told about changes either through a RESULT_OK result or through a broadcast,
     * depending on how it opened this screen.
     */
    private void updateSuperiorPageData() {
        if (localAlbumType == 34) {
            setResult(RESULT_OK, new Intent());
        } else {
            Intent intent = new Intent("appdev.broadcast.createLocalAlbumSuccess");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the child screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            // The moved-cover check reads the selection before it is cleared below. The list is
            // reloaded from AlbumListStore before the cover is written, and the first remaining
            // file, or an empty path, becomes the new cover.
            if (requestCode == 100) {
                ToastUtils.showShort("移动成功");
                List<LocalPhotoBean.ClassBean> selectAll = mInstance.a;
                boolean isDeleteCover = false;
                for (LocalPhotoBean.ClassBean classBean : selectAll) {
                    if (classBean.getPath().equals(localAlbumBean.getAlbumCover())) {
                        isDeleteCover = true;
                        break;
                    }
                }
                if (isDeleteCover) {
                    List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath());
                    String path = "";
                    if (files.size() != 0) {
                        path = files.get(0).getPath();
                    }
                    localAlbumBean.setAlbumCover(path);
                    mAlbumBeanList.clear();
                    mAlbumBeanList = AlbumListStore.loadAlbums();
                    for (AlbumBean albumBean : mAlbumBeanList) {
                        if (albumBean.getAlbumName().equals(localAlbumBean.getAlbumName())) {
                            albumBean.setAlbumCover(path);
                        }
                    }
                    AlbumListStore.saveAlbums(mAlbumBeanList);
                    Glide.with(mContext).load(path).error(R.drawable.aamoren).into(mDataBinding.f);
                }
                getCurrentFileData();
                mInstance.a.clear();
                updateSuperiorPageData();
                return;
            }
            if (requestCode == 300) {
                // Each chosen file is copied into the album under a generated name, ending in .png
                // when ImageUtils accepts it as an image and .mp4 otherwise.
                ArrayList<String> path = data.getStringArrayListExtra("selectPathList");
                for (String new_path : path) {
                    String targetPath = "";
                    if (ImageUtils.isImage(new_path)) {
                        targetPath = FileUtil.generateFilePath(localAlbumBean.getAlbumPath(), ".png");
                    } else {
                        targetPath = FileUtil.generateFilePath(localAlbumBean.getAlbumPath(), ".mp4");
                    }
                    FileUtils.copy(new_path, targetPath);
                }
                ToastUtils.showShort("添加成功");
                getCurrentFileData();
                for (AlbumBean albumBean : mAlbumBeanList) {
                    if (albumBean.getAlbumName().equals(localAlbumBean.getAlbumName())) {
                        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + localAlbumBean.getAlbumPath());
                        // An album with no cover takes its first listed file as the cover; the
                        // saved count is refreshed from the directory in every case.
                        if (TextUtils.isEmpty(albumBean.getAlbumCover())) {
                            localAlbumBean.setAlbumCover(files.get(0).getPath());
                            albumBean.setAlbumCover(files.get(0).getPath());
                            Glide.with(mContext).load(files.get(0).getPath()).into(mDataBinding.f);
                        }
                        albumBean.setAlbumNum(files.size());
                    }
                }
                AlbumListStore.saveAlbums(mAlbumBeanList);
                updateSuperiorPageData();
            } else if (requestCode == 200) {
                // The cover is redrawn from localAlbumBean, the same object handed to SeeActivity,
                // and the file list is reloaded.
                ToastUtils.showShort("删除成功");
                Glide.with(mContext).load(localAlbumBean.getAlbumCover()).error(R.drawable.aamoren).into(mDataBinding.f);
                getCurrentFileData();
                updateSuperiorPageData();
            }
        }
    }
}
