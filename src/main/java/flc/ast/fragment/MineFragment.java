/*
 * Each of five bound views gets this fragment as its click listener in initView. onClickCallback
 * then opens one screen per view id: login, favourites, recycle bin, space management or settings.
 */
package flc.ast.fragment;

import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.FragmentMineBinding;

import dshark.mine.album.R;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.InputPhoneActivity;
import flc.ast.activity.ManageSpaceActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.activity.SettingActivity;

import stark.common.basic.base.BaseNoModelFragment;

/** The mine tab: login, favourites, the recycle bin, the cloud space and the settings. */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // All five rows share this one listener; the view id alone picks the screen below.
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
    }

    /**
     * Nothing to load: every row only starts an activity.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // An id that matches no case opens nothing.
        switch (v.getId()) {
            case R.id.tvMineLogin:
                startActivity(InputPhoneActivity.class);
                break;
            case R.id.tvMineCollection:
                startActivity(CollectionActivity.class);
                break;
            case R.id.tvMineRecycleBin:
                startActivity(RecycleBinActivity.class);
                break;
            case R.id.tvMineManageSpace:
                startActivity(ManageSpaceActivity.class);
                break;
            case R.id.tvMineSetting:
                startActivity(SettingActivity.class);
                break;
        }
    }
}
