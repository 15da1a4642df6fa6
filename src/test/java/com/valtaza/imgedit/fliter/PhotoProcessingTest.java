/*
 * Runs PhotoProcessing.filterPhoto at positions 0 to 11, each on its own fresh copy of one
 * synthetic bitmap, and compares the pixels afterwards. Position 0 must leave the pixels
 * unchanged, while every other position must change them and no two positions may give the same
 * result.
 */
package com.valtaza.imgedit.fliter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoProcessingTest {
    private static Bitmap sample() {
        // Red rises with the column and green with the row, 4 per step, over a fixed blue; pixel
        // 65 (column 1, row 1) is 0xff040460.
        int[] px = new int[64 * 64];
        for (int i = 0; i < px.length; i++) {
            px[i] = 0xff000000 | (i % 64 * 4) << 16 | (i / 64 * 4) << 8 | 0x60;
        }
        // A bitmap made from an int array is immutable, so a mutable copy is returned for the
        // filter to write into.
        return Bitmap.createBitmap(px, 64, 64, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    private static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    @Test
    public void filtersChangeTheBitmapInPlaceEachInItsOwnWay() {
        int[] original = pixels(sample());
        int[][] results = new int[12][];
        // A new sample for each position keeps one filter's output from feeding the next.
        for (int position = 0; position < 12; position++) {
            Bitmap bitmap = sample();
            PhotoProcessing.filterPhoto(bitmap, position);
            results[position] = pixels(bitmap);
        }
        assertArrayEquals(original, results[0]);
        for (int a = 1; a < 12; a++) {
            assertFalse("filter " + a, Arrays.equals(original, results[a]));
            for (int b = a + 1; b < 12; b++) {
                assertFalse("filters " + a + " and " + b, Arrays.equals(results[a], results[b]));
            }
        }
    }
}
