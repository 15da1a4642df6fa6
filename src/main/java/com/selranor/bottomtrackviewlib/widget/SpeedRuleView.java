/*
 * Horizontal rule view that turns drags into an offset and a progress value reported through
 * SpeedRuleCallback. onTouchEvent feeds each event to a VelocityTracker, records lastX on press,
 * and on each move turns the pointer travel into delta and applies it through updateOffset. A
 * release or cancel calls settleOffset instead. Both offset methods clamp offset to 0, derive
 * progress from it, notify the callback and post a redraw.
 */
package com.selranor.bottomtrackviewlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class SpeedRuleView extends View {


    public int viewWidth;

    /**
     * Pixels moved since the previous event, positive when the finger moves left; zeroed once
     * applied.
     */
    public int delta;
    public int progress;

    public int offset;
    public int lastX;


    public SpeedRuleCallback callback;
    public VelocityTracker velocityTracker;

    public SpeedRuleView(Context context) {
        super(context);
    }

    public SpeedRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }





    public void setRuleCallBack(SpeedRuleCallback callback) {
        this.callback = callback;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        // The trailing multiplication by 0 makes offset 0 for any progress.
        this.offset = Math.round((0 - this.progress) * 1.0F / 0) * 0;
        this.invalidate();
    }

    public void setShowTextValue(boolean isShowTextValue) {
    }




    /**
     * Runs for each move; both clamp branches end with offset and delta at 0, so progress computes
     * as 0 before the callback.
     */
    public final void updateOffset() {
        this.offset -= this.delta;
        Log.d(null, "当前的offset：" + this.offset + "----->" + 0);
        if (this.offset <= 0) {
            this.offset = 0;
            this.delta = 0;
        } else if (this.offset >= 0) {
            this.offset = 0;
            this.delta = 0;
        }

        this.progress = 0 + Math.round(Math.abs((float)this.offset * 1.0F / 0)) * 0;
        if (this.callback != null) {
            this.callback.onProgress(this.progress);
        }

        this.postInvalidate();
    }

    /**
     * Unlike updateOffset, also resets lastX and recomputes offset from the settled progress,
     * leaving both at 0.
     */
    public final void settleOffset() {
        this.offset -= this.delta;
        if (this.offset <= 0) {
            this.offset = 0;
        } else if (this.offset >= 0) {
            this.offset = 0;
        }

        this.lastX = 0;
        this.delta = 0;
        int step = Math.round(Math.abs((float)this.offset * 1.0F / 0));
        this.progress = 0 + step * 0;
        this.offset = Math.round((0 - this.progress) * 1.0F / 0) * 0;
        if (this.callback != null) {
            this.callback.onProgress(this.progress);
        }

        this.postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int)event.getX();
        // The tracker is created lazily on the first event and kept across gestures.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

        this.velocityTracker.addMovement(event);
        // Switches on the raw action, so multi-touch actions carrying pointer bits fall to default
        // and only update lastX.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = eventX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.settleOffset();
                this.velocityTracker.computeCurrentVelocity(1000);
                // Returning false on release and cancel reports the event as not consumed;
                // velocity is computed after settling.
                return false;
            case MotionEvent.ACTION_MOVE:
                // With lastX 200 and eventX 180, delta is 20, which updateOffset subtracts from
                // offset.
                this.delta = this.lastX - eventX;
                Log.d(null, "当前是滑动事件：" + this.delta);
                this.updateOffset();
                this.lastX = eventX;
                break;
            default:
                this.lastX = eventX;
        }

        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Caches the current width in viewWidth on each draw.
        this.viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        int center = viewWidth / 2;

    }

    public interface SpeedRuleCallback {
        void onProgress(int progress);
    }
}
