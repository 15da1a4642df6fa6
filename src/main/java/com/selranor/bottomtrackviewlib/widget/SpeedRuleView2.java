/*
 * Touch-tracking speed rule that keeps the last pointer position between events and stops the
 * parent from intercepting on press and on each move. ACTION_DOWN stores the position and returns
 * early, and every other action ends by storing the event's coordinates. Every action returns
 * true.
 */
package com.selranor.bottomtrackviewlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SpeedRuleView2 extends View {

    private float lastX;
    private float lastY;

    public SpeedRuleView2(Context context) {
        super(context);
    }

    public SpeedRuleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSpeedRuleListener(SpeedRuleView2.SpeedRuleListener listener) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture at press keeps the following events from being intercepted
                // by the parent.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                this.lastX = event.getX();
                this.lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            // Computes dx and dy from the previous event, then falls through to the shared update
            // of lastX and lastY below.
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                float nowX = event.getX();
                float nowY = event.getY();
                float dx = nowX - this.lastX;
                float dy = nowY - this.lastY;

            case MotionEvent.ACTION_OUTSIDE:
        }

        this.lastX = event.getX();
        this.lastY = event.getY();
        return true;
    }



    public void setCurrentSpeed(float speed) {
        this.invalidate();
    }

    public interface SpeedRuleListener {

    }
}
