/*
 * Routes an androidx Observer callback to one of four static handlers on MaskEffectFragment,
 * chosen by the eventType fixed at construction, and casts the observed value to the type that
 * handler expects.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.common.bean.MaterialsDownloadInfo;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment;

public final class MaskEffectObserver implements Observer {
    public final int eventType;

    public final MaskEffectFragment fragment;

    public MaskEffectObserver(MaskEffectFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Codes 0 and 2 expect a Boolean, 1 a String, and every other code goes to the
        // download-info handler; a value of the wrong type fails with ClassCastException.
        switch (eventType) {
            case 0:
                MaskEffectFragment.onFlagChanged(fragment, (Boolean)value);
                return;
            case 1:
                MaskEffectFragment.onMessageChanged(fragment, (String)value);
                return;
            case 2:
                MaskEffectFragment.onStatusChanged(fragment, (Boolean)value);
                return;
            default:
                MaskEffectFragment.onDownloadInfoChanged(fragment, (MaterialsDownloadInfo)value);
                return;
        }
    }
}
