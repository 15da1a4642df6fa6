/*
 * Shows the photos and videos of one album fetched through CloudAlbumModule, grouped by shooting
 * day and loaded 100 per page. The user can select items to delete, move or share them, or can
 * rename or delete the album. The caller must set the static albumBean before the screen starts.
 * initView fills the header and wires the adapter, initData ties refresh and load-more to
 * getPhotoListByAlbumData, and each page it loads goes into the adapter and then into
 * getResourceCount. Field flag switches between browsing (1) and the long-press selection state
 * (2), and its value is copied into the adapter's a field. The delete, move and share actions work
 * on list a of the shared l6 instance, and after the server confirms a change the screen sends
 * several broadcasts.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.b1;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.huawei.hms.videoeditor.ui.misc.k6;
import com.huawei.hms.videoeditor.ui.misc.l6;
import com.huawei.hms.videoeditor.ui.misc.m6;
import com.huawei.hms.videoeditor.ui.misc.DayGroups;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.w11;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.dialog.AddTipsDialog;
import flc.ast.dialog.DeleteAlbumDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RecycleDialog;
import flc.ast.dialog.RenameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.IntentUtil;

/**
 * Handles clicks on the header and toolbar through onClick and onClickCallback, taps on the day
 * list and its nested adapters through onItemClickCallback, and long presses through
 * onItemLongClick.
 */
public class AlbumDetailsActivity extends BaseAc<b1> implements OnItemLongClickListener {
    /**
     * Holds one PhoneAlbumBean per day group; its a field is kept equal to flag so rows can draw
     * the mode they are in.
     */
    private w11 mPhoneAlbumAdapter;

    /**
     * Set once in initView from l6.c; its list a is read by delete, move and share, and its
     * callback field b is replaced on each initView.
     */
    private l6 instance;

    /**
     * Static, so it must be assigned before this activity starts; initView and every server call
     * read it without a null check.
     */
    public static Album albumBean;
    /**
     * Only passed to updateAlbum when renaming; it is not read anywhere else here.
     */
    public static String albumPassword;

    //flag为1，默认状态；flag为2，长按状态
    private int flag;
    /**
     * Flipped by the select-all button and recomputed by the l6 callback set in initView; it
     * decides both the button text and whether select-all marks or unmarks.
     */
    private boolean hasSelectAll;

    //图片及视频总数
    private int totalIndex;

    /**
     * Starts at 1 in initView, is reset to 1 on refresh and is incremented on load-more; a failed
     * later page lowers it again.
     */
    private int page;

