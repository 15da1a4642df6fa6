/*
 * Shows a bottom-aligned dialog with three entries in a three-column grid and preselects the one
 * whose range type matches the int stored under key_range_name. tmpPos tracks the single selection
 * as items are tapped. On confirm the chosen type is stored under the same key and pushed into the
 * local or space fragment held by the HomeRangeListener, picked by that fragment's type.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.hms.videoeditor.ui.misc.cu;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.nb1;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dshark.mine.album.R;

import flc.ast.bean.RangeBean;
import flc.ast.fragment.HomeRangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import stark.common.basic.base.BaseSmartDialog;

public class SeeRangeDialog extends BaseSmartDialog<cu> implements View.OnClickListener, OnItemClickListener {

    public interface SeeRangeListener {

    }

    private SeeRangeListener listener;
    private List<RangeBean> mRangeBeanList;
    private nb1 mSeeRangeAdapter;
    /**
     * Index of the selected adapter item. It stays 0 when no entry matches the stored type, so
     * confirm then applies the first entry even though none is drawn as selected.
     */
    private int tmpPos;

    public SeeRangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_see_range;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View root) {
        mRangeBeanList = new ArrayList<>();
        mDataBinding.a.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.b.setLayoutManager(gridLayoutManager);
        mSeeRangeAdapter = new nb1();
        mDataBinding.b.setAdapter(mSeeRangeAdapter);
        mSeeRangeAdapter.setOnItemClickListener(this);
        getRangeData();
    }

    private void getRangeData() {
        mRangeBeanList.add(new RangeBean(Integer.valueOf(R.drawable.see_all_selector), 23));
        mRangeBeanList.add(new RangeBean(Integer.valueOf(R.drawable.see_pic_selector), 18));
        mRangeBeanList.add(new RangeBean(Integer.valueOf(R.drawable.see_video_selector), 19));
        for (int i = 0; i < mRangeBeanList.size(); i++) {
            // 23 is the fallback, so with nothing stored the first entry, whose type is 23, is
            // selected. With 19 stored, the third entry is selected and tmpPos becomes 2.
            if (mRangeBeanList.get(i).getRangeType() == AppPrefs.a.a.getInt("key_range_name", 23)) {
                mRangeBeanList.get(i).setSelected(true);
                tmpPos = i;
            }
        }
        mSeeRangeAdapter.setList(mRangeBeanList);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSeeRangeConfirm) {
            dismiss();
            if (listener != null) {
                int currentRangeType = mSeeRangeAdapter.getItem(tmpPos).getRangeType();
                // The listener must be a HomeRangeListener; this cast fails for any other
                // implementation.
                HomeRangeListener rangeListener = (HomeRangeListener) listener;
                Objects.requireNonNull(rangeListener);
                // The pick is stored before any fragment is updated, so the next time the dialog
                // opens it preselects this entry.
                AppPrefs.a.a.edit().putInt("key_range_name", currentRangeType).apply();
                // A fragment type other than 21 or 22 updates no fragment, but the stored value
                // has already changed.
                switch (rangeListener.fragment.type) {
                    case 21:
                        rangeListener.fragment.mLocalFragment.setCurrentType(currentRangeType);
                        break;
                    case 22:
                        rangeListener.fragment.mSpaceFragment.setCurrentType(currentRangeType);
                        break;
                }
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the selection mark from the previous index to the tapped one and redraws the whole
        // list. Tapping the already selected item leaves it selected.
        mSeeRangeAdapter.getItem(tmpPos).setSelected(false);
        mSeeRangeAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mSeeRangeAdapter.notifyDataSetChanged();
    }

    public void setListener(SeeRangeListener listener) {
        this.listener = listener;
    }
}
