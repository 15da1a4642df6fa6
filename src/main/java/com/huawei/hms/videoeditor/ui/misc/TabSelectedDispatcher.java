/*
 * Routes tab-selection changes to one of four owners, chosen by the constructor that built the
 * listener. Each constructor records a kind from 0 to 3 together with its owner.
 * onTabSelectedChange casts the owner back and calls that class's static onTabSelected with the
 * index and the previous and next tab info. Kind 3 is served by the default branch.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.ui.common.view.tab.ITabLayout;
import com.huawei.hms.videoeditor.ui.common.view.tab.TabTopInfo;
import com.huawei.hms.videoeditor.ui.common.view.tab.bottom.TabBottomInfo;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;

public final class TabSelectedDispatcher implements ITabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object owner;

    public TabSelectedDispatcher(TransitionPanelFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public TabSelectedDispatcher(EditMenuContentLayout owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public TabSelectedDispatcher(EditPanelFragment owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public TabSelectedDispatcher(EditTextStyleFragment owner) {
        this.kind = 3;
        this.owner = owner;
    }

    /**
     * The info objects are cast per owner: EditMenuContentLayout expects TabBottomInfo and the
     * other three expect TabTopInfo. The tab layout feeding each listener must send the matching
     * type, or the cast throws ClassCastException.
     */
    @Override
    public final void onTabSelectedChange(int index, Object prevInfo, Object nextInfo) {
        switch (kind) {
            case 0:
                TransitionPanelFragment.onTabSelected((TransitionPanelFragment) this.owner, index, (TabTopInfo) prevInfo,
                    (TabTopInfo) nextInfo);
                return;
            case 1:
                EditMenuContentLayout.onTabSelected((EditMenuContentLayout) this.owner, index, (TabBottomInfo) prevInfo,
                    (TabBottomInfo) nextInfo);
                return;
            case 2:
                EditPanelFragment.onTabSelected((EditPanelFragment) this.owner, index, (TabTopInfo) prevInfo,
                    (TabTopInfo) nextInfo);
                return;
            // A new owner needs its own case before default; otherwise it would be cast to
            // EditTextStyleFragment and fail.
            default:
                EditTextStyleFragment.onTabSelected((EditTextStyleFragment) this.owner, index, (TabTopInfo) prevInfo,
                    (TabTopInfo) nextInfo);
                return;
        }
    }
}
