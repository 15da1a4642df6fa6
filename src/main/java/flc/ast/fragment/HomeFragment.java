/*
 * Both child fragments are added once into the same container and afterwards only hidden or shown,
 * so each keeps its state across switches. The type field records which one is visible. The
 * select-all setters and the cancel and select-all taps use it to reach only that child. The
 * hasSelectAll flag and the select-all label always change together through setSelectAllText.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.misc.FragmentHomeBinding;

import dshark.mine.album.R;

import flc.ast.HomeActivity;
import flc.ast.dialog.SeeRangeDialog;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The first home tab: the phone gallery (type 21) or the cloud space (type 22), the range filter,
 * and the bar that cancels or selects everything while items are being selected.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {
    /**
     * 21 after initView and showLocalFragment, 22 after showSpaceFragment; any value other than 21
     * sends the cancel and select-all taps to mSpaceFragment.
     */
    public int type;
    public LocalFragment mLocalFragment;
    public SpaceFragment mSpaceFragment;
    public View mLlHomeEdit;
    public View mTvHomeCancel;
    private boolean hasSelectAll;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mLlHomeEdit = mDataBinding.c;
        mTvHomeCancel = mDataBinding.d;
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mLocalFragment = new LocalFragment();
        mSpaceFragment = new SpaceFragment();
        // commitNow runs the transaction before returning, so both children are attached as soon
        // as initView returns.
        getChildFragmentManager().beginTransaction().add(R.id.flHomeContainer, mLocalFragment)
                .add(R.id.flHomeContainer, mSpaceFragment).hide(mSpaceFragment).commitNow();
        type = 21;
    }

    @Override
    public void initData() {
        mLocalFragment.getHidden();
    }

    public void showLocalFragment() {
        type = 21;
        show(mLocalFragment, mSpaceFragment);
    }

    public void showSpaceFragment() {
        type = 22;
        show(mSpaceFragment, mLocalFragment);
    }

    /**
     * Hide and show go in one transaction, so no moment has both children or neither of them
     * visible.
     */
    private void show(Fragment shown, Fragment hidden) {
        getChildFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
    }

    /**
     * A report from the child that is not showing is dropped, so it cannot overwrite the label of
     * the one that is.
     */
    public void setLocalSelectAll(boolean selectAll) {
        if (type == 21) {
            setSelectAllText(selectAll);
        }
    }

    public void setSpaceSelectAll(boolean selectAll) {
        if (type == 22) {
            setSelectAllText(selectAll);
        }
    }

    private void setSelectAllText(boolean selectAll) {
        hasSelectAll = selectAll;
        mDataBinding.e.setText(selectAll ? R.string.cancel_select_all_name : R.string.select_all_name);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivHomeRange:
                SeeRangeDialog seeRangeDialog = new SeeRangeDialog(mContext);
                seeRangeDialog.setListener(new HomeRangeListener(this));
                seeRangeDialog.show();
                break;
            // Leaves select mode: the activity's bottom bar comes back, the edit bar goes and the
            // label resets. The visible child gets its bottom controls off, control 1 and
            // select-all cleared.
            case R.id.tvHomeCancel:
                ((HomeActivity) mContext).mLlHomeBottom.setVisibility(View.VISIBLE);
                mLlHomeEdit.setVisibility(View.GONE);
                setSelectAllText(false);
                if (type == 21) {
                    mLocalFragment.setBottomControlStatus(false);
                    mLocalFragment.setControl(1);
                    mLocalFragment.setHasSelectAll(false);
                } else {
                    mSpaceFragment.setBottomControlStatus(false);
                    mSpaceFragment.setControl(1);
                    mSpaceFragment.setHasSelectAll(false);
                }
                break;
            case R.id.tvHomeSelectAll:
                // The flag is flipped first, so the child receives the new value: from false a tap
                // selects all, and from true it clears.
                setSelectAllText(!hasSelectAll);
                if (type == 21) {
                    mLocalFragment.setHasSelectAll(hasSelectAll);
                } else {
                    mSpaceFragment.setHasSelectAll(hasSelectAll);
                }
                break;
        }
    }
}
