/*
 * One click listener class serves several views of a user-center fragment. The index fixed at
 * construction picks which static handler of BaseUserCenterFragment receives the fragment and the
 * clicked view.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.valtaza.usersysui.lib.base.BaseUserCenterFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final BaseUserCenterFragment fragment;

    public FragmentClickListener(BaseUserCenterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0, 1 and 2 map to their own handlers. Any other value, including negatives, goes
        // to onOtherViewClick.
        switch (this.index) {
            case 0: {
                BaseUserCenterFragment.onFirstViewClick(this.fragment, view);
                return;
            }
            case 1: {
                BaseUserCenterFragment.onSecondViewClick(this.fragment, view);
                return;
            }
            case 2: {
                BaseUserCenterFragment.onThirdViewClick(this.fragment, view);
                return;
            }
            default: {
                BaseUserCenterFragment.onOtherViewClick(this.fragment, view);
                return;
            }
        }
    }
}
