package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.ActivityAddAlbumBinding;
import com.huawei.hms.videoeditor.ui.misc.ex0;
import com.huawei.hms.videoeditor.ui.misc.w11;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Picks phone pictures and videos for a local album: LocalAlbumActivity copies the paths returned
 * as "selectPathList" into the album.
 */
public class AddAlbumActivity extends BaseAc<ActivityAddAlbumBinding> {
    private w11 mPhoneAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_add_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddAlbumBack.setOnClickListener(this);
        mDataBinding.ivAddAlbumConfirm.setOnClickListener(this);
        mPhoneAlbumAdapter = new w11();
        mPhoneAlbumAdapter.a = 2;
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.rvAddAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAddAlbum.setAdapter(mPhoneAlbumAdapter);
    }

    /**
     * The phone media is read off the main thread; the list is filled when the result arrives.
     */
    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<PhoneAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<PhoneAlbumBean>> emitter) {
                emitter.onNext(ex0.a().b(false));
            }

            @Override
            public void accept(List<PhoneAlbumBean> data) {
                mPhoneAlbumAdapter.setList(data);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivAddAlbumBack) {
            // Back leaves without a result, so the caller sees RESULT_CANCELED.
            finish();
        } else if (v.getId() == R.id.ivAddAlbumConfirm) {
            // Selected paths are gathered from every group in list order. With nothing selected
            // this still returns RESULT_OK, with an empty list.
            ArrayList<String> paths = new ArrayList<>();
            for (PhoneAlbumBean group : mPhoneAlbumAdapter.getData()) {
                for (PhoneAlbumBean.ClassBean bean : group.getClassBeanList()) {
                    if (bean.isSelected()) {
                        paths.add(bean.getPath());
                    }
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectPathList", paths));
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks from an adapter that is not a w11 toggle an item, whose entries must be
        // PhoneAlbumBean.ClassBean; just that row is redrawn.
        if (!(adapter instanceof w11)) {
            PhoneAlbumBean.ClassBean bean = (PhoneAlbumBean.ClassBean) adapter.getItem(position);
            bean.setSelected(!bean.isSelected());
            adapter.notifyItemChanged(position);
        }
    }
}
