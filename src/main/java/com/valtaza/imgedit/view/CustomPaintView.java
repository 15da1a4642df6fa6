/*
 * Keeps a bitmap the size of the view and a canvas onto it, both made in onSizeChanged.
 * onTouchEvent draws segments from the previous touch point into that bitmap, and onDraw copies
 * the bitmap onto the view. Colour, widths and eraser mode are read at each move, so a change
 * applies from the next segment on. getPaintBit hands out the live layer and b() empties it.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The brush layer over the shown image: a transparent bitmap the size of the view, on which
 * finger moves draw round-capped lines in the brush colour and width, or clear them in eraser
 * mode.
 */
public class CustomPaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * paintBit and paintCanvas are replaced together, so the canvas always draws into the current
     * bitmap.
     */
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private boolean eraser;
    private int color = Color.RED;
    /**
     * Brush and eraser keep separate widths, so switching modes restores each one's last width.
     */
    private float width = 15;
    private float eraserWidth = 15;
    private float lastX, lastY;

    public CustomPaintView(Context context) {
        this(context, null);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /** The drawn layer, null until the view has a size. */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    /** Clears all strokes. */
    public void b() {
        if (paintBit != null) {
            paintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new bitmap starts transparent, so any real change of size drops the strokes drawn so
        // far; an unchanged size keeps them.
        if (w > 0 && h > 0 && (paintBit == null || paintBit.getWidth() != w || paintBit.getHeight() != h)) {
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        // A down event draws nothing and only records the start point below. Events that come
        // before the view has a size draw nothing either.
        if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) && paintCanvas != null) {
            // The shared paint is reset on every segment. With CLEAR the stroke's pixels become
            // fully transparent whatever the colour, and null restores normal drawing for brush
            // strokes.
            paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            paint.setColor(color);
            paint.setStrokeWidth(eraser ? eraserWidth : width);
            paintCanvas.drawLine(lastX, lastY, x, y, paint);
            invalidate();
        }
        lastX = x;
        lastY = y;
        // Every event is claimed, so the view keeps getting the gesture that follows a down.
        return true;
    }
}
