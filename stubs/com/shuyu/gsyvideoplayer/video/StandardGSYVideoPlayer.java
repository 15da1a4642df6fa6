/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer; not served): a
 * view that plays the URL or file given to setUp with the platform MediaPlayer (a VideoView).
 * One player plays at a time, as GSYVideoManager keeps one.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static StandardGSYVideoPlayer playing;
    private final VideoView videoView;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Ignores cacheWithPlay and title; GSYVideoPlayer caches while playing when cacheWithPlay is
     * set, and shows the title.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        if (playing != null && playing != this) {
            playing.release();
        }
        playing = this;
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
        if (playing == this) {
            playing = null;
        }
    }

    /** The player now playing, or null; GSYVideoManager releases it. */
    public static StandardGSYVideoPlayer getPlaying() {
        return playing;
    }
}
