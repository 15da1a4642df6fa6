/*
 * Shows the cloud-stored photos and videos as a list of day groups, loaded from CloudAlbumModule
 * in pages of 100 through a pull-to-refresh layout, with a storage gauge and per-type counts above
 * it. A refresh resets page to 1 and replaces the list, while a load-more asks for the next page
 * and appends it. An edit mode (flag 2) turns off refresh and load-more and lets taps select whole
 * groups or single items; each change is handed to the AlbumSelection instance, and the add and
 * delete buttons then read their items from that instance's list a. After a successful delete, or
 * a RESULT_OK from CloudSeeActivity, broadcasts are sent and the first page is fetched again.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.ActivityManageSpaceBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.m6;
import com.huawei.hms.videoeditor.ui.misc.DayGroups;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.AlbumSelection;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.w11;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtaza.cloud.album.lib.bean.Photo;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.AddTipsDialog;
import flc.ast.dialog.RecycleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * 管理云空间
 */
public class ManageSpaceActivity extends BaseAc<ActivityManageSpaceBinding> {

    /**
     * 1-based page number passed to getPhotoList; reset to 1 before every full reload, and stepped
     * back by one when a load-more fails so the next load-more asks for the same page again.
     */
    private int page;
    /**
     * Current state of the select-all button; toggled by that button, set by iDataChangeListener,
     * and cleared on cancel or when a delete leaves no groups.
     */
    private boolean hasSelectAll;
    /**
     * Items requested per page; only an empty or null page stops a load-more without adding data,
     * so a short page is still appended normally.
     */
    private static final int pageSize = 100;
    /**
     * Obtained from AlbumSelection.f() in initView; its list a is cleared when this screen starts
     * and again in onDestroy, and the add and delete actions take their items from a.
     */
    private AlbumSelection instance;
    /**
     * Recomputed from scratch by getResourceCount after each load or delete, and compared with the
     * value iDataChangeListener receives to decide the select-all label.
     */
    private int totalIndex;//所有资源总和
    /**
     * Written only in initView and setControl, which also copies it into the adapter's a; in mode
     * 1 an item tap opens CloudSeeActivity instead of toggling selection.
     */
    private int flag;// 1 正常 2 管理
    /**
     * Outer adapter holding one PhoneAlbumBean per day group; its data is the source for counts,
     * select-all, cancel, local delete and the list handed to the viewer.
     */
    private w11 mPhoneAlbumAdapter;

    /**
     * Registered through addListener; the label switches to cancel-select-all only when the value
     * received equals totalIndex, e.g. with 12 loaded items a value of 12 sets hasSelectAll true
     * and 11 sets it false.
     */
    private AlbumSelection.a iDataChangeListener = new AlbumSelection.a() {
        @Override
        public void a(int position) {
            hasSelectAll = position == totalIndex;
            mDataBinding.ivManageSpaceSelectAll.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
        }
    };

