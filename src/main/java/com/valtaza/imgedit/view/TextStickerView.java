/*
 * Holds the text's transform in public fields: o and p are the centre in view pixels, s is the
 * rotation in degrees and t is the scale. onDraw passes these to c(), which other code can also
 * call to render the text on another canvas without the help box. measure() writes into the shared
 * box field, so c() and helpBox() each measure again before they use it. Touches are turned back
 * by s about the centre, then hit-tested against the unrotated help box to pick delete,
 * rotate-and-scale or move.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A line or lines of text over the shown image, centred on (o, p), rotated by s degrees and scaled
 * by t. Dragging the text moves it, dragging the help box's bottom-right handle rotates and scales
 * it, and its top-left handle clears it.
 */
public class TextStickerView extends View {
    private static final int NONE = 0, MOVE = 1, ROTATE = 2;
    public int o;
    public int p;
    public float s;
    public float t = 1;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch bounds, overwritten by every measure() call and valid only straight after it.
     */
    private final RectF box = new RectF();
    private final float handle;
    private String text = "";
    private boolean showHelpBox = true;
    private int mode = NONE;
    private float lastX, lastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                getResources().getDisplayMetrics()));
        handle = 12 * getResources().getDisplayMetrics().density;
        helpPaint.setStrokeWidth(handle / 6);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }

    /** Clears the text. */
    public void b() {
        setText("");
    }

    /** Puts the text back in the centre, unrotated and unscaled. */
    public void e() {
        // Integer division: a width of 1081 puts o at 540.
        o = getWidth() / 2;
        p = getHeight() / 2;
        s = 0;
        t = 1;
        invalidate();
    }

    /** Draws the text centred on (x, y), scaled and rotated about that point, without the help box. */
    public void c(Canvas canvas, int x, int y, float scale, float rotate) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Java's split drops trailing empty strings, so "a\n" gives one line and a final newline
        // adds no height.
        String[] lines = text.split("\n");
        float lineHeight = measure(x, y, lines);
        canvas.save();
        // Rotation and scale both pivot on (x, y), so the centre stays put whatever their values.
        canvas.rotate(rotate, x, y);
        canvas.scale(scale, scale, x, y);
        for (int i = 0; i < lines.length; i++) {
            // box.top is the top of the block, and subtracting the negative ascent moves down to
            // the line's baseline. With ascent -50, descent 13 and two lines centred at y 500,
            // box.top is 437 and the baselines are 487 and 550.
            canvas.drawText(lines[i], x, box.top + i * lineHeight - textPaint.getFontMetrics().ascent, textPaint);
        }
        canvas.restore();
    }

    /** Sets box to the unscaled text's bounds centred on (x, y) and returns the line height. */
    private float measure(int x, int y, String[] lines) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Every line gets the same height from the font metrics, and the width is that of the
        // widest line.
        float lineHeight = fm.descent - fm.ascent, width = 0;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        box.set(x - width / 2, y - lineHeight * lines.length / 2, x + width / 2, y + lineHeight * lines.length / 2);
        return lineHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing (from 0 by 0) centres the text, so later resizes keep where the
        // user put it.
        if (oldw == 0 && oldh == 0) {
            e();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        c(canvas, o, p, t, s);
        if (!showHelpBox || TextUtils.isEmpty(text)) {
            return;
        }
        RectF r = helpBox();
        canvas.save();
        // The box is built unrotated, so rotating the canvas about the centre makes the box and
        // handles follow the text.
        canvas.rotate(s, o, p);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setColor(Color.WHITE);
        canvas.drawRect(r, helpPaint);
        helpPaint.setStyle(Paint.Style.FILL);
        helpPaint.setColor(Color.RED);
        canvas.drawCircle(r.left, r.top, handle, helpPaint);
        helpPaint.setColor(Color.BLUE);
        canvas.drawCircle(r.right, r.bottom, handle, helpPaint);
        canvas.restore();
    }

    /** The unrotated text box, scaled about the centre and padded. */
    private RectF helpBox() {
        measure(o, p, text.split("\n"));
        // The padding is added after scaling, so it stays the same number of pixels. A 200 by 63
        // box at t 1.5 with handle 24 gives hw 174 and hh 71.25.
        float hw = box.width() * t / 2 + handle, hh = box.height() * t / 2 + handle;
        return new RectF(o - hw, p - hh, o + hw, p + hh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Refusing the down event lets touches pass through when there is no text.
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
                // The touch is turned back by the rotation, so it can be tested against the unrotated box.
                double a = Math.toRadians(-s);
                float ux = (float) (o + (x - o) * Math.cos(a) - (y - p) * Math.sin(a));
                float uy = (float) (p + (x - o) * Math.sin(a) + (y - p) * Math.cos(a));
                RectF r = helpBox();
                // The hit radius is twice the drawn handle radius. Delete is tested first, so on a
                // tiny box a touch near both handles clears the text.
                if (showHelpBox && Math.hypot(ux - r.left, uy - r.top) < handle * 2) {
                    b();
                    return true;
                }
                mode = showHelpBox && Math.hypot(ux - r.right, uy - r.bottom) < handle * 2 ? ROTATE
                        : r.contains(ux, uy) ? MOVE : NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    o += (int) (x - lastX);
                    p += (int) (y - lastY);
                } else if (mode == ROTATE) {
                    // The scale follows the finger's distance from the centre: going from 100 to
                    // 120 multiplies t by 1.2. The before > 0 check avoids dividing by zero when
                    // the last point sat exactly on the centre.
                    double before = Math.hypot(lastX - o, lastY - p), now = Math.hypot(x - o, y - p);
                    if (before > 0) {
                        t *= (float) (now / before);
                    }
                    // s is kept within no range. When atan2 crosses its wrap point the step is off
                    // by 360 degrees, which draws the same.
                    s += (float) Math.toDegrees(Math.atan2(y - p, x - o) - Math.atan2(lastY - p, lastX - o));
                }
                invalidate();
                break;
            default:
                // Up and cancel end the gesture without recording the point.
                mode = NONE;
                return true;
        }
        lastX = x;
        lastY = y;
        // A down outside the box leaves mode NONE, so the gesture is not claimed.
        return mode != NONE;
    }
}
