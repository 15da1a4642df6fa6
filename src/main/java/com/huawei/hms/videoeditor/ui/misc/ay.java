/*
 * Adapts a CenterSeekBar listener to the tone screen: each progress change goes unchanged to
 * PicTonalActivity.setSaturationProgress, together with the activity held since construction.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.valtaza.imgedit.view.CenterSeekBar;

import flc.ast.activity.PicTonalActivity;

/** Passes the saturation bar's progress to the tone screen. */
public class ay implements CenterSeekBar.OnProgressListener {
    private final PicTonalActivity activity;

    public ay(PicTonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        PicTonalActivity.setSaturationProgress(activity, progress);
    }
}
