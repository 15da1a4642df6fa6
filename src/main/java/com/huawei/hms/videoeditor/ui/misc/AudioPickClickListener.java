/*
 * Forwards a view click, together with the activity and the clicked view, to one of two static
 * handlers on AudioPickActivity, chosen by a fixed mode.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;

public final class AudioPickClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioPickActivity activity;

    public AudioPickClickListener(AudioPickActivity audioPickActivity, int i) {
        this.mode = i;
        this.activity = audioPickActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 reaches onPrimaryClick; every other value, negative ones included, goes to
        // onSecondaryClick.
        switch (this.mode) {
            case 0:
                AudioPickActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                AudioPickActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
