/*
 * Fills an 8 by 8 bitmap with one colour and calls qd.a on it with several settings, in native
 * graphics mode so the pixels are really computed. The source is expected to stay untouched.
 * Brightness 1.5 should turn red 100 into 150 and green 80 into 120, within 1. Settings 1, 1, 0
 * should keep the colour, a fourth argument of 0.5 should lower red, and a null source should give
 * null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class qdTest {
    @Test
    public void brightnessChangesANewBitmapAndNeutralValuesKeepIt() {
        Bitmap src = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(100, 80, 60));

        Bitmap brighter = qd.a(src, 1.5f, 1, 0);
        Bitmap same = qd.a(src, 1, 1, 0);

        assertEquals(Color.rgb(100, 80, 60), src.getPixel(4, 4));
        assertEquals(150, Color.red(brighter.getPixel(4, 4)), 1);
        assertEquals(120, Color.green(brighter.getPixel(4, 4)), 1);
        assertEquals(Color.rgb(100, 80, 60), same.getPixel(4, 4));
        assertTrue(Color.red(qd.a(src, 1, 1, 0.5f).getPixel(4, 4)) < 100);
        assertNull(qd.a(null, 1.5f, 1, 0));
    }
}
