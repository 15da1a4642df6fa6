package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar whose origin is its centre: progress runs from -100 to 100, the part
 * between the centre and the thumb is highlighted, and dragging tells the listener w.
 */
public class CenterSeekBar extends View {
    /** Told the new progress when the user moves the thumb. */
    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private static final int MIN = -100, MAX = 100;
    public OnProgressListener w;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int progress;

    public CenterSeekBar(Context context) {
        this(context, null);
    }

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Thumb radius of 8dp, also the inset at each end of the track so the thumb is never cut
        // off.
        radius = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 3);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getMinProgress() {
        return MIN;
    }

    public int getMaxProgress() {
        return MAX;
    }

    /** Sets the progress, held within the bar's range; the listener is not told. */
    public void b(int progress) {
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    private float xOf(int value) {
        // Maps -100..100 onto the inset track; e.g. width 216 and radius 8 put 0 at 8 + 200 * 100
        // / 200 = 108.
        return radius + (getWidth() - 2 * radius) * (value - MIN) / (MAX - MIN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is three thumb radii, so the whole thumb fits.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawLine(xOf(MIN), y, xOf(MAX), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(xOf(0), y, xOf(progress), y, paint);
        canvas.drawCircle(xOf(0), y, radius / 3, paint);
        canvas.drawCircle(xOf(progress), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view no wider than its two insets has no track, and the division below would be by
        // zero or less.
        if (!isEnabled() || getWidth() <= 2 * radius) {
            return false;
        }
        // Inverse of xOf; touches past either end are clamped by b.
        int value = Math.round(MIN + (event.getX() - radius) * (MAX - MIN) / (getWidth() - 2 * radius));
        b(value);
        // A cancelled gesture still moves the thumb but is not reported.
        if (w != null && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            w.onProgress(progress);
        }
        return true;
    }
}
