/*
 * Shows a horizontally paged viewer over a shared static list of album items and acts on whichever
 * item is on screen: collect, back up, add to album, share or restore, edit, set as wallpaper,
 * download and delete. Callers fill the static fields (mode, list, starting item, album id) before
 * starting it. initView picks the visible views for the mode and wires the pager, and initData
 * seeks the pager to the starting item. Each page change updates currentIndex, which every action
 * reads. Actions that change the list report back through setResult with currentOperationType 1
 * after a delete, or 2 after a restore, export or add, plus the item's path.
 */
package flc.ast.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.huawei.hms.videoeditor.ui.misc.f1;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.AlbumSelection;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.wg;
import com.huawei.hms.videoeditor.ui.misc.xg;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.callshow.service.VideoWallpaperService;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.PhotoMd5Info;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CloudSeeAdapter;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.PermanentDeleteDialog;
import flc.ast.dialog.RecycleDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.recycler.StkPagerLayoutManager;

public class CloudSeeActivity extends BaseAc<f1> implements StkPagerLayoutManager.OnPageChangeListener {

    /**
     * Screen mode set by the caller before launch. The handled values are 21, 22, 32, 33 and 37.
     * The mode picks the visible views in initView and the branch that each delete and share click
     * takes. Any other value keeps the layout's defaults and makes those clicks do nothing.
     */
    public static int cloudSeeType;
    /**
     * Shared static list read by both the pager adapter and every action, with currentIndex as the
     * index into it. It must be set before launch, since initData and initView read it without a
     * null check.
     */
    public static List<PhoneAlbumBean.ClassBean> cloudSeeBeanList;
    /**
     * Item the viewer opens on. initData looks for it in cloudSeeBeanList, and initView reads its
     * status into hasBackups, so it must be non-null.
     */
    public static PhoneAlbumBean.ClassBean cloudSeeBean;
    /**
     * Created in initView and filled in initData from AppPrefs.a(). After each collect toggle the
     * whole list is passed to AppPrefs.d. Entries are matched to items by path only.
     */
    private List<PhoneAlbumBean.ClassBean> mCollectionBeanList; //存放收藏相片
    /**
     * Album id forwarded unchanged to AddActivity.addAlbumId when the current item is added.
     */
    public static int seeAlbumId;
    /**
     * Pager position of the item on screen. It is set in initData, then on each onPageSelected,
     * and every action uses it as the item to act on. It starts at 0 on a new instance.
     */
    int currentIndex;
    /**
     * Taken once from cloudSeeBean's status in initView, so it reflects the item the screen opened
     * on, not the current page. When true, new collection entries are stored with status 1.
     */
    private boolean hasBackups;  //是否备份了

