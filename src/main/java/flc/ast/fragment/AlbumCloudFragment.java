/*
 * Lists the signed-in user's cloud albums in a two-column grid with pull-to-refresh and paged
 * load-more, asking for 20 albums per request and dropping private albums from each page. A reload
 * starts when the user LiveData delivers a user, when the registered broadcast arrives, or when
 * the create or details screen returns OK. Each of these resets page to 1 and calls autoRefresh,
 * whose refresh handler does the fetch. Each album's more view opens rename and delete dialogs,
 * whose listener and callback classes reach back into this fragment's adapter, binding and
 * startDelete. With no user, or with no albums on the first page, binding c is shown and d is
 * hidden.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.huawei.hms.videoeditor.ui.misc.r50;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.ye1;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.CreateAlbumActivity;
import flc.ast.activity.SpacePrivacyActivity;
import flc.ast.dialog.DeleteAlbumDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.retrofit.INewReqRetCallback;

public class AlbumCloudFragment extends BaseNoModelFragment<r50> {

    /**
     * Package-visible so DeleteResultCallback and RenameResultCallback can change the list after a
     * request succeeds.
     */
    ye1 mSpaceAlbumAdapter;
    /**
     * 1-based number of the page being requested: set to 1 on refresh and advanced on load-more.
     */
    private int page;

    @Override
    public int onCreate() {
        return R.layout.fragment_album_cloud;
    }

    @Override
    public void initView() {
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mDataBinding.e.setLayoutManager(gridLayoutManager);
        mSpaceAlbumAdapter = new ye1();
        mDataBinding.e.setAdapter(mSpaceAlbumAdapter);
        mSpaceAlbumAdapter.a_4 = true;
        // Only taps on these two child ids are reported as child clicks, matching the two cases in
        // onItemClickCallback.
        mSpaceAlbumAdapter.addChildClickViewIds(R.id.llSpaceAlbum, R.id.ivSpaceAlbumMore);
        mSpaceAlbumAdapter.setOnItemClickListener(this);
        mSpaceAlbumAdapter.setOnItemChildClickListener(this);
        IntentFilter filter = new IntentFilter("example.broadcast.mineAlbumUpdateSuccess");
        // Paired with unregisterReceiver in onDestroy; each broadcast received reloads the list
        // from page 1.
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void initData() {
        UserModule.userManager().getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Signing out only swaps visibility to c and leaves the adapter contents as they
                // are; a user triggers a reload from page 1.
                if (user == null) {
                    mDataBinding.c.setVisibility(View.VISIBLE);
                    mDataBinding.d.setVisibility(View.GONE);
                } else {
                    updateAlbumData();
                }
            }
        });
        mDataBinding.d.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.d.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.d.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and that page replaces the list
                // instead of being appended.
                page = 1;
                getSpaceAlbumData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. On a failed load-more it is rolled
                // back, so the next attempt asks for the same page again.
                page++;
                getSpaceAlbumData();
            }
        });
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAlbumData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 500 is the create-album request and 200 the album-details request, both started from
            // this fragment.
            if (requestCode == 500 || requestCode == 200) {
                updateAlbumData();
            }
        }
    }

    /**
     * Every reload goes through here. page is reset here as well as in onRefresh, and autoRefresh
     * triggers the onRefresh handler above.
     */
    public void updateAlbumData() {
        page = 1;
        mDataBinding.d.autoRefresh();
    }

    @Override
    public void onClickCallback(View view) {
        // Both buttons act only inside onLogin of the login event, so nothing happens until that
        // callback fires.
        UserSysEventProxy.getInstance().loginEvent(getActivity(), new IUserSysEvent.ILoginEventCallback() {
            @Override
            public void onLogin() {
                switch (view.getId()) {
                    case R.id.ivCloudAlbumCreate:
                        CreateAlbumActivity.createAlbumType = 31;
                        startActivityForResult(new Intent(mContext, CreateAlbumActivity.class), 500);
                        break;
                    case R.id.ivCloudPrivacyAlbum:
                        startActivity(SpacePrivacyActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Album albumBean = mSpaceAlbumAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivSpaceAlbumMore:
                showMoreDialog(albumBean);
                break;
            case R.id.llSpaceAlbum:
                // The album reaches AlbumDetailsActivity through static fields that are set before
                // the start call, with an empty password.
                AlbumDetailsActivity.albumBean = albumBean;
                AlbumDetailsActivity.albumPassword = "";
                startActivityForResult(new Intent(mContext, AlbumDetailsActivity.class), 200);
                break;
        }
    }

    private void showMoreDialog(Album albumBean) {
        MoreDialog dialog = new MoreDialog(mContext);
        dialog.setListener(new MoreDialog.MoreListener() {
            @Override
            public void onRename() {
                showRenameDialog(albumBean);
            }

            @Override
            public void onChangeCover() {

            }

            @Override
            public void onDelete() {
                showDeleteAlbumDialog(albumBean);
            }
        });
        dialog.show();
    }

    private void showDeleteAlbumDialog(Album albumBean) {
        DeleteAlbumDialog dialog = new DeleteAlbumDialog(getActivity());
        dialog.setListener(new AlbumDeleteListener(this, albumBean));
        dialog.show();
    }

    private void showRenameDialog(Album albumBean) {
        RenameDialog dialog = new RenameDialog(getActivity());
        dialog.setListener(new AlbumRenameListener(this, albumBean));
        dialog.show();
    }

    private void getSpaceAlbumData() {
        // Requests the current page with a page size of 20. The callback chooses between replacing
        // and appending by checking whether page is 1.
        CloudAlbumModule.b().getAlbumList(getActivity(), page, 20, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object data) {
                List<Album> list = (List<Album>) data;
                if (code == 0) {
                    // An empty first page shows c and hides d. An empty later page only ends the
                    // load-more, and page stays advanced.
                    if (list == null || list.size() == 0) {
                        if (page == 1) {
                            mDataBinding.c.setVisibility(View.VISIBLE);
                            mDataBinding.d.setVisibility(View.GONE);
                            mDataBinding.d.finishRefresh();
                        } else {
                            mDataBinding.d.finishLoadMore();
                        }
                    } else {
                        // Drops private albums in place, stepping i back after each removal so the
                        // element that shifted into slot i is checked too. For [private, private,
                        // public], i is 0 at all three checks and the list ends as [public].
                        for (int i = 0; i < list.size(); i++) {
                            Album temp = list.get(i);
                            if (temp.isPrivate()) {
                                list.remove(i);
                                i--;
                            }
                        }
                        // Page 1 replaces the adapter contents and sets c and d visibility. Later
                        // pages are appended and leave visibility as it was.
                        if (page == 1) {
                            if (list.size() == 0) {
                                // 将相册列表转为私密相册之后会出现该情况
                                mDataBinding.c.setVisibility(View.VISIBLE);
                                mDataBinding.d.setVisibility(View.GONE);
                            } else {
                                mDataBinding.c.setVisibility(View.GONE);
                                mDataBinding.d.setVisibility(View.VISIBLE);
                                mSpaceAlbumAdapter.setList(list);
                            }
                            mDataBinding.d.finishRefresh();
                        } else {
                            mSpaceAlbumAdapter.addData(list);
                            mDataBinding.d.finishLoadMore();
                        }
                    }
                } else {
                    ToastUtils.showShort(msg);
                    // On error only a load-more rolls page back; a failed refresh leaves page at
                    // 1.
                    if (page == 1) {
                        mDataBinding.d.finishRefresh();
                    } else {
                        page--;
                        mDataBinding.d.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Called from RecycleChoiceListener with isCloudAlbum true on confirm and false on cancel. The
     * flag is passed to the request and also picks which delete broadcast is sent.
     */
    final void startDelete(Album bean, boolean isCloudAlbum) {
        CloudAlbumModule.b().deleteAlbum(getActivity(), bean.getId(), 1, isCloudAlbum, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object data) {
                // Null data, as on a failed request, counts as not deleted.
                boolean deleteSuccess = data != null && (boolean) data;
                if (deleteSuccess) {
                    ToastUtils.showShort(R.string.delete_success);
                    // On success this sends either the cloud-delete or the album-delete broadcast,
                    // then the local-upload one, and only after that drops the album from the
                    // adapter.
                    CloudSpace.b(getActivity());
                    if (isCloudAlbum) {
                        Intent intent = new Intent("jason.broadcast.cloudDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    }
                    Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(intent);
                    mSpaceAlbumAdapter.remove(bean);
                    // Removing the last album shows c and hides d.
                    if (mSpaceAlbumAdapter.getData().size() == 0) {
                        mDataBinding.c.setVisibility(View.VISIBLE);
                        mDataBinding.d.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
