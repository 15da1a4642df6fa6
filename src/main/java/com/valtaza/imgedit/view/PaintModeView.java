/*
 * View that holds the paint stroke color and width; each setter stores its value and then calls
 * invalidate so the view is drawn again.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class PaintModeView extends View {
    public float strokeWidth;
    public int strokeColor;

    public PaintModeView(Context context) {
        super(context);
    }

    public int getStokenColor() {
        return strokeColor;
    }

    /**
     * A negative width falls back to the measured height and is stored, so later calls return it
     * as well; a width of -1 with a measured height of 40 yields 40.
     */
    public float getStokenWidth() {
        if (strokeWidth < 0) {
            strokeWidth = getMeasuredHeight();
        }
        return strokeWidth;
    }

    public void setPaintStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setPaintStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }
}
