/*
 * Routes a centre-anchored bar's progress to one of two static setters on the tone screen, chosen
 * once by the index given at construction.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.valtaza.imgedit.view.CenterSeekBar;

import flc.ast.activity.PicTonalActivity;

/** Passes the brightness (0) or contrast (1) bar's progress to the tone screen. */
public class g21 implements CenterSeekBar.OnProgressListener {
    private final PicTonalActivity activity;
    private final int which;

    public g21(PicTonalActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onProgress(int progress) {
        // Only 0 picks brightness; 1 or any other value goes to contrast.
        if (which == 0) {
            PicTonalActivity.setBrightnessProgress(activity, progress);
        } else {
            PicTonalActivity.setContrastProgress(activity, progress);
        }
    }
}
