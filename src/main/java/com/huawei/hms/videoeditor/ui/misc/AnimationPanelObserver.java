/*
 * Routes each value from an observed source to one of five static handlers on
 * AnimationPanelFragment, picked by the mode fixed at construction, so one class can act as
 * several observers of differently typed data. Every handler receives the fragment as its first
 * argument, followed by the value cast to the type that handler expects.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.common.bean.CloudMaterialBean;
import com.huawei.hms.videoeditor.ui.common.bean.MaterialsDownloadInfo;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.repository.LoadUrlEvent;

import java.util.List;

public final class AnimationPanelObserver implements Observer {
    public final int mode;
    public final AnimationPanelFragment fragment;

    public AnimationPanelObserver(AnimationPanelFragment animationPanelFragment, int i) {
        this.mode = i;
        this.fragment = animationPanelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Modes 0 to 3 each pick a typed handler, and any other mode falls through to the Integer
        // handler. A value whose type does not match the mode fails its cast with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                AnimationPanelFragment.onCloudMaterialChanged(this.fragment, (CloudMaterialBean) obj);
                return;
            case 1:
                AnimationPanelFragment.onDownloadInfoChanged(this.fragment, (MaterialsDownloadInfo) obj);
                return;
            case 2:
                AnimationPanelFragment.onMaterialListChanged(this.fragment, (List) obj);
                return;
            case 3:
                AnimationPanelFragment.onLoadUrlEvent(this.fragment, (LoadUrlEvent) obj);
                return;
            default:
                AnimationPanelFragment.onIntValueChanged(this.fragment, (Integer) obj);
                return;
        }
    }
}
