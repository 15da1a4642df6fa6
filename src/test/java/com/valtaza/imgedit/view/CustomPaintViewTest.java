/*
 * Draws strokes on a CustomPaintView through touch events and reads the layer that getPaintBit
 * returns. The test expects a stroke to colour the layer, the eraser to clear it, and a stroke to
 * be gone after b(). The layer is fetched once, so every later check relies on the view changing
 * that same bitmap.
 */
package com.valtaza.imgedit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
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
public class CustomPaintViewTest {
    /**
     * A horizontal stroke from x 10 to 90 at height y, with down, move and up sharing one
     * timestamp.
     */
    private static void stroke(CustomPaintView view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 90, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, y, 0));
    }

    @Test
    public void strokePaintsTheLayerAndTheEraserClearsIt() {
        CustomPaintView view = new CustomPaintView(RuntimeEnvironment.getApplication());
        // The layer is expected to be absent before the view is laid out.
        assertNull(view.getPaintBit());
        view.layout(0, 0, 100, 100);
        view.setColor(Color.parseColor("#FFFFFF"));
        // With width 10, the stroke at y 50 covers (50, 50) but not (50, 20), which is 30 px away.
        view.setWidth(10);
        stroke(view, 50);
        Bitmap layer = view.getPaintBit();
        assertEquals(Color.WHITE, layer.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, layer.getPixel(50, 20));

        view.setEraser(true);
        // Eraser width 20 is wider than the 10 px line, so the same path is expected to clear all
        // of it.
        view.setEraserWidth(20);
        stroke(view, 50);
        assertEquals(Color.TRANSPARENT, layer.getPixel(50, 50));

        view.setEraser(false);
        stroke(view, 30);
        view.b();
        assertEquals(Color.TRANSPARENT, layer.getPixel(50, 30));
    }
}
