/*
 * Hosts two album pages, local and cloud, in a swipeable pager with custom tab labels, and passes
 * results from create screens back to the matching page. initView fills the title and page lists
 * and wires the avatar and add buttons. initData builds the pager and tabs from those lists, so it
 * relies on initView having run first. Observing the current user keeps the avatar image up to
 * date, and tapping the avatar goes through login before the user center opens. Results with
 * request code 100 add a local album by name, and results with code 200 reload the cloud page.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.videoeditor.ui.misc.p50;
import com.huawei.hms.videoeditor.ui.misc.CloudSpace;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import flc.ast.dialog.CreateDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;

public class AlbumFragmentBack extends BaseNoModelFragment<p50> {

    /**
     * Tab titles, index-aligned with mFragments; both getTabView and the adapter read them by
     * position.
     */
    private List<String> mTitleLists;
    /**
     * Pages shown by the pager; its size drives getCount and the offscreen limit.
     */
    private List<Fragment> mFragments;
    /**
     * Kept as a field so onActivityResult can push a newly created album name straight into the
     * local page.
     */
    private AlbumLocalFragment mAlbumLocalFragment;
    private AlbumCloudFragment mAlbumCloudFragment;

    /**
     * Builds a tab label in the unselected style, normal weight at 16sp; the selection listener
     * switches it to bold 22sp and back.
     */
    private View getTabView(int position) {
        View mTabView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tabItemView = mTabView.findViewById(R.id.tabItemView);
        tabItemView.setText(mTitleLists.get(position));
        tabItemView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabItemView.setTextSize(16);
        return mTabView;
    }

    private void initTabLayout() {
        mDataBinding.c.setTabMode(TabLayout.MODE_AUTO);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // An offscreen limit equal to the page count (2 here) keeps both pages alive, so switching
        // tabs does not tear down and rebuild either page's view.
        mDataBinding.d.setOffscreenPageLimit(mFragments.size());
        mDataBinding.d.setAdapter(pagerAdapter);
        // Must follow setAdapter, because setupWithViewPager creates one tab per adapter page
        // using getPageTitle; the loop below then replaces each tab's view.
        mDataBinding.c.setupWithViewPager(mDataBinding.d);

        //设置自定义标签视图
        for (int i = 0; i < mDataBinding.c.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.c.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        //标签初始化（默认在第一页）
        View tabFirstItemView = mDataBinding.c.getTabAt(0).getCustomView();
        TextView tabView = tabFirstItemView.findViewById(R.id.tabItemView);
        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabView.setTextSize(22);
        //标签点击监听
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.d.setCurrentItem(tab.getPosition());
                // getCustomView is non-null here because every tab was given one in the loop
                // above.
                TextView tabView = tab.getCustomView().findViewById(R.id.tabItemView);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabView.setTextSize(22);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = tab.getCustomView().findViewById(R.id.tabItemView);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mDataBinding.c.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void initData() {
        // Pager setup reads mTitleLists and mFragments, which initView fills.
        initTabLayout();
    }

    @Override
    public void initView() {
        mTitleLists = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Page order fixes tab order: local at index 0 and cloud at index 1, with titles added in
        // the same order.
        mAlbumLocalFragment = new AlbumLocalFragment();
        mAlbumCloudFragment = new AlbumCloudFragment();

        mTitleLists.add(getString(R.string.local_album_name));
        mTitleLists.add(getString(R.string.space_album_name));

        mFragments.add(mAlbumLocalFragment);
        mFragments.add(mAlbumCloudFragment);


        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);

        // The observer is tied to this fragment's lifecycle. On each change, a logged-in user's
        // head_url is loaded into the avatar, with the default drawable as the error fallback. A
        // null user resets the avatar to that default.
        UserModule.userManager().getUserLiveData().observe(this, (Observer<User>) user -> {
            if (user != null) {
                CloudSpace.b(getActivity());
                CloudSpace.a(getActivity());
                ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(user.head_url)
                        .error(R.drawable.atouxiang))
                        .into(mDataBinding.b);
            } else {
                mDataBinding.b.setImageResource(R.drawable.atouxiang);
            }
        });
    }

    /** Hands the create dialog this fragment, which starts the chosen create screen. */
    public static class AlbumCreateListener implements CreateDialog.CreateListener {
        /**
         * Lets the create dialog's callbacks reach the fragment that opened it.
         */
        public final AlbumFragmentBack fragment;

        public AlbumCreateListener(AlbumFragmentBack fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * An inner class so it can read the enclosing fragment's lists; each position maps to the same
     * index in mFragments and mTitleLists.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleLists.get(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Code 100 expects the keyCreateAlbumName extra and forwards it to the local page,
            // which appends and saves the new album.
            if (requestCode == 100) {
                String keyCreateAlbumName = data.getStringExtra("keyCreateAlbumName");
                mAlbumLocalFragment.updateLocalAlbumData(keyCreateAlbumName);
            } else if (requestCode == 200) {
                mAlbumCloudFragment.updateAlbumData();
                ToastUtils.showShort("云相册创建成功");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAlbumHead:
                // The user center opens from the onLogin callback, so a tap on the avatar always
                // passes through loginEvent first.
                UserSysEventProxy.getInstance().loginEvent(getActivity(), new IUserSysEvent.ILoginEventCallback() {
                    @Override
                    public void onLogin() {
                        UserSysEventProxy.getInstance().goUserCenter(getActivity());
                    }
                });
                break;
            default:
                // Any other id, including the add button, is left to the base class's click
                // handling.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ivAlbumAdd:
                CreateDialog createDialog = new CreateDialog(mContext);
                // The listener wraps this fragment so the dialog can act on it.
                createDialog.setListener(new AlbumCreateListener(this));
                createDialog.show();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_album_back;
    }
}
