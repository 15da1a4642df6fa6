/*
 * Forwards each click on its view to VideoModulePickFragment, passing the fragment and the clicked
 * view. Kind 0 calls the static onViewClick, and any other kind calls onOtherViewClick.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;

public final class VideoModuleClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoModulePickFragment fragment;

    public VideoModuleClickListener(VideoModulePickFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                VideoModulePickFragment.onViewClick(fragment, v);
                return;
            default:
                VideoModulePickFragment.onOtherViewClick(fragment, v);
                return;
        }
    }
}
