// Stand-in for the photo-picker library's PuzzleView (not served): draws each picture centre-cropped
// into its area of the layout, with lines between the areas; a touched picture is selected
// ("handling") and can be dragged within its area.
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> pieces = new ArrayList<>();
    private final List<float[]> offsets = new ArrayList<>();
    private PuzzleLayout layout;
    private int handling = -1;
    private float lastX, lastY;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Shows a new layout, without pieces. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        offsets.clear();
        handling = -1;
        invalidate();
    }

    /** Puts the pictures into the areas in order; pictures beyond the area count are not shown. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps.toArray(new Bitmap[0])) {
            pieces.add(bitmap);
            offsets.add(new float[2]);
        }
        invalidate();
    }

    public void clearHandling() {
        handling = -1;
        invalidate();
    }

    private Path path(int i) {
        float[] area = layout.areas.get(i);
        Path path = new Path();
        for (int k = 0; k < area.length; k += 2) {
            float x = area[k] * getWidth(), y = area[k + 1] * getHeight();
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /** Where picture i is drawn: its area's bounds covered, centred and moved by its offset. */
    private RectF dest(int i, RectF bounds) {
        Bitmap bitmap = pieces.get(i);
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        float hw = bitmap.getWidth() * scale / 2, hh = bitmap.getHeight() * scale / 2;
        float[] offset = offsets.get(i);
        offset[0] = Math.max(bounds.width() / 2 - hw, Math.min(hw - bounds.width() / 2, offset[0]));
        offset[1] = Math.max(bounds.height() / 2 - hh, Math.min(hh - bounds.height() / 2, offset[1]));
        float cx = bounds.centerX() + offset[0], cy = bounds.centerY() + offset[1];
        return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.areas.size(); i++) {
            Path path = path(i);
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            canvas.save();
            canvas.clipPath(path);
            if (i < pieces.size() && pieces.get(i) != null) {
                canvas.drawBitmap(pieces.get(i), null, dest(i, bounds), piecePaint);
            } else {
                canvas.drawColor(Color.LTGRAY);
            }
            canvas.restore();
        }
        for (int i = 0; i < layout.areas.size(); i++) {
            linePaint.setColor(i == handling ? Color.parseColor("#FF9800") : Color.WHITE);
            canvas.drawPath(path(i), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layout == null || !isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handling = -1;
            for (int i = 0; i < Math.min(pieces.size(), layout.areas.size()); i++) {
                Region region = new Region();
                region.setPath(path(i), new Region(0, 0, getWidth(), getHeight()));
                if (pieces.get(i) != null && region.contains((int) x, (int) y)) {
                    handling = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && handling >= 0) {
            offsets.get(handling)[0] += x - lastX;
            offsets.get(handling)[1] += y - lastY;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
