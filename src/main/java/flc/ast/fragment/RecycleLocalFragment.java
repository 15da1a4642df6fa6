/*
 * Lists the files in the app's appRecycleBin folder under the external-first files path and
 * deletes those older than 15 days. It groups the rest by last-modified day into PhoneAlbumBean
 * rows, and handles view, select, permanent delete and recover actions inside the host
 * RecycleBinActivity. Each change to a bean's selected flag is also passed to the shared p51
 * instance: b or a when selecting, d or c when deselecting. startDelete and startRecovery check
 * that instance.a is non-empty, but they act on the beans' own selected flags. flag 1 opens a
 * tapped item for viewing, and flag 2, set by a long press, toggles selection instead.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.g70;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.DayGroups;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.huawei.hms.videoeditor.ui.misc.n51;
import com.huawei.hms.videoeditor.ui.misc.p51;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import dshark.mine.album.R;

import flc.ast.activity.CloudSeeActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.PermanentDeleteDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

public class RecycleLocalFragment extends BaseNoModelFragment<g70> implements OnItemLongClickListener {

    /**
     * Its data list is the only copy of the groups; the delete, recover and result paths all edit
     * it in place and then call notifyDataSetChanged.
     */
    private n51 mRecycleAdapter;

    /**
     * Mode value, always copied into mRecycleAdapter.a so rows draw in the same mode: 1 to view, 2
     * to edit.
     */
    private int flag;
    /**
     * Total number of ClassBeans across all groups, compared against the count the p51 callback
     * reports to decide the select-all label.
     */
    private int totalIndex;

    private p51 instance;

    @Override
    public void initView() {
        flag = 1;
        // Lazily creates the shared p51.c under a class lock so every caller gets the same object;
        // clearing its list next drops selections left over from an earlier visit.
        synchronized (p51.class) {
            if (p51.c == null) {
                p51.c = new p51();
            }
            instance = p51.c;
        }
        instance.a.clear();
        // When the reported count equals totalIndex the host marks everything selected and shows
        // the cancel label. For example, 5 files and a count of 5 gives hasLocalSelectAll true,
        // while a count of 4 restores the select-all label.
        instance.b = new p51.a() {
            @Override
            public void a(int arg) {
                ((RecycleBinActivity) mContext).hasLocalSelectAll = arg == totalIndex;
                ((RecycleBinActivity) mContext).mTvRecycleBinSelectAll.setText(((RecycleBinActivity) mContext).hasLocalSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
            }
        };
        mDataBinding.b.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleAdapter = new n51();
        mDataBinding.b.setAdapter(mRecycleAdapter);
        mRecycleAdapter.a = flag;
        // Taps on ivPhoneAlbumSelector in a group row arrive in onItemClickCallback with the n51
        // adapter and the selector view.
        mRecycleAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mRecycleAdapter.setOnItemClickListener(this);
        mRecycleAdapter.setOnItemChildClickListener(this);
        mRecycleAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {
        getLocalData();
    }

    private void getLocalData() {
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appRecycleBin");
        if (files.size() == 0) { // 回收站没有文件
            mDataBinding.a.setVisibility(View.VISIBLE);
            mDataBinding.b.setVisibility(View.GONE);
        } else {
            // 删除超过15天的文件
            long daysLastModified;
            int saveDay = 15;
            // After a removal, i is stepped back so the element that moved into slot i is not
            // skipped.
            for (int i = 0; i < files.size(); i++) {
                daysLastModified = TimeUtils.getTimeSpanByNow(files.get(i).lastModified(), 86400000);
                // A file is removed once it is more than saveDay days old, i.e. when the day
                // offset from TimeUtils.getTimeSpanByNow is below -15; files exactly 15 days old are kept.
                if ((saveDay + daysLastModified) < 0) {
                    FileUtils.delete(files.get(i));
                    files.remove(i);
                    i--;
                }
            }
            // Checked again because every remaining file may have been purged in the loop above.
            if (files.size() == 0) {// 回收站没有文件
                mDataBinding.a.setVisibility(View.VISIBLE);
                mDataBinding.b.setVisibility(View.GONE);
                return;
            }
            mDataBinding.a.setVisibility(View.GONE);
            mDataBinding.b.setVisibility(View.VISIBLE);

            List<PhoneAlbumBean> phoneAlbumBeans = new ArrayList<>();
            Map<String, List<PhoneAlbumBean.ClassBean>> dateMap = new HashMap<>();
            for (File audioFile : files) {
                // Files from the same calendar day, for example two modified on the same date at
                // 09:00 and 21:00, share one key and so land in one group.
                String dateString = TimeUtils.millis2String(audioFile.lastModified(), "yyyy/MM/dd");
                List<PhoneAlbumBean.ClassBean> audioList;
                if (dateMap.containsKey(dateString)) {
                    audioList = dateMap.get(dateString);
                } else {
                    audioList = new ArrayList<>();
                    dateMap.put(dateString, audioList);
                }
                // Stays 0 for a file that is neither image nor video; such an item matches neither
                // branch in startRecovery and is never copied out.
                int mediaType = 0;
                if (MimeUtils.isImgMimeType(audioFile.getPath())) {
                    mediaType = 18;
                } else if (MimeUtils.isVideoMimeType(audioFile.getPath())) {
                    mediaType = 19;
                }
                // 创建 ClassBean 实例
                PhoneAlbumBean.ClassBean audioBean = new PhoneAlbumBean.ClassBean(
                        audioFile.getPath(),
                        "",
                        "",
                        1,
                        MediaUtil.getDuration(audioFile.getPath()),
                        mediaType,
                        "",
                        0
                );

                // The URI string is set to the plain file path, not a content URI.
                audioBean.setUriString(audioFile.getPath());
                audioBean.setSize(audioFile.length());
                audioBean.setShootTime(audioFile.lastModified());

                audioList.add(audioBean);
            }

            // HashMap order is arbitrary, so the group order is left to DayGroups.b before the list
            // reaches the adapter.
            for (String dateKey : dateMap.keySet()) {
                phoneAlbumBeans.add(new PhoneAlbumBean(dateKey, dateMap.get(dateKey)));
            }

            DayGroups.b(phoneAlbumBeans);
            mRecycleAdapter.setList(phoneAlbumBeans);
            // Must run after setList, since totalIndex is read from the adapter's new data.
            getResourceCount();
        }
    }

    /**
     * 统计所有可以操作的个数
     */
    private void getResourceCount() {
        // Reset before summing; groups of 3 and 2 files give 5.
        totalIndex = 0;
        for (PhoneAlbumBean phoneAlbumBean : mRecycleAdapter.getData()) {
            totalIndex += phoneAlbumBean.getClassBeanList().size();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Group-level clicks come from n51, and clicks on a single item come from a k6 adapter,
        // which passes itself as the adapter argument.
        if (adapter instanceof n51) {
            PhoneAlbumBean albumBean = mRecycleAdapter.getItem(position);
            if (view.getId() == R.id.ivPhoneAlbumSelector) {
                // Toggling the header sets every item in that group to the header's new state,
                // then hands the whole group list to the shared instance.
                albumBean.setSelected(!albumBean.isSelected());
                for (PhoneAlbumBean.ClassBean classBean : albumBean.getClassBeanList()) {
                    classBean.setSelected(albumBean.isSelected());
                }
                mRecycleAdapter.notifyDataSetChanged();
                if (albumBean.isSelected()) {
                    instance.b(albumBean.getClassBeanList());
                } else {
                    instance.d(albumBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof k6) {
            k6 imageAdapter = (k6) adapter;
            PhoneAlbumBean.ClassBean classBean = imageAdapter.getItem(position);
            // In view mode, all groups are flattened into one list and handed over through
            // CloudSeeActivity's static fields; request code 100 is what onActivityResult matches
            // on.
            if (flag == 1) {
                ArrayList<PhoneAlbumBean.ClassBean> classBeans = new ArrayList<>();
                for (PhoneAlbumBean phoneAlbumBean : mRecycleAdapter.getData()) {
                    classBeans.addAll(phoneAlbumBean.getClassBeanList());
                }
                CloudSeeActivity.cloudSeeBeanList = classBeans;
                CloudSeeActivity.cloudSeeBean = classBean;
                CloudSeeActivity.cloudSeeType = 37;
                CloudSeeActivity.seeAlbumId = 0;
                Intent intent = new Intent(mContext, CloudSeeActivity.class);
                startActivityForResult(intent, 100);
            } else {
                // In edit mode, the item is toggled, then the whole k6 list is scanned so
                // imageAdapter.a_4 is set selected only when every item in it is selected.
                boolean isSelected = classBean.isSelected();
                classBean.setSelected(!isSelected);
                imageAdapter.notifyDataSetChanged();
                boolean allSelected = true;
                for (PhoneAlbumBean.ClassBean classBean1 : imageAdapter.getData()) {
                    if (!classBean1.isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                imageAdapter.a_4.setSelected(allSelected);
                mRecycleAdapter.notifyDataSetChanged();
                if (classBean.isSelected()) {
                    instance.a(classBean, true);
                } else {
                    instance.c(classBean);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK is handled; the returned currentPath is matched against
        // every bean's path.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            int currentOperationType = data.getIntExtra("currentOperationType", 0);
            String currentPath = data.getStringExtra("currentPath");
            List<PhoneAlbumBean> phoneAlbumBeans = mRecycleAdapter.getData();
            // Both indexes step back after a removal, and a group left with no beans is dropped.
            for (int i = 0; i < phoneAlbumBeans.size(); i++) {
                List<PhoneAlbumBean.ClassBean> beans = phoneAlbumBeans.get(i).getClassBeanList();
                for (int j = 0; j < beans.size(); j++) {
                    if (beans.get(j).getPath().equals(currentPath)) {
                        instance.c(beans.get(j));
                        beans.remove(j);
                        j--;
                    }
                }
                if (beans.size() == 0) {
                    phoneAlbumBeans.remove(i);
                    i--;
                }
            }
            mRecycleAdapter.notifyDataSetChanged();
            if (phoneAlbumBeans.size() == 0) {
                initControl();
            }
            // An operation type of 1 shows the delete toast; any other value sends the same
            // broadcast as startRecovery and shows the recovery toast.
            if (currentOperationType == 1) {
                ToastUtils.showShort(R.string.delete_success);
            } else {
                Intent intent1 = new Intent("jason.broadcast.albumDeleteSuccess");
                mContext.sendBroadcast(intent1);
                ToastUtils.showShort(R.string.recovery_success);
            }
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The toast says the cloud album tab cannot be switched to while editing. The host is then
        // put into edit mode, its back button is swapped for the edit bar and function row, and
        // its onClickTab is called.
        ToastUtils.showLong("编辑状态，无法切换到云相册tab栏");
        ((RecycleBinActivity) mContext).hasEdit = true;
        ((RecycleBinActivity) mContext).mTvRecycleBinBack.setVisibility(View.GONE);
        ((RecycleBinActivity) mContext).mRlRecycleBinEdit.setVisibility(View.VISIBLE);
        ((RecycleBinActivity) mContext).mLlRecycleBinFunction.setVisibility(View.VISIBLE);
        ((RecycleBinActivity) mContext).onClickTab();
        // Switching flag to 2 makes later item taps toggle selection instead of opening the
        // viewer.
        flag = 2;
        mRecycleAdapter.a = flag;
        mRecycleAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_recycle_local;
    }

    /**
     * 永久删除选中的文件
     */
    public void startDelete() {
        // The count shown in the dialog is the size of instance.a at the time the dialog opens,
        // while onConfirm deletes by each bean's selected flag.
        List<PhoneAlbumBean.ClassBean> selectedList = instance.a;
        if (selectedList.size() == 0) {
            ToastUtils.showShort(R.string.delete_tips);
            return;
        }
        PermanentDeleteDialog permanentDeleteDialog = new PermanentDeleteDialog(this.getActivity());
        permanentDeleteDialog.setListener(new PermanentDeleteDialog.PermanentDeleteListener() {
            @Override
            public void onConfirm() {
                List<PhoneAlbumBean> phoneAlbumBeans = mRecycleAdapter.getData();
                for (int i = 0; i < phoneAlbumBeans.size(); i++) {
                    List<PhoneAlbumBean.ClassBean> beans = phoneAlbumBeans.get(i).getClassBeanList();
                    for (int j = 0; j < beans.size(); j++) {
                        if (beans.get(j).isSelected()) {
                            // Each selected file is deleted from disk before its bean leaves the
                            // list; j steps back so the next bean is not skipped.
                            FileUtils.delete(beans.get(j).getPath());
                            instance.c(beans.get(j));
                            beans.remove(j);
                            j--;
                        }
                    }
                    // A group row is removed only when its own selected flag is set, which the
                    // header toggle and hasSelectAll set.
                    if (phoneAlbumBeans.get(i).isSelected()) {
                        phoneAlbumBeans.remove(i);
                        i--;
                    }
                }
                mRecycleAdapter.notifyDataSetChanged();
                ToastUtils.showShort(R.string.delete_success);
                // Once nothing is left, initControl leaves edit mode and shows the empty view.
                if (phoneAlbumBeans.size() == 0) {
                    initControl();
                }
            }
        });
        permanentDeleteDialog.setCount(selectedList.size());
        permanentDeleteDialog.setType(33);
        permanentDeleteDialog.show();
    }

    /**
     * 恢复选中的文件
     */
    public void startRecovery() {
        if (instance.a.size() == 0) {
            ToastUtils.showShort(R.string.recovery_tips);
            return;
        }
        // The recovery only runs when onPayOk reports isPrime true; otherwise nothing is changed.
        UserSysEventProxy.getInstance().payEvent(getActivity(), new IUserSysEvent.IPayEventCallback() {
            @Override
            public void onPayOk(boolean isPrime) {
                if (isPrime) {
                    List<PhoneAlbumBean> phoneAlbumBeans = mRecycleAdapter.getData();
                    for (int i = 0; i < phoneAlbumBeans.size(); i++) {
                        List<PhoneAlbumBean.ClassBean> beans = phoneAlbumBeans.get(i).getClassBeanList();
                        for (int j = 0; j < beans.size(); j++) {
                            if (beans.get(j).isSelected()) {
                                Uri uri = null;
                                // Type 18, set for image MIME types, is copied with the image
                                // helper, and type 19, set for video, is copied with the video
                                // helper.
                                if (beans.get(j).getType() == 18) {
                                    uri = FileP2pUtil.copyPrivateImgToPublic(mContext, beans.get(j).getPath());
                                } else if (beans.get(j).getType() == 19) {
                                    uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, beans.get(j).getPath());
                                }
                                // A file that was not copied out stays in the recycle bin.
                                if (uri == null) {
                                    continue;
                                }

                                // The bin copy is deleted only after the public copy returned a
                                // URI, so a file is never lost when the copy fails.
                                FileUtils.delete(beans.get(j).getPath());
                                instance.c(beans.get(j));
                                beans.remove(j);
                                j--;
                            }
                        }
                        if (phoneAlbumBeans.get(i).isSelected()) {
                            phoneAlbumBeans.remove(i);
                            i--;
                        }
                    }
                    mRecycleAdapter.notifyDataSetChanged();
                    // Sent once after the loop, even if some copies failed.
                    Intent intent1 = new Intent("jason.broadcast.albumDeleteSuccess");
                    mContext.sendBroadcast(intent1);
                    ToastUtils.showShort(R.string.recovery_success);

                    if (phoneAlbumBeans.size() == 0) {
                        initControl();
                    }
                }
            }
        });
    }

    /**
     * Returns to view mode and clears every group and item flag, passing each item to instance.c.
     */
    public void onClickCancel() {
        flag = 1;
        mRecycleAdapter.a = flag;
        for (PhoneAlbumBean phoneAlbumBean : mRecycleAdapter.getData()) {
            phoneAlbumBean.setSelected(false);
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                classBean.setSelected(false);
                instance.c(classBean);
            }
        }
        mRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the host's non-edit toolbar and select-all state and shows the empty view; it is
     * called only after the list has become empty.
     */
    private void initControl() {
        ((RecycleBinActivity) mContext).mTvRecycleBinBack.setVisibility(View.VISIBLE);
        ((RecycleBinActivity) mContext).mRlRecycleBinEdit.setVisibility(View.GONE);
        ((RecycleBinActivity) mContext).mLlRecycleBinFunction.setVisibility(View.GONE);
        mDataBinding.a.setVisibility(View.VISIBLE);
        mDataBinding.b.setVisibility(View.GONE);
        flag = 1;
        mRecycleAdapter.a = flag;
        ((RecycleBinActivity) mContext).hasLocalSelectAll = false;
        ((RecycleBinActivity) mContext).mTvRecycleBinSelectAll.setText(R.string.select_all_name);
        mRecycleAdapter.notifyDataSetChanged();
        ((RecycleBinActivity) mContext).hasEdit = false;
        ((RecycleBinActivity) mContext).onClickTab();
    }

    /**
     * The parameter decides select or deselect for every group and item, and the full item list is
     * passed to instance.b or instance.d in one call.
     */
    public void hasSelectAll(boolean hasEdit) {
        List<PhoneAlbumBean.ClassBean> list = new ArrayList<>();
        for (PhoneAlbumBean phoneAlbumBean : mRecycleAdapter.getData()) {
            phoneAlbumBean.setSelected(hasEdit);
            list.addAll(phoneAlbumBean.getClassBeanList());
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                classBean.setSelected(hasEdit);
            }
        }
        if (hasEdit) {
            instance.b(list);
        } else {
            instance.d(list);
        }
        mRecycleAdapter.notifyDataSetChanged();
    }
}
