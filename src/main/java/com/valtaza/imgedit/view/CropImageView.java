package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame drawn over the shown image: outside the frame is dimmed, its corners are handles.
 * Dragging inside moves the frame and dragging a corner resizes it, always within the image's
 * bounds and, when a ratio (width over height, above 0) is set, keeping that ratio.
 */
public class CropImageView extends View {
    /**
     * Corner indexes 0..3 double as touch modes, so NONE and MOVE lie outside that range.
     */
    private static final int NONE = -1, MOVE = 4;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    /**
     * Not above 0 means a free ratio.
     */
    private float ratio = -1;
    private int touching = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 16 * getResources().getDisplayMetrics().density;
        dimPaint.setColor(0xB0000000);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(handle / 8);
    }

    /** Bounds the frame by imageRect and makes it the whole image with a free ratio. */
    public void setCropRect(RectF imageRect) {
        setRatioCropRect(imageRect, -1);
    }

    /**
     * Bounds the frame by imageRect and makes it the largest centred frame of the ratio (free if
     * below 0); a null rect (no image shown yet) changes nothing.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        if (imageRect == null) {
            return;
        }
        this.imageRect.set(imageRect);
        this.ratio = ratio;
        cropRect.set(imageRect);
        if (ratio > 0) {
            float w = imageRect.width(), h = imageRect.height();
            // Fits the ratio inside the image; e.g. a 400x300 image with ratio 1 is wider than 1,
            // so the frame becomes a centred 300x300.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                    imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(cropRect, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), handle / 2, linePaint);
        }
    }

    /** Corners 0..3: left-top, right-top, left-bottom, right-bottom. */
    private float cornerX(int i) {
        return i % 2 == 0 ? cropRect.left : cropRect.right;
    }

    private float cornerY(int i) {
        return i < 2 ? cropRect.top : cropRect.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = cropRect.contains(x, y) ? MOVE : NONE;
                // Corners are tested after the inside test, so a handle wins over moving; on a
                // small frame the last matching corner wins.
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - cornerX(i)) < handle && Math.abs(y - cornerY(i)) < handle) {
                        touching = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching == MOVE) {
                    // Clamps the step so the frame stays inside the image: dx is at least the room
                    // to the left edge (not above 0) and at most the room to the right.
                    float dx = Math.max(imageRect.left - cropRect.left,
                            Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top,
                            Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (touching != NONE) {
                    resize(touching, x, y);
                }
                invalidate();
                break;
            default:
                touching = NONE;
        }
        // Stored on every event, including down, so the first move measures from the touch point.
        lastX = x;
        lastY = y;
        // Keeps the gesture while a frame part is held; otherwise View's default handling decides.
        return touching != NONE || super.onTouchEvent(event);
    }

    /** Moves one corner to (x, y), keeping the opposite corner fixed. */
    private void resize(int corner, float x, float y) {
        // dirX and dirY point from the fixed corner toward the dragged one; corner 3 - i is the
        // diagonal opposite of i.
        int dirX = corner % 2 == 0 ? -1 : 1, dirY = corner < 2 ? -1 : 1;
        float ax = cornerX(3 - corner), ay = cornerY(3 - corner);
        float min = handle * 2;
        // The minimum of two handles is applied before the image bound, so near an edge the bound
        // wins and a side can be shorter than min.
        float w = Math.min(Math.max(min, dirX * (x - ax)), dirX > 0 ? imageRect.right - ax : ax - imageRect.left);
        float h = Math.min(Math.max(min, dirY * (y - ay)), dirY > 0 ? imageRect.bottom - ay : ay - imageRect.top);
        if (ratio > 0) {
            // Only shortens a side, so the frame stays within the bounds just applied, though a
            // side may then fall below min.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        // Min and max order the edges whichever way the frame grows from the fixed corner.
        cropRect.set(Math.min(ax, ax + dirX * w), Math.min(ay, ay + dirY * h), Math.max(ax, ax + dirX * w),
                Math.max(ay, ay + dirY * h));
    }
}
