package com.selranor.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.ui.misc.hj;
import com.selranor.bottomtrackviewlib.TrackModel;

/**
 * Holds the clip track of one video, filling this view.
 */
public class ScrollClipVideoTrackView extends FrameLayout {
    private final ClipVideoTrackView clipVideoTrackView;
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipVideoTrackView = new ClipVideoTrackView(context);
        // The clip track fills this view, so touches share its coordinates.
        addView(clipVideoTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    /**
     * Shows the video of durationMs with its handles at startMs and endMs; showFrames loads its frame
     * thumbnails. The speed is the play speed the times are shown at.
     */
    public void a(String path, long durationMs, boolean showFrames, long startMs, long endMs, float speed) {
        clipVideoTrackView.setVideo(path, durationMs, showFrames, startMs, endMs);
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return clipVideoTrackView;
    }

    public void setClipVideoListener(hj listener) {
        // Set straight on the inner track. With null, dragging still moves the handles but reports
        // nothing.
        clipVideoTrackView.listener = listener;
    }
}
