/*
 * Presents locally stored media files as a list of groups, each holding items, and runs share,
 * delete, backup and add actions on the items the user picks. Data is produced in loadData, shown
 * through the w11 adapter, and snapshotted into mTotalList by getCount; setCurrentType builds
 * filtered views from that snapshot. Selection flags live on the beans, and selection changes are
 * also passed to the AlbumSelection instance, whose list a the action buttons read. While flag is
 * 1 a tap opens an item in a viewer; a long press switches modes so taps toggle selection instead.
 * Broadcasts, activity results and BackupQueue callbacks keep both lists and item statuses in step
 * with other screens.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.AlbumSelection;
import com.huawei.hms.videoeditor.ui.misc.ex0;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.m6;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.g30;
import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.FragmentLocalBinding;
import com.blankj.utilcode.util.UriUtils;
import com.huawei.hms.videoeditor.ui.misc.w11;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import flc.ast.HomeActivity;
import flc.ast.activity.AddActivity;
import flc.ast.activity.CloudSeeActivity;
import flc.ast.activity.UploadActivity;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.AddTipsDialog;
import flc.ast.dialog.PermanentDeleteDialog;
import flc.ast.dialog.RecycleDialog;
import flc.ast.dialog.UploadTipsDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Registers itself in initView as the adapter's click, child-click and long-click listener, and as
 * the click listener for the header and control-bar views.
 */
public class LocalFragment extends BaseNoModelFragment<FragmentLocalBinding> implements OnItemLongClickListener {

    /**
     * Adapter attached to the list in initView; its data is what the screen shows, and most passes
     * below read and mutate it directly.
     */
    private w11 mPhoneAlbumAdapter;
    /**
     * Tap mode: 1 on start, so item taps open the viewer; setControl can store any other value,
     * which makes taps toggle selection instead. Copied into the adapter's field a whenever it
     * changes.
     */
    private int flag;
    /**
     * Snapshot of every loaded group. getCount fills it from the adapter only while it is empty,
     * so it keeps the first load until a refresh clears it; setCurrentType filters from it, and
     * deletions prune it alongside the displayed list.
     */
    private List<PhoneAlbumBean> mTotalList;
    /**
     * Created once in initView and shared with the adapter through its field b; loadData and the
     * cloud-delete receiver call b(true, list) on it.
     */
    private g30 mFileMd5Loader;
    /**
     * Result of AlbumSelection.f(); its list a is cleared in initView and onDestroyView and is
     * read by every bottom-bar action as the items to act on.
     */
    private AlbumSelection instance;
    /**
     * Item count across the groups currently in the adapter, recomputed by getCount; the selection
     * listener compares against it. Zero before the first count.
     */
    private int totalIndex;
    /**
     * Becomes true once a load has delivered data; the visibility hooks load only while it is
     * false. Refresh paths call loadData directly and bypass it.
     */
    private boolean hasData;

