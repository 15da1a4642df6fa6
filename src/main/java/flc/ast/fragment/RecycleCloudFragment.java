/*
 * Lists the cloud recycle bin inside RecycleBinActivity by fetching deleted photos page by page
 * through CloudAlbumModule, grouping them by day and showing the groups through an n51 adapter. A
 * long click puts this fragment and the host activity into edit mode (flag 2), in which taps mark
 * items and the host calls startRecovery, startDelete, hasSelectAll or onClickCancel, all of which
 * read or reset the selection held in the p51 instance. In browse mode (flag 1) a tap opens
 * CloudSeeActivity, and onActivityResult removes the item it reports. Whenever a removal empties
 * the list, initControl returns the host activity to its idle state.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.DayGroups;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.huawei.hms.videoeditor.ui.misc.p51;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.FragmentRecycleCloudBinding;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.huawei.hms.videoeditor.ui.misc.n51;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import dshark.mine.album.R;

import flc.ast.activity.CloudSeeActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.PermanentDeleteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.retrofit.INewReqRetCallback;

public class RecycleCloudFragment extends BaseNoModelFragment<FragmentRecycleCloudBinding> implements OnItemLongClickListener {

    /**
     * Adapter of day groups; its field a is always written with the same value as flag, so the
     * rows can tell browse mode from edit mode.
     */
    private n51 mRecycleAdapter;
    /**
     * Object from p51.getInstance(); its list a is what startRecovery and startDelete treat as the
     * current selection, and its callback b receives a count that is compared with totalIndex.
     */
    private p51 instance;
    /**
     * flag is 1 for browse mode and 2 for edit mode; page is the 1-based page number sent with the
     * next recycle-bin request.
     */
    private int flag, page;
    /**
     * Number of items across every loaded group, recomputed by getResourceCount after each
     * non-empty fetch.
     */
    private int totalIndex;

    @Override
    public int onCreate() {
        return R.layout.fragment_recycle_cloud;
    }

    /**
     * Starts in browse mode on page 1 and empties instance.a, so entries left from an earlier use
     * of the same instance do not count as selected here.
     */
    @Override
    public void initView() {
        flag = 1;
        page = 1;

        instance = p51.getInstance();
        instance.a.clear();
        // Keeps the host's select-all state in step with the selection: with totalIndex 5, a count
        // of 5 sets hasCloudSelectAll and shows the cancel label, while a count of 4 clears it and
        // shows the select-all label.
        instance.b = new p51.a() {
            @Override
            public void a(int count) {
                ((RecycleBinActivity) mContext).hasCloudSelectAll = (count == totalIndex);
                ((RecycleBinActivity) mContext).mTvRecycleBinSelectAll.setText(((RecycleBinActivity) mContext).hasCloudSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
            }
        };

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleAdapter = new n51();
        mDataBinding.recyclerView.setAdapter(mRecycleAdapter);
        mRecycleAdapter.a = flag;
        // Taps on the group selector view arrive as child clicks, and onItemClickCallback tells
        // them apart by view id.
        mRecycleAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mRecycleAdapter.setOnItemClickListener(this);
        mRecycleAdapter.setOnItemChildClickListener(this);
        mRecycleAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {
        // The first load comes from this automatic refresh, which goes through onRefresh and so
        // starts at page 1.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1, so the result replaces the whole list rather
                // than being appended.
                page = 1;
                getRecycleBinData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, whose groups are appended; if that request
                // fails, the failure branch moves page back by one.
                page++;
                getRecycleBinData();
            }
        });
    }

    /**
     * Requests page `page` with a page size of 100 and turns the result into day groups; whether
     * the result replaces or extends the list depends on page being 1.
     */
    private void getRecycleBinData() {
        CloudAlbumModule.b().getDeletePhotoList(this, page, 100, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object data) {
                List<com.valtaza.cloud.album.lib.bean.Photo> cloudAlbumList = (List<com.valtaza.cloud.album.lib.bean.Photo>) data;
                if (code == 0) {
                    // An empty result on page 1 shows the empty view and hides the list; on a
                    // later page it only ends the load-more spinner, and page stays advanced.
                    if (cloudAlbumList == null || cloudAlbumList.size() == 0) {
                        if (page == 1) {
                            mDataBinding.emptyView.setVisibility(View.VISIBLE);
                            mDataBinding.refreshLayout.setVisibility(View.GONE);
                            mDataBinding.refreshLayout.finishRefresh();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore();
                        }
                    } else {
                        List<PhoneAlbumBean> groupList = new ArrayList<>();
                        Map<String, List<PhoneAlbumBean.ClassBean>> cloudAlbumHashMap = new HashMap<>();
                        for (com.valtaza.cloud.album.lib.bean.Photo photo : cloudAlbumList) {
                            // Items are keyed by the day of updated_at, so two photos updated on
                            // the same calendar day land in one list and form a single group.
                            String groupDate = TimeUtils.millis2String(photo.updated_at, "yyyy/MM/dd");
                            List<PhoneAlbumBean.ClassBean> classBeanList;
                            if (cloudAlbumHashMap.containsKey(groupDate)) {
                                classBeanList = cloudAlbumHashMap.get(groupDate);
                            } else {
                                classBeanList = new ArrayList<>();
                                cloudAlbumHashMap.put(groupDate, classBeanList);
                            }
                            // Photo types 1 and 3 become 18, and every other type becomes 19; for
                            // example type 2 gives 19.
                            int type = 0;
                            if (photo.type == 1 || photo.type == 3) {
                                type = 18;
                            } else {
                                type = 19;
                            }
                            PhoneAlbumBean.ClassBean classBean = new PhoneAlbumBean.ClassBean(photo.url, photo.previewUrl, photo.thumbUrl, photo.id, photo.duration, type, photo.md5sum, 1);
                            classBean.setUriString(photo.url);
                            classBean.setSize(photo.size);
                            classBean.setShootTime(photo.shooting_time);
                            classBeanList.add(classBean);
                        }
                        // Groups are built in HashMap key order, which is unspecified, so DayGroups.b sorts
                        // the date groups afterwards.
                        for (String groupDate : cloudAlbumHashMap.keySet()) {
                            groupList.add(new PhoneAlbumBean(groupDate, cloudAlbumHashMap.get(groupDate)));
                        }
                        DayGroups.b(groupList);
                        // Page 1 replaces the adapter data, and later pages are appended after the
                        // groups already shown.
                        if (page == 1) {
                            mRecycleAdapter.setList(groupList);
                            mDataBinding.refreshLayout.finishRefresh();
                        } else {
                            mRecycleAdapter.addData(groupList);
                            mDataBinding.refreshLayout.finishLoadMore();
                        }
                        // The count is taken over all adapter data rather than only this page, so
                        // after a second page it covers both pages.
                        getResourceCount();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    // A failed first page shows the empty view as well, while a failed later page
                    // keeps what is already shown and is asked for again next time.
                    if (page == 1) {
                        mDataBinding.emptyView.setVisibility(View.VISIBLE);
                        mDataBinding.refreshLayout.setVisibility(View.GONE);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 计算资源总数
     */
    private void getResourceCount() {
        // Sums the item counts of every group; groups of 4, 2 and 1 items give totalIndex 7.
        totalIndex = 0;
        List<PhoneAlbumBean> albumAllGroupList = mRecycleAdapter.getData();
        for (PhoneAlbumBean albumBean : albumAllGroupList) {
            totalIndex = totalIndex + albumBean.getClassBeanList().size();
        }
    }

    /**
     * Puts the host back into browse mode after the list has been emptied: back button shown, edit
     * and function bars hidden, empty view shown, select-all reset. hasEdit is cleared before
     * onClickTab so the host acts on the updated state.
     */
    private void initControl() {
        ((RecycleBinActivity) mContext).mTvRecycleBinBack.setVisibility(View.VISIBLE);
        ((RecycleBinActivity) mContext).mRlRecycleBinEdit.setVisibility(View.GONE);
        ((RecycleBinActivity) mContext).mLlRecycleBinFunction.setVisibility(View.GONE);
        mDataBinding.emptyView.setVisibility(View.VISIBLE);
        mDataBinding.refreshLayout.setVisibility(View.GONE);
        flag = 1;
        mRecycleAdapter.a = 1;
        ((RecycleBinActivity) mContext).hasCloudSelectAll = false;
        ((RecycleBinActivity) mContext).mTvRecycleBinSelectAll.setText(R.string.select_all_name);
        mRecycleAdapter.notifyDataSetChanged();
        ((RecycleBinActivity) mContext).hasEdit = false;
        ((RecycleBinActivity) mContext).onClickTab();
    }

    /**
     * Leaves edit mode: re-enables the refresh and load-more gestures that the long click turned
     * off, clears the selected flag on every group and item, and passes each item to instance.c.
     */
    public void onClickCancel() {
        mDataBinding.refreshLayout.setEnableRefresh(true);
        mDataBinding.refreshLayout.setEnableLoadMore(true);
        flag = 1;
        mRecycleAdapter.a = 1;
        List<PhoneAlbumBean> albumBeanList = mRecycleAdapter.getData();
        for (PhoneAlbumBean albumBean : albumBeanList) {
            albumBean.setSelected(false);
            List<PhoneAlbumBean.ClassBean> classBeanList = albumBean.getClassBeanList();
            for (PhoneAlbumBean.ClassBean classBean : classBeanList) {
                classBean.setSelected(false);
                instance.c(classBean);
            }
        }
        mRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * With nothing in instance.a it only shows a hint; otherwise the recovery request is sent only
     * when the pay callback reports isVip as true, and nothing further happens here for non-VIP
     * users.
     */
    public void startRecovery() {
        List<PhoneAlbumBean.ClassBean> selectedResList = instance.a;
        if (selectedResList.size() == 0) {
            ToastUtils.showShort(R.string.recovery_tips);
            return;
        }
        // 判断是否vip
        UserSysEventProxy.getInstance().payEvent(getActivity(), new IUserSysEvent.IPayEventCallback() {
            @Override
            public void onPayOk(boolean isVip) {
                if (isVip) {
                    // Ids are gathered inside the callback, so they come from instance.a as it
                    // stands when the pay check returns.
                    List<Integer> selectedResIds = new ArrayList<>();
                    for (PhoneAlbumBean.ClassBean selectedRes : selectedResList) {
                        selectedResIds.add(selectedRes.getImageId());
                    }
                    startRecovery(selectedResIds);
                }
            }
        });
    }

    /**
     * Sends the given ids to be restored and, on code 0, removes the restored items from the list
     * in place.
     */
    private void startRecovery(List<Integer> ids) {
        CloudAlbumModule.b().recycleBinRecover(this, ids, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object data) {
                if (code == 0) {
                    List<PhoneAlbumBean> albumBeanList = mRecycleAdapter.getData();
                    // Items flagged as selected are removed and passed to instance.c; after each
                    // removal the index steps back so the element that shifted into that slot is
                    // checked too. For example, with [A, B] both selected, A is removed at j 0, j
                    // becomes -1 and then 0 again, and B is removed as well.
                    for (int i = 0; i < albumBeanList.size(); i++) {
                        List<PhoneAlbumBean.ClassBean> classBeanList = albumBeanList.get(i).getClassBeanList();
                        for (int j = 0; j < classBeanList.size(); j++) {
                            if (classBeanList.get(j).isSelected()) {
                                instance.c(classBeanList.get(j));
                                classBeanList.remove(j);
                                j--;
                            }
                        }
                        // A group is dropped only by its own selected flag, which the group
                        // selector, hasSelectAll and the all-items check in onItemClickCallback
                        // set.
                        if (albumBeanList.get(i).isSelected()) {
                            albumBeanList.remove(i);
                            i--;
                        }
                    }
                    mRecycleAdapter.notifyDataSetChanged();

                    // 发送恢复成功的广播
                    Intent uploadIntent = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(uploadIntent);

                    // 发送删除成功的广播
                    Intent deleteIntent = new Intent("jason.broadcast.cloudDeleteSuccess");
                    mContext.sendBroadcast(deleteIntent);

                    ToastUtils.showShort(R.string.recovery_success);

                    // Once no groups remain, initControl leaves edit mode and shows the empty
                    // view.
                    if (albumBeanList.size() == 0) {
                        initControl();
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * The ids are built before the dialog opens, so a confirm deletes the selection as it was when
     * the dialog appeared; the dialog is shown with that selection's size and the value 33, the
     * same value passed to CloudSeeActivity.
     */
    public void startDelete() {
        List<PhoneAlbumBean.ClassBean> selectedClassBeansList = instance.a;
        if (selectedClassBeansList.size() == 0) {
            ToastUtils.showShort(R.string.delete_tips);
            return;
        }
        List<Integer> selectedResIds = new ArrayList<>();

        for (PhoneAlbumBean.ClassBean selectedRes : selectedClassBeansList) {
            selectedResIds.add(selectedRes.getImageId());
        }
        PermanentDeleteDialog permanentDeleteDialog = new PermanentDeleteDialog(getActivity());
        permanentDeleteDialog.setListener(new PermanentDeleteDialog.PermanentDeleteListener() {

            @Override
            public void onConfirm() {
                CloudAlbumModule.b().recycleBinDelete(getActivity(), selectedResIds, new INewReqRetCallback() {
                    @Override
                    public void onResult(int code, String msg, @Nullable Object data) {
                        // Success here depends on the boolean in data rather than on the result
                        // code; no data counts as failure.
                        boolean isSuc = Boolean.TRUE.equals(data);
                        if (isSuc) {
                            List<PhoneAlbumBean> albumBeanList = mRecycleAdapter.getData();
                            // Removes the deleted items and groups from the list in place, using
                            // the same step-back removal as the recovery path.
                            for (int i = 0; i < albumBeanList.size(); i++) {
                                List<PhoneAlbumBean.ClassBean> classBeanList = albumBeanList.get(i).getClassBeanList();
                                for (int j = 0; j < classBeanList.size(); j++) {
                                    if (classBeanList.get(j).isSelected()) {
                                        instance.c(classBeanList.get(j));
                                        classBeanList.remove(j);
                                        j--;
                                    }
                                }
                                if (albumBeanList.get(i).isSelected()) {
                                    albumBeanList.remove(i);
                                    i--;
                                }
                            }
                            mRecycleAdapter.notifyDataSetChanged();
                            ToastUtils.showShort(R.string.delete_success);
                            if (albumBeanList.size() == 0) {
                                initControl();
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
            }
        });
        permanentDeleteDialog.setCount(selectedClassBeansList.size());
        permanentDeleteDialog.setType(33);
        permanentDeleteDialog.show();
    }

    /**
     * Sets every group and item to the given value and hands all loaded items to instance.b when
     * selecting or to instance.d when clearing; selectedClassBeans collects every item in either
     * case.
     */
    public void hasSelectAll(boolean hasSelectAll) {
        List<PhoneAlbumBean.ClassBean> selectedClassBeans = new ArrayList<>();
        List<PhoneAlbumBean> albumBeanList = mRecycleAdapter.getData();
        for (PhoneAlbumBean albumBean : albumBeanList) {
            albumBean.setSelected(hasSelectAll);
            selectedClassBeans.addAll(albumBean.getClassBeanList());
            List<PhoneAlbumBean.ClassBean> classBeanList = albumBean.getClassBeanList();
            for (PhoneAlbumBean.ClassBean classBean : classBeanList) {
                classBean.setSelected(hasSelectAll);
            }
        }

        if (hasSelectAll) {
            instance.b(selectedClassBeans);
        } else {
            instance.d(selectedClassBeans);
        }
        mRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Group clicks only act on the selector view: the group's flag is toggled and copied to
        // each of its items, so tapping the selector of a group with 3 items, one already
        // selected, marks all three.
        if (adapter instanceof n51) {
            PhoneAlbumBean albumBean = mRecycleAdapter.getItem(position);
            if (view.getId() == R.id.ivPhoneAlbumSelector) {
                albumBean.setSelected(!albumBean.isSelected());

                List<PhoneAlbumBean.ClassBean> classBeanList = albumBean.getClassBeanList();
                for (PhoneAlbumBean.ClassBean classBean : classBeanList) {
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
            // In browse mode the viewer receives, through static fields set before the launch, a
            // flat list of every loaded item in display order, the tapped item, type 33 and album
            // id 0. Request code 100 is the one onActivityResult handles.
            if (flag == 1) {
                List<PhoneAlbumBean.ClassBean> totalList = new ArrayList<>();
                List<PhoneAlbumBean> albumBeanList = mRecycleAdapter.getData();
                for (PhoneAlbumBean albumBean : albumBeanList) {
                    totalList.addAll(albumBean.getClassBeanList());
                }
                CloudSeeActivity.cloudSeeBeanList = totalList;
                CloudSeeActivity.cloudSeeBean = classBean;
                CloudSeeActivity.cloudSeeType = 33;
                CloudSeeActivity.seeAlbumId = 0;

                Intent intent = new Intent(mContext, CloudSeeActivity.class);
                startActivityForResult(intent, 100);
            } else {
                // In edit mode the tap toggles the item, and the group flag is then set true only
                // when every item of this adapter is selected; with 3 items and 2 selected it
                // stays false until the third is tapped.
                classBean.setSelected(!classBean.isSelected());

                imageAdapter.notifyDataSetChanged();

                boolean hasSelectAll = true;
                List<PhoneAlbumBean.ClassBean> classBeanList = imageAdapter.getData();
                for (PhoneAlbumBean.ClassBean subClassBean : classBeanList) {
                    if (!subClassBean.isSelected()) {
                        hasSelectAll = false;
                        break;
                    }
                }
                imageAdapter.a_4.setSelected(hasSelectAll);

                mRecycleAdapter.notifyDataSetChanged();

                if (classBean.isSelected()) {
                    instance.a(classBean, true);
                } else {
                    instance.c(classBean);
                }
            }
        }
    }

    /**
     * Any long click enters edit mode and shows a toast saying the local album tab cannot be
     * switched to while editing. hasEdit is set before onClickTab, and refresh and load-more are
     * switched off so pull gestures cannot reload the list while items are being selected;
     * onClickCancel turns them back on.
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ToastUtils.showLong("编辑状态，无法切换到本地相册tab栏");
        ((RecycleBinActivity) mContext).hasEdit = true;
        ((RecycleBinActivity) mContext).mTvRecycleBinBack.setVisibility(View.GONE);
        ((RecycleBinActivity) mContext).mRlRecycleBinEdit.setVisibility(View.VISIBLE);
        ((RecycleBinActivity) mContext).mLlRecycleBinFunction.setVisibility(View.VISIBLE);
        ((RecycleBinActivity) mContext).onClickTab();
        flag = 2;
        mRecycleAdapter.a = 2;
        mRecycleAdapter.notifyDataSetChanged();
        mDataBinding.refreshLayout.setEnableRefresh(false);
        mDataBinding.refreshLayout.setEnableLoadMore(false);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 100 with RESULT_OK; currentOperationType defaults to 0 when absent,
        // and currentPath is matched against each item's path.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            int currentOperationType = data.getIntExtra("currentOperationType", 0);
            String id = data.getStringExtra("currentPath");

            List<PhoneAlbumBean> albumBeanList = mRecycleAdapter.getData();
            for (int i = 0; i < albumBeanList.size(); i++) {
                List<PhoneAlbumBean.ClassBean> classBeanList = albumBeanList.get(i).getClassBeanList();
                // Every item whose path equals the returned string is removed, and any group left
                // with no items is removed as well; a group of 1 matching item disappears
                // completely.
                for (int j = 0; j < classBeanList.size(); j++) {
                    if (classBeanList.get(j).getPath().equals(id)) {
                        instance.c(classBeanList.get(j));
                        classBeanList.remove(j);
                        j--;
                    }
                }
                if (classBeanList.size() == 0) {
                    albumBeanList.remove(i);
                    i--;
                }
            }
            mRecycleAdapter.notifyDataSetChanged();
            if (albumBeanList.size() == 0) {
                initControl();
            }

            // Type 1 only shows the delete toast; any other value, including the default 0, sends
            // both broadcasts and shows the recovery toast.
            if (currentOperationType == 1) {
                ToastUtils.showShort(R.string.delete_success);
            } else {
                // 发送恢复成功的广播
                Intent uploadIntent = new Intent("jason.broadcast.localUploadSuccess");
                mContext.sendBroadcast(uploadIntent);

                // 发送删除成功的广播
                Intent deleteIntent = new Intent("jason.broadcast.cloudDeleteSuccess");
                mContext.sendBroadcast(deleteIntent);

                ToastUtils.showShort(R.string.recovery_success);
            }
        }
    }
}