    /**
     * Download callbacks for the download action. Progress re-shows the loading dialog with the
     * percent, so progress 42 gives the download_loading text followed by "42%". Completion and
     * failure both dismiss that dialog first.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int id) {
            //do nothing
        }

        @Override
        public void onProgress(long downloaded, long total, int progress) {
            showDialog(getString(R.string.download_loading) + progress + "%");
        }

        @Override
        public void onComplete(@NonNull Uri path) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_success);
            // The screen stays open after a download, so completion is announced with an app-wide
            // broadcast instead of a result.
            Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
            sendBroadcast(intent);
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }
    };
    /**
     * Passed to BackupQueue.b().a in initData and to BackupQueue.b().c in onDestroy. When its a()
     * fires, it shows backups_success and selects view d.
     */
    private BackupQueue.a listener = new BackupQueue.a() {
        @Override
        public void a() {
            ToastUtils.showShort(R.string.backups_success);
            mDataBinding.d.setSelected(true);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_cloud_see;
    }

    @Override
    public void initData() {
        List<PhoneAlbumBean.ClassBean> collectionBeanList = AppPrefs.a();
        // A null or empty stored list adds nothing, so no page starts out collected.
        if (collectionBeanList != null && collectionBeanList.size() != 0) {
            mCollectionBeanList.addAll(collectionBeanList);
        }
        BackupQueue.b().a(listener);
        for (int i = 0; i < cloudSeeBeanList.size(); i++) {
            if (cloudSeeBeanList.get(i).equals(cloudSeeBean)) {
                currentIndex = i;
            }
        }
        mDataBinding.j.scrollToPosition(currentIndex);
    }

    /**
     * 是否收藏
     */
    private void getCollectionStatus() {
        // View d is selected only when the current item's status is 1. View e is only ever set to
        // the collected state here. Clearing it relies on onPageRelease, which resets e before the
        // next page is selected.
        mDataBinding.d.setSelected(cloudSeeBeanList.get(currentIndex).getStatus() == 1);
        // Only mode 21 checks collections. View k is shown again for each page but hidden for type
        // 19 items, and e is marked collected as soon as any stored entry has the same path.
        if (cloudSeeType == 21) {
            mDataBinding.k.setVisibility(View.VISIBLE);
            if (cloudSeeBeanList.get(currentIndex).getType() == 19) {
                mDataBinding.k.setVisibility(View.GONE);
            }
            for (PhoneAlbumBean.ClassBean collectionBean : mCollectionBeanList) {
                if (cloudSeeBeanList.get(currentIndex).getPath().equals(collectionBean.getPath())) {
                    mDataBinding.e.setSelected(true);
                    mDataBinding.e.setText(R.string.collectioned_name);
                    return;
                }
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        // Must be created here, before initData adds the stored collections to it.
        mCollectionBeanList = new ArrayList<>();
        switch (cloudSeeType) {
            case 22:
                mDataBinding.e.setVisibility(View.GONE);
                mDataBinding.k.setVisibility(View.GONE);
                mDataBinding.g.setVisibility(View.VISIBLE);
                mDataBinding.h.setVisibility(View.GONE);
                break;
            // Modes 33 and 37 hide most actions and relabel view i with recovery_name and the
            // ahuifu2 icon drawn above the text.
            case 33:
            case 37:
                mDataBinding.k.setVisibility(View.GONE);
                mDataBinding.g.setVisibility(View.GONE);
                mDataBinding.d.setVisibility(View.GONE);
                mDataBinding.e.setVisibility(View.GONE);
                mDataBinding.b.setVisibility(View.GONE);
                mDataBinding.h.setVisibility(View.GONE);
                mDataBinding.i.setText(R.string.recovery_name);
                Drawable d = getResources().getDrawable(R.drawable.ahuifu2);
                mDataBinding.i.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
                break;
            case 21:
                mDataBinding.e.setVisibility(View.VISIBLE);
                mDataBinding.k.setVisibility(View.VISIBLE);
                mDataBinding.g.setVisibility(View.GONE);
                mDataBinding.h.setVisibility(View.VISIBLE);
                break;
            case 32:
                mDataBinding.e.setVisibility(View.GONE);
                mDataBinding.k.setVisibility(View.GONE);
                mDataBinding.g.setVisibility(View.VISIBLE);
                mDataBinding.b.setVisibility(View.GONE);
                mDataBinding.h.setVisibility(View.GONE);
                break;
        }

        hasBackups = cloudSeeBean.getStatus() == 1;

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(view -> payForDownloadPhoto(this, view));

        // Horizontal pager that reports page changes to this activity's onPageSelected and
        // onPageRelease.
        StkPagerLayoutManager pagerLayoutManager = new StkPagerLayoutManager(mContext, OrientationHelper.HORIZONTAL);
        pagerLayoutManager.setOnPageChangeListener(this);
        mDataBinding.j.setLayoutManager(pagerLayoutManager);
        CloudSeeAdapter adapter = new CloudSeeAdapter(cloudSeeBeanList, mContext);
        mDataBinding.j.setAdapter(adapter);  //创建一个adapter

        // On each user update with a signed-in user, checks whether any item already has backup
        // status 1. The full MD5 list is requested only when none does.
        UserModule.userManager().getUserLiveData().observe(this, o -> {  //查询云端备份  相片id
            User user = (User) o;
            if (user != null) {
                boolean mIsFullDate = false;
                for (PhoneAlbumBean.ClassBean cloudSeeBean : cloudSeeBeanList) {
                    if (cloudSeeBean.getStatus() ==1) {   //存在一张备份就行
                        mIsFullDate = true;
                        break;  //有成功备份的返回
                    }
                }
                if(!mIsFullDate){
                    // The returned list is cast but not used any further here.
                    CloudAlbumModule.b().getAllPhotoMd5(null, (code, msg, data) -> {
                        List<PhotoMd5Info> md5List = (List<PhotoMd5Info>) data;
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCloudSeeBack:
                finish();
                break;
            case R.id.ivCloudSeeCollection:
                // Collect toggle, driven by view e's selected state. Unselecting removes every
                // stored entry with the current path; the i-- keeps the loop on the element that
                // moved into the removed slot. Selecting appends a copy of the current item.
                if (mDataBinding.e.isSelected()) {
                    mDataBinding.e.setSelected(false);
                    mDataBinding.e.setText(R.string.collection_name);
                    for (int i = 0; i < mCollectionBeanList.size(); i++) {
                        if (mCollectionBeanList.get(i).getPath().equals(cloudSeeBeanList.get(currentIndex).getPath())) {
                            mCollectionBeanList.remove(i);
                            i--;
                        }
                    }
                } else {
                    mDataBinding.e.setSelected(true);
                    mDataBinding.e.setText(R.string.collectioned_name);
                    // The stored copy gets status 1 when hasBackups is set, and the item's own
                    // status otherwise. If the opened item had status 1, an item collected on any
                    // later page with status 0 is still stored with 1.
                    int status = cloudSeeBeanList.get(currentIndex).getStatus();
                    int cacheStatus = status;  //已备份时状态记为1
                    if (hasBackups) {
                        cacheStatus = 1;
                    }
                    PhoneAlbumBean.ClassBean collectionBean = new PhoneAlbumBean.ClassBean(cloudSeeBeanList.get(currentIndex).getPath(), cloudSeeBeanList.get(currentIndex).getPreviewPath(), cloudSeeBeanList.get(currentIndex).getThumbPath(), cloudSeeBeanList.get(currentIndex).getImageId(), cloudSeeBeanList.get(currentIndex).getDuration(), cloudSeeBeanList.get(currentIndex).getType(), cloudSeeBeanList.get(currentIndex).getMd5String(), cacheStatus);
                    collectionBean.setUriString(cloudSeeBeanList.get(currentIndex).getUriString());
                    collectionBean.setSize(cloudSeeBeanList.get(currentIndex).getSize());
                    collectionBean.setShootTime(cloudSeeBeanList.get(currentIndex).getShootTime());
                    mCollectionBeanList.add(collectionBean);
                }
                // Both branches end by handing the whole list to AppPrefs.d and broadcasting the
                // collection-change action.
                AppPrefs.d(mCollectionBeanList);
                sendBroadcast(new Intent("jason.broadcast.collectionChangeSuccess"));
                break;
            case R.id.ivCloudSeeDelete:
                // Delete differs by mode, and no branch deletes at once: each waits for at least
                // one dialog confirmation.
                switch (cloudSeeType) {
                    case 21:
                        // Mode 21 first asks for manage-external-storage permission, then shows a
                        // permanent-delete dialog whose confirm opens showRecycleDialog. A grant
                        // and two confirmations therefore precede resultDelete.
                        StkPermissionHelper.reqManageExternalStoragePermission()
                                .reqPermissionDesc(getString(R.string.get_permission_tips1))
                                .callback(new StkPermissionHelper.ACallback() {
                                    @Override
                                    public void onGranted() {
                                        PermanentDeleteDialog deleteDialog = new PermanentDeleteDialog(CloudSeeActivity.this);
                                        deleteDialog.setListener(new PermanentDeleteDialog.PermanentDeleteListener() {
                                            @Override
                                            public void onConfirm() {
                                                showRecycleDialog();
                                            }
                                        });
                                        deleteDialog.setCount(1);
                                        deleteDialog.setType(21);
                                        deleteDialog.show();
                                    }
                                })
                                .request();
                        break;
                    case 22:
                    case 32:
                        // Modes 22 and 32 use the recycle dialog. Confirm calls startDeletePhoto
                        // with recyclable true, and cancel calls it with false.
                        RecycleDialog recycleDialog = new RecycleDialog(CloudSeeActivity.this);
                        recycleDialog.setListener(new RecycleDialog.RecycleListener() {
                            @Override
                            public void onConfirm() {
                                startDeletePhoto(true);
                            }
                            @Override
                            public void onCancel() {  //彻底删除
                                startDeletePhoto(false);
                            }
                        });
                        recycleDialog.show();
                        break;
                    case 33: {
                        // Mode 33 deletes by the item's image id through
                        // CloudAlbumModule.b().recycleBinDelete. Code 0 returns operation 1 and
                        // closes. Any other code shows msg and stays.
                        PermanentDeleteDialog deleteDialog = new PermanentDeleteDialog(CloudSeeActivity.this);
                        deleteDialog.setListener(new PermanentDeleteDialog.PermanentDeleteListener() {
                            @Override
                            public void onConfirm() {
                                ArrayList<Integer> list = new ArrayList<>();
                                list.add(cloudSeeBeanList.get(currentIndex).getImageId());
                                CloudAlbumModule.b().recycleBinDelete(CloudSeeActivity.this, list, (code, msg, data) -> {
                                    if (code == 0) {
                                        Intent intent = new Intent();
                                        intent.putExtra("currentOperationType", 1);
                                        intent.putExtra("currentPath", cloudSeeBeanList.get(currentIndex).getPath());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        ToastUtils.showShort(msg);
                                    }
                                });
                            }
                        });
                        deleteDialog.setCount(1);
                        deleteDialog.setType(33);
                        deleteDialog.show();
                        break;
                    }
                    case 37: {
                        // Mode 37 deletes the file at the item's path on a background task, then
                        // returns operation 1 and closes. The dialog is given type 33, the same as
                        // the mode above.
                        PermanentDeleteDialog deleteDialog = new PermanentDeleteDialog(CloudSeeActivity.this);
                        deleteDialog.setListener(new PermanentDeleteDialog.PermanentDeleteListener() {
                            @Override
                            public void onConfirm() {
                                RxUtil.create(new RxUtil.Callback<Boolean>() {
                                    @Override
                                    public void doBackground(ObservableEmitter emitter) {
                                        boolean status = FileUtils.delete(cloudSeeBeanList.get(currentIndex).getPath());
                                        emitter.onNext(status);
                                    }
                                    @Override
                                    public void accept(Boolean status) {
                                        Intent intent = new Intent();
                                        intent.putExtra("currentOperationType", 1);
                                        intent.putExtra("currentPath", cloudSeeBeanList.get(currentIndex).getPath());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                        });
                        deleteDialog.setCount(1);
                        deleteDialog.setType(33);
                        deleteDialog.show();
                        break;
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCloudSeeAdd:
                // Add requires a login. Only the current item is handed to AddActivity, through
                // its static fields, together with this screen's mode and album id. Request code
                // 100 is answered in onActivityResult.
                UserSysEventProxy.getInstance().loginEvent(this, new IUserSysEvent.ILoginEventCallback() {
                    @Override
                    public void onLogin() {
                        ArrayList<PhoneAlbumBean.ClassBean> addList = new ArrayList<>();
                        addList.add(cloudSeeBeanList.get(currentIndex));
                        AddActivity.addBeanList = addList;
                        AddActivity.addType = cloudSeeType;
                        AddActivity.addAlbumId = seeAlbumId;
                        startActivityForResult(new Intent(mContext, AddActivity.class), 100);
                    }
                });
                break;
            case R.id.ivCloudSeeBackups:
                UserSysEventProxy.getInstance().loginEvent(this, new IUserSysEvent.ILoginEventCallback() {
                    @Override
                    public void onLogin() {
                        // When view d is already selected, only backups_tips2 is shown and no
                        // lookup or upload is made.
                        if (mDataBinding.d.isSelected()) {
                            mDataBinding.d.setSelected(true);
                            ToastUtils.showShort(R.string.backups_tips2);
                        } else {
                            // When AppPrefs.b() is 0, both CloudSpace calls run before the remote lookup.
                            if(AppPrefs.b()==0){
                                CloudSpace.a(CloudSeeActivity.this);
                                CloudSpace.b(CloudSeeActivity.this);
                            }
                            // Looks the current item up by its MD5 string. A found photo marks
                            // view d and shows backups_tips2 without uploading.
                            CloudAlbumModule.b().getPhotoByMd5(CloudSeeActivity.this, cloudSeeBeanList.get(currentIndex).getMd5String(), (code, msg, data) -> {
                                Photo photo = (Photo) data;
                                if (photo == null) {  //如果本地照片不存在于远端
                                    // Upload is refused once AppPrefs.c() reaches AppPrefs.b(). For example,
                                    // 10 of 10 shows the space warning instead of queuing the
                                    // upload.
                                    if (AppPrefs.c() >= AppPrefs.b()) {
                                        ToastUtils.showShort(R.string.space_tips);
                                    } else {
                                        // The item goes to AlbumSelection.f().b with true, and
                                        // uploadStatus is set to 24 before UploadActivity starts.
                                        AlbumSelection.f().b(cloudSeeBeanList.get(currentIndex), true);
                                        UploadActivity.uploadStatus = 24;
                                        startActivity(UploadActivity.class);
                                    }

                                } else {
                                    mDataBinding.d.setSelected(true);
                                    ToastUtils.showShort(R.string.backups_tips2);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.ivCloudSeeShare:
                // What share does depends on the mode. Mode 21 shares the local file, 22 and 32
                // share the preview path as text, and 37 and 33 run paid actions that return
                // operation 2 and close.
                switch (cloudSeeType) {
                    case 21:
                        // Type 18 is shared as a one-path image list. Every other type is shared
                        // as a video.
                        if (cloudSeeBeanList.get(currentIndex).getType() == 18) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(cloudSeeBeanList.get(currentIndex).getPath());
                            IntentUtil.shareImagesPath(mContext, imgList);
                        } else {
                            IntentUtil.shareVideo(mContext, cloudSeeBeanList.get(currentIndex).getPath());
                        }
                        break;
                    case 22:
                    case 32:
                        IntentUtil.shareText(mContext, cloudSeeBeanList.get(currentIndex).getPreviewPath());
                        break;
                    case 37:
                        // Mode 37 proceeds only when payEvent reports true. A false result leaves
                        // the screen as it is.
                        UserSysEventProxy.getInstance().payEvent(
                                this, new IUserSysEvent.IPayEventCallback() {
                                    @Override
                                    public void onPayOk(boolean b) {
                                        if (b) {
                                            RxUtil.create(new RxUtil.Callback<Uri>() {
                                                @Override
                                                public void doBackground(ObservableEmitter emitter) {
                                                    Uri uri = null;
                                                    // Only types 18 and 19 are copied. For any other
                                                    // type, or if the copy fails, uri stays null and
                                                    // the private file is kept.
                                                    switch (cloudSeeBeanList.get(currentIndex).getType()) {
                                                        case 19:
                                                            uri = FileP2pUtil.copyPrivateVideoToPublic(
                                                                            mContext,
                                                                            cloudSeeBeanList.get(
                                                                                    currentIndex)
                                                                                    .getPath());
                                                            break;
                                                        case 18:
                                                            uri = FileP2pUtil.copyPrivateImgToPublic(
                                                                    mContext,
                                                                    cloudSeeBeanList.get(
                                                                            currentIndex)
                                                                            .getPath());
                                                            break;
                                                    }
                                                    if (uri != null) {
                                                        FileUtils.delete(
                                                                cloudSeeBeanList.get(currentIndex)
                                                                        .getPath());
                                                    }
                                                    emitter.onNext(uri);
                                                }

                                                @Override
                                                public void accept(Uri uri) {
                                                    // Reports operation 2 with the item's original path
                                                    // and closes the screen.
                                                    Intent intent = new Intent();
                                                    intent.putExtra("currentOperationType", 2);
                                                    intent.putExtra("currentPath",
                                                            cloudSeeBeanList.get(
                                                                    currentIndex)
                                                                    .getPath());
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                });
                        break;
                    case 33:
                        // Mode 33 recovers the item by image id after a successful payment. Code 0
                        // returns operation 2 and closes. Other codes show msg and stay.
                        UserSysEventProxy.getInstance().payEvent(
                                this, new IUserSysEvent.IPayEventCallback() {
                                    @Override
                                    public void onPayOk(boolean b) {
                                        if (b) {
                                            ArrayList<Integer> list = new ArrayList<>();
                                            list.add(cloudSeeBeanList.get(currentIndex).getImageId());
                                            CloudAlbumModule.b().recycleBinRecover(CloudSeeActivity.this, list, (code, msg, data) -> {
                                                if (code == 0) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("currentOperationType", 2);
                                                    intent.putExtra("currentPath", cloudSeeBeanList.get(currentIndex).getPath());
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                } else {
                                                    ToastUtils.showShort(msg);
                                                }
                                            });
                                        }
                                    }
                                });
                        break;
                }
                break;
            case R.id.tvCloudSeeEdit:
                // The path travels through EditPicActivity's static field, so it is set just
                // before the start.
                EditPicActivity.editPicPath = cloudSeeBeanList.get(currentIndex).getPath();
                startActivity(EditPicActivity.class);
                break;

            case R.id.ivCloudSeeSetWallpaper:
                // If ImageUtils.isImage accepts the path, it is set as a still wallpaper on a background task.
                // Otherwise the item's uri is stored for the video wallpaper service, with sound
                // muted, and the system live-wallpaper chooser is opened.
                if (ImageUtils.isImage(cloudSeeBeanList.get(currentIndex).getPath())) {
                    // The file path becomes a file uri and is passed to wg along with the
                    // callback, run through RxUtil. The dialog shown just before is dismissed in
                    // the callback for both outcomes.
                    Uri wallpaperUri = Uri.fromFile(new File(cloudSeeBeanList.get(currentIndex).getPath()));
                    xg callback = new xg() {
                        @Override
                        public void a(boolean isSet) {
                            dismissDialog();
                            ToastUtils.showShort(isSet ? "设置壁纸成功" : "设置壁纸失败");
                        }
                    };
                    showDialog("设置壁纸中...");
                    RxUtil.create(new wg(wallpaperUri, callback));
                } else {
                    // Uses getUriString, not the path. Request code 200 is answered in
                    // onActivityResult. An exception is only printed, so the user sees no message.
                    Uri mUri = Uri.parse(cloudSeeBeanList.get(currentIndex).getUriString());
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        ComponentName componentName = new ComponentName(Utils.getApp().getPackageName(), VideoWallpaperService.class.getCanonicalName());
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);

                        String path = mUri.toString();
                        SPUtils.getInstance("callShow").put("wallpaper_video", path);
                        SPUtils.getInstance("callShow").put("is_mute", true);
                        startActivityForResult(intent, 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ivCloudSeeDownload:
                // Download asks for the app's image and video access permission. It then downloads
                // from the item's path, used as the URL, into public storage with a name from the
                // current time in milliseconds. For example, at 1234 ms a type 18 item is saved as
                // 1234.png and any other type as 1234.mp4.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("下载图片或视频到本地相册，需申请文件存储权限，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                showDialog(getString(R.string.download_loading) + "0%");
                                String suffix = cloudSeeBeanList.get(currentIndex).getType() == 18 ? ".png" : ".mp4";
                                Downloader.newTask(mContext)
                                        .url(cloudSeeBeanList.get(currentIndex).getPath())
                                        .saveToPublic(true)
                                        .fileName(System.currentTimeMillis() + suffix)
                                        .start(mCallback);
                            }
                        })
                        .request();
                break;
        }
    }

    //付费回调：t=true 直接执行点击回调，t=false 走普通点击流程
    public static void handleDownloadClick(CloudSeeActivity activity, boolean t) {
        // Reached from onPayForDownload. Both branches pass view g, so the action taken is
        // whichever branch g's id selects in the chosen handler.
        if (t) {
            activity.onClickCallback(activity.mDataBinding.g);
        } else {
            activity.onClick(activity.mDataBinding.g);
        }
    }

    /**
     * Deletes only the current item, by image id, through CloudAlbumModule.b().deletePhoto,
     * passing recyclable through. Code 0 returns operation 1 and closes. Any other code shows msg
     * and keeps the screen open.
     */
    private void startDeletePhoto(boolean recyclable) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(cloudSeeBeanList.get(currentIndex).getImageId());
        CloudAlbumModule.b().deletePhoto(CloudSeeActivity.this, list, recyclable, (code, msg, data) -> {
            if (code == 0) {
                // CloudSpace.b runs after a successful delete and before the screen finishes.
                CloudSpace.b(CloudSeeActivity.this);
                Intent intent = new Intent();
                intent.putExtra("currentOperationType", 1);
                intent.putExtra("currentPath", CloudSeeActivity.cloudSeeBeanList.get(currentIndex).getPath());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void showRecycleDialog() {
        // Last step of the mode 21 delete. Confirm keeps a copy in the app recycle folder first,
        // and cancel deletes without one.
        RecycleDialog mRecycleDialog = new RecycleDialog(this);
        mRecycleDialog.setListener(new RecycleDialog.RecycleListener() {
            @Override
            public void onConfirm() {
                resultDelete(true);
            }
            @Override
            public void onCancel() {
                resultDelete(false);
            }
        });
        mRecycleDialog.show();
    }

    /**
     * Local delete for mode 21. The file is copied into the app recycle bin only when isRecycle is
     * true, then removed through the content resolver unless that copy failed.
     */
    private void resultDelete(boolean isRecycle) {  //isRecycle为true时先把照片复制到应用回收站，再从手机中删除
        String path = cloudSeeBeanList.get(currentIndex).getPath();
        if (isRecycle) {
            // Builds the recycle-bin file name from "." and FileUtils.getFileExtension of the path.
            String string = StringBuilderFactory.create(".")
                    .append(FileUtils.getFileExtension(path)).toString();
            // With path /sdcard/DCIM/a.jpg the suffix is .jpg, and FileUtil.generateFilePath
            // builds a target under /appRecycleBin with it. A false copy returns before anything
            // is deleted, so the file remains and the screen stays open.
            if (!FileUtils.copy(path, FileUtil.generateFilePath("/appRecycleBin", string))) {
                return;
            }
        }
        Uri uri1 = UriUtils.file2Uri(new File(path));
        mContext.getContentResolver().delete(uri1, null, null);

        Uri uri = Uri.parse(StringBuilderFactory.create("file://").append(new File(path).getAbsolutePath()).toString());
        mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));

        Intent intent = new Intent();
        intent.putExtra("currentOperationType", 1);
        intent.putExtra("currentPath", cloudSeeBeanList.get(currentIndex).getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void payForDownloadPhoto(CloudSeeActivity activity, View v) {
        // Wired to view g's click in initView. The view is passed on, but onPayForDownload does
        // not read it.
        activity.onPayForDownload(v);
    }

    private void onPayForDownload(View viewParam) {
        // Gates the download behind the cloud_download_photo pay event, with 6 as the free-times
        // argument. Its boolean result picks the handler in handleDownloadClick.
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "cloud_download_photo", 6, isPaid -> handleDownloadClick(this, isPaid));
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
                .setColor(Color.BLACK)
                .init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    //播放视频
    private void playVideo() {
        // Takes the recycler's first attached child as the page to play and shows its play button.
        // Playback starts only on a tap, which also hides the button. The child must contain
        // detail_player and img_play views.
        View view = mDataBinding.j.getChildAt(0);
        StandardGSYVideoPlayer videoPlayer = view.findViewById(R.id.detail_player);
        ImageView imgPlay = view.findViewById(R.id.img_play);
        imgPlay.setVisibility(View.VISIBLE);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlayLogic();
                imgPlay.setVisibility(View.GONE);
            }
        });
    }

    private void releaseVideo(int index) {
        // The index counts the recycler's attached children, not adapter positions. onPageRelease
        // passes 0 when moving forward and 1 when moving back.
        View view = mDataBinding.j.getChildAt(index);
        StandardGSYVideoPlayer videoPlayer = view.findViewById(R.id.detail_player);
        videoPlayer.release();
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Positions past the end are ignored, so this method never moves currentIndex out of
        // range.
        if (position >= cloudSeeBeanList.size()) {
            return;
        }
        // currentIndex is updated before getCollectionStatus, which reads the item at that index.
        currentIndex = position;
        playVideo();
        //是否收藏
        getCollectionStatus();
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        if (isNext) {
            releaseVideo(0);
        } else {
            releaseVideo(1);
        }
        mDataBinding.e.setSelected(false);
        mDataBinding.e.setText(R.string.collection_name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BackupQueue.b().c(listener);
        // GSYVideoManager.releaseAllVideos() is called here, after the upload listener is unregistered.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            ToastUtils.showShort(resultCode == RESULT_OK ? "设置动态壁纸成功" : "设置动态壁纸失败");
        }
        if (resultCode == RESULT_OK && requestCode == 100) {
            mDataBinding.d.setSelected(true);
            ToastUtils.showShort("添加到相册成功");
            Intent intent = new Intent();
            intent.putExtra("currentOperationType", 2);
            intent.putExtra("currentPath", cloudSeeBeanList.get(currentIndex).getPath());
            setResult(RESULT_OK, intent);
        }
    }
}