    /**
     * Registered with BackupQueue.b() at the end of initView and removed in onDestroy; on callback
     * it calls CloudSpace.b and reloads the first page directly, without the refresh animation.
     */
    private BackupQueue.a listener = new BackupQueue.a() {
        @Override
        public void a() {
            CloudSpace.b(ManageSpaceActivity.this);
            page = 1;
            getCloudSpaceData();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_manage_space;
    }

    @Override
    public void initView() {

        // Start in normal mode on the first page with nothing selected; clearing instance.a before
        // the listener is added drops any items left in it earlier.
        flag = 1;
        page = 1;
        hasSelectAll = false;
        instance = AlbumSelection.f();
        instance.a.clear();
        // Paired with removeListener in onDestroy.
        addListener();
        mDataBinding.cpvManageSpace.setProgColor(R.color.activity_color);
        mDataBinding.cpvManageSpace.setProgWidth(15);
        mDataBinding.cpvManageSpace.setBackColor(R.color.cpv_wai_color);
        mDataBinding.cpvManageSpace.setBackWidth(15);

        mDataBinding.ivManageSpaceBack.setOnClickListener(this);
        mDataBinding.tvManageSpaceEdit.setOnClickListener(this);
        mDataBinding.ivManageSpaceCancel.setOnClickListener(this);
        mDataBinding.ivManageSpaceSelectAll.setOnClickListener(this);
        mDataBinding.ivManageSpaceAdd.setOnClickListener(this);
        mDataBinding.ivManageSpaceDelete.setOnClickListener(this);
        mDataBinding.ivManageSpaceMore.setOnClickListener(this);

        mDataBinding.rvManageSpace.setLayoutManager(new LinearLayoutManager(mContext));
        mPhoneAlbumAdapter = new w11();
        mDataBinding.rvManageSpace.setAdapter(mPhoneAlbumAdapter);

        // The adapter's a has to match flag; setControl later updates both together.
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.b = null;
        // Child clicks are registered only for the group selector view, which is the one id
        // onItemClickCallback checks for this adapter.
        mPhoneAlbumAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mPhoneAlbumAdapter.setOnItemChildClickListener(this);

        BackupQueue.b().a(listener);
    }

    @Override
    public void initData() {

        // The first data load comes from this refresh through onRefresh below, which resets page
        // to 1, rather than from a direct getCloudSpaceData call.
        mDataBinding.srlManageSpace.autoRefresh();
        mDataBinding.srlManageSpace.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlManageSpace.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.srlManageSpace.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always starts again from page 1, and the result replaces the whole
                // list.
                page = 1;
                getCloudSpaceData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getCloudSpaceData appends on success
                // and steps page back on failure.
                page += 1;
                getCloudSpaceData();
            }
        });
    }

    // 获取云空间照片
    private void getCloudSpaceData() {

        // Fetches pageSize items for the current page. Page 1 results replace the adapter data and
        // end the refresh, later pages are appended and end the load-more, so each request
        // finishes the indicator that started it.
        CloudAlbumModule.b().getPhotoList(this, page, pageSize, new INewReqRetCallback<List<Photo>>() {
            @Override
            public void onResult(int code, String msg, @Nullable List<Photo> data) {
                // Only code 0 counts as success; any other code shows msg as a toast.
                if (code == 0) {
                    if (data == null || data.size() == 0) {//增量刷新 无更多数据
                        // An empty first page shows zero counts and the empty view and hides the
                        // refresh layout; an empty later page only ends the load-more spinner and
                        // keeps the incremented page.
                        if (page == 1) {
                            initSpaceControl();
                            mDataBinding.tvManageSpaceCount.setText(getString(R.string.count_name, 0, 0));
                            mDataBinding.llManageSpaceEmpty.setVisibility(View.VISIBLE);
                            mDataBinding.srlManageSpace.setVisibility(View.GONE);
                            mDataBinding.srlManageSpace.finishRefresh();
                        } else {
                            mDataBinding.srlManageSpace.finishLoadMore();
                        }
                        return;
                    }

                    List<PhoneAlbumBean> albumList = new ArrayList<>();
                    Map<String, List<PhoneAlbumBean.ClassBean>> mediaMap = new HashMap<>();
                    // Photos are grouped under their shooting_time formatted as yyyy/MM/dd, so any
                    // two photos taken on the same calendar day share one list.
                    for (Photo photo : data) {//按照日期组合的数据
                        List<PhoneAlbumBean.ClassBean> classBeanList;
                        String year = TimeUtils.millis2String(photo.shooting_time, "yyyy/MM/dd");
                        if (mediaMap.containsKey(year)) {
                            classBeanList = mediaMap.get(year);
                        } else {
                            classBeanList = new ArrayList<>();
                            mediaMap.put(year, classBeanList);
                        }
                        // photo.type 1 or 3 becomes item type 18 and every other value 19;
                        // getResourceCount tallies 18 under photoCount and 19 under videoCount.
                        int type = (photo.type == 1 || photo.type == 3) ? 18 : 19;
                        PhoneAlbumBean.ClassBean classBean = new PhoneAlbumBean.ClassBean(photo.url, photo.previewUrl, photo.thumbUrl, photo.id, photo.duration, type, photo.md5sum, 1);
                        // The url is also stored as the uri string, and size and shooting time are
                        // set after construction.
                        classBean.setUriString(photo.url);
                        classBean.setSize(photo.size);
                        classBean.setShootTime(photo.shooting_time);
                        classBeanList.add(classBean);
                    }
                    // HashMap gives no key order, so DayGroups.b sorts the date groups afterwards. Each
                    // page also builds its own groups, so a day that spans two pages shows up as
                    // two separate groups.
                    for (String key : mediaMap.keySet()) {
                        albumList.add(new PhoneAlbumBean(key, mediaMap.get(key)));
                    }

                    DayGroups.b(albumList);

                    // Showing the refresh layout again here undoes the empty view left by an
                    // earlier empty or failed first page.
                    if (page == 1) {
                        mDataBinding.llManageSpaceEmpty.setVisibility(View.GONE);
                        mDataBinding.srlManageSpace.setVisibility(View.VISIBLE);
                        mPhoneAlbumAdapter.setList(albumList);
                        mDataBinding.srlManageSpace.finishRefresh();
                    } else {
                        mPhoneAlbumAdapter.addData(albumList);
                        mDataBinding.srlManageSpace.finishLoadMore();
                    }
                    // Counts run over all adapter data after it changes, so after an append they
                    // include the earlier pages too; the gauge is redrawn on every outcome.
                    getResourceCount();
                    initSpaceControl();
                } else {//接口请求失败
                    // The gauge is redrawn even when the request fails, from whatever AppPrefs
                    // returns.
                    initSpaceControl();
                    ToastUtils.showShort(msg);
                    // A failed first page shows the empty view; a failed load-more keeps what is
                    // shown and asks for the same page next time. The finish call has to match
                    // the kind of request, or the refresh or load-more indicator would keep
                    // spinning.
                    if (page == 1) {
                        mDataBinding.tvManageSpaceCount.setText(getString(R.string.count_name, 0, 0));
                        mDataBinding.llManageSpaceEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.srlManageSpace.setVisibility(View.GONE);
                        mDataBinding.srlManageSpace.finishRefresh();
                    } else {
                        page--;
                        mDataBinding.srlManageSpace.finishLoadMore();
                    }
                }
            }
        });
    }

    // 获取统计数据
    private void getResourceCount() {

        // Rebuilds totalIndex and both counts from the adapter's groups, e.g. groups of 3 and 2
        // items where one item is type 19 give totalIndex 5, photoCount 4 and videoCount 1. An
        // item of any other type would add to totalIndex but to neither count.
        totalIndex = 0;
        int photoCount = 0;
        int videoCount = 0;
        for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
            totalIndex = totalIndex + phoneAlbumBean.getClassBeanList().size();
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                switch (classBean.getType()) {
                    case 18:
                        photoCount++;
                        break;
                    case 19:
                        videoCount++;
                        break;
                }
            }
        }
        mDataBinding.tvManageSpaceCount.setText(getString(R.string.count_name, photoCount, videoCount));
    }

    // 云空间存储情况
    final void initSpaceControl() {
        // Both values -1, or a total of 0, fall back to fixed text and a full gauge, which also
        // keeps the division below from dividing by zero.
        long usedSize = AppPrefs.c();
        long totalSize = AppPrefs.b();
        if ((usedSize == -1 && totalSize == -1) || totalSize == 0) {
            mDataBinding.tvManageSpaceMemory.setText(getString(R.string.space_memory_name, "0.0B", "500MB"));
            mDataBinding.tvManageSpacePercent.setText("100%");
            mDataBinding.cpvManageSpace.setProgress(100, 1000);
        } else {
            String usedSizeFormat = ConvertUtils.byte2FitMemorySize(usedSize, 1);
            String totalSizeFormat = ConvertUtils.byte2FitMemorySize(totalSize, 1);
            mDataBinding.tvManageSpaceMemory.setText(getString(R.string.space_memory_name, usedSizeFormat, totalSizeFormat));
            // percent is the unused share of totalSize: with 100 MB used of 500 MB it is (500 -
            // 100) / 500 * 100 = 80. The gauge gets a truncated int while the label rounds, so
            // 79.6 gives a gauge of 79 and a label of 80%.
            double percent = (double) (totalSize - usedSize) / totalSize * 100;
            mDataBinding.cpvManageSpace.setProgress((int) percent, 1000);
            String format = String.format("%.0f", percent);
            mDataBinding.tvManageSpacePercent.setText(format + "%");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivManageSpaceBack://返回
                finish();
                break;
            case R.id.tvManageSpaceEdit: //编辑
                // Edit mode needs at least one loaded group; otherwise a toast is shown and the
                // mode stays as it was.
                if (mPhoneAlbumAdapter.getData().size() == 0) {
                    ToastUtils.showShort("云空间暂无上传的图片或视频，请先上传吧");
                    return;
                }
                mDataBinding.llManageSpaceTop.setVisibility(View.VISIBLE);
                mDataBinding.llManageSpaceBottom.setVisibility(View.VISIBLE);
                // setControl(2) also disables refresh and load-more, so the list stays fixed while
                // in edit mode.
                setControl(2);
                break;
            case R.id.ivManageSpaceCancel://取消
                mDataBinding.llManageSpaceTop.setVisibility(View.GONE);
                mDataBinding.llManageSpaceBottom.setVisibility(View.GONE);
                hasSelectAll = false;
                mDataBinding.ivManageSpaceSelectAll.setText(R.string.select_all_name);
                // Cancel clears the flags on every group and item, hands each group's item list to
                // instance.e, and then returns to mode 1.
                for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                    phoneAlbumBean.setSelected(false);
                    for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                        classBean.setSelected(false);
                    }
                    instance.e(phoneAlbumBean.getClassBeanList());
                }
                setControl(1);
                break;
            case R.id.ivManageSpaceSelectAll: //全选
                // The new state is the opposite of hasSelectAll; it is applied to every group and
                // item, and the complete item list goes to instance.c when selecting or instance.e
                // when deselecting.
                hasSelectAll = !hasSelectAll;
                List<PhoneAlbumBean.ClassBean> selectedList = new ArrayList<>();
                for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                    phoneAlbumBean.setSelected(hasSelectAll);
                    selectedList.addAll(phoneAlbumBean.getClassBeanList());
                    for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                        classBean.setSelected(hasSelectAll);
                    }
                }
                if (hasSelectAll) {
                    instance.c(selectedList);
                } else {
                    instance.e(selectedList);
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivManageSpaceAdd://添加
                // This is the instance's own list a, not a copy, so AddActivity.addBeanList below
                // refers to that same list.
                List<PhoneAlbumBean.ClassBean> selectedList = instance.a;
                if (selectedList.size() == 0) {
                    ToastUtils.showShort(R.string.add_tips);
                    return;
                }
                // 1 to 9 items go on to AddActivity; 10 or more show AddTipsDialog instead, and 0
                // shows a toast.
                if (selectedList.size() > 9) {
                    new AddTipsDialog(this).show();
                    return;
                }
                // AddActivity receives its input through static fields, set just before it is
                // started.
                AddActivity.addBeanList = selectedList;
                AddActivity.addType = 22;
                AddActivity.addAlbumId = 0;
                startActivityForResult(new Intent(mContext, AddActivity.class), 200);
                break;
            case R.id.ivManageSpaceDelete://删除
                startDelete();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Three adapters report here: the outer w11 for its group selector, and k6 and m6, whose
        // getItem returns a ClassBean; the k6 and m6 branches do the same work.
        if (adapter instanceof w11) {
            if (view.getId() == R.id.ivPhoneAlbumSelector) {
                PhoneAlbumBean albumBean = mPhoneAlbumAdapter.getItem(position);
                // Toggling a group copies its new state to every item in it before the group's
                // items are passed on.
                albumBean.setSelected(!albumBean.isSelected());
                for (PhoneAlbumBean.ClassBean classBean : albumBean.getClassBeanList()) {
                    classBean.setSelected(albumBean.isSelected());
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                //同时处理管理器队列
                if (albumBean.isSelected()) {
                    instance.c(albumBean.getClassBeanList());
                } else {
                    instance.e(albumBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof k6) {
            k6 albumImageAdapter = (k6) adapter;
            PhoneAlbumBean.ClassBean classBean = albumImageAdapter.getItem(position);
            // In mode 1 a tap opens CloudSeeActivity on all loaded items flattened in list order,
            // with the tapped item as the start; its result returns through onActivityResult with
            // request code 400.
            if (flag == 1) {
                List<PhoneAlbumBean.ClassBean> allData = new ArrayList<>();
                for (PhoneAlbumBean albumBean : mPhoneAlbumAdapter.getData()) {
                    allData.addAll(albumBean.getClassBeanList());
                }
                CloudSeeActivity.cloudSeeBeanList = allData;
                CloudSeeActivity.cloudSeeBean = classBean;
                CloudSeeActivity.cloudSeeType = 22;
                CloudSeeActivity.seeAlbumId = 0;
                startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 400);
                return;
            }
            // In mode 2 the item toggles, and a_4 is set selected only when every item in this
            // adapter's data is selected, e.g. 3 of 4 selected gives false.
            classBean.setSelected(!classBean.isSelected());
            albumImageAdapter.notifyDataSetChanged();
            //判断是否全选
            boolean isSelectAll = true;
            for (PhoneAlbumBean.ClassBean c : albumImageAdapter.getData()) {
                if (!c.isSelected()) {
                    isSelectAll = false;
                    break;
                }
            }
            albumImageAdapter.a_4.setSelected(isSelectAll);
            // The outer adapter is refreshed as well so its rows redraw with the new state.
            mPhoneAlbumAdapter.notifyDataSetChanged();
            //同时处理管理器队列
            if (classBean.isSelected()) {
                // The item goes to instance.b when selected or instance.d when not, with true as
                // the second argument in both calls.
                instance.b(classBean, true);
            } else {
                instance.d(classBean, true);
            }
        } else if (adapter instanceof m6) {
            m6 albumVideoAdapter = (m6) adapter;
            PhoneAlbumBean.ClassBean classBean = albumVideoAdapter.getItem(position);
            if (flag == 1) {
                List<PhoneAlbumBean.ClassBean> allData = new ArrayList<>();
                for (PhoneAlbumBean albumBean : mPhoneAlbumAdapter.getData()) {
                    allData.addAll(albumBean.getClassBeanList());
                }
                CloudSeeActivity.cloudSeeBeanList = allData;
                CloudSeeActivity.cloudSeeBean = classBean;
                CloudSeeActivity.seeAlbumId = 0;
                CloudSeeActivity.cloudSeeType = 22;
                startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 400);
                return;
            }
            // Same toggle rule, a_4 rule and instance calls as the k6 branch above.
            classBean.setSelected(!classBean.isSelected());
            albumVideoAdapter.notifyDataSetChanged();
            //判断是否全选
            boolean isSelectAll = true;
            for (PhoneAlbumBean.ClassBean c : albumVideoAdapter.getData()) {
                if (!c.isSelected()) {
                    isSelectAll = false;
                    break;
                }
            }
            albumVideoAdapter.a_4.setSelected(isSelectAll);
            mPhoneAlbumAdapter.notifyDataSetChanged();
            //同时处理管理器队列
            if (classBean.isSelected()) {
                instance.b(classBean, true);
            } else {
                instance.d(classBean, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 400 acts: it calls CloudSpace.b, reloads page 1 through
        // autoRefresh and sends two broadcasts.
        if (resultCode == RESULT_OK) {
            if (requestCode == 400) {
                CloudSpace.b(this);
                page = 1;
                mDataBinding.srlManageSpace.autoRefresh();
                Intent intent = new Intent("jason.broadcast.cloudDeleteSuccess");
                mContext.sendBroadcast(intent);
                Intent localIntent = new Intent("jason.broadcast.localUploadSuccess");
                sendBroadcast(localIntent);
            }
        }
    }

    // 开始删除
    private void startDelete() {
        // With nothing in instance.a a toast is shown; otherwise RecycleDialog chooses the mode,
        // and both of its buttons send a delete request, confirm with isRecycle true and cancel
        // with false.
        if (instance.a.size() == 0) {
            ToastUtils.showShort(R.string.delete_tips);
            return;
        }
        RecycleDialog recycleDialog = new RecycleDialog(this);
        recycleDialog.setListener(new RecycleDialog.RecycleListener() {
            @Override
            public void onConfirm() {
                startDeletePhoto(true);
            }

            @Override
            public void onCancel() {
                startDeletePhoto(false);
            }
        });
        recycleDialog.show();
    }

    // 删除请求
    private void startDeletePhoto(final boolean isRecycle) {

        // Ids are taken from instance.a, while the local removal after success goes by the
        // isSelected flags on the adapter data.
        List<Integer> photoIdList = new ArrayList<>();
        for (PhoneAlbumBean.ClassBean classBean : instance.a) {
            photoIdList.add(classBean.getImageId());
        }

        CloudAlbumModule.b().deletePhoto(this, photoIdList, isRecycle, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int code, String msg, @Nullable Boolean data) {
                if (code == 0) {
                    //执行本地分类集合删除操作
                    List<PhoneAlbumBean> albumData = mPhoneAlbumAdapter.getData();
                    // Removal walks by index and steps the index back after each remove so the
                    // element shifted into that slot is checked next, e.g. with items A and B
                    // selected and C not, removing A at j = 0 moves B to 0 and j-- checks it. A
                    // group is removed only when its own flag is set.
                    for (int i = 0; i < albumData.size(); i++) {
                        List<PhoneAlbumBean.ClassBean> classBeanList = albumData.get(i).getClassBeanList();
                        for (int j = 0; j < classBeanList.size(); j++) {
                            if (classBeanList.get(j).isSelected()) {
                                // Each removed item is first passed to instance.d.
                                instance.d(classBeanList.get(j), true);
                                classBeanList.remove(j);
                                j--;
                            }
                        }
                        if (albumData.get(i).isSelected()) {
                            albumData.remove(i);
                            i--;
                        }
                    }
                    mPhoneAlbumAdapter.notifyDataSetChanged();

                    //删除成功广播
                    Intent localIntent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    mContext.sendBroadcast(localIntent);

                    Intent successIntent = new Intent("jason.broadcast.localUploadSuccess");
                    sendBroadcast(successIntent);

                    if (isRecycle) {
                        Intent cloudDeleteIntent = new Intent("jason.broadcast.cloudDeleteSuccess");
                        mContext.sendBroadcast(cloudDeleteIntent);
                    } else {
                        Intent localDeleteIntent = new Intent("jason.broadcast.albumDeleteSuccess");
                        mContext.sendBroadcast(localDeleteIntent);
                    }

                    ToastUtils.showShort(R.string.delete_success);
                    // When no groups remain, edit mode is left and the empty view shown, the same
                    // as an empty first page.
                    if (albumData.size() == 0) {
                        mDataBinding.llManageSpaceEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.srlManageSpace.setVisibility(View.GONE);
                        mDataBinding.llManageSpaceTop.setVisibility(View.GONE);
                        mDataBinding.llManageSpaceBottom.setVisibility(View.GONE);
                        hasSelectAll = false;
                        mDataBinding.ivManageSpaceSelectAll.setText(R.string.select_all_name);
                        setControl(1);
                    }
                    // The first page is fetched again after 500 ms, while getResourceCount runs at
                    // once on the locally trimmed data, so the counts change before the reload
                    // arrives.
                    CloudSpace.b(ManageSpaceActivity.this);
                    new Handler().postDelayed(() -> {
                        page = 1;
                        getCloudSpaceData();
                    }, 500);
                    getResourceCount();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void setControl(int type) {
        // Mode 1 enables refresh and load-more and any other value disables both; the value is
        // stored in flag and in the adapter's a, and the list is redrawn.
        if (type == 1) {
            mDataBinding.srlManageSpace.setEnableRefresh(true);
            mDataBinding.srlManageSpace.setEnableLoadMore(true);
        } else {
            mDataBinding.srlManageSpace.setEnableRefresh(false);
            mDataBinding.srlManageSpace.setEnableLoadMore(false);
        }
        flag = type;
        mPhoneAlbumAdapter.a = type;
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

    public void addListener() {
        instance.a(iDataChangeListener);
    }

    public void removeListener() {
        instance.h(iDataChangeListener);
    }

    @Override
    public void onDestroy() {
        // Clears instance.a and unregisters both listeners added in initView.
        super.onDestroy();
        instance.a.clear();
        BackupQueue.b().c(listener);
        removeListener();
    }
}
