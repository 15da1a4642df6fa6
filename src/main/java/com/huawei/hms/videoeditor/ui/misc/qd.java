/*
 * Builds one ColorMatrix from three steps and draws the source through it onto a new ARGB_8888
 * bitmap of the same size. A null source returns null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour tune: a new bitmap with brightness (1 = unchanged), saturation (1 = unchanged) and
 * contrast (0 = unchanged) applied; the source is left as it is.
 */
public class qd {
    public static Bitmap a(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrix bright = new ColorMatrix();
        bright.setScale(brightness, brightness, brightness, 1f);
        cm.postConcat(bright);
        // Contrast scales each channel around 128. For contrast 0.5, scale is 1.5 and shift is
        // -64, so 200 becomes 236, 128 stays 128 and 50 becomes 11. Contrast -1 turns every pixel
        // grey.
        float scale = contrast + 1f;
        float shift = (1f - scale) * 128f;
        cm.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, shift, 0, scale, 0, 0, shift,
                0, 0, scale, 0, shift, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