    /**
     * Requests page `page` of up to 100 items and either replaces the adapter contents (page 1) or
     * appends to them, then recounts the items.
     */
    private void getPhotoListByAlbumData() {
        CloudAlbumModule.b().getPhotoListByAlbum(this, albumBean.getId(), page, 100, new INewReqRetCallback<List<Photo>>() {
            @Override
            public void onResult(int code, String msg, @Nullable List<Photo> data) {
                // Only code 0 counts as success; any other code shows msg and rolls back as below.
                if (code == 0){
                    // A successful reply with null data on page 1 shows the empty state; on a
                    // later page it just ends the load-more spinner.
                    if (data == null){
                        if (page == 1){
                            mDataBinding.j.setVisibility(View.VISIBLE);
                            mDataBinding.a.setVisibility(View.VISIBLE);
                            mDataBinding.l.setVisibility(View.GONE);
                            mDataBinding.l.finishRefresh();
                        }else {
                            mDataBinding.l.finishLoadMore();
                        }
                    }else {
                        ArrayList<PhoneAlbumBean> list = new ArrayList<>();
                        //按拍摄日期分组
                        Map<String, List<PhoneAlbumBean.ClassBean>> classMap = new HashMap<>();

                        for (Photo photo : data){
                            List<PhoneAlbumBean.ClassBean> classBeanList;
                            // The day string is the grouping key, so two photos shot on the same
                            // day at different times land in the same list, for example both under
                            // "2020/05/01".
                            String date = TimeUtils.millis2String(photo.shooting_time, "yyyy/MM/dd");
                            if (classMap.containsKey(date)){
                                classBeanList = classMap.get(date);
                            }else {
                                classBeanList = new ArrayList<>();
                                classMap.put(date, classBeanList);
                            }

                            int imageType;
                            // Photo types 1 and 3 become type 18 and every other type becomes 19;
                            // getResourceCount counts 18 into imageCount and 19 into videoCount.
                            if (photo.type == 1 || photo.type == 3){
                                imageType = 18;
                            }else {
                                imageType = 19;
                            }
                            // The url is given to both the constructor and setUriString, and size
                            // and shooting time are set separately after construction.
                            PhoneAlbumBean.ClassBean classBean = new PhoneAlbumBean.ClassBean(photo.url, photo.previewUrl, photo.thumbUrl, photo.id, photo.duration, imageType, photo.md5sum, 1);
                            classBean.setUriString(photo.url);
                            classBean.setSize(photo.size);
                            classBean.setShootTime(photo.shooting_time);
                            classBeanList.add(classBean);
                        }
                        // HashMap keys come back in no set order, so the groups are passed to
                        // DayGroups.b after this loop and before they reach the adapter.
                        for (String date : classMap.keySet()){
                            PhoneAlbumBean bean = new PhoneAlbumBean(date, classMap.get(date));
                            list.add(bean);
                        }
                        DayGroups.b(list);

                        // Page 1 replaces the list with setList, and later pages are appended with
                        // addData, so groups from later pages follow those already shown.
                        if (page == 1){
                            mDataBinding.j.setVisibility(View.GONE);
                            mDataBinding.l.setVisibility(View.VISIBLE);
                            mPhoneAlbumAdapter.setList(list);
                            mDataBinding.l.finishRefresh();
                        }else {
                            mPhoneAlbumAdapter.addData(list);
                            mDataBinding.l.finishLoadMore();
                        }

                        // Runs after the adapter has the new data, because the counts are read
                        // back from the adapter and not from this page.
                        getResourceCount();
                    }
                }else {
                    // The server message is shown as is, whatever it holds.
                    ToastUtils.showShort(msg);
                    if (page == 1){
                        mDataBinding.j.setVisibility(View.VISIBLE);
                        mDataBinding.a.setVisibility(View.VISIBLE);
                        mDataBinding.l.setVisibility(View.GONE);
                        mDataBinding.l.finishRefresh();
                    }else {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again: a failed page 3 puts page back to 2, and the next
                        // swipe tries 3 again.
                        page--;
                        mDataBinding.l.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Recounts from everything in the adapter, across all loaded pages, and sets totalIndex to the
     * item total: groups of 3 and 2 give totalIndex 5, which the selection callback compares with
     * the count in instance.a.
     */
    private void getResourceCount() {
        int imageCount = 0;
        int videoCount = 0;
        totalIndex = 0;
        for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
            totalIndex += phoneAlbumBean.getClassBeanList().size();
            for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                switch (classBean.getType()) {
                    case 18:
                        imageCount++;
                        break;
                    case 19:
                        videoCount++;
                        break;
                }
            }
        }
        // Counts are turned into text by string concatenation so setText gets a CharSequence, not
        // a resource id.
        mDataBinding.q.setText(imageCount + "");
        mDataBinding.s.setText(videoCount + "");
    }

    /**
     * Opens the delete choice; type 1 deletes at once with mode 0, and any other type asks a
     * second question before calling startDeleteAlbum.
     */
    private void showDeleteAlbumDialog() {
        DeleteAlbumDialog deleteAlbumDialog = new DeleteAlbumDialog(this);
        deleteAlbumDialog.setListener(new DeleteAlbumDialog.DeleteAlbumListener() {
            @Override
            public void onConfirm(int deleteType) {
                if (deleteType == 1) {
                    CloudAlbumModule.b().deleteAlbum(AlbumDetailsActivity.this, albumBean.getId(), 0, new INewReqRetCallback<Boolean>() {
                        @Override
                        public void onResult(int code, String msg, @Nullable Boolean data) {
                            // data is a Boolean that may be null, so a null reply reaches the
                            // else branch.
                            if (Boolean.TRUE.equals(data)){
                                // On success the same two broadcasts are sent as after other album
                                // changes, then RESULT_OK is set and the screen closes.
                                Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                                mContext.sendBroadcast(intent);

                                Intent intent1 = new Intent("example.broadcast.privacyAlbumSuccess");
                                sendBroadcast(intent1);

                                Intent resultIntent = new Intent();
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }else {
                                ToastUtils.showShort(msg);
                            }
                        }
                    });
                } else {
                    // Both buttons delete: confirm passes moveToRecycle true, and cancel passes
                    // false.
                    RecycleDialog recycleDialog = new RecycleDialog(AlbumDetailsActivity.this);
                    recycleDialog.setListener(new RecycleDialog.RecycleListener() {
                        @Override
                        public void onConfirm() {
                            startDeleteAlbum(true);
                        }

                        @Override
                        public void onCancel() {
                            startDeleteAlbum(false);
                        }
                    });
                    recycleDialog.show();
                }
            }
        });
        deleteAlbumDialog.show();
    }

    /**
     * Sends the new name with an empty third argument and the stored albumPassword; only on a TRUE
     * reply does the title change and the two update broadcasts go out.
     */
    private void showRenameDialog(){
        RenameDialog renameDialog = new RenameDialog(this);
        renameDialog.setListener(new RenameDialog.RenameAlbumListener() {
            @Override
            public void onRename(String name) {
                CloudAlbumModule.b().updateAlbum(AlbumDetailsActivity.this, albumBean.getId(), name, "", albumPassword, new INewReqRetCallback<Boolean>() {
                    @Override
                    public void onResult(int code, String msg, @Nullable Boolean data) {
                        if (Boolean.TRUE.equals(data)){
                            mDataBinding.r.setText(name);

                            Intent intent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                            sendBroadcast(intent);

                            Intent intent1 = new Intent("example.broadcast.privacyAlbumSuccess");
                            sendBroadcast(intent1);
                        }else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
            }
        });
        renameDialog.show();
    }

    /**
     * Opens the more-options dialog; its change-cover action has an empty body here, so only
     * delete and rename do anything.
     */
    private void showSetDialog() {
        MoreDialog setDialog = new MoreDialog(mContext);
        setDialog.setListener(new MoreDialog.MoreListener() {
            @Override
            public void onChangeCover() {

            }

            @Override
            public void onDelete() {
                showDeleteAlbumDialog();
            }

            @Override
            public void onRename() {
                showRenameDialog();
            }
        });
        setDialog.show();
    }

    /**
     * With nothing in instance.a it only shows a hint; otherwise the recycle dialog's confirm and
     * cancel both lead to startDeletePhoto, with true and false.
     */
    private void startDelete() {
        if (instance.a.size() == 0){
            ToastUtils.showShort(R.string.delete_tips);
        }else {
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
    }

    /**
     * Deletes the album in mode 1 with the recycle choice; on success CloudSpace.b runs, the
     * broadcasts go out and the screen finishes with RESULT_OK.
     */
    private void startDeleteAlbum(boolean moveToRecycle) {
        CloudAlbumModule.b().deleteAlbum(this, albumBean.getId(), 1, moveToRecycle, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int code, String msg, @Nullable Boolean data) {
                if (Boolean.TRUE.equals(data)){
                    // CloudSpace.b runs before the broadcasts and before finish.
                    CloudSpace.b(AlbumDetailsActivity.this);

                    Intent intent1 = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(intent1);

                    Intent intent2 = new Intent("example.broadcast.privacyAlbumSuccess");
                    sendBroadcast(intent2);

                    // The last broadcast depends on the choice: recycle sends cloudDeleteSuccess,
                    // permanent deletion sends albumDeleteSuccess.
                    if (moveToRecycle){
                        Intent intent = new Intent("jason.broadcast.cloudDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    }else {
                        Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    }

                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Sends the image ids of every item in instance.a, in list order, and only changes local data
     * after the server replies TRUE.
     */
    private void startDeletePhoto(boolean moveToRecycle){
        ArrayList<Integer> idList = new ArrayList<>();
        for (PhoneAlbumBean.ClassBean classBean : instance.a) {
            idList.add(classBean.getImageId());
        }

        CloudAlbumModule.b().deletePhoto(this, idList, moveToRecycle, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int code, String msg, @Nullable Boolean data) {
                if (Boolean.TRUE.equals(data)){
                    // Walks the groups by index and steps back after each removal: with items [x
                    // selected, y selected, z], removing x at j=0 sets j to -1, the loop moves to
                    // 0 where y now sits, y is removed too, and z stays.
                    for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                        for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                            if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).isSelected()) {
                                // Each item is passed to instance.c before it leaves the adapter's
                                // list.
                                instance.c(mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j));
                                //再执行删除
                                mPhoneAlbumAdapter.getData().get(i).getClassBeanList().remove(j);
                                j--;
                            }
                        }
                        // A group is removed only when its own selected flag is set, which the day
                        // selector or select-all sets; groups whose items were picked one by one
                        // keep their emptied list.
                        if (mPhoneAlbumAdapter.getData().get(i).isSelected()) {
                            mPhoneAlbumAdapter.getData().remove(i);
                            i--;
                        }
                    }

                    mPhoneAlbumAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(R.string.delete_success);

                    // When no groups remain, the screen goes back to the empty state and browsing
                    // mode, with select-all cleared and the adapter told flag is 1.
                    if (mPhoneAlbumAdapter.getData().size() == 0){
                        mDataBinding.j.setVisibility(View.VISIBLE);
                        mDataBinding.a.setVisibility(View.VISIBLE);
                        mDataBinding.l.setVisibility(View.GONE);

                        mDataBinding.m.setVisibility(View.GONE);
                        mDataBinding.n.setVisibility(View.VISIBLE);
                        mDataBinding.k.setVisibility(View.GONE);

                        flag = 1;
                        hasSelectAll = false;
                        totalIndex = 0;
                        mDataBinding.g.setText(R.string.select_all_name);
                        mPhoneAlbumAdapter.a = flag;
                        mPhoneAlbumAdapter.notifyDataSetChanged();
                    }

                    // The counts are rebuilt from what is left, so the labels match the adapter
                    // after removals.
                    CloudSpace.b(AlbumDetailsActivity.this);
                    getResourceCount();

                    Intent intent = new Intent("example.broadcast.mineAlbumUpdateSuccess");
                    sendBroadcast(intent);

                    Intent intent1 = new Intent("jason.broadcast.localUploadSuccess");
                    sendBroadcast(intent1);

                    Intent intent2 = new Intent("example.broadcast.privacyAlbumSuccess");
                    sendBroadcast(intent2);

                    if (moveToRecycle){
                        Intent intent3 = new Intent("jason.broadcast.cloudDeleteSuccess");
                        sendBroadcast(intent3);
                    }else {
                        Intent intent3 = new Intent("jason.broadcast.albumDeleteSuccess");
                        mContext.sendBroadcast(intent3);
                    }
                }else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
    
    /**
     * Ties paging to the fetch: refresh resets to page 1 and load-more moves on one page, both
     * through getPhotoListByAlbumData.
     */
    @Override
    public void initData() {
        // autoRefresh is called before the header, footer and listener are set.
        mDataBinding.l.autoRefresh();

        mDataBinding.l.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.l.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.l.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPhotoListByAlbumData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request, and getPhotoListByAlbumData takes it
                // back if the request fails.
                page++;
                getPhotoListByAlbumData();
            }
        });
    }

    /**
     * Resets the state, fills the header from albumBean, sets up the l6 instance and wires
     * listeners and the adapter; initData relies on the adapter built here.
     */
    @Override
    public void initView() {
        flag = 1;
        hasSelectAll = false;
        totalIndex = 0;
        page = 1;

        mDataBinding.r.setText(albumBean.name);
        // created_at must be a numeric millisecond string, since Long.parseLong throws
        // NumberFormatException on anything else.
        String time = TimeUtils.millis2String(Long.parseLong(albumBean.created_at), "yyyy-MM-dd");
        mDataBinding.p.setText(getString(R.string.create_time_name, time));

        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(albumBean.coverUrl).error(R.drawable.aamoren)).into(mDataBinding.e);

        //获取选择管理单例
        l6 selection;
        // Creates l6.c lazily under a lock on the class, so concurrent callers get one object.
        synchronized (l6.class) {
            if (l6.c == null) {
                l6.c = new l6();
            }
            selection = l6.c;
        }
        instance = selection;
        // Cleared at once, so items left in the list from before are not counted or acted on here.
        instance.a.clear();
        // The new callback ignores isEmpty and sets hasSelectAll when the selected count equals
        // totalIndex: 5 selected of 5 loaded gives true and the button reads cancel select all, 4
        // of 5 gives false.
        instance.b = new l6.a() {
            @Override
            public void a(boolean isEmpty) {
                hasSelectAll = instance.a.size() == totalIndex;
                mDataBinding.g.setText(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
            }
        };

        // All eight views report to this activity; back, cancel, set, delete, select all and share
        // are handled in onClick, and add and move reach onClickCallback.
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);

        mDataBinding.o.setLayoutManager(new LinearLayoutManager(mContext));
        mPhoneAlbumAdapter = new w11();
        mDataBinding.o.setAdapter(mPhoneAlbumAdapter);

        // The adapter starts in browsing mode to match flag = 1.
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.b = null;

        // The day-selector child view is registered here, and onItemClickCallback checks taps for
        // its id.
        mPhoneAlbumAdapter.addChildClickViewIds(R.id.ivPhoneAlbumSelector);
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mPhoneAlbumAdapter.setOnItemChildClickListener(this);
        mPhoneAlbumAdapter.setOnItemLongClickListener(this);
    }

    /**
     * Only RESULT_OK replies are handled; each known request code reloads page 1 and sends a set
     * of broadcasts, and other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // Code 100 calls autoRefresh and also fetches page 1 directly.
            if (requestCode == 100){
                mDataBinding.l.autoRefresh();
                page = 1;
                getPhotoListByAlbumData();
                sendBroadcast(new Intent("example.broadcast.mineAlbumUpdateSuccess"));
                sendBroadcast(new Intent("jason.broadcast.localUploadSuccess"));
                sendBroadcast(new Intent("jason.broadcast.cloudDeleteSuccess"));
                sendBroadcast(new Intent("example.broadcast.privacyAlbumSuccess"));
            }else if (requestCode == 200){
                page = 1;
                getPhotoListByAlbumData();
                sendBroadcast(new Intent("example.broadcast.mineAlbumUpdateSuccess"));
                sendBroadcast(new Intent("jason.broadcast.localUploadSuccess"));
                sendBroadcast(new Intent("jason.broadcast.cloudDeleteSuccess"));
                sendBroadcast(new Intent("example.broadcast.privacyAlbumSuccess"));
            }else if (requestCode == 400){
                ToastUtils.showShort("移动成功");
                instance.a.clear();
                mDataBinding.l.autoRefresh();
                page = 1;
                getPhotoListByAlbumData();
                sendBroadcast(new Intent("example.broadcast.mineAlbumUpdateSuccess"));
                sendBroadcast(new Intent("example.broadcast.privacyAlbumSuccess"));
            }
        }
    }

    /**
     * Unknown ids fall through to the BaseAc handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAlbumDetailsBack:
                finish();
                break;
            // Leaves selection mode: clears the selected flag on every group and item and passes
            // each item to instance.c, so nothing stays in instance.a.
            case R.id.ivAlbumDetailsCancel:
                mDataBinding.n.setVisibility(View.VISIBLE);
                mDataBinding.m.setVisibility(View.GONE);
                mDataBinding.a.setVisibility(View.VISIBLE);
                mDataBinding.k.setVisibility(View.GONE);

                flag = 1;
                mPhoneAlbumAdapter.a = flag;
                for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                    phoneAlbumBean.setSelected(false);
                    for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                        classBean.setSelected(false);
                        instance.c(classBean);
                    }
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();

                // Turns paging back on, since onItemLongClick turned it off when selection mode
                // started.
                mDataBinding.l.setEnableRefresh(true);
                mDataBinding.l.setEnableLoadMore(true);
                break;
            case R.id.ivAlbumDetailsSet:
                showSetDialog();
                break;
            case R.id.ivAlbumDetailsDelete:
                startDelete();
                break;
            // Flips hasSelectAll, applies it to every loaded group and item, then hands the whole
            // flat list to instance.b when selecting and to instance.d when unselecting.
            case R.id.ivAlbumDetailsSelectAll:
                hasSelectAll = !hasSelectAll;
                List<PhoneAlbumBean.ClassBean> selectList = new ArrayList<>();
                for (PhoneAlbumBean phoneAlbumBean : mPhoneAlbumAdapter.getData()) {
                    phoneAlbumBean.setSelected(hasSelectAll);
                    selectList.addAll(phoneAlbumBean.getClassBeanList());
                    for (PhoneAlbumBean.ClassBean classBean1 : phoneAlbumBean.getClassBeanList()) {
                        classBean1.setSelected(hasSelectAll);
                    }
                }
                if (hasSelectAll){
                    instance.b(selectList);
                }else {
                    instance.d(selectList);
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                break;
            // Shares only text, one preview path per line; with nothing selected it shows a hint
            // instead.
            case R.id.ivAlbumDetailsShare:
                List<PhoneAlbumBean.ClassBean> shareList = instance.a;
                if (shareList.size() == 0){
                    ToastUtils.showShort(R.string.share_tips);
                }else {
                    StringBuilder str = new StringBuilder();
                    for (PhoneAlbumBean.ClassBean classBean2 : shareList) {
                        // Each path is inserted at the front, so the text lists items in reverse
                        // selection order: selecting A then B gives "B\nA\n".
                        str.insert(0, classBean2.getPreviewPath() + "\n");
                    }
                    IntentUtil.shareText(mContext, str.toString());
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Handles the add and move buttons.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAlbumDetailsAdd:
                // The dialog's listener gets this activity through AddTipsListener.
                AddTipsDialog addTipsDialog = new AddTipsDialog(this);
                addTipsDialog.setListener(new AddTipsListener(this));
                addTipsDialog.show();
                break;
            // Move needs at least one selected item; otherwise it shows a hint and starts nothing.
            case R.id.ivAlbumDetailsMove:
                List<PhoneAlbumBean.ClassBean> list = instance.a;
                if (list.size() == 0){
                    ToastUtils.showShort(R.string.move_tips);
                }else {
                    // The same list object instance.a is put into AddActivity's static fields
                    // along with type 28 and the album id, and the result comes back under code
                    // 400.
                    AddActivity.addBeanList = list;
                    AddActivity.addType = 28;
                    AddActivity.addAlbumId = albumBean.getId();
                    startActivityForResult(new Intent(mContext, AddActivity.class), 400);
                }
                break;
        }
    }

    /**
     * Dispatches on adapter type: the day list handles its selector, and the nested k6 and m6
     * adapters either open the viewer (flag 1) or toggle selection (flag 2).
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        if (adapter instanceof w11) {

            // Tapping a day selector flips the group flag and copies it to every item in that
            // group, then adds or removes the whole group through instance.b or instance.d.
            if (v.getId() == R.id.ivPhoneAlbumSelector) {
                PhoneAlbumBean phoneAlbumBean = (PhoneAlbumBean) mPhoneAlbumAdapter.getItem(position);
                phoneAlbumBean.setSelected(!phoneAlbumBean.isSelected());
                for (PhoneAlbumBean.ClassBean classBean : phoneAlbumBean.getClassBeanList()) {
                    classBean.setSelected(phoneAlbumBean.isSelected());
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();

                if (phoneAlbumBean.isSelected()) {
                    instance.b(phoneAlbumBean.getClassBeanList());
                } else {
                    instance.d(phoneAlbumBean.getClassBeanList());
                }
            }

        } else {
            // The k6 and m6 branches run the same steps on their own adapter.
            if (adapter instanceof k6) {
                k6 albumImageAdapter = (k6) adapter;
                PhoneAlbumBean.ClassBean classBean = albumImageAdapter.getItem(position);

                // In browsing mode the viewer gets every loaded item flattened across groups, plus
                // the tapped item, type 32 and the album id, and is started with code 200.
                if (flag == 1) {
                    List<PhoneAlbumBean.ClassBean> beanList = new ArrayList<>();
                    for (PhoneAlbumBean bean : mPhoneAlbumAdapter.getData()) {
                        beanList.addAll(bean.getClassBeanList());
                    }

                    CloudSeeActivity.cloudSeeBeanList = beanList;
                    CloudSeeActivity.cloudSeeBean = classBean;
                    CloudSeeActivity.cloudSeeType = 32;
                    CloudSeeActivity.seeAlbumId = albumBean.getId();
                    startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 200);
                } else {
                    // In selection mode the tap flips the item, then a_4's selected state is set
                    // to whether every item in this nested adapter is selected.
                    classBean.setSelected(!classBean.isSelected());
                    albumImageAdapter.notifyDataSetChanged();

                    // Stops at the first unselected item: for items [selected, unselected,
                    // selected] the result is false after two checks.
                    boolean isSelectAll = true;
                    for (PhoneAlbumBean.ClassBean bean : albumImageAdapter.getData()) {
                        if (!bean.isSelected()) {
                            isSelectAll = false;
                            break;
                        }
                    }
                    albumImageAdapter.a_4.setSelected(isSelectAll);
                    mPhoneAlbumAdapter.notifyDataSetChanged();

                    // The item goes into the shared selection through instance.a with true when
                    // now selected, and is passed to instance.c when unselected.
                    if (classBean.isSelected()) {
                        instance.a(classBean, true);
                    } else {
                        instance.c(classBean);
                    }
                }
            } else if (adapter instanceof m6) {
                // Same as the k6 branch, but on the m6 adapter.
                m6 albumVideoAdapter = (m6) adapter;
                PhoneAlbumBean.ClassBean classBean = albumVideoAdapter.getItem(position);

                if (flag == 1) {
                    List<PhoneAlbumBean.ClassBean> beanList = new ArrayList<>();
                    for (PhoneAlbumBean bean : mPhoneAlbumAdapter.getData()) {
                        beanList.addAll(bean.getClassBeanList());
                    }

                    CloudSeeActivity.cloudSeeBeanList = beanList;
                    CloudSeeActivity.cloudSeeBean = classBean;
                    CloudSeeActivity.cloudSeeType = 32;
                    CloudSeeActivity.seeAlbumId = albumBean.getId();
                    startActivityForResult(new Intent(mContext, CloudSeeActivity.class), 200);
                } else {
                    classBean.setSelected(!classBean.isSelected());
                    albumVideoAdapter.notifyDataSetChanged();

                    boolean isSelectAll = true;
                    for (PhoneAlbumBean.ClassBean bean : albumVideoAdapter.getData()) {
                        if (!bean.isSelected()) {
                            isSelectAll = false;
                            break;
                        }
                    }
                    albumVideoAdapter.a_4.setSelected(isSelectAll);
                    mPhoneAlbumAdapter.notifyDataSetChanged();

                    if (classBean.isSelected()) {
                        instance.a(classBean, true);
                    } else {
                        instance.c(classBean);
                    }
                }
            }
        }
    }

    /**
     * Any long press enters selection mode: flag 2 goes to the adapter, the toolbar views are
     * switched and paging is turned off.
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {
        mDataBinding.n.setVisibility(View.GONE);
        mDataBinding.m.setVisibility(View.VISIBLE);
        mDataBinding.k.setVisibility(View.VISIBLE);
        mDataBinding.a.setVisibility(View.GONE);

        flag = 2;
        mPhoneAlbumAdapter.a = flag;
        mPhoneAlbumAdapter.notifyDataSetChanged();

        // While selecting, neither refresh nor load-more can run; cancel turns them back on.
        mDataBinding.l.setEnableRefresh(false);
        mDataBinding.l.setEnableLoadMore(false);

        // Returns false, the value BaseQuickAdapter's long-click listener receives for this press.
        return false;
    }

    /**
     * Supplies the layout resource that BaseAc<b1> builds the screen and mDataBinding from.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_album_details;
    }

    /** Hands the add tips dialog this screen, which picks phone items to add once allowed. */
    public static class AddTipsListener implements AddTipsDialog.TipsListener {
        /**
         * The activity given at construction, kept in a public final field.
         */
        public final AlbumDetailsActivity activity;

        /**
         * Stores the activity passed in from onClickCallback.
         */
        public AddTipsListener(AlbumDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
