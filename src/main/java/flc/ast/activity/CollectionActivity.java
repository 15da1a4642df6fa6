/*
 * Shows the stored collection of photos and videos in a three-column grid and lets the user back
 * up, delete, share or add selected items to an album. The list loaded from AppPrefs.a() lives in
 * the adapter, and every count, selection and action reads from that adapter's data. A mode flag
 * decides whether tapping an item opens the viewer or toggles its selection, and totalSize counts
 * the selected items so that each action refuses to run while nothing is selected. Upload results
 * and results from child screens either mark items with status 1 or remove them, and broadcasts
 * then tell other screens to refresh. A receiver registered in initView and unregistered in
 * onDestroy reloads the list when the collection changes elsewhere.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.h1;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.valtaza.cloud.album.lib.PhotoUploader;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.AddTipsDialog;
import flc.ast.dialog.UploadTipsDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;

public class CollectionActivity extends BaseAc<h1> {

    /**
     * Its data list is the one source for counts, selection and every action, and its field b
     * receives the current mode flag.
     */
    private k6 mCollectionAdapter;

    /**
     * 1 is browse mode, where a tap opens the viewer with request code 200. 2 is manage mode,
     * where a tap toggles selection. Each time this changes it is copied into the adapter's b
     * field and the adapter is redrawn.
     */
    private int flag;
    /**
     * Number of items currently selected. Item taps, select-all and cancel keep it up to date, and
     * add, backup, delete and share all stop with a toast while it is 0.
     */
    private int totalSize;
    /**
     * True only when every item is selected. It is recomputed after each toggle so that the
     * select-all label shows the right text.
     */
    private boolean hasSelectAll;


    /**
     * When a collection-change broadcast arrives, the list is reloaded and the result is set to
     * RESULT_OK so the calling screen knows the data changed.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCollectionData();
            Intent intent1 = new Intent();
            CollectionActivity.this.setResult(RESULT_OK, intent1);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        // Starts in browse mode with nothing selected.
        flag = 1;
        totalSize = 0;
        hasSelectAll = false;
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.m.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);

        mDataBinding.k.setLayoutManager(new GridLayoutManager(mContext, 3));
        mCollectionAdapter = new k6();
        mDataBinding.k.setAdapter(mCollectionAdapter);

        // The adapter must know the starting mode before it binds its first item.
        mCollectionAdapter.b = flag;
        mCollectionAdapter.setOnItemClickListener(this);

        // The receiver is registered here and unregistered in onDestroy, so the two calls stay
        // paired.
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.collectionChangeSuccess");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initData() {
        getCollectionData();
    }

    private void getCollectionData() {
        // If the list is null or empty, h is shown and k is hidden. Otherwise the adapter's data
        // is replaced with the loaded list.
        List<PhoneAlbumBean.ClassBean> albumBeans = AppPrefs.a();
        if (albumBeans == null || albumBeans.size() == 0) {
            mDataBinding.h.setVisibility(View.VISIBLE);
            mDataBinding.k.setVisibility(View.GONE);
        } else {
            mDataBinding.h.setVisibility(View.GONE);
            mDataBinding.k.setVisibility(View.VISIBLE);
            mCollectionAdapter.setNewInstance(albumBeans);
        }
        // The counts are read from the adapter's data, not from albumBeans.
        getResourcesCount();
    }

    /**
     * Counts items by type: type 18 counts as a photo and any other type counts as a video. For
     * example, types [18, 19, 18] give 2 photos and 1 video, which are formatted into count_name.
     */
    private void getResourcesCount() {
        int photoCount = 0;
        int videoCount = 0;
        for (PhoneAlbumBean.ClassBean classBean : mCollectionAdapter.getData()) {
            if (classBean.getType() == 18) {
                photoCount++;
            } else {
                videoCount++;
            }
        }
        mDataBinding.l.setText(getString(R.string.count_name, photoCount, videoCount));
    }

    /**
     * Runs three checks in turn: something must be selected, space must remain, and if any
     * selected item already has status 1 the user confirms first, and only the items not yet
     * backed up are uploaded.
     */
    private void startBackups() {
        if (totalSize == 0) {
            ToastUtils.showShort(R.string.backups_tips);
            return;
        }

        // Stops before uploading when AppPrefs.c() has reached or passed AppPrefs.b().
        if (AppPrefs.c() >= AppPrefs.b()) {
            ToastUtils.showShort(R.string.space_tips);
            return;
        }
        // Taken once here and declared final so that the confirm callback uploads the selection as
        // it stood when the button was pressed.
        final List<PhoneAlbumBean.ClassBean> selectedList = getSelectedList();

        boolean isHasUpload = false;
        for (PhoneAlbumBean.ClassBean classBean : mCollectionAdapter.getData()) {
            if (classBean.isSelected() && classBean.getStatus() == 1) {
                isHasUpload = true;
                break;
            }
        }
        if (isHasUpload) {
            // Counts items with status 1 across the whole list, not just the selected ones. With 3
            // such items of which 1 is selected, the dialog receives 3.
            int hasUploadCount = 0;
            for (PhoneAlbumBean.ClassBean classBean : mCollectionAdapter.getData()) {
                if (classBean.getStatus() == 1) {
                    hasUploadCount++;
                }
            }
            UploadTipsDialog uploadTipsDialog = new UploadTipsDialog(this);
            uploadTipsDialog.setIndex(hasUploadCount);
            uploadTipsDialog.setListener(new UploadTipsDialog.UploadTipsListener() {
                @Override
                public void onConfirm() {
                    showDialog(getString(R.string.backups_loading));
                    // Items already backed up are left out of the upload; the list keeps them.
                    List<PhoneAlbumBean.ClassBean> uploadList = new ArrayList<>();
                    for (PhoneAlbumBean.ClassBean classBean : selectedList) {
                        if (classBean.getStatus() != 1) {
                            uploadList.add(classBean);
                        }
                    }
                    // When every selected item already had status 1, the loading dialog closes at
                    // once and startLocalBackups is given an empty list.
                    if (uploadList.size() == 0) {
                        dismissDialog();
                    }
                    startLocalBackups(uploadList);
                }
            });
            uploadTipsDialog.show();
            return;
        }

        showDialog(getString(R.string.backups_loading));
        startLocalBackups(selectedList);
    }

    /** The items selected in manage mode, in list order. */
    private List<PhoneAlbumBean.ClassBean> getSelectedList() {
        List<PhoneAlbumBean.ClassBean> selectedList = new ArrayList<>();
        for (PhoneAlbumBean.ClassBean classBean : mCollectionAdapter.getData()) {
            if (classBean.isSelected()) {
                selectedList.add(classBean);
            }
        }
        return selectedList;
    }

    /**
     * Removes each selected item from the adapter. After a removal the index steps back, so the
     * item that shifted into slot i is still checked. In [A,B,C,D] with B and C selected, B goes
     * at i=1, i returns to 1, and C, now at 1, goes next.
     */
    private void startDelete() {
        if (totalSize == 0) {
            ToastUtils.showShort(R.string.delete_tips);
            return;
        }

        for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
            if (mCollectionAdapter.getData().get(i).isSelected()) {
                mCollectionAdapter.removeAt(i);
                i--;
                // One decrement per removed item, so it reaches 0 once all selected items are
                // gone.
                totalSize--;
            }
        }
        // Once the list is empty, h is shown, k and the manage controls j and i are hidden, and
        // select-all is cleared.
        if (mCollectionAdapter.getData().size() == 0) {
            mDataBinding.h.setVisibility(View.VISIBLE);
            mDataBinding.k.setVisibility(View.GONE);
            hasSelectAll = false;
            mDataBinding.f.setSelected(false);
            mDataBinding.j.setVisibility(View.GONE);
            mDataBinding.i.setVisibility(View.GONE);
        }
        ToastUtils.showShort(R.string.delete_success);
        // The remaining list is saved through AppPrefs.d before the counts are refreshed and
        // RESULT_OK is set.
        AppPrefs.d(mCollectionAdapter.getData());
        getResourcesCount();

        Intent intent1 = new Intent();
        setResult(RESULT_OK, intent1);
    }

    /**
     * Starts one asynchronous upload per item. position is the 1-based index used in the progress
     * text. completedCount is an array and succeededList a shared list so that every callback can
     * update the same counters from inside the anonymous class.
     */
    private void startLocalBackups(final List<PhoneAlbumBean.ClassBean> classBeanList) {
        int index = 0;
        final int[] completedCount = {0};
        final List<PhoneAlbumBean.ClassBean> succeededList = new ArrayList<>();
        for (PhoneAlbumBean.ClassBean classBean : classBeanList) {
            index++;
            final int position = index;
            // The extension keeps its dot, so "a/b.jpg" gives ".jpg". A path with no dot gives an
            // empty extension.
            int dot = classBean.getPath().lastIndexOf(".");
            String ext = dot >= 0 ? classBean.getPath().substring(dot) : "";
            Photo photo = new Photo();
            {
                photo.city = "";
                photo.duration = classBean.getDuration();
                photo.shooting_time = classBean.getShootTime();
                // Type 18 is sent as 1 and any other type as 2.
                photo.type = classBean.getType() == 18 ? 1 : 2;
                photo.md5sum = classBean.getMd5String();
                photo.size = classBean.getSize();
            }
            Uri uri = Uri.parse(classBean.getUriString());
            UploadPhoto uploadPhoto = new UploadPhoto(uri, ext, photo);
            // The item's current status goes into the upload request.
            uploadPhoto.setStatus(classBean.getStatus());
            CloudAlbumModule.c().asyncUpload(null, uploadPhoto, new PhotoUploader.UploadCallback() {
                @Override
                public void onProgress(int i) {
                    // Shows progress as, for example, "40%(2/5)" for the second of five items. The
                    // uploader reports from its own thread, so the dialog is updated on the UI
                    // thread.
                    runOnUiThread(() -> showDialog(getString(R.string.current_backups_tip) + i + "%(" + position + "/" + classBeanList.size() + ")"));
                }

                @Override
                public void onComplete(boolean success) {
                    // The dialog closes on each completion, and the next progress report shows it
                    // again.
                    dismissDialog();
                    completedCount[0]++;
                    if (success) {
                        succeededList.add(classBean);
                    }
                    // Completion work runs once, after every upload in the list has reported
                    // back. Only items whose upload succeeded are marked as backed up.
                    if (completedCount[0] == classBeanList.size()) {
                        // The success toast appears only when every item succeeded. One failure
                        // shows backups_fails.
                        ToastUtils.showShort(succeededList.size() == classBeanList.size() ? getString(R.string.backups_success) : getString(R.string.backups_fails));
                        for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
                            // List.contains compares with equals, so only items that match an
                            // entry in succeededList are changed to status 1.
                            if (succeededList.contains(mCollectionAdapter.getData().get(i))) {
                                mCollectionAdapter.getData().get(i).setStatus(1);
                            }
                        }
                        mCollectionAdapter.notifyDataSetChanged();
                        Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                        mContext.sendBroadcast(intent);
                        Intent intent1 = new Intent("jason.broadcast.cloudDeleteSuccess");
                        mContext.sendBroadcast(intent1);
                        CloudSpace.b(CollectionActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Shares the current selection. A mix of images and videos is refused, images are shared
     * together as a list of paths, and a video can only be shared on its own.
     */
    private void startShare() {
        if (totalSize == 0) {
            ToastUtils.showShort(R.string.share_tips);
            return;
        }
        List<PhoneAlbumBean.ClassBean> selectedList = getSelectedList();

        // Type 18 is treated as image and type 19 as video when choosing how to share.
        boolean isImage = false;
        for (PhoneAlbumBean.ClassBean classBean : selectedList) {
            if (classBean.getType() == 18) {
                isImage = true;
                break;
            }
        }
        boolean isVideo = false;
        for (PhoneAlbumBean.ClassBean classBean : selectedList) {
            if (classBean.getType() == 19) {
                isVideo = true;
                break;
            }
        }

        if (isImage && isVideo) {
            ToastUtils.showShort(R.string.share_fail);
            return;
        }

        // If no selected item has type 18 or 19, neither branch runs and nothing is shared.
        if (isImage) {
            ArrayList<String> imagePathList = new ArrayList<>();
            for (PhoneAlbumBean.ClassBean classBean : selectedList) {
                imagePathList.add(classBean.getPath());
            }
            IntentUtil.shareImagesPath(mContext, imagePathList);
        } else if (isVideo) {
            if (selectedList.size() > 1) {
                ToastUtils.showShort(R.string.share_video_tips);
                return;
            }
            IntentUtil.shareVideo(mContext, selectedList.get(0).getPath());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCollectionBack:
                finish();
                break;
            // Enters manage mode: shows j and i and switches the adapter to mode 2.
            case R.id.tvCollectionManager:
                mDataBinding.j.setVisibility(View.VISIBLE);
                mDataBinding.i.setVisibility(View.VISIBLE);

                flag = 2;
                mCollectionAdapter.b = flag;
                mCollectionAdapter.notifyDataSetChanged();
                break;
            // Leaves manage mode: clears every selection and the count, resets the label, and
            // returns the adapter to mode 1.
            case R.id.ivCollectionCancel:
                mDataBinding.j.setVisibility(View.GONE);
                mDataBinding.i.setVisibility(View.GONE);
                totalSize = 0;
                hasSelectAll = false;
                mDataBinding.f.setText(R.string.select_all_name);
                for (PhoneAlbumBean.ClassBean classBean : mCollectionAdapter.getData()) {
                    classBean.setSelected(hasSelectAll);
                }

                flag = 1;
                mCollectionAdapter.b = flag;
                mCollectionAdapter.notifyDataSetChanged();
                break;
            case R.id.ivCollectionSelectAll:
                // Toggles between all selected and none selected. totalSize becomes the full list
                // size or 0 to match.
                hasSelectAll = !hasSelectAll;

                for (PhoneAlbumBean.ClassBean classBean : mCollectionAdapter.getData()) {
                    classBean.setSelected(hasSelectAll);
                }
                mCollectionAdapter.notifyDataSetChanged();
                totalSize = hasSelectAll ? mCollectionAdapter.getData().size() : 0;
                mDataBinding.f.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
                break;


            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Handles the four action buttons. Each one first checks totalSize, either here or in the
     * method it calls.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCollectionAdd:
                if (totalSize == 0) {
                    ToastUtils.showShort(R.string.add_tips);
                    break;
                }
                ArrayList<SelBean> addBeanList = new ArrayList<>();
                for (SelBean classBean : mCollectionAdapter.getData()) {
                    if (classBean.isSelected()) {
                        addBeanList.add(classBean);
                    }
                }
                // More than 9 selected items shows AddTipsDialog and nothing is started. 10 items
                // stop here, 9 go ahead.
                if (addBeanList.size() > 9) {
                    AddTipsDialog addTipsDialog = new AddTipsDialog(this);
                    addTipsDialog.show();
                    break;
                }
                // The selection, type 21 and album id 0 are handed over through static fields
                // before AddActivity starts. Its result comes back as request 100.
                AddActivity.addBeanList = addBeanList;
                AddActivity.addType = 21;
                AddActivity.addAlbumId = 0;
                startActivityForResult(new Intent(mContext, AddActivity.class), 100);
                break;
            case R.id.ivCollectionBackups:
                startBackups();
                break;
            case R.id.ivCollectionDelete:
                startDelete();
                break;
            case R.id.ivCollectionShare:
                startShare();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // After a successful add, every item that is still selected is marked with status
                // 1.
                for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
                    if (mCollectionAdapter.getData().get(i).isSelected()) {
                        mCollectionAdapter.getData().get(i).setStatus(1);
                    }
                }
                mCollectionAdapter.notifyDataSetChanged();
                ToastUtils.showShort("添加到相册成功");

                Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                mContext.sendBroadcast(intent);

                Intent intent_mine = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                mContext.sendBroadcast(intent_mine);

                Intent intent1 = new Intent("jason.broadcast.cloudDeleteSuccess");
                mContext.sendBroadcast(intent1);

                getResourcesCount();
            } else if (requestCode == 200 || requestCode == 300) {
                // The viewer returns the operation it performed and the path of the item it acted
                // on.
                int currentOperationType = data.getIntExtra("currentOperationType", 0);
                String currentPath = data.getStringExtra("currentPath");
                // operation type 1 means the item was deleted in the viewer
                if (currentOperationType == 1) {
                    // Removes every item whose path matches, stepping the index back as in
                    // startDelete. notifyDataSetChanged below redraws the list.
                    for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
                        if (mCollectionAdapter.getData().get(i).getPath().equals(currentPath)) {
                            mCollectionAdapter.getData().remove(i);
                            i--;
                        }
                    }
                    ToastUtils.showShort(R.string.delete_success);
                    if (mCollectionAdapter.getData().size() == 0) {
                        mDataBinding.h.setVisibility(View.VISIBLE);
                        mDataBinding.k.setVisibility(View.GONE);
                        hasSelectAll = false;
                        mDataBinding.f.setSelected(false);
                        mDataBinding.j.setVisibility(View.GONE);
                        mDataBinding.i.setVisibility(View.GONE);
                    }
                    // The remaining list is saved here with SPUtil and a type token, whereas
                    // startDelete saves through AppPrefs.d.
                    SPUtil.putObject(mContext, mCollectionAdapter.getData(), new TypeToken<List<PhoneAlbumBean.ClassBean>>() {
                    }.getType());

                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    mContext.sendBroadcast(intent);
                } else {
                    // Any other operation type marks the items with a matching path as status 1
                    // and sends the same broadcasts as an add.
                    for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
                        if (mCollectionAdapter.getData().get(i).getPath().equals(currentPath)) {
                            mCollectionAdapter.getData().get(i).setStatus(1);
                        }
                    }
                    Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(intent);

                    Intent intent_mine = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    mContext.sendBroadcast(intent_mine);

                    Intent intent1 = new Intent("jason.broadcast.cloudDeleteSuccess");
                    mContext.sendBroadcast(intent1);
                }
                mCollectionAdapter.notifyDataSetChanged();
                getResourcesCount();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PhoneAlbumBean.ClassBean classBean = mCollectionAdapter.getItem(position);
        if (flag == 1) {
            // Browse mode: the whole list and the tapped item are handed over through static
            // fields, and the viewer's result comes back as request 200.
            CloudSeeActivity.cloudSeeBeanList = mCollectionAdapter.getData();
            CloudSeeActivity.cloudSeeBean = classBean;
            CloudSeeActivity.cloudSeeType = 21;
            CloudSeeActivity.seeAlbumId = 0;
            startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 200);
        } else {
            // Manage mode: toggles the item and moves totalSize by one. hasSelectAll becomes true
            // only when the count equals the list size, for example 5 of 5.
            if (classBean.isSelected()) {
                classBean.setSelected(false);
                totalSize--;
            } else {
                classBean.setSelected(true);
                totalSize++;
            }
            mCollectionAdapter.notifyDataSetChanged();
            hasSelectAll = totalSize == mCollectionAdapter.getData().size();
            mDataBinding.f.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
        }
    }

}
