/*
 * Holds a waveform bitmap for an audio track and schedules a redraw whenever it changes.
 */
package com.selranor.bottomtrackviewlib.widget;

import android.graphics.Bitmap;

import com.selranor.bottomtrackviewlib.BaseAvTrackView;

public class StkAudioTrackView extends BaseAvTrackView{

    public Bitmap audioWaveBitmap;

    public void setAudioWaveBmp(Bitmap audioWaveBmp) {
        this.audioWaveBitmap = audioWaveBmp;
        // Posting runs invalidate on the view's message queue rather than inline.
        this.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

}
