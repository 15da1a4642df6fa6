/*
 * Lets the user pick phone photos and videos, grouped by album, and then either uploads them one
 * at a time into a cloud album or opens the upload screen, depending on the static backupsType set
 * before this screen opens. initView sets the labels for the mode, clears the shared
 * AlbumSelection list and registers two listeners. initData loads the groups in the background and
 * counts their items. Clicks on groups and items toggle flags on the beans and mirror them into
 * AlbumSelection, whose change listener refreshes the count label and the select-all state.
 * onClickCallback checks size, emptiness and space before acting, and onDestroy resets the flags
 * and unregisters both listeners.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.d1;
import com.huawei.hms.videoeditor.ui.misc.ex0;
import com.huawei.hms.videoeditor.ui.misc.g30;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.m6;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.AlbumSelection;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.w11;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;
import com.valtaza.cloud.album.lib.PhotoUploader;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.AddTipsDialog;
import flc.ast.dialog.UploadTipsDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class BackupsActivity extends BaseAc<d1> {

    /**
     * Target album passed to asyncUpload in mode 25; being static, it must be set before this
     * screen's confirm runs and keeps its value across instances.
     */
    public static Integer backupsAlbumId;
    /**
     * 操作类型：24 为备份，25 为添加到相册
     */
    public static int backupsType;
    /**
     * Only emptiness matters here: an empty or null value selects photo types 1 or 2, any other
     * value selects 3 or 4.
     */
    public static String backupsPassword;
    private g30 mFileMd5Loader;
    /**
     * True when the size reported by the selection listener equals totalIndex; also flipped
     * directly by the select-all click.
     */
    private boolean hasSelectAll;
    /**
     * Sum of item counts over all loaded groups; it stays 0 until the background load in initData
     * delivers its list.
     */
    private int totalIndex;
    private w11 mPhoneAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_backups;
    }

    private AlbumSelection instance;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mFileMd5Loader = new g30(true);
        hasSelectAll = false;
        totalIndex = 0;
        // Only 24 and 25 change the header; in 24 the view whose text later toggles between the
        // select-all labels is shown, in 25 it is hidden and a different view is shown instead.
        switch (backupsType) {
            case 24:
                mDataBinding.b.setText(R.string.add_backups_name);
                mDataBinding.d.setVisibility(View.VISIBLE);
                mDataBinding.c.setText(getString(R.string.backups_count_name, 0));
                mDataBinding.f.setVisibility(View.GONE);
                break;
            case 25:
                mDataBinding.b.setText(R.string.add_album_name);
                mDataBinding.f.setVisibility(View.VISIBLE);
                mDataBinding.d.setVisibility(View.GONE);
                mDataBinding.c.setText(getString(R.string.add_count_name, 0));
                break;
        }
        //get the shared instance
        instance = AlbumSelection.f();
        //clear list
        instance.a.clear();
        //watch data change listeners
        instance.a(iDataChangeListener);
        // Clicks on these views reach onClick, which handles the back and select-all ids itself
        // and passes every other id to super.onClick.
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext));
        mPhoneAlbumAdapter = new w11();
        mDataBinding.e.setAdapter(mPhoneAlbumAdapter);
        mPhoneAlbumAdapter.a = 2;
        mPhoneAlbumAdapter.b = this.mFileMd5Loader;
        // The group branch of onItemClickCallback compares the clicked view's id with this same
        // selector id.
        mPhoneAlbumAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mPhoneAlbumAdapter.setOnItemChildClickListener(this);
        //register data update listeners
        BackupQueue.b().a(listener);
    }

    /**
     * For each item the backup queue reports, every loaded bean with an equal path string gets
     * status 1 and is passed to instance.b, so a file present in two groups is updated in both.
     * Status 1 is the value the confirm path counts as already uploaded.
     */
    private BackupQueue.a listener = new BackupQueue.a() {
        @Override
        public void b(PhoneAlbumBean.ClassBean classBean) {
            List<PhoneAlbumBean> data = mPhoneAlbumAdapter.getData();
            for (PhoneAlbumBean phoneAlbumBean : data) {
                List<PhoneAlbumBean.ClassBean> classBeanList = phoneAlbumBean.getClassBeanList();
                for (PhoneAlbumBean.ClassBean bean : classBeanList) {
                    if (bean.getPath().equals(classBean.getPath())) {
                        bean.setStatus(1);
                        instance.b(bean, true);
                    }
                }
            }
            mPhoneAlbumAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives the new selection size. In backup mode, groups of 4, 5 and 1 items give totalIndex
     * 10, so size 10 shows the cancel-select-all label and size 9 shows select-all; add mode only
     * updates the count text.
     */
    private AlbumSelection.a iDataChangeListener = new AlbumSelection.a() {
        @Override
        public void a(int size) {
            switch (backupsType) {
                case 24:
                    hasSelectAll = size == totalIndex;
                    mDataBinding.d.setSelected(hasSelectAll);
                    mDataBinding.d.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
                    mDataBinding.c.setText(getString(R.string.backups_count_name, size));
                    break;
                case 25:
                    mDataBinding.c.setText(getString(R.string.add_count_name, size));
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // The album scan runs in doBackground, and accept then fills the adapter and recounts the
        // items.
        RxUtil.create(new RxUtil.Callback<List<PhoneAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<PhoneAlbumBean>> emitter) {
                List<PhoneAlbumBean> albumList = ex0.a().b(false);
                emitter.onNext(albumList);
            }

            @Override
            public void accept(List<PhoneAlbumBean> phoneAlbumBeans) {
                // Reset before summing so that a second delivery does not add to the earlier
                // total.
                totalIndex = 0;
                mPhoneAlbumAdapter.setList(phoneAlbumBeans);
                mFileMd5Loader.b(true, phoneAlbumBeans);
                for (PhoneAlbumBean phoneAlbumBean : phoneAlbumBeans) {
                    totalIndex += phoneAlbumBean.getClassBeanList().size();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBackupsBack) {
            finish();
        } else if (id == R.id.ivBackupsSelectAll) {
            //revert function
            // A local: each add or remove below makes the selection listener recompute hasSelectAll.
            boolean selectAll = hasSelectAll = !hasSelectAll;
            // Each item is added or removed on its own, so the listener may fire once per item.
            // The two lines after the loop set the button from hasSelectAll as it stands once the
            // loop has finished.
            List<PhoneAlbumBean> data = mPhoneAlbumAdapter.getData();
            for (PhoneAlbumBean phoneAlbumBean : data) {
                phoneAlbumBean.setSelected(selectAll);
                List<PhoneAlbumBean.ClassBean> classBeanList = phoneAlbumBean.getClassBeanList();
                for (PhoneAlbumBean.ClassBean bean : classBeanList) {
                    bean.setSelected(selectAll);
                    if (selectAll) {
                        instance.b(bean, true);
                    } else {
                        instance.d(bean, true);
                    }
                }
            }
            mPhoneAlbumAdapter.notifyDataSetChanged();
            mDataBinding.d.setSelected(hasSelectAll);
            mDataBinding.d.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBackupsConfirm) {
            // In add mode, ten or more selected items show AddTipsDialog and nothing is uploaded;
            // this is checked before the empty-selection check.
            if (backupsType == 25 && instance.a.size() > 9) {
                new AddTipsDialog(this).show();
                return;
            }
            List<PhoneAlbumBean.ClassBean> selected = instance.a;
            if (selected.size() == 0) {
                ToastUtils.showShort(R.string.backups_tips);
                return;
            }
            // When AppPrefs.c() is not below AppPrefs.b(), the space tip is shown and neither mode
            // proceeds.
            if (AppPrefs.c() >= AppPrefs.b()) {
                ToastUtils.showShort(R.string.space_tips);
                return;
            }
            if (backupsType == 25) {//添加时直接添加
                showDialog("添加中");
                // A field rather than a local, so that the onProgress callback can read the
                // current position for its progress text.
                index = 0;
                //start creating threads
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The size is re-read on every pass, and each item is fetched by position
                        // from the shared list.
                        while (index < instance.a.size()) {
                            PhoneAlbumBean.ClassBean bean1 = instance.a.get(index);
                            // uploadStatus is 1 while an item is sending and is then set to 2 on
                            // success or 3 on failure, with progress forced to 100 either way.
                            bean1.uploadStatus = 1;
                            Photo photo = new Photo();
                            photo.city = "";
                            photo.duration = bean1.getDuration();
                            photo.shooting_time = bean1.getShootTime();
                            // Traced: an empty password with type 18 gives 1, an empty password
                            // with any other type gives 2, a set password with 18 gives 3, and
                            // otherwise 4.
                            photo.type = TextUtils.isEmpty(backupsPassword) ? (bean1.getType() == 18 ? 1 : 2) : (bean1.getType() == 18 ? 3 : 4);
                            photo.md5sum = bean1.getMd5String();
                            photo.size = bean1.getSize();
                            Uri uri = Uri.parse(bean1.getUriString());
                            // Takes the extension including its dot, for example "/dcim/a.jpg"
                            // gives ".jpg". A path with no dot gives an empty extension.
                            int dot = bean1.getPath().lastIndexOf(".");
                            String s = dot >= 0 ? bean1.getPath().substring(dot) : "";
                            UploadPhoto uploadPhoto = new UploadPhoto(uri, s, photo);
                            uploadPhoto.setStatus(bean1.getStatus());
                            // A fresh lock and a one-element flag for each item; the array lets
                            // the anonymous callback change a value that the captured local itself
                            // cannot.
                            Object lock = new Object();
                            boolean[] done = new boolean[1];
                            CloudAlbumModule.c().asyncUpload(backupsAlbumId, uploadPhoto, new PhotoUploader.UploadCallback() {
                                //called once the upload ends, successfully or not
                                @Override
                                public void onComplete(boolean b) {
                                    bean1.uploadStatus = b ? 2 : 3;
                                    bean1.uploadProgress = 100;
                                    synchronized (lock) {
                                        done[0] = true;
                                        lock.notifyAll();
                                    }
                                }

                                @Override
                                public void onProgress(int i) {
                                    bean1.uploadProgress = i;
                                    // Dialog updates are posted to the UI thread. index is
                                    // zero-based, so with five items at 40% on the first one the
                                    // text reads 添加中40%(0/5).
                                    runOnUiThread(() -> showDialog(new StringBuilder("添加中").append(bean1.uploadProgress).append("%(").append(index).append("/").append(instance.a.size()).append(")").toString()));
                                }
                            });
                            // Parks the worker thread until onComplete has marked done and called
                            // notifyAll on this same lock (an onComplete that came first is not
                            // missed). Uploads run strictly one after another, and index only
                            // advances after the current item has finished.
                            synchronized (lock) {
                                try {
                                    while (!done[0]) lock.wait();//hang
                                } catch (Exception e) {
                                    // An interrupted wait is printed, and the loop then moves on
                                    // to the next item.
                                    e.printStackTrace();
                                }
                            }
                            index++;
                        }
                        // Once every item has been processed, the dialog closes and the screen
                        // finishes with RESULT_OK and an empty intent.
                        dismissDialog();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).start();

            } else {//备份时跳转到上传界面
                //determine whether there are collections that have been uploaded
                boolean isForce = false;
                // Stops at the first selected item with status 1; a selection with none of them
                // goes straight to the upload screen.
                for (PhoneAlbumBean.ClassBean bean : selected) {
                    if (bean.getStatus() == 1) {
                        isForce = true;
                        break;
                    }
                }
                if (isForce) {
                    //count uploaded files
                    int n = 0;
                    for (PhoneAlbumBean.ClassBean bean : selected) {
                        if (bean.getStatus() == 1) {
                            n++;
                        }
                    }
                    //skip to the dialog box to prompt how many duplicate files have been uploaded
                    UploadTipsDialog dialog = new UploadTipsDialog(this);
                    // The dialog receives how many selected items already have status 1.
                    dialog.setIndex(n);
                    dialog.setListener(new UploadTipsDialog.UploadTipsListener() {
                        @Override
                        public void onConfirm() {
                            // Works on a copy so the shared selection list is left untouched. i1
                            // is stepped back after each removal so that the element shifted into
                            // that slot is checked too: statuses [1,1,0] lose both 1s and leave
                            // one item.
                            List<PhoneAlbumBean.ClassBean> notUploaded = new ArrayList<>(selected);
                            for (int i1 = 0; i1 < notUploaded.size(); i1++) {
                                PhoneAlbumBean.ClassBean bean = notUploaded.get(i1);
                                if (bean.getStatus() == 1) {
                                    //delete from array
                                    notUploaded.remove(i1);
                                    i1--;
                                }
                            }
                            // If every selected item already had status 1, confirming does
                            // nothing.
                            if (notUploaded.size() == 0) {//The array is empty and no files can be added
                                return;
                            }
                            //open the upload page in backup mode
                            UploadActivity.uploadStatus = 24;
                            //skip to the upload file list
                            startActivity(UploadActivity.class);
                        }
                    });
                    dialog.show();
                } else {//If there is no upload, skip directly
                    // The same static mode value and navigation as the confirmed dialog path.
                    UploadActivity.uploadStatus = 24;
                    startActivity(UploadActivity.class);
                }
            }
        }
    }


    /**
     * Written by the upload worker thread and read by its progress callback for the position shown
     * in the dialog.
     */
    private int index = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the selected flag on every group and item and empties the shared list, then
        // removes both listeners registered in initView.
        List<PhoneAlbumBean> data = mPhoneAlbumAdapter.getData();
        for (PhoneAlbumBean phoneAlbumBean : data) {
            List<PhoneAlbumBean.ClassBean> classBeanList = phoneAlbumBean.getClassBeanList();
            for (PhoneAlbumBean.ClassBean bean : classBeanList) {
                bean.setSelected(false);
            }
            phoneAlbumBean.setSelected(false);
        }
        instance.a.clear();
        //release listener
        BackupQueue.b().c(listener);
        instance.h(iDataChangeListener);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //the first level of nesting
        if (adapter instanceof w11) {
            // Toggles the group, copies its new state to each of its items, then passes the whole
            // item list to instance.c when selected or instance.e when not.
            if (view.getId() == R.id.ivPhoneAlbumSelector) {
                //check the upper title
                PhoneAlbumBean phoneAlbumBean = mPhoneAlbumAdapter.getItem(position);
                phoneAlbumBean.setSelected(!phoneAlbumBean.isSelected());
                List<PhoneAlbumBean.ClassBean> classBeanList = phoneAlbumBean.getClassBeanList();
                for (PhoneAlbumBean.ClassBean bean : classBeanList) {
                    bean.setSelected(phoneAlbumBean.isSelected());
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                if (phoneAlbumBean.isSelected()) {
                    instance.c(phoneAlbumBean.getClassBeanList());
                } else {
                    instance.e(phoneAlbumBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof k6) {
            // Toggles one item, then marks a_4 selected only if every item in this adapter is
            // selected: with three items and two already chosen, clicking the third sets it. The
            // outer adapter is refreshed and the item goes to instance.b or instance.d.
            k6 albumImageAdapter = (k6) adapter;
            PhoneAlbumBean.ClassBean classBean = albumImageAdapter.getItem(position);
            //reverse select
            classBean.setSelected(!classBean.isSelected());
            albumImageAdapter.notifyDataSetChanged();
            boolean areAllSelected = true;
            List<PhoneAlbumBean.ClassBean> data = albumImageAdapter.getData();
            for (PhoneAlbumBean.ClassBean bean : data) {
                if (!bean.isSelected()) {
                    areAllSelected = false;
                    break;
                }
            }
            albumImageAdapter.a_4.setSelected(areAllSelected);
            mPhoneAlbumAdapter.notifyDataSetChanged();
            if (classBean.isSelected()) {//select
                instance.b(classBean, true);
            } else {//deselect
                instance.d(classBean, true);
            }
        } else if (adapter instanceof m6) {
            // Same steps as the k6 branch, applied to the items of an m6 adapter.
            m6 albumVideoAdapter = (m6) adapter;
            PhoneAlbumBean.ClassBean classBean = albumVideoAdapter.getItem(position);
            //reverse select
            classBean.setSelected(!classBean.isSelected());
            albumVideoAdapter.notifyDataSetChanged();
            boolean areAllSelected = true;
            List<PhoneAlbumBean.ClassBean> data = albumVideoAdapter.getData();
            for (PhoneAlbumBean.ClassBean bean : data) {
                if (!bean.isSelected()) {
                    areAllSelected = false;
                    break;
                }
            }
            albumVideoAdapter.a_4.setSelected(areAllSelected);
            mPhoneAlbumAdapter.notifyDataSetChanged();
            if (classBean.isSelected()) {//select
                instance.b(classBean, true);
            } else {//deselect
                instance.d(classBean, true);
            }
        }
    }
}
