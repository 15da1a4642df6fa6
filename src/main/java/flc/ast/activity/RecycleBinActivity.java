/*
 * Hosts a two-page recycle bin: a local fragment and a cloud fragment in a ViewPager driven by a
 * TabLayout, with toolbar actions routed to whichever page is current. initView builds the titles,
 * the fragments and the public view references, and initTabLayout, called from initData, attaches
 * the adapter, installs custom tab views and records the page index in currentTab. The public
 * hasEdit flag blocks swiping and, through onClickTab, taps on the tab text. Cancel, select all,
 * recovery and delete each call the matching method on the local fragment when currentTab is 0 and
 * on the cloud fragment otherwise. Select-all state is kept separately for each page.
 */
package flc.ast.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.videoeditor.ui.misc.j3;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.fragment.RecycleCloudFragment;
import flc.ast.fragment.RecycleLocalFragment;

import java.util.ArrayList;
import java.util.List;

public class RecycleBinActivity extends BaseAc<j3> {
    /**
     * Index of the visible page, updated by the page change listener; 0 sends toolbar actions to
     * the local fragment, and any other value sends them to the cloud fragment.
     */
    private int currentTab;
    private List<String> mTitleLists;
    /**
     * Page order is local at index 0 and cloud at index 1, matching the order of the titles in
     * mTitleLists.
     */
    private List<Fragment> mFragments;
    private RecycleLocalFragment mLocalFragment;
    private RecycleCloudFragment mCloudFragment;

    /**
     * Shared edit state, public so code outside this activity can read and set it; within this
     * class hasEdit is only set to false, and each select-all flag is flipped only by its own
     * page's button.
     */
    public boolean hasEdit, hasLocalSelectAll, hasCloudSelectAll;
    /**
     * Public aliases of binding views, so code outside the activity can show or hide them.
     */
    public TextView mTvRecycleBinBack, mTvRecycleBinCancel, mTvRecycleBinSelectAll,
            mTvRecycleBinRecovery, mTvRecycleBinDelete;
    public RelativeLayout mRlRecycleBinEdit;
    public LinearLayout mLlRecycleBinFunction;

    @Override
    public int onCreate() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initData() {
        initTabLayout();
    }

    private void initTabLayout() {
        mDataBinding.h.setTabMode(TabLayout.MODE_AUTO);
        // The adapter and the offscreen limit read mFragments, which initView must already have
        // filled, or the pager would get no pages.
        RecyclePagerAdapter recyclePagerAdapter = new RecyclePagerAdapter(getSupportFragmentManager());
        mDataBinding.i.setOffscreenPageLimit(mFragments.size());
        mDataBinding.i.setAdapter(recyclePagerAdapter);
        // setupWithViewPager creates one tab per page from getPageTitle; the loop then gives each
        // tab a custom view.
        mDataBinding.h.setupWithViewPager(mDataBinding.i);
        for (int i = 0; i < mDataBinding.h.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.h.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The selection listener is added after this point, so the first tab, already selected,
        // never receives onTabSelected and is styled bold at 22 here by hand; this assumes at
        // least one tab exists.
        TabLayout.Tab tabAt = mDataBinding.h.getTabAt(0);
        View tabView = tabAt.getCustomView();
        TextView textView = tabView.findViewById(R.id.tabItemView);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(22);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.i.setCurrentItem(tab.getPosition());
                // A selected tab's text is bold at size 22, and an unselected one is normal at 16,
                // the same style getTabView starts with.
                TextView textView = tab.getCustomView().findViewById(R.id.tabItemView);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(22);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tabItemView);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mDataBinding.h.addOnTabSelectedListener(tabSelectedListener);
        mDataBinding.i.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentTab = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Returning hasEdit consumes every touch while editing, so the pager cannot be swiped to
        // the other page; otherwise touches reach normal paging.
        mDataBinding.i.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hasEdit;
            }
        });
    }

    /**
     * Inflated without a parent because TabLayout attaches it as the tab's custom view; the text
     * starts in the unselected style.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView textView = v.findViewById(R.id.tabItemView);
        textView.setText(mTitleLists.get(position));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextSize(16);
        return v;
    }

    @Override
    public void initView() {
        mTitleLists = new ArrayList<>();
        mFragments = new ArrayList<>();
        mLocalFragment = new RecycleLocalFragment();
        mCloudFragment = new RecycleCloudFragment();
        mTitleLists.add(getString(R.string.local_album_name));
        mTitleLists.add(getString(R.string.space_album_name));
        mFragments.add(mLocalFragment);
        mFragments.add(mCloudFragment);
        mTvRecycleBinBack = mDataBinding.a;
        mTvRecycleBinCancel = mDataBinding.b;
        mTvRecycleBinSelectAll = mDataBinding.e;
        mTvRecycleBinRecovery = mDataBinding.d;
        mTvRecycleBinDelete = mDataBinding.c;
        mRlRecycleBinEdit = mDataBinding.g;
        mLlRecycleBinFunction = mDataBinding.f;

        // Starting state is not editing, on the first page; hasLocalSelectAll is not set here and
        // keeps Java's default of false.
        hasEdit = false;
        hasCloudSelectAll = false;
        currentTab = 0;
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
    }

    /**
     * Makes each tab's text view clickable only while editing; a clickable text view takes taps on
     * its area for itself, so those taps no longer reach the tab.
     */
    public void onClickTab() {
        for (int i = 0; i < mDataBinding.h.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.h.getTabAt(i);
            if (tab != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tabItemView);
                textView.setClickable(hasEdit);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRecycleBinBack:
                finish();
                break;
            case R.id.ivRecycleBinCancel:
                // Leaving edit mode shows the back view again, hides the edit and function bars,
                // unlocks tab taps, and clears only the current page's select-all flag before
                // telling that fragment to cancel.
                hasEdit = false;
                mTvRecycleBinBack.setVisibility(View.VISIBLE);
                mRlRecycleBinEdit.setVisibility(View.GONE);
                mLlRecycleBinFunction.setVisibility(View.GONE);
                onClickTab();
                if (currentTab == 0) {
                    hasLocalSelectAll = false;
                    mLocalFragment.onClickCancel();
                } else {
                    hasCloudSelectAll = false;
                    mCloudFragment.onClickCancel();
                }
                break;
            case R.id.ivRecycleBinSelectAll:
                // Toggles rather than sets, so repeated taps alternate between true and false; the
                // new value is passed to the current page's fragment.
                if (currentTab == 0) {
                    hasLocalSelectAll = !hasLocalSelectAll;
                    mLocalFragment.hasSelectAll(hasLocalSelectAll);
                } else {
                    hasCloudSelectAll = !hasCloudSelectAll;
                    mCloudFragment.hasSelectAll(hasCloudSelectAll);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Recovery and delete are routed through onClickCallback rather than onClick; each goes
        // only to the page given by currentTab.
        switch (view.getId()) {
            case R.id.ivRecycleBinRecovery:
                if (currentTab == 0) {
                    mLocalFragment.startRecovery();
                } else {
                    mCloudFragment.startRecovery();
                }
                break;
            case R.id.ivRecycleBinDelete:
                if (currentTab == 0) {
                    mLocalFragment.startDelete();
                } else {
                    mCloudFragment.startDelete();
                }
        }
    }

    /**
     * Non-static inner adapter that reads the activity's lists directly, so its page count and
     * titles follow mFragments and mTitleLists, which must be filled before the adapter is set.
     */
    public class RecyclePagerAdapter extends FragmentPagerAdapter {
        public RecyclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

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
}
