package com.valtaza.imgedit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.huawei.hms.videoeditor.ui.misc.MatrixValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {
    private static void touch(CropImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void chosenRatioIsKeptWhileDraggingAndMapsBackIntoTheBitmap() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 600, 600);
        RectF image = new RectF(100, 150, 500, 450);
        view.setRatioCropRect(image, 9f / 16f);
        // The image is 400 by 300; at 9:16 the full height of 300 gives a frame 168.75 wide.
        RectF crop = view.getCropRect();
        assertEquals(9f / 16f, crop.width() / crop.height(), 0.001f);
        assertEquals(image.height(), crop.height(), 0.01f);

        // The bottom-right corner is dragged far out and then inwards; the ratio stays and the
        // frame stays inside the image.
        touch(view, MotionEvent.ACTION_DOWN, crop.right, crop.bottom);
        // 590,590 lies beyond the image's right edge (500) and bottom edge (450).
        touch(view, MotionEvent.ACTION_MOVE, 590, 590);
        // Moving back in shrinks the frame; the ratio sets its height from the width, and the left
        // edge stays put.
        touch(view, MotionEvent.ACTION_MOVE, crop.right - 40, crop.bottom - 10);
        touch(view, MotionEvent.ACTION_UP, crop.right - 40, crop.bottom - 10);
        RectF dragged = view.getCropRect();
        assertEquals(9f / 16f, dragged.width() / dragged.height(), 0.001f);
        assertTrue(dragged.width() < crop.width());
        assertEquals(crop.left, dragged.left, 0.01f);
        assertTrue(image.contains(dragged));

        // The free ratio then lets a move shift the frame, held at the image's edge.
        view.setCropRect(image);
        touch(view, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view, MotionEvent.ACTION_MOVE, 250, 200);
        // The frame already fills the image, so the move of -50, -100 is held back and the frame
        // stays equal to it.
        assertEquals(image, view.getCropRect());

        // As the crop screens do: the inverted view matrix (scale 2, moved by 100, 150) maps the
        // frame onto bitmap pixels.
        float[] values = new float[9];
        Matrix shown = new Matrix();
        shown.setScale(2, 2);
        shown.postTranslate(100, 150);
        shown.getValues(values);
        Matrix m = new Matrix();
        // The inverse maps x to (x - 100) / 2 and y to (y - 150) / 2, so the frame 100,150-500,450
        // becomes 0,0-200,150.
        m.setValues(new MatrixValues(values).invert().toArray());
        RectF inBitmap = view.getCropRect();
        m.mapRect(inBitmap);
        assertEquals(new RectF(0, 0, 200, 150), inBitmap);
    }
}
