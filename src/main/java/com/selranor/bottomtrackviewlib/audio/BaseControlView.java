package com.selranor.bottomtrackviewlib.audio;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.Utils;

/**
 * Base of the audio track containers: j is the audio track being edited, m whether the tracks are in
 * edit mode. Made without a context (its subclasses have no constructor), it uses the application's.
 */
public abstract class BaseControlView extends RelativeLayout {
    public AudioTrackView j;
    public boolean m;

    /** Listener of a control view. */
    public interface a {
    }

    public BaseControlView() {
        // The view is built on the application's context, so it carries the application theme, not
        // an activity's.
        super(Utils.getApp());
    }

    public abstract AudioTrackView getCurrentEditAudioTrackView();
}
