/*
 * Stand-in for stark.common.basic's CutView (the library is not served): a crop frame over a
 * picture area. setMargin places the area inside the view; the frame starts as the whole area, a
 * drag inside it moves it and a drag at a corner resizes it; getCutArr gives its edges relative to
 * the area.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {
    private final RectF area = new RectF();
    private final RectF cut = new RectF();
    private final Paint border = new Paint();
    private final Paint shade = new Paint();
    private final float touchSlop;
    private int left, top, right, bottom;
    /** -1 none, 0..3 the corner held (left-top, right-top, left-bottom, right-bottom), 4 the whole frame. */
    private int held = -1;
    private float lastX, lastY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = 24 * getResources().getDisplayMetrics().density;
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shade.setColor(0x99000000);
    }

    /** The picture area's distance from each edge of this view. */
    public void setMargin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        resetArea(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetArea(w, h);
    }

    private void resetArea(int w, int h) {
        area.set(left, top, Math.max(left, w - right), Math.max(top, h - bottom));
        cut.set(area);
        invalidate();
    }

    /** The frame's left, top, right and bottom, relative to the picture area. */
    public float[] getCutArr() {
        return new float[]{cut.left - area.left, cut.top - area.top, cut.right - area.left, cut.bottom - area.top};
    }

    public float getRectWidth() {
        return area.width();
    }

    public float getRectHeight() {
        return area.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(area.left, area.top, area.right, cut.top, shade);
        canvas.drawRect(area.left, cut.bottom, area.right, area.bottom, shade);
        canvas.drawRect(area.left, cut.top, cut.left, cut.bottom, shade);
        canvas.drawRect(cut.right, cut.top, area.right, cut.bottom, shade);
        canvas.drawRect(cut, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                held = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - (i % 2 == 0 ? cut.left : cut.right)) < touchSlop
                            && Math.abs(y - (i < 2 ? cut.top : cut.bottom)) < touchSlop) {
                        held = i;
                    }
                }
                if (held < 0 && cut.contains(x, y)) {
                    held = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (held == 4) {
                    dx = Math.max(area.left - cut.left, Math.min(area.right - cut.right, dx));
                    dy = Math.max(area.top - cut.top, Math.min(area.bottom - cut.bottom, dy));
                    cut.offset(dx, dy);
                } else if (held >= 0) {
                    float min = 2 * touchSlop;
                    if (held % 2 == 0) {
                        cut.left = Math.max(area.left, Math.min(cut.right - min, cut.left + dx));
                    } else {
                        cut.right = Math.min(area.right, Math.max(cut.left + min, cut.right + dx));
                    }
                    if (held < 2) {
                        cut.top = Math.max(area.top, Math.min(cut.bottom - min, cut.top + dy));
                    } else {
                        cut.bottom = Math.min(area.bottom, Math.max(cut.top + min, cut.bottom + dy));
                    }
                }
                invalidate();
                break;
            default:
                held = -1;
        }
        lastX = x;
        lastY = y;
        return held >= 0;
    }
}
