/*
 * Base for a track view that draws a timeline of known duration with a playhead. setDuration,
 * setPlayTime and the colour setters store state and call invalidate so onDraw repaints.
 * setTimePos calls requestLayout so onMeasure recomputes the height from getCalHeight. Touch
 * handling records the finger's x position and, on press, the end time at that moment.
 */
package com.selranor.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import stark.common.basic.utils.TimeUtil;

public abstract class BaseAvTrackView extends View {
    public long duration;
    public long endTime;
    public float leftPadding;
    public long playTime;
    /**
     * Copy of endTime taken at ACTION_DOWN, so the value from before a drag stays available.
     */
    public long savedEndTime;
    public TimePosition timePosition;
    /**
     * Last x of the finger, set on press and on each move.
     */
    public float touchX;
    public TrackListener trackListener;

    public interface TrackListener {
    }

    public enum TimePosition {
        TOP,
        CENTER,
        BOTTOM
    }

    public BaseAvTrackView(Context context) {
        super(context);
    }

    public int getCalHeight() {
        getPaddingTop();
        getPaddingBottom();
        throw null;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * The start is fixed at 0, so the range runs from 0 to endTime.
     */
    public long getStartTime() {
        return 0L;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width the superclass measured but replaces the height with getCalHeight, which
        // reads the vertical padding.
        setMeasuredDimension(getMeasuredWidth(), getCalHeight());
        this.leftPadding = getPaddingLeft();
        throw null;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; every other action goes straight to the
        // superclass.
        if (action == 0) {
            this.savedEndTime = this.endTime;
            this.touchX = motionEvent.getX();
            motionEvent.getY();
            throw null;
        } else if (action == 2) {
            this.touchX = motionEvent.getX();
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setDuration(long duration) {
        // Zero or negative durations and repeats of the current one are ignored, so no redraw
        // happens for them.
        if (duration <= 0 || this.duration == duration) {
            return;
        }
        this.duration = duration;
        // A new duration resets the end to the full length, e.g. 8000 gives endTime 8000 whatever
        // end was set before.
        this.endTime = duration;
        TimeUtil.getMmss(duration);
        invalidate();
    }

    public void setListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public void setMiddleShadowColor(@ColorInt int color) {
        invalidate();
    }

    public void setPlayTime(long playTime) {
        // Skipping equal values avoids a redraw on every identical progress update.
        if (this.playTime == playTime) {
            return;
        }
        this.playTime = playTime;
        invalidate();
    }

    public void setShadowColor(@ColorInt int color) {
        invalidate();
    }

    public void setTimePos(TimePosition timePosition) {
        if (this.timePosition == timePosition) {
            return;
        }
        this.timePosition = timePosition;
        // Calls requestLayout rather than invalidate, so measurement runs again for the new
        // position.
        requestLayout();
    }

    public void setTimeTextColor(@ColorInt int color) {
    }

    public void setTimeTextSize(float size) {
    }

    public void setTrackBgColor(@ColorInt int color) {
        invalidate();
    }
}
