/*
 * Loads the signed-in user's cloud photos through CloudAlbumModule, turns each page into day rows,
 * and either replaces or extends the adapter's data on refresh or load-more. After each load it
 * recounts the items, reapplies the type filter and redraws the space figures. mTotalList holds
 * every loaded day row, while the adapter may hold a filtered list. So each removal first puts
 * mTotalList back into the adapter, edits it there, and then calls getResourceCount before
 * setCurrentType. Backup-queue callbacks and upload broadcasts reset page to 1 and call
 * autoRefresh. Entering or leaving edit mode drives the parent HomeFragment and HomeActivity
 * directly through casts.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.huawei.hms.videoeditor.ui.misc.i70;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.m6;
import com.huawei.hms.videoeditor.ui.misc.DayGroups;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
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
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import flc.ast.HomeActivity;
import flc.ast.activity.AddActivity;
import flc.ast.activity.BackupsActivity;
import flc.ast.activity.CloudSeeActivity;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.AddTipsDialog;
import flc.ast.dialog.RecycleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Cloud album tab: pages the user's cloud photos 100 at a time, groups them by shooting day, shows
 * image/video counts and remaining space, and drives an edit mode (flag 2) where items are
 * selected through the shared AlbumSelection instance for add-to-album or delete.
 */
public class SpaceFragment extends BaseNoModelFragment<i70> implements OnItemLongClickListener {
    /**
     * The adapter's data is mTotalList itself when currentType is 23 and a separate filtered list
     * otherwise. Edits made through getData() therefore reach mTotalList only after
     * setNewInstance(mTotalList).
     */
    private w11 mPhoneAlbumAdapter;
    /**
     * Every day row loaded so far, refilled by getResourceCount from the adapter's data.
     * setCurrentType builds filtered lists from its rows through lightCopy.
     */
    private List<PhoneAlbumBean> mTotalList;
    /**
     * Page number sent to getPhotoList, starting at 1. Load-more raises it before the request, and
     * a failed later page lowers it again, so the next load-more asks for the same page.
     */
    private int page;
    /**
     * Item count from the last getResourceCount. That runs before setCurrentType reapplies the
     * filter, so it covers every loaded item, not only the items of the current type.
     */
    private int totalIndex;
    // The range type last given to setCurrentType; 23 shows every type.
    private int currentType = 23;
    private static final int pageSize = 100;
    /**
     * Registered in initView for localUploadSuccess and unregistered in onDestroyView. This
     * fragment also sends that broadcast itself after a viewer add, so such an add reloads the
     * list from page 1 as well.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            againUpdateData();
        }
    };
    /**
     * Taken from AlbumSelection.f() in initView. Its list a is what startDelete and the ivAdd
     * handler read, and it is cleared both when the view is created and when it is destroyed.
     */
    private AlbumSelection instance;
    /**
     * 1 while browsing, where item taps open CloudSeeActivity. 2 in edit mode, where taps toggle
     * items. setControl is the only place it changes after initView.
     */
    private int flag;
    /**
     * Added by addListener and removed by removeListener. The parent's select-all state is true
     * only on an exact match with totalIndex, e.g. 12 selected of 12 loaded gives true and 11 of
     * 12 gives false.
     */
    private AlbumSelection.a iDataChangeListener = new AlbumSelection.a() {
        @Override
        public void a(int selectedCount) {
            ((HomeFragment) (getParentFragment())).setSpaceSelectAll(selectedCount == totalIndex);
        }
    };
    /**
     * Added to BackupQueue.b() in initView and removed in onDestroyView. Each callback reloads the
     * list from page 1.
     */
    private BackupQueue.a listener = new BackupQueue.a() {
        @Override
        public void a() {
            againUpdateData();
        }
    };