    /**
     * Runs on the cloud-delete broadcast registered in initView, repeating the loader call made
     * after each load on the items now displayed; the lists themselves are left unchanged.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mFileMd5Loader.b(true, mPhoneAlbumAdapter.getData());
        }
    };

    /**
     * Runs on the album-delete broadcast. Both lists are emptied first so that getCount, reached
     * through loadData, takes a fresh snapshot into mTotalList instead of keeping the old one.
     */
    public BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mTotalList.clear();
            mPhoneAlbumAdapter.getData().clear();
            loadData();
        }
    };

    /**
     * Receives a count from the AlbumSelection instance and tells the parent to show select-all
     * only when it equals totalIndex; with 7 items displayed, a count of 7 gives true and 6 gives
     * false. Assumes the parent is a HomeFragment.
     */
    private AlbumSelection.a iDataChangeListener = new AlbumSelection.a() {
        @Override
        public void a(int count) {
            HomeFragment parentFragment = (HomeFragment) getParentFragment();
            parentFragment.setLocalSelectAll(count == totalIndex);
        }
    };


    /**
     * 统计图片和视频数量
     */
    private void getCount() {
        // Reset first because the loop accumulates; totalIndex ends as the item count of the
        // displayed groups only, so after filtering it reflects the filtered view.
        totalIndex = 0;
        int imageCount = 0, videoCount = 0;
        List<PhoneAlbumBean> list = mPhoneAlbumAdapter.getData();
        for (PhoneAlbumBean bean : list) {
            totalIndex += bean.getClassBeanList().size();
            for (PhoneAlbumBean.ClassBean classBeans : bean.getClassBeanList()) {
                int type = classBeans.getType();
                // Only types 18 and 19 are tallied; any other type still counts toward totalIndex.
                // Example: groups holding types [18, 18, 19] and [20] give totalIndex 4,
                // imageCount 2 and videoCount 1.
                switch (type) {
                    case 18:
                        imageCount++;
                        break;
                    case 19:
                        videoCount++;
                        break;
                }
            }
        }
        mDataBinding.tvLocalCount.setText(getString(R.string.count_name, imageCount, videoCount));
        // The snapshot is taken only when empty, so the first call after a load copies the
        // adapter's groups (the same group objects, in a new list); later calls, including those
        // after filtering, leave it alone.
        if (mTotalList.size() == 0) {
            mTotalList.addAll(mPhoneAlbumAdapter.getData());
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The dialog opened here is closed only in accept, after the adapter, loader, counts and
        // permission panel have been updated.
        showDialog(getString(R.string.get_pic_loading));
        RxUtil.create(new RxUtil.Callback<List<PhoneAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<PhoneAlbumBean>> emitter) {
                // Whatever ex0.a().b(true) returns is emitted once and arrives in accept below.
                emitter.onNext(ex0.a().b(true));
            }

            @Override
            public void accept(List<PhoneAlbumBean> data) {
                // Setting hasData stops the visibility hooks from loading again; hiding the
                // permission panel here means any successful load also removes that prompt.
                hasData = true;
                mDataBinding.llLocalPermission.setVisibility(View.GONE);
                mPhoneAlbumAdapter.setList(data);
                // The loader receives the same list that was just set on the adapter.
                mFileMd5Loader.b(true, data);
                getCount();
                dismissDialog();
            }
        });
    }

    /**
     * 处理是否删除
     */
    private void resultDelete(boolean isRecycle) {
        // This pass handles the displayed data, which after filtering holds copies distinct from
        // mTotalList. Only this pass touches the files, so it runs before the snapshot pass below
        // strips the selected items (in the unfiltered mode they are the same objects).
        List<PhoneAlbumBean> phoneAlbumBeans = mPhoneAlbumAdapter.getData();
        // Index loops step i and j back after each removal, so the element that slides into the
        // freed slot is not skipped.
        for (int i = 0; i < phoneAlbumBeans.size(); i++) {
            List<PhoneAlbumBean.ClassBean> classBeans = phoneAlbumBeans.get(i).getClassBeanList();
            for (int j = 0; j < classBeans.size(); j++) {
                if (classBeans.get(j).isSelected()) {
                    String filePath = classBeans.get(j).getPath();
                    if (isRecycle) {
                        // When isRecycle is set, the file is copied into the app recycle bin
                        // before the media store entry is deleted; a file that could not be copied
                        // is kept. Cancelling the recycle dialog still deletes, just without that
                        // copy.
                        if (!FileUtils.copy(filePath, FileUtil.generateFilePath("/appRecycleBin", "." + FileUtils.getFileExtension(filePath)))) {
                            continue;
                        }
                    }
                    //删除系统相册中的文件
                    mContext.getContentResolver().delete(UriUtils.file2Uri(new File(filePath)), null, null);
                    //发送扫描相册的广播
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + new File(filePath).getAbsolutePath())));

                    // The bean is passed to instance.d before it is removed, while get(j) still
                    // refers to it.
                    instance.d(classBeans.get(j), true);
                    classBeans.remove(j);
                    j--;
                }
            }
            // A group leaves the displayed list only when its own selected flag is set, not merely
            // because it has become empty.
            if (phoneAlbumBeans.get(i).isSelected()) {
                phoneAlbumBeans.remove(i);
                i--;
            }
        }
        // Second pass over the snapshot: items are dropped by their selected flag and, unlike the
        // pass above, any group left empty is removed whether or not it was flagged.
        for (int m = 0; m < mTotalList.size(); m++) {
            List<PhoneAlbumBean.ClassBean> classBeans = mTotalList.get(m).getClassBeanList();
            for (int n = 0; n < classBeans.size(); n++) {
                if (mTotalList.get(m).getClassBeanList().get(n).isSelected()) {
                    mTotalList.get(m).getClassBeanList().remove(n);
                    n--;
                }
            }
            if (mTotalList.get(m).getClassBeanList().size() == 0) {
                mTotalList.remove(m);
                m--;
            }
        }

        // Counts are recomputed from the pruned adapter data, then a broadcast tells other
        // receivers that the local set changed.
        mPhoneAlbumAdapter.notifyDataSetChanged();
        getCount();
        ToastUtils.showShort(R.string.delete_success);
        Intent intent = new Intent("jason.broadcast.localDeleteSuccess");
        mContext.sendBroadcast(intent);
    }

    /**
     * 显示回收站弹窗
     */
    private void showRecycleDialog() {
        // Shown only after the permanent-delete confirmation; both listener paths call
        // resultDelete, with the flag set by which button was pressed.
        RecycleDialog recycleDialog = new RecycleDialog(getActivity());
        recycleDialog.setListener(new RecycleDialog.RecycleListener() {
            @Override
            public void onConfirm() {
                resultDelete(true);
            }

            @Override
            public void onCancel() {
                resultDelete(false);
            }
        });
        recycleDialog.show();
    }

    /**
     * Order of checks: an empty list gives one toast, AppPrefs.c() reaching AppPrefs.b() gives
     * another, and only then are item statuses inspected.
     */
    private void startBackups() {
        List<PhoneAlbumBean.ClassBean> classBeans = instance.a;
        if (classBeans.size() == 0) {
            ToastUtils.showShort(R.string.backups_tips);
        } else {
            if (AppPrefs.c() >= AppPrefs.b()) {
                ToastUtils.showShort(R.string.space_tips);
            } else {
                boolean selectStatus = false;
                for (PhoneAlbumBean.ClassBean classBean : classBeans) {
                    // Status 1 is the value that the backup callback and the activity results
                    // write into items; if any listed item has it, a prompt comes before
                    // uploading.
                    if (classBean.getStatus() == 1) {
                        selectStatus = true;
                        break;
                    }
                }
                if (selectStatus) {
                    // Counts the status-1 items for the dialog; with 5 listed items of which 2 are
                    // at status 1, the dialog receives 2.
                    int index = 0;
                    for (PhoneAlbumBean.ClassBean classBean : classBeans) {
                        if (classBean.getStatus() == 1) {
                            index++;
                        }
                    }
                    UploadTipsDialog addTipsDialog = new UploadTipsDialog(getActivity());
                    addTipsDialog.setIndex(index);
                    addTipsDialog.setListener(new UploadTipsDialog.UploadTipsListener() {
                        @Override
                        public void onConfirm() {
                            // Works on a copy so instance.a is not altered. If every item is at
                            // status 1 the copy ends empty and nothing starts; otherwise
                            // UploadActivity opens exactly as in the no-prompt branch, with the
                            // copy used only for that decision.
                            List<PhoneAlbumBean.ClassBean> tempBeans = new ArrayList<>(classBeans);
                            for (int i = 0; i < tempBeans.size(); i++) {
                                if (tempBeans.get(i).getStatus() == 1) {
                                    tempBeans.remove(i);
                                    i--;
                                }
                            }
                            if (tempBeans.size() == 0){
                                return;
                            }
                            UploadActivity.uploadStatus = 24;
                            startActivity(UploadActivity.class);
                        }
                    });
                    addTipsDialog.show();
                } else {
                    UploadActivity.uploadStatus = 24;
                    startActivity(UploadActivity.class);
                }
            }
        }
    }

    /**
     * Type 18 and type 19 items are never shared together. Items with type 18 and none of type 19
     * go out as a list of every path; a single type-19 item goes out as a video; a list holding
     * neither type triggers nothing.
     */
    private void startShare() {
        List<PhoneAlbumBean.ClassBean> classBeans = instance.a;
        if (classBeans.size() == 0) {
            ToastUtils.showShort(R.string.share_tips);
        } else {
            boolean hasImage = false;
            for (PhoneAlbumBean.ClassBean classBean : classBeans) {
                if (classBean.getType() == 18) {
                    hasImage = true;
                    break;
                }
            }
            boolean hasVideo = false;
            for (PhoneAlbumBean.ClassBean classBean : classBeans) {
                if (classBean.getType() == 19) {
                    hasVideo = true;
                    break;
                }
            }

            if (hasImage && hasVideo) {
                ToastUtils.showShort(R.string.share_fail);
            } else {
                if (hasImage) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (PhoneAlbumBean.ClassBean classBean : classBeans) {
                        paths.add(classBean.getPath());
                    }
                    IntentUtil.shareImagesPath(mContext, paths);
                } else if (hasVideo) {
                    // More than one type-19 item shows a toast instead of sharing.
                    if (classBeans.size() > 1) {
                        ToastUtils.showShort(R.string.share_video_tips);
                    } else {
                        IntentUtil.shareVideo(mContext, classBeans.get(0).getPath());
                    }
                }
            }
        }
    }


    /**
     * Paired with removeListener, which onDestroyView calls; initView registers it once per view
     * creation.
     */
    public void addListener() {
        instance.a(iDataChangeListener);
    }

    /**
     * Same guard as onHiddenChanged: loads only with media permission and only while no load has
     * completed.
     */
    public void getHidden() {
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            if (!hasData) {
                loadData();
            }
        }
    }

    @Override
    public void initData() {
        // Observed with the fragment as lifecycle owner, so callbacks stop when it is destroyed;
        // LiveData also delivers an already-set value when the observer becomes active, which can
        // trigger a reload on first show.
        UserModule.userManager().getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                //需要判断权限
                if (StkPermissionHelper.hasGrantMediaImgVideoPermission() && mPhoneAlbumAdapter != null) {
                    // The null check skips the reload if this runs before initView has created the
                    // adapter; clearing mTotalList first lets the next getCount take a new
                    // snapshot.
                    mTotalList.clear();
                    mPhoneAlbumAdapter.getData().clear();
                    loadData();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Starts in tap-to-open mode with an empty snapshot and hasData false; the list in
        // instance.a is cleared so no earlier selection carries into this view.
        flag = 1;
        mTotalList = new ArrayList<>();
        hasData = false;
        mFileMd5Loader = new g30(true);
        instance = AlbumSelection.f();
        instance.a.clear();

        addListener();


        mDataBinding.ivLocalSpace.setOnClickListener(this);
        mDataBinding.tvLocalGetPermission.setOnClickListener(this);
        mDataBinding.includeLocalControl.ivShare.setOnClickListener(this);
        mDataBinding.includeLocalControl.ivAdd.setOnClickListener(this);
        mDataBinding.includeLocalControl.ivDelete.setOnClickListener(this);
        mDataBinding.includeLocalControl.ivBackups.setOnClickListener(this);
        mDataBinding.rvLocalList.setLayoutManager(new LinearLayoutManager(mContext));
        mPhoneAlbumAdapter = new w11();
        mDataBinding.rvLocalList.setAdapter(mPhoneAlbumAdapter);
        // The adapter receives the current mode and the loader through public fields; setControl
        // later updates a.
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.b = mFileMd5Loader;
        mPhoneAlbumAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        // Child clicks are enabled only for the ivPhoneAlbumSelector id, which is the id
        // onItemClickCallback checks for on the outer adapter.
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mPhoneAlbumAdapter.setOnItemChildClickListener(this);
        mPhoneAlbumAdapter.setOnItemLongClickListener(this);

        // Registered here and removed in onDestroyView; its callbacks update prefs and item
        // statuses.
        BackupQueue.b().a(listener);

        IntentFilter intentFilter = new IntentFilter("jason.broadcast.cloudDeleteSuccess");
        // Both receivers are unregistered in onDestroyView, so each view creation registers and
        // releases them once.
        mContext.registerReceiver(broadcastReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter("jason.broadcast.albumDeleteSuccess");
        mContext.registerReceiver(broadcastReceiver1, intentFilter1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request 200 comes from the viewer opened by item
        // taps, and 100 from the add screen started by ivAdd.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                //删除和上传都要修改列表
                int currentOperationType = data.getIntExtra("currentOperationType", 0);
                String currentPath = data.getStringExtra("currentPath");
                if (currentOperationType == 1) {
                    // The snapshot pass runs first. Because getCount fills mTotalList with the
                    // adapter's own group objects, the adapter pass below may find the item
                    // already gone, yet it still drops any group left empty.
                    for (int m = 0; m < mTotalList.size(); m++) {
                        List<PhoneAlbumBean.ClassBean> classBeans = mTotalList.get(m).getClassBeanList();
                        for (int n = 0; n < classBeans.size(); n++) {
                            if (mTotalList.get(m).getClassBeanList().get(n).getPath().equals(currentPath)) {
                                mTotalList.get(m).getClassBeanList().remove(n);
                                n--;
                            }
                        }
                        if (mTotalList.get(m).getClassBeanList().size() == 0) {
                            mTotalList.remove(m);
                            m--;
                        }
                    }

                    for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                        for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                            if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).getPath().equals(currentPath)) {
                                mPhoneAlbumAdapter.getData().get(i).getClassBeanList().remove(j);
                                j--;
                            }
                        }
                        if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size() == 0) {
                            mPhoneAlbumAdapter.getData().remove(i);
                            i--;
                        }
                    }
                    // Same follow-up as resultDelete: refresh, recount, toast and the local-delete
                    // broadcast.
                    mPhoneAlbumAdapter.notifyDataSetChanged();
                    getCount();
                    ToastUtils.showShort(R.string.delete_success);
                    Intent intent = new Intent("jason.broadcast.localDeleteSuccess");
                    mContext.sendBroadcast(intent);
                } else {
                    // Every displayed item with that path is marked, then two broadcasts announce
                    // the change to other receivers.
                    for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                        for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                            if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).getPath().equals(currentPath)) {
                                mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).setStatus(1);
                            }
                        }
                    }
                    mPhoneAlbumAdapter.notifyDataSetChanged();
                    Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(intent);
                    Intent intent1 = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    mContext.sendBroadcast(intent1);
                }
            } else if (requestCode == 100) {
                // Every displayed item still flagged selected gets status 1; the selection flags
                // themselves stay set.
                for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                    for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                        if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).isSelected()) {
                            mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).setStatus(1);
                        }
                    }
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                ToastUtils.showShort("添加到相册成功");

                Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                mContext.sendBroadcast(intent);
                Intent intent1 = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                mContext.sendBroadcast(intent1);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLocalSpace:
                // Entering the cloud space is refused while the local control bar is visible,
                // which onItemLongClick turns on.
                if (mDataBinding.llLocalControl.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("正在编辑中，无法进入云端");
                } else {
                    HomeFragment homeFragment = (HomeFragment) getParentFragment();
                    homeFragment.showSpaceFragment();
                }
                break;
            case R.id.tvLocalGetPermission:
                // On grant the data loads immediately rather than waiting for a visibility change;
                // other ids fall through to the base class.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("获取手机相册中的图片和视频文件，需申请文件存储权限，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                loadData();
                            }
                        }).request();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_local;
    }

    /**
     * a() clears key_has_upload and toasts; b(item) gives status 1 to every displayed item whose
     * path matches, and matching by path finds items even when the displayed groups are filtered
     * copies.
     */
    private BackupQueue.a listener = new BackupQueue.a() {
        @Override
        public void a() {
            AppPrefs.a.a.edit().putBoolean("key_has_upload", false).apply();
            ToastUtils.showShort(R.string.backups_success);
        }

        @Override
        public void b(PhoneAlbumBean.ClassBean item) {
            for (PhoneAlbumBean bean : mPhoneAlbumAdapter.getData()) {
                for (PhoneAlbumBean.ClassBean classBean : bean.getClassBeanList()) {
                    if (classBean.getPath().equals(item.getPath())) {
                        classBean.setStatus(1);
                    }
                }
            }
            mPhoneAlbumAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Sets the selected flag on every displayed group and item. The AlbumSelection instance
     * receives the flattened items only while key_has_upload is false or absent; otherwise only
     * the flags change.
     */
    public void setHasSelectAll(boolean selectAll) {
        ArrayList<PhoneAlbumBean.ClassBean> addBeanList = new ArrayList<>();
        for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
            phoneAlbumBean.setSelected(selectAll);
            addBeanList.addAll(phoneAlbumBean.getClassBeanList());
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                classBean.setSelected(selectAll);
            }
        }
        if (!AppPrefs.a.a.getBoolean("key_has_upload", false)) {
            if (selectAll) {
                instance.c(addBeanList);
            } else {
                instance.e(addBeanList);
            }
        }
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        // Backups and add run only after loginEvent calls back with onLogin; delete and share act
        // without that check.
        switch (view.getId()) {
            case R.id.ivBackups: {
                //判断是否登录
                UserSysEventProxy.getInstance().loginEvent(getActivity(), new IUserSysEvent.ILoginEventCallback() {
                    @Override
                    public void onLogin() {
                        startBackups();
                    }
                });
                break;
            }
            case R.id.ivAdd: {
                //判断是否登录
                UserSysEventProxy.getInstance().loginEvent(getActivity(), new IUserSysEvent.ILoginEventCallback() {
                    @Override
                    public void onLogin() {
                        List<PhoneAlbumBean.ClassBean> classBeans = instance.a;
                        if (classBeans.size() == 0) {
                            ToastUtils.showShort(R.string.add_tips);
                        } else {
                            // More than 9 items only opens AddTipsDialog; 9 or fewer are handed to
                            // AddActivity through static fields. Example: 10 selected items show
                            // the dialog, 9 start the screen under request code 100.
                            if (classBeans.size() > 9) {
                                AddTipsDialog addTipsDialog = new AddTipsDialog(getActivity());
                                addTipsDialog.show();
                            } else {
                                AddActivity.addBeanList = classBeans;
                                AddActivity.addType = 21;
                                AddActivity.addAlbumId = 0;
                                startActivityForResult(new Intent(mContext, AddActivity.class), 100);
                            }
                        }
                    }
                });
                break;
            }
            case R.id.ivDelete: {
                // Delete goes through manage-storage permission, then a confirmation showing the
                // item count, then the recycle choice; each step proceeds only from the previous
                // one's positive callback.
                List<PhoneAlbumBean.ClassBean> classBeans = instance.a;
                if (classBeans.size() == 0) {
                    ToastUtils.showShort(R.string.delete_tips);
                } else {
                    StkPermissionHelper.reqManageExternalStoragePermission()
                            .reqPermissionDesc(getString(R.string.get_permission_tips1))
                            .callback(new StkPermissionHelper.ACallback() {
                                @Override
                                public void onGranted() {
                                    PermanentDeleteDialog permanentDeleteDialog = new PermanentDeleteDialog(getActivity());
                                    permanentDeleteDialog.setListener(new PermanentDeleteDialog.PermanentDeleteListener() {
                                        @Override
                                        public void onConfirm() {
                                            showRecycleDialog();
                                        }
                                    });
                                    permanentDeleteDialog.setCount(classBeans.size());
                                    permanentDeleteDialog.setType(21);
                                    permanentDeleteDialog.show();
                                }
                            }).request();
                }
                break;
            }
            case R.id.ivShare:
                startShare();
                break;
            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads when the fragment becomes visible, only with media permission and only while no
        // load has completed, so repeated show and hide does not reload.
        if (!hidden) {
            //显示
            if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                if (!hasData) {
                    loadData();
                }
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Three adapter kinds are handled: the outer w11 for its selector child view, and k6 and
        // m6 for items, whose branches below follow the same steps.
        if (adapter instanceof w11) {
            if (view.getId() == R.id.ivPhoneAlbumSelector) {
                PhoneAlbumBean albumBean = mPhoneAlbumAdapter.getItem(position);
                // Toggling a group copies its new flag to all of its items, then passes the item
                // list to instance.c or instance.e depending on that flag.
                albumBean.setSelected(!albumBean.isSelected());
                List<PhoneAlbumBean.ClassBean> classBeans = albumBean.getClassBeanList();
                for (PhoneAlbumBean.ClassBean classBean : classBeans) {
                    classBean.setSelected(albumBean.isSelected());
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                if (albumBean.isSelected()) {
                    instance.c(albumBean.getClassBeanList());
                } else {
                    instance.e(albumBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof k6) {
            k6 imageAdapter = (k6) adapter;
            PhoneAlbumBean.ClassBean imageBean = imageAdapter.getItem(position);
            // Mode 1 opens the viewer, or shows a toast if the file is missing. The viewer
            // receives, through static fields, every displayed item flattened in group order plus
            // the tapped one, and reports back under request code 200.
            if (flag == 1) {
                if (!FileUtils.isFileExists(imageBean.getPath())) {
                    ToastUtils.showShort("该文件已被删除不存在，请退出重新查看");
                } else {
                    ArrayList<PhoneAlbumBean.ClassBean> totalCurrent = new ArrayList<>();
                    for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                        totalCurrent.addAll(phoneAlbumBean.getClassBeanList());
                    }
                    CloudSeeActivity.cloudSeeBeanList = totalCurrent;
                    CloudSeeActivity.cloudSeeBean = imageBean;
                    CloudSeeActivity.cloudSeeType = 21;
                    CloudSeeActivity.seeAlbumId = 0;
                    startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 200);
                }
            } else {
                // In any other mode the tap toggles the item, then a_4 is set selected only if
                // every item in this inner adapter is selected; 3 of 3 gives true, 2 of 3 false.
                imageBean.setSelected(!imageBean.isSelected());
                imageAdapter.notifyDataSetChanged();
                boolean selectAllStatus1 = true;
                for (PhoneAlbumBean.ClassBean classBean : imageAdapter.getData()) {
                    if (!classBean.isSelected()) {
                        selectAllStatus1 = false;
                        break;
                    }
                }
                imageAdapter.a_4.setSelected(selectAllStatus1);
                mPhoneAlbumAdapter.notifyDataSetChanged();
                // The item is passed to instance.b when newly selected and to instance.d when
                // cleared.
                if (imageBean.isSelected()) {
                    instance.b(imageBean, true);
                } else {
                    instance.d(imageBean, true);
                }
            }
        } else if (adapter instanceof m6) {
            m6 videoAdapter = (m6) adapter;
            PhoneAlbumBean.ClassBean videoBean = videoAdapter.getItem(position);
            if (flag == 1) {
                if (!FileUtils.isFileExists(videoBean.getPath())) {
                    ToastUtils.showShort("该文件已被删除不存在，请退出重新查看");
                } else {
                    ArrayList<PhoneAlbumBean.ClassBean> totalCurrent = new ArrayList<>();
                    for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                        totalCurrent.addAll(phoneAlbumBean.getClassBeanList());
                    }
                    CloudSeeActivity.cloudSeeBeanList = totalCurrent;
                    CloudSeeActivity.cloudSeeBean = videoBean;
                    CloudSeeActivity.cloudSeeType = 21;
                    CloudSeeActivity.seeAlbumId = 0;
                    startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 200);
                }
            } else {
                videoBean.setSelected(!videoBean.isSelected());
                videoAdapter.notifyDataSetChanged();
                boolean selectAllStatus = true;
                for (PhoneAlbumBean.ClassBean classBean : videoAdapter.getData()) {
                    if (!classBean.isSelected()) {
                        selectAllStatus = false;
                        break;
                    }
                }
                videoAdapter.a_4.setSelected(selectAllStatus);
                mPhoneAlbumAdapter.notifyDataSetChanged();
                if (videoBean.isSelected()) {
                    instance.b(videoBean, true);
                } else {
                    instance.d(videoBean, true);
                }
            }
        }
    }

    /**
     * The visibility set here is what onClick checks before allowing entry into the cloud space.
     */
    public void setBottomControlStatus(boolean show) {
        if (show) {
            mDataBinding.llLocalControl.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llLocalControl.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Hides the host activity's bottom bar, shows the parent's edit bar and this fragment's
        // control bar, and sets mode 2. Assumes mContext is a HomeActivity and the parent a
        // HomeFragment.
        HomeActivity homeActivity = (HomeActivity) mContext;
        homeActivity.mLlHomeBottom.setVisibility(View.GONE);
        HomeFragment homeFragment = (HomeFragment) getParentFragment();
        homeFragment.mLlHomeEdit.setVisibility(View.VISIBLE);
        setBottomControlStatus(true);
        setControl(2);
        return false;
    }

    /**
     * 切换列表模式
     *
     * @param flag 标志
     */
    public void setControl(int flag) {
        // The mode is stored both in the fragment, for click routing, and in the adapter's field
        // a; notifyDataSetChanged redraws all rows with it.
        this.flag = flag;
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

    public void setCurrentType(int type) {
        // Type 23 shows the snapshot list itself; any other value shows pruned lightCopy results
        // holding only items of that type, and groups left with none are omitted. Example: a group
        // with types [18, 19, 19] filtered by 19 appears with two items.
        if (type == 23) {
            mPhoneAlbumAdapter.setNewInstance(mTotalList);
            getCount();
        } else {
            List<PhoneAlbumBean> showType = new ArrayList<>();
            for (int i = 0; i < mTotalList.size(); i++) {
                PhoneAlbumBean currentType = mTotalList.get(i).lightCopy();
                List<PhoneAlbumBean.ClassBean> classBeanList = currentType.getClassBeanList();
                for (int j = 0; j < classBeanList.size(); j++) {
                    if (classBeanList.get(j).getType() != type) {
                        classBeanList.remove(j);
                        j--;
                    }
                }
                if (classBeanList.size() > 0) {
                    showType.add(currentType);
                }
            }
            // getCount then recounts from the new data; mTotalList is not empty at this point, so
            // it stays unchanged.
            mPhoneAlbumAdapter.setNewInstance(showType);
            getCount();
        }
    }

    /**
     * Counterpart of addListener, called from onDestroyView.
     */
    public void removeListener() {
        instance.h(iDataChangeListener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes initView's setup: clears instance.a, drops the backup and selection listeners,
        // and unregisters both receivers.
        instance.a.clear();
        BackupQueue.b().c(listener);
        removeListener();
        if (broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
        }
        if (broadcastReceiver1 != null) {
            mContext.unregisterReceiver(broadcastReceiver1);
        }
    }
}
