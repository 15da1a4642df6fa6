/*
 * Draws a progress ring: both paints stroke the same oval, the back one as a full circle and the
 * progress one as an arc whose sweep follows progress. Colours and widths are set after
 * construction through the setters, each of which redraws. setProgress animates from the current
 * value to the new one.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring: the back circle and, over it, the arc of the progress (0 to 100) from the top.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Takes a colour resource id, resolved through the context, not a packed colour value.
     */
    public void setBackColor(int colorRes) {
        backPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int colorRes) {
        progPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Moves the arc to progress over animTime milliseconds. */
    public void setProgress(int progress, long animTime) {
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(animTime);
        animator.addUpdateListener(animation -> {
            this.progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the wider stroke so neither ring is clipped: with a 10 px stroke
        // on a 100 by 100 view, the oval spans 5 to 95.
        float stroke = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth());
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees,
        // ending at three o'clock.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, progPaint);
    }
}