    /**
     * Undoes the layout set when a first page came back empty, so the reload has i and e showing
     * again. page is reset before autoRefresh so the result replaces the list rather than being
     * appended.
     */
    private void againUpdateData() {
        CloudSpace.b(getActivity());
        if (mDataBinding.c.getVisibility() == View.VISIBLE) {
            mDataBinding.i.setVisibility(View.VISIBLE);
            mDataBinding.e.setVisibility(View.VISIBLE);
            mDataBinding.g.setVisibility(View.GONE);
            mDataBinding.c.setVisibility(View.GONE);
        }
        page = 1;
        mDataBinding.i.autoRefresh();
    }

    /**
     * On code 0 the page's photos are grouped by shooting day; page 1 replaces the adapter data
     * and later pages are appended. An empty or failed first page sets the counts to 0 and 0 and
     * swaps in the c layout; an empty later page just ends load-more.
     */
    private void getCloudSpaceData() {
        CloudAlbumModule.b().getPhotoList(getActivity(), page, pageSize, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object obj) {
                List<Photo> astBeanList = (List<Photo>) obj;
                if (code == 0) {
                    // A null list is handled the same way as an empty one.
                    if (astBeanList == null || astBeanList.size() == 0) {
                        if (page == 1) {
                            // 第一页没有数据
                            initSpaceControl();
                            mDataBinding.k.setText(getString(R.string.count_name, 0, 0));
                            mDataBinding.c.setVisibility(View.VISIBLE);
                            mDataBinding.i.setVisibility(View.GONE);
                            mDataBinding.e.setVisibility(View.GONE);
                            mDataBinding.i.finishRefresh();
                        } else {
                            // 加载更多为空
                            mDataBinding.i.finishLoadMore();
                        }
                        // Returning here leaves the adapter data, counts and filter as they were.
                        return;
                    }
                    List<PhoneAlbumBean> currentList = new ArrayList<>();
                    Map<String, List<PhoneAlbumBean.ClassBean>> params = new HashMap<>();
                    for (Photo photo : astBeanList) {
                        List<PhoneAlbumBean.ClassBean> classBeanList;
                        // The key is the local calendar day of shooting_time in yyyy/MM/dd form,
                        // so two photos taken in the morning and evening of the same day fall into
                        // one row.
                        String date = TimeUtils.millis2String(photo.shooting_time, "yyyy/MM/dd");
                        if (params.containsKey(date)) {
                            classBeanList = params.get(date);
                        } else {
                            classBeanList = new ArrayList<>();
                            params.put(date, classBeanList);
                        }
                        int cType;
                        // Photo types 1 and 3 become 18, which getResourceCount counts as
                        // pictures. Every other type becomes 19, counted as videos. setCurrentType
                        // filters on these same two numbers.
                        if (photo.type == 1 || photo.type == 3) {
                            cType = 18;
                        } else {
                            cType = 19;
                        }
                        PhoneAlbumBean.ClassBean classBean = new PhoneAlbumBean.ClassBean(photo.url, photo.previewUrl, photo.thumbUrl
                                , photo.id, photo.duration, cType, photo.md5sum, 1);
                        classBean.setUriString(photo.url);
                        classBean.setSize(photo.size);
                        classBean.setShootTime(photo.shooting_time);
                        classBeanList.add(classBean);
                    }
                    // Days come out in HashMap order, so DayGroups.b is called on the result before it
                    // reaches the adapter.
                    for (String key : params.keySet()) {
                        // Grouping is done per page, so a day whose photos span two pages ends up
                        // as two rows with the same key after addData.
                        currentList.add(new PhoneAlbumBean(key, params.get(key)));
                    }
                    DayGroups.b(currentList);
                    // The page is added to the full list, and the range filter is applied again
                    // after the recount.
                    mPhoneAlbumAdapter.setNewInstance(mTotalList);
                    if (page == 1) {
                        mPhoneAlbumAdapter.setList(currentList);
                        mDataBinding.i.finishRefresh();
                    } else {
                        mPhoneAlbumAdapter.addData(currentList);
                        mDataBinding.i.finishLoadMore();
                    }
                    // getResourceCount must run while the adapter still holds the unfiltered list,
                    // because it copies the adapter's data into mTotalList. Calling setCurrentType
                    // first would shrink mTotalList to the filtered rows.
                    getResourceCount();
                    setCurrentType(currentType);
                    initSpaceControl();
                } else {
                    // On a failed request the space figures are still redrawn from the stored
                    // values before the message is shown.
                    initSpaceControl();
                    // toast提示
                    ToastUtils.showShort(msg);
                    if (page == 1) {
                        mDataBinding.k.setText(getString(R.string.count_name, 0, 0));
                        mDataBinding.c.setVisibility(View.VISIBLE);
                        mDataBinding.i.setVisibility(View.GONE);
                        mDataBinding.e.setVisibility(View.GONE);
                        mDataBinding.i.finishRefresh();
                    } else {
                        // Lowering page undoes the increment made in onLoadMore, so a retry asks
                        // for the page that failed.
                        page--;
                        mDataBinding.i.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Counts 18 as pictures and 19 as videos. Items of any other type add to totalIndex but to
     * neither shown count, so the two figures can sum to less than totalIndex.
     */
    private void getResourceCount() {
        int picCount = 0;
        int videoCount = 0;
        totalIndex = 0;
        for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
            totalIndex += phoneAlbumBean.getClassBeanList().size();
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                switch (classBean.getType()) {
                    case 18:
                        picCount++;
                        break;
                    case 19:
                        videoCount++;
                        break;
                }
            }
        }
        // mTotalList becomes a copy of what is shown, the full list that the callers show while
        // they change it, so setCurrentType filters each day once; the copy is taken first because
        // the adapter holds mTotalList itself.
        List<PhoneAlbumBean> shown = new ArrayList<>(mPhoneAlbumAdapter.getData());
        mTotalList.clear();
        mTotalList.addAll(shown);
        // count_name receives picCount then videoCount, e.g. 7 and 2 for a list of nine items.
        mDataBinding.k.setText(getString(R.string.count_name, picCount, videoCount));
    }

    /**
     * The free share is (meme500 - memeUsed) / meme500, shown both as the ring's progress and as
     * text. For example, 100 MB of 500 MB gives 0.8, which becomes progress 80 and "80%".
     */
    final void initSpaceControl() {
        long memeUsed = AppPrefs.c();
        long meme500 = AppPrefs.b();
        // Both values at -1, or a zero meme500, fall back to fixed figures, which also keeps
        // meme500 out of the divisor when it is 0.
        if ((memeUsed == -1 && meme500 == -1) || meme500 == 0) {
            mDataBinding.m.setText(getString(R.string.space_memory_name, "0.0B", "500MB"));
            mDataBinding.n.setText("100%");
            mDataBinding.a.setProgress(100, 1000);
            return;
        }
        String memeUsedS = ConvertUtils.byte2FitMemorySize(memeUsed, 1);
        String meme500S = ConvertUtils.byte2FitMemorySize(meme500, 1);
        mDataBinding.m.setText(getString(R.string.space_memory_name, memeUsedS, meme500S));
        double space = (double) (meme500 - memeUsed) / meme500;
        // The cast truncates while %.0f rounds, so a share of 0.7968 gives progress 79 but the
        // text "80%".
        mDataBinding.a.setProgress((int) (space * 100), 1000);
        String valueText = String.format("%.0f", space * 100);
        mDataBinding.n.setText(valueText + "%");
    }

    /**
     * An empty instance.a stops at a toast. Otherwise both RecycleDialog callbacks start a delete:
     * confirm passes isCloud true and cancel passes false.
     */
    private void startDelete() {
        if (instance.a.size() == 0) {
            ToastUtils.showShort(R.string.delete_tips);
            return;
        }
        RecycleDialog recycleDialog = new RecycleDialog(getActivity());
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

    /**
     * The image id of every item in instance.a is sent. isCloud is passed to deletePhoto and also
     * picks which of the two delete broadcasts follows.
     */
    private void startDeletePhoto(boolean isCloud) {
        ArrayList<Integer> mPhotoList = new ArrayList<>();
        for (PhoneAlbumBean.ClassBean classBean : instance.a) {
            mPhotoList.add(classBean.getImageId());
        }
        CloudAlbumModule.b().deletePhoto(getActivity(), mPhotoList, isCloud, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object obj) {
                if (code == 0) {
                    // Items are removed from the full list; the range filter is applied again
                    // after the recount.
                    mPhoneAlbumAdapter.setNewInstance(SpaceFragment.this.mTotalList);
                    // This local shadows the field. After setNewInstance it is the same list as
                    // the field, so the removals below edit mTotalList.
                    List<PhoneAlbumBean> mTotalList = mPhoneAlbumAdapter.getData();
                    for (int index = 0; index < mTotalList.size(); index++) {
                        List<PhoneAlbumBean.ClassBean> classBeanList = mTotalList.get(index).getClassBeanList();
                        for (int j = 0; j < classBeanList.size(); j++) {
                            // Which items are removed is decided by each item's isSelected flag.
                            if (classBeanList.get(j).isSelected()) {
                                // Each removed item is also dropped from the shared selection,
                                // keeping AlbumSelection's count in line with what remains on screen.
                                instance.d(classBeanList.get(j), true);
                                classBeanList.remove(j);
                                // j is stepped back after a removal so the item that shifted into
                                // slot j is checked too. Removing index 2 of 5 moves the old index
                                // 3 into 2.
                                --j;
                            }
                        }
                        // A day row is removed only when its own selected flag is set, whatever
                        // number of items it still holds.
                        if (mTotalList.get(index).isSelected()) {
                            mTotalList.remove(index);
                            --index;
                        }
                    }
                    mPhoneAlbumAdapter.notifyDataSetChanged();
                    Intent intent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    mContext.sendBroadcast(intent);

                    if (isCloud) {
                        intent = new Intent("jason.broadcast.cloudDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    } else {
                        intent = new Intent("jason.broadcast.albumDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    }
                    ToastUtils.showShort(R.string.delete_success);
                    // When no rows remain, edit mode is left: the parent bars are swapped back,
                    // flag returns to 1, and the selection is cleared through
                    // setHasSelectAll(false).
                    if (mTotalList.size() == 0) {
                        mDataBinding.c.setVisibility(View.VISIBLE);
                        mDataBinding.i.setVisibility(View.GONE);
                        ((HomeActivity) mContext).mLlHomeBottom.setVisibility(View.VISIBLE);
                        ((HomeFragment) getParentFragment()).mLlHomeEdit.setVisibility(View.GONE);
                        setBottomControlStatus(false);
                        setControl(1);
                        setHasSelectAll(false);
                        mDataBinding.e.setVisibility(View.GONE);
                    }
                    CloudSpace.b(getActivity());
                    // Space figures are refreshed after a 500 ms delay rather than straight away,
                    // after CloudSpace.b has been called.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initSpaceControl();
                        }
                    }, 500);
                    // getResourceCount rebuilds mTotalList from the adapter's data while recounting.
                    getResourceCount();
                    // After getResourceCount has refilled mTotalList from the adapter, the filter
                    // is rebuilt from it.
                    setCurrentType(currentType);
                } else {
                    ToastUtils.showShort(msg);
                }
            }

        });
    }

    /**
     * instance must already be set, which initView does just before calling this.
     */
    public void addListener() {
        instance.a(iDataChangeListener);
    }

    @Override
    public void initData() {
        // The observer runs again on every change of the user value. A null user zeroes the counts
        // and shows g in place of i and e. A signed-in user calls CloudSpace.b and CloudSpace.a
        // and starts a reload from page 1.
        UserModule.userManager().getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user == null) {
                    // 未登录的情况
                    initSpaceControl();
                    mDataBinding.k.setText(getString(R.string.count_name, 0, 0));
                    mDataBinding.i.setVisibility(View.GONE);
                    mDataBinding.e.setVisibility(View.GONE);
                    mDataBinding.g.setVisibility(View.VISIBLE);
                } else {
                    // 登录的情况
                    CloudSpace.b(getActivity());
                    CloudSpace.a(getActivity());
                    mDataBinding.i.setVisibility(View.VISIBLE);
                    mDataBinding.e.setVisibility(View.VISIBLE);
                    mDataBinding.g.setVisibility(View.GONE);
                    page = 1;
                    mDataBinding.i.autoRefresh();
                }
            }
        });
        mDataBinding.i.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.i.setRefreshFooter(new ClassicsFooter(mContext));
        // A refresh always restarts at page 1. Load-more raises page before fetching, and
        // getCloudSpaceData lowers it again if the request fails.
        mDataBinding.i.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getCloudSpaceData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getCloudSpaceData();
            }
        });
    }

    @Override
    public void initView() {
        // mTotalList has to exist before the first load, because getCloudSpaceData and
        // setCurrentType both hand it to the adapter.
        mTotalList = new ArrayList<>();
        flag = 1;
        instance = AlbumSelection.f();
        // The selection holder comes from AlbumSelection.f(), so leftovers from an earlier view are
        // cleared before this view listens to it.
        instance.a.clear();
        addListener();
        mDataBinding.a.setProgColor(R.color.activity_color);
        mDataBinding.a.setProgWidth(15);
        mDataBinding.a.setBackColor(R.color.cpv_wai_color);
        mDataBinding.a.setBackWidth(15);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.l.setOnClickListener(this);
        mDataBinding.b.a.setOnClickListener(this);
        mDataBinding.b.b.setOnClickListener(this);
        mDataBinding.j.setLayoutManager(new LinearLayoutManager(mContext));
        mPhoneAlbumAdapter = new w11();
        mDataBinding.j.setAdapter(mPhoneAlbumAdapter);
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.b = null;
        // Taps on ivPhoneAlbumSelector are handled in onItemClickCallback under that id, where the
        // whole day row is toggled.
        mPhoneAlbumAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mPhoneAlbumAdapter.setOnItemChildClickListener(this);
        mPhoneAlbumAdapter.setOnItemLongClickListener(this);
        // The backup listener and receiver registered here are paired with the removals in
        // onDestroyView.
        BackupQueue.b().a(listener);
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.localUploadSuccess");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Only RESULT_OK is handled. Request 200 comes back from AddActivity and 400 from
     * CloudSeeActivity. For 400, currentOperationType 1 removes the item at currentPath, and any
     * other value, including the default 0, sets that item's status to 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                ((HomeFragment) getParentFragment()).mTvHomeCancel.performClick();
                ToastUtils.showShort("添加到相册成功");
                Intent intent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                mContext.sendBroadcast(intent);
            } else if (requestCode == 400) {
                int currentOperationType = data.getIntExtra("currentOperationType", 0);
                String currentPath = data.getStringExtra("currentPath");
                if (currentOperationType == 1) {
                    mPhoneAlbumAdapter.setNewInstance(mTotalList);
                    for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                        for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                            // Matching is done by path, so every item with that path is removed
                            // from every row. A row left with no items is removed too, which
                            // startDeletePhoto does not do.
                            if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).getPath().equals(currentPath)) {
                                mPhoneAlbumAdapter.getData().get(i).getClassBeanList().remove(j);
                                --j;
                            }
                        }
                        if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size() == 0) {
                            mPhoneAlbumAdapter.getData().remove(i);
                            --i;
                        }
                    }
                    mPhoneAlbumAdapter.notifyDataSetChanged();
                    Intent intent = new Intent("jason.broadcast.cloudDeleteSuccess");
                    mContext.sendBroadcast(intent);
                    intent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    mContext.sendBroadcast(intent);
                    intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    mContext.sendBroadcast(intent);
                    ToastUtils.showShort(R.string.delete_success);
                    if (mPhoneAlbumAdapter.getData().size() == 0) {
                        mDataBinding.c.setVisibility(View.VISIBLE);
                        mDataBinding.i.setVisibility(View.GONE);
                        mDataBinding.e.setVisibility(View.GONE);
                        ((HomeActivity) mContext).mLlHomeBottom.setVisibility(View.VISIBLE);
                        ((HomeFragment) getParentFragment()).mLlHomeEdit.setVisibility(View.GONE);
                        setBottomControlStatus(false);
                        setControl(1);
                        setHasSelectAll(false);
                    }
                    // Unlike the delete path, no CloudSpace.b call comes before this delayed
                    // redraw.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initSpaceControl();
                        }
                    }, 500);
                    getResourceCount();
                    setCurrentType(currentType);
                } else {
                    // Status is set on the adapter's current data, which is the filtered list
                    // whenever currentType isn't 23.
                    for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                        for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                            if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).getPath().equals(currentPath)) {
                                // 当前元素
                                mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).setStatus(1);
                            }
                        }
                    }
                    ToastUtils.showShort("添加到相册成功");
                    // The fragment's own receiver gets this broadcast as well, so the list is then
                    // reloaded from page 1.
                    Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(intent);
                    intent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    mContext.sendBroadcast(intent);
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                // 全部删除，返回空白列表
                if (mPhoneAlbumAdapter.getData().size() == 0) {
                    mDataBinding.c.setVisibility(View.VISIBLE);
                    mDataBinding.i.setVisibility(View.GONE);
                    mDataBinding.e.setVisibility(View.GONE);
                    ((HomeActivity) mContext).mLlHomeBottom.setVisibility(View.VISIBLE);
                    ((HomeFragment) getParentFragment()).mLlHomeEdit.setVisibility(View.GONE);
                    setBottomControlStatus(false);
                    setControl(1);
                    setHasSelectAll(false);
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_space;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSpaceLogin:
                UserSysEventProxy.getInstance().loginEvent(getActivity(), new IUserSysEvent.ILoginEventCallback() {
                    @Override
                    public void onLogin() {

                    }
                });
                break;
            case R.id.ivSpaceLocal:
                // h is visible only in edit mode, since setBottomControlStatus(true) shows it, so
                // this refuses the switch to local while editing.
                if (mDataBinding.h.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("正在编辑中，无法进入本地");
                    return;
                }
                ((HomeFragment) getParentFragment()).showLocalFragment();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // 编辑添加到相册
            case R.id.ivAdd:
                // The local shadows the field and is instance.a itself. AddActivity receives that
                // same list through a static field, and more than 9 items show AddTipsDialog
                // instead.
                List<PhoneAlbumBean.ClassBean> mTotalList = instance.a;
                if (mTotalList.size() == 0) {
                    ToastUtils.showShort(R.string.add_tips);
                    return;
                }
                if (mTotalList.size() > 9) {
                    new AddTipsDialog(getActivity()).show();
                    return;
                }
                AddActivity.addBeanList = mTotalList;
                AddActivity.addType = 22;
                AddActivity.addAlbumId = 0;
                startActivityForResult(new Intent(mContext, AddActivity.class), 200);
                break;
            // 删除
            case R.id.ivDelete:
                startDelete();
                break;
            case R.id.ivSpaceBackups:
            case R.id.ivSpaceBackups2:
                // Both backup buttons share this path. BackupsActivity's static fields are set
                // only inside onGranted, so a refused permission leaves them unchanged.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("备份功能需获取手机相册中的图片和视频文件，需申请文件存储权限，是否申请权限？").callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                BackupsActivity.backupsType = 24;
                                BackupsActivity.backupsAlbumId = 0;
                                BackupsActivity.backupsPassword = "";
                                startActivity(BackupsActivity.class);
                            }
                        }).request();
                break;
        }
    }

    /**
     * Undoes what initView set up: the selection list is cleared, the receiver is unregistered,
     * and both listeners are removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        instance.a.clear();
        if (broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
        }
        BackupQueue.b().c(listener);
        removeListener();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The day-row adapter handles only its selector. The day's flag is flipped and copied to
        // all of its items, and the whole item list goes to instance.c when now selected and to
        // instance.e when not.
        if (adapter instanceof w11) {
            switch (view.getId()) {
                case R.id.ivPhoneAlbumSelector:
                    PhoneAlbumBean phoneAlbumBean = mPhoneAlbumAdapter.getItem(position);
                    // 设置true和false
                    phoneAlbumBean.setSelected(!phoneAlbumBean.isSelected());
                    for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                        classBean.setSelected(phoneAlbumBean.isSelected());
                    }
                    mPhoneAlbumAdapter.notifyDataSetChanged();
                    if (phoneAlbumBean.isSelected()) {
                        // 全选
                        instance.c(phoneAlbumBean.getClassBeanList());
                    } else {
                        instance.e(phoneAlbumBean.getClassBeanList());
                    }
                    break;
            }
        } else if (adapter instanceof k6) {
            k6 albumImageAdapter = (k6) adapter;
            PhoneAlbumBean.ClassBean classBean = albumImageAdapter.getItem(position);
            // While browsing, every row currently in the adapter is flattened into one list for
            // CloudSeeActivity. With a type filter on, the viewer therefore gets only the filtered
            // items, and request 400 returns to onActivityResult.
            if (flag == 1) {
                // 跳转至查看详情页面
                List<PhoneAlbumBean.ClassBean> totalList = new ArrayList<>();
                for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                    totalList.addAll(phoneAlbumBean.getClassBeanList());
                }
                CloudSeeActivity.cloudSeeBeanList = totalList;
                CloudSeeActivity.cloudSeeBean = classBean;
                CloudSeeActivity.cloudSeeType = 22;
                CloudSeeActivity.seeAlbumId = 0;
                startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 400);
            } else {
                // In edit mode the tap toggles the item. a_4 is then set selected only when every
                // item in this adapter's data is selected, e.g. 3 of 3 gives true and 2 of 3 gives
                // false.
                classBean.setSelected(!classBean.isSelected());
                albumImageAdapter.notifyDataSetChanged();
                // 判断此时是否全选
                boolean imageSelectAll = true;
                for (PhoneAlbumBean.ClassBean classBean1 : albumImageAdapter.getData()) {
                    if (!classBean1.isSelected()) {
                        imageSelectAll = false;
                        break;
                    }
                }
                albumImageAdapter.a_4.setSelected(imageSelectAll);
                mPhoneAlbumAdapter.notifyDataSetChanged();

                if (classBean.isSelected()) {
                    instance.b(classBean, true);
                } else {
                    instance.d(classBean, true);
                }
            }
        } else if (adapter instanceof m6) {
            m6 albumImageAdapter = (m6) adapter;
            PhoneAlbumBean.ClassBean classBean = albumImageAdapter.getItem(position);
            // Same handling as the k6 branch: flag 1 opens the viewer with all rows in the
            // adapter, and any other flag toggles the item and rechecks the all-selected state.
            if (flag == 1) {
                // 跳转至查看详情页面
                List<PhoneAlbumBean.ClassBean> totalList = new ArrayList<>();
                for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                    totalList.addAll(phoneAlbumBean.getClassBeanList());
                }
                CloudSeeActivity.cloudSeeBeanList = totalList;
                CloudSeeActivity.cloudSeeBean = classBean;
                CloudSeeActivity.cloudSeeType = 22;
                CloudSeeActivity.seeAlbumId = 0;
                startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 400);
            } else {
                classBean.setSelected(!classBean.isSelected());
                albumImageAdapter.notifyDataSetChanged();
                // 判断此时是否全选
                boolean imageSelectAll = true;
                for (PhoneAlbumBean.ClassBean classBean1 : albumImageAdapter.getData()) {
                    if (!classBean1.isSelected()) {
                        imageSelectAll = false;
                        break;
                    }
                }
                albumImageAdapter.a_4.setSelected(imageSelectAll);
                mPhoneAlbumAdapter.notifyDataSetChanged();

                if (classBean.isSelected()) {
                    instance.b(classBean, true);
                } else {
                    instance.d(classBean, true);
                }
            }
        }
    }

    /**
     * Any long press enters edit mode: the parent bars are swapped, h is shown, refresh and
     * load-more are turned off and flag becomes 2.
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ((HomeActivity) mContext).mLlHomeBottom.setVisibility(View.GONE);
        ((HomeFragment) getParentFragment()).mLlHomeEdit.setVisibility(View.VISIBLE);
        setBottomControlStatus(true);
        setControl(2);
        return false;
    }

    public void removeListener() {
        instance.h(iDataChangeListener);
    }

    /**
     * Keeps h and e in opposite states. onClick reads h's visibility as its test for edit mode.
     */
    public void setBottomControlStatus(boolean isEdit) {
        if (isEdit) {
            mDataBinding.h.setVisibility(View.VISIBLE);
            mDataBinding.e.setVisibility(View.GONE);
        } else {
            mDataBinding.h.setVisibility(View.GONE);
            mDataBinding.e.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every value other than 1 is treated as edit mode, with both refresh and load-more turned
     * off, so no pull from the user replaces the data during a selection.
     */
    public void setControl(int flag) {
        if (flag == 1) {
            mDataBinding.i.setEnableRefresh(true);
            mDataBinding.i.setEnableLoadMore(true);
        } else {
            mDataBinding.i.setEnableRefresh(false);
            mDataBinding.i.setEnableLoadMore(false);
        }
        this.flag = flag;
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * With 23, mTotalList itself goes back to the adapter. Any other value keeps only items of
     * that type in a lightCopy of each row and drops rows left empty. For example, 19 on a day
     * with three 18 items and one 19 item keeps a row holding just that one item.
     */
    public void setCurrentType(int index) {
        currentType = index;
        if (index == 23) {
            mPhoneAlbumAdapter.setNewInstance(mTotalList);
        } else {
            List<PhoneAlbumBean> mTempList = new ArrayList<>();
            for (int i = 0; i < mTotalList.size(); i++) {
                PhoneAlbumBean phoneAlbumBean = mTotalList.get(i).lightCopy();
                List<PhoneAlbumBean.ClassBean> classBeanList = phoneAlbumBean.getClassBeanList();
                for (int j = 0; j < classBeanList.size(); j++) {
                    if (classBeanList.get(j).getType() != index) {
                        classBeanList.remove(j);
                        --j;
                    }
                }
                if (classBeanList.size() > 0) {
                    mTempList.add(phoneAlbumBean);
                }
            }
            mPhoneAlbumAdapter.setNewInstance(mTempList);
        }
    }

    /**
     * Works on the adapter's current data, so with a filter on, only the filtered items are
     * gathered into currentList. That list goes to instance.c when selecting and to instance.e
     * when clearing.
     */
    public void setHasSelectAll(boolean isSelect) {
        List<PhoneAlbumBean.ClassBean> currentList = new ArrayList<>();
        for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
            phoneAlbumBean.setSelected(isSelect);
            currentList.addAll(phoneAlbumBean.getClassBeanList());
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                classBean.setSelected(isSelect);
            }
        }
        if (isSelect) {
            // 全选
            instance.c(currentList);
        } else {
            instance.e(currentList);
        }
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }
}
