/*
 * Keeps the playhead time of a horizontally scrolling track layout. Scroll offsets are clamped and
 * divided by the scale in bb1.b to give a time that is reported through BottomTrackListener.
 * dispatchTouchEvent tells taps from drags and holds back multi-finger gestures. a(int,long) must
 * supply totalWidth before forward scrolls convert to times, and setTrackScale writes the scale
 * that both scroll handlers divide by. While video plays, touches only notify the listener and
 * pass straight to the children.
 */
package com.selranor.bottomtrackviewlib;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.audio.AudioTrackContainerView;
import com.selranor.bottomtrackviewlib.effect.EffectTrackView;
import com.selranor.bottomtrackviewlib.timeline.TimeLineView;
import com.selranor.bottomtrackviewlib.video.VideoTrackParentView;
import com.huawei.hms.videoeditor.ui.misc.ao;
import com.huawei.hms.videoeditor.ui.misc.bb1;
import com.huawei.hms.videoeditor.ui.misc.cy0;
import com.huawei.hms.videoeditor.ui.misc.CustomScrollListener;
import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Receives scroll callbacks through CustomScrollListener from CustomHorizontalView and the total
 * width through ao.
 */
public class BottomTrackView extends RelativeLayout implements CustomScrollListener, ao {
    /**
     * True from ACTION_DOWN until the finger moves past the touch slop; a move back within the
     * slop sets it again.
     */
    public boolean isTap;
    public BottomTrackListener listener;
    public int scrollX;
    public long time;
    public int totalWidth;
    public TrackModel.VideoTrackModel videoTrackModel;
    public boolean videoPlaying;
    /**
     * Press position, in view coordinates, that ACTION_MOVE measures its distance from.
     */
    public int touchDownX;
    public int touchDownY;
    /**
     * Playhead time captured when a second finger lands; it is only written while it is -1.
     */
    public long zoomStartTime;

    private void setAllViewEnable(boolean enabled) {
        throw null;
    }

    private void setTrackScale(float scale) {
        DecimalFormat decimalFormat = cy0.a;
        // The scale is multiplied by 0.081 and cut, not rounded, to two decimals, e.g. 5 gives
        // 0.405 and then 0.40.
        float floatValue = new BigDecimal(scale * 0.081f).setScale(2, RoundingMode.DOWN).floatValue();
        if (floatValue > 0.0f) {
            floatValue = 0.0f;
        }
        if (floatValue < 0.0f) {
            floatValue = 0.0f;
        }
        bb1.b = floatValue;
        throw null;
    }

    @Override // com.huawei.hms.videoeditor.ui.p.ao
    public void a(int width, long duration) {
        // Only the width is kept; the duration argument is not stored. onScrollForward compares
        // the scroll offset against this width.
        this.totalWidth = width;
    }

    public AudioTrackContainerView getAudioTrackContainerView() {
        return null;
    }

    public EffectTrackView getEffectTrackView() {
        return null;
    }

    public TimeLineView getTimeLineView() {
        return null;
    }

    public TrackModel.VideoTrackModel getVideoTrackModel() {
        return this.videoTrackModel;
    }

    public VideoTrackParentView getVideoTrackView() {
        return null;
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is taken straight from the size in widthMeasureSpec, while the height keeps
        // what RelativeLayout measured.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getMeasuredHeight());
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false means the layout never consumes touches that its children leave
        // unhandled.
        return false;
    }

    public void setBottomTrackListener(BottomTrackListener bottomTrackListener) {
        this.listener = bottomTrackListener;
    }

    public void setVideoPlay(boolean videoPlaying) {
        this.videoPlaying = videoPlaying;
    }

    public void setVideoTrackModel(TrackModel.VideoTrackModel videoTrackModel) {
        this.videoTrackModel = videoTrackModel;
        if (!videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_AND_NO_AUDIO_TRACK) && !videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE) && !videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_STICKER) && !videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_RECORD) && !videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION) && !videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_FILTER) && !videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_MUSIC) && !videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP)) {
            videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF);
        }
        throw null;
    }

    public void onScrollForward(int x, int oldX) {
        // Negative offsets are clamped to 0 before the time is computed.
        this.scrollX = x;
        if (x < 0) {
            this.scrollX = 0;
        }
        int clampedX = this.scrollX;
        if (clampedX >= this.totalWidth) {
            throw null;
        }
        // Time is the offset divided by bb1.b, the value setTrackScale writes; e.g. offset 200
        // with bb1.b 0.4 gives 500.
        long newTime = (long) ((double) clampedX / bb1.b);
        this.time = newTime;
        BottomTrackListener bottomTrackListener = this.listener;
        if (bottomTrackListener != null) {
            bottomTrackListener.onTimeChanged(newTime);
        }
        throw null;
    }

    public void onScrollBackward(int x, int oldX) {
        this.scrollX = x;
        if (x < 0) {
            this.scrollX = 0;
        }
        // The subtraction is below totalWidth only when scrollX is above 0, so at the left edge
        // the time is 0 without a division; otherwise e.g. 120 / 0.4 gives 300.
        long newTime = this.totalWidth - this.scrollX < this.totalWidth ? (long) ((double) this.scrollX / bb1.b) : 0L;
        this.time = newTime;
        BottomTrackListener bottomTrackListener = this.listener;
        if (bottomTrackListener != null) {
            bottomTrackListener.onTimeChanged(newTime);
        }
        throw null;
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // While video plays no tap or pinch tracking happens; the listener is told and the event
        // reaches the children unchanged.
        if (this.videoPlaying) {
            BottomTrackListener bottomTrackListener = this.listener;
            if (bottomTrackListener != null) {
                bottomTrackListener.onTouchWhilePlaying();
            }
            return super.dispatchTouchEvent(motionEvent);
        }
        // Masking the action lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match whatever pointer
        // index they carry.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownY = (int) motionEvent.getY();
                this.touchDownX = (int) motionEvent.getX();
                this.isTap = true;
                break;
            case MotionEvent.ACTION_UP:
                if (this.isTap) {
                    throw null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX() - this.touchDownX;
                float y = motionEvent.getY() - this.touchDownY;
                // Touch slop is the system distance a finger may drift and still count as a tap;
                // going past it on either axis ends the tap.
                int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(x) > scaledTouchSlop || Math.abs(y) > scaledTouchSlop) {
                    this.isTap = false;
                    break;
                } else {
                    this.isTap = true;
                    break;
                }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the first extra finger records the start time, so further fingers in the
                // same pinch don't overwrite it.
                if (this.zoomStartTime == -1) {
                    this.zoomStartTime = this.time;
                }
                setAllViewEnable(false);
                throw null;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count still includes the finger being lifted, so 2 means the gesture
                // drops back to one finger.
                if (motionEvent.getPointerCount() == 2) {
                    setAllViewEnable(true);
                    throw null;
                }
                break;
        }
        // With several fingers down and bb1.a false, the event is consumed here and the children
        // don't receive it. Otherwise child views are enabled again and dispatch continues
        // normally.
        if (motionEvent.getPointerCount() > 1 && !bb1.a) {
            return true;
        }
        setAllViewEnable(true);
        return super.dispatchTouchEvent(motionEvent);
    }

    protected BottomTrackView() {
        // Built on the application context from Utils.getApp rather than on an activity context.
        super(Utils.getApp());
    }

    public interface BottomTrackListener {
        void onTouchWhilePlaying();

        void onTimeChanged(long time);
    }
}
