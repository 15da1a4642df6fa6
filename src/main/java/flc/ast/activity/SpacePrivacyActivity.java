/*
 * Lists private cloud albums in a two-column grid, fetching 20 per page from CloudAlbumModule with
 * pull-to-refresh and load-more. The page field is shared: the refresh listener, the broadcast
 * receiver and onActivityResult reset it to 1, load-more increments it, and getSpaceAlbumData
 * reads it to decide between replacing and appending. Opening an album or creating one requires a
 * stored "answer". The more menu hands rename and delete to listener classes that call back into
 * mSpaceAlbumAdapter and startDelete.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.w3;
import com.huawei.hms.videoeditor.ui.misc.ye1;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtaza.cloud.album.lib.bean.Album;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.dialog.DeleteAlbumDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import java.util.List;

import stark.common.basic.retrofit.INewReqRetCallback;

public class SpacePrivacyActivity extends BaseAc<w3> {
    /**
     * An "example.broadcast.privacyAlbumSuccess" broadcast sets page back to 1 and triggers a
     * refresh.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            mDataBinding.f.autoRefresh();
        }
    };
    /**
     * Page numbers start at 1; the field stays 0 until a refresh sets it.
     */
    private int page;
    /**
     * Package-private so DeleteResultCallback and RenameResultCallback, in the same package, can
     * edit the list.
     */
    ye1 mSpaceAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_space_privacy;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.g.setLayoutManager(new GridLayoutManager(mContext, 2));
        mSpaceAlbumAdapter = new ye1();
        mDataBinding.g.setAdapter(mSpaceAlbumAdapter);
        mSpaceAlbumAdapter.a_4 = true;
        // onItemClickCallback tells these two child views apart by their view id.
        mSpaceAlbumAdapter.addChildClickViewIds(R.id.llSpaceAlbum, R.id.ivSpaceAlbumMore);
        mSpaceAlbumAdapter.setOnItemClickListener(this);
        mSpaceAlbumAdapter.setOnItemChildClickListener(this);
        IntentFilter intentFilter = new IntentFilter("example.broadcast.privacyAlbumSuccess");
        // Registered here and unregistered in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initData() {
        mDataBinding.f.autoRefresh();
        mDataBinding.f.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.f.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh restarts at page 1, while load-more increments page before fetching, so each
        // request reads the page it renders.
        mDataBinding.f.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getSpaceAlbumData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getSpaceAlbumData();
            }
        });
    }

    /**
     * Requests page `page` with 20 items and keeps only private albums. Page 1 replaces the list,
     * or makes b visible and f gone when nothing private remains; later pages append. Every branch
     * ends the matching refresh or load-more.
     */
    private void getSpaceAlbumData() {
        CloudAlbumModule.b().getAlbumList(this, page, 20, new INewReqRetCallback<List<Album>>() {
            @Override
            public void onResult(int code, String msg, @Nullable List<Album> data) {
                if (code == 0) {
                    if (data != null && data.size() != 0) {
                        // Removes public albums in place; i-- re-checks the slot the next item
                        // slid into. For [priv, pub, pub, priv], i=1 removes twice and leaves
                        // [priv, priv].
                        for (int i = 0; i < data.size(); i++) {
                            if (!data.get(i).isPrivate()) {
                                data.remove(i);
                                i--;
                            }
                        }
                        if (page == 1) {
                            if (data.size() == 0) {
                                mDataBinding.b.setVisibility(View.VISIBLE);
                                mDataBinding.f.setVisibility(View.GONE);
                            } else {
                                mDataBinding.b.setVisibility(View.GONE);
                                mDataBinding.f.setVisibility(View.VISIBLE);
                                mSpaceAlbumAdapter.setList(data);
                            }
                            mDataBinding.f.finishRefresh();
                        } else {
                            // A later page whose albums were all public appends nothing but still
                            // finishes load-more.
                            mSpaceAlbumAdapter.addData(data);
                            mDataBinding.f.finishLoadMore();
                        }
                    } else {
                        if (page == 1) {
                            mDataBinding.b.setVisibility(View.VISIBLE);
                            mDataBinding.f.setVisibility(View.GONE);
                            mDataBinding.f.finishRefresh();
                        } else {
                            mDataBinding.f.finishLoadMore();
                        }
                    }
                } else {
                    // page is not rolled back here, so after page 2 fails, the next load-more
                    // requests page 3.
                    ToastUtils.showShort(msg);
                    if (page == 1) {
                        mDataBinding.f.finishRefresh();
                    } else {
                        mDataBinding.f.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the create-album launch in onClickCallback, so a successful create reloads
        // from page one.
        if (resultCode == RESULT_OK && requestCode == 100) {
            page = 1;
            mDataBinding.f.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSpacePrivacyBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSpaceAlbumAdd || id == R.id.ivSpacePrivacyCreate) {
            // A non-empty "answer", saved by SetPasswordActivityBack, lets the user create an
            // album; without it the user is sent to set one up.
            String answer = SPUtils.getInstance().getString("answer", "");
            if (!TextUtils.isEmpty(answer)) {
                CreateAlbumActivity.createAlbumType = 30;
                startActivityForResult(new Intent(mContext, CreateAlbumActivity.class), 100);
            } else {
                startActivity(SetPasswordActivityBack.class);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView, so the receiver does not outlive the screen.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Album item = mSpaceAlbumAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.llSpaceAlbum) {
            String answer = SPUtils.getInstance().getString("answer", "");
            if (!TextUtils.isEmpty(answer)) {
                // Passes the album through InputPasswordActivity's static fields, clearing
                // inputPasswordBean first, before starting that screen.
                InputPasswordActivity.inputPasswordBean = null;
                InputPasswordActivity.cloudAlbumBean = item;
                startActivity(InputPasswordActivity.class);
            } else {
                startActivity(SetPasswordActivityBack.class);
            }
        } else if (id == R.id.ivSpaceAlbumMore) {
            showMoreDialog(item);
        }
    }

    private void showMoreDialog(Album album) {
        MoreDialog moreDialog = new MoreDialog(mContext);
        moreDialog.setListener(new MoreDialog.MoreListener() {
            @Override
            public void onChangeCover() {
            }

            @Override
            public void onRename() {
                showRenameDialog(album);
            }

            @Override
            public void onDelete() {
                showDeleteAlbumDialog(album);
            }
        });
        moreDialog.show();
    }

    private void showRenameDialog(Album album) {
        RenameDialog renameDialog = new RenameDialog(this);
        // The listener keeps this activity and album, so RenameResultCallback can update the right
        // row later.
        renameDialog.setListener(new SpacePrivacyRenameListener(this, album));
        renameDialog.show();
    }

    private void showDeleteAlbumDialog(Album album) {
        DeleteAlbumDialog deleteAlbumDialog = new DeleteAlbumDialog(this);
        deleteAlbumDialog.setListener(new SpacePrivacyDeleteListener(this, album));
        deleteAlbumDialog.show();
    }

    /**
     * Package-private for RecycleDialogListener. On success it calls CloudSpace.b and sends the
     * cloud or album delete broadcast, chosen by isCloud, followed by the local-upload broadcast.
     * It then removes the album and, if the list is now empty, makes b visible and f gone.
     */
    final void startDelete(Album album, boolean isCloud) {
        CloudAlbumModule.b().deleteAlbum(this, album.getId(), 1, isCloud, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int code, String msg, @Nullable Boolean data) {
                if (Boolean.TRUE.equals(data)) {
                    ToastUtils.showShort(R.string.delete_success);
                    CloudSpace.b(SpacePrivacyActivity.this);
                    if (isCloud) {
                        Intent intent = new Intent("jason.broadcast.cloudDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                        mContext.sendBroadcast(intent);
                    }
                    Intent intent = new Intent("jason.broadcast.localUploadSuccess");
                    mContext.sendBroadcast(intent);
                    mSpaceAlbumAdapter.remove(album);
                    if (mSpaceAlbumAdapter.getData().size() == 0) {
                        mDataBinding.b.setVisibility(View.VISIBLE);
                        mDataBinding.f.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
