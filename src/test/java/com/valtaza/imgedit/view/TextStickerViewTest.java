/*
 * Places two lines of text on a 400×300 TextStickerView, drags it with touch events and renders it
 * through c onto a white bitmap of the same size, checking where black pixels land. Because export
 * passes the view's own o, p, t and s to c, the rendering follows whatever the drag and later
 * calls left in them.
 */
package com.valtaza.imgedit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerViewTest {
    /**
     * Counts only pixels exactly equal to color, so anti-aliased edge pixels of the text are not
     * counted.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    private static Bitmap export(TextStickerView view) {
        Bitmap out = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        view.c(new Canvas(out), view.o, view.p, view.t, view.s);
        return out;
    }

    @Test
    public void textIsDrawnWhereItWasDraggedAndClearedAfterwards() {
        TextStickerView view = new TextStickerView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 300);
        view.setText("Ab\nCd");
        view.setTextColor(Color.BLACK);
        // After layout, o and p are expected at half of 400 and of 300.
        assertEquals(200, view.o);
        assertEquals(150, view.p);

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 150, 0));
        // The drag from (200, 150) to (100, 100) is expected to leave o and p at 100 and 100.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(100, view.o);
        assertEquals(100, view.p);

        Bitmap out = export(view);
        // The export is split at x 200, and black pixels are expected only in the left half, more
        // than 20 of them.
        Bitmap left = Bitmap.createBitmap(out, 0, 0, 200, 300);
        Bitmap right = Bitmap.createBitmap(out, 200, 0, 200, 300);
        assertTrue(count(left, Color.BLACK) > 20);
        assertEquals(0, count(right, Color.BLACK));

        // After b() and e(), the export must stay white in all 120000 pixels (400 × 300), so
        // nothing is drawn.
        view.b();
        view.e();
        assertEquals(200, view.o);
        assertEquals(120000, count(export(view), Color.WHITE));
    }
}
