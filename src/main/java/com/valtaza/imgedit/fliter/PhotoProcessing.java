/*
 * Applies one numbered filter to a bitmap in place. All pixels are read into an int array, red,
 * green and blue are changed with alpha kept, and the array is written back. Filter 1 stretches
 * each channel's levels, 11 adds local contrast from a box-blurred luminance, and 2 to 10 share
 * one per-pixel formula driven by a row of TONES.
 */
package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * The photo filters, computed in Java on the bitmap's own pixels: 0 is the original, 1 Instafix
 * (auto levels), 2 Ansel, 3 Testino, 4 XPro, 5 Retro, 6 black and white, 7 Sepia, 8 Cyano,
 * 9 Georgia, 10 Sahara, 11 HDR (local contrast). The bitmap must be mutable; calls are serialised.
 */
public class PhotoProcessing {
    /** Filters 2..10: saturation, contrast, then red, green, blue as multiplier and offset. */
    private static final float[][] TONES = {
            {0f, 1.6f, 1f, 0f, 1f, 0f, 1f, 0f},
            {1.4f, 1.25f, 1.08f, 0f, 1f, 0f, 0.9f, 0f},
            {1.2f, 1.3f, 1.05f, 0f, 1.05f, 0f, 0.75f, 40f},
            {0.7f, 0.8f, 1.05f, 15f, 1f, 5f, 0.85f, 20f},
            {0f, 1f, 1f, 0f, 1f, 0f, 1f, 0f},
            {0f, 1f, 1.07f, 20f, 0.95f, 5f, 0.8f, -10f},
            {0f, 1.1f, 0.55f, 0f, 0.85f, 25f, 1f, 45f},
            {1.1f, 1.05f, 1.12f, 8f, 1.04f, 4f, 0.92f, 0f},
            {0.6f, 0.9f, 1.05f, 22f, 1f, 12f, 0.85f, 0f}};

    public static synchronized Bitmap filterPhoto(Bitmap bitmap, int position) {
        // Null, 0, negative numbers or numbers above 11 return the input unchanged; otherwise the
        // same bitmap is changed and returned.
        if (bitmap == null || position <= 0 || position > 11) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (position == 1) {
            autoLevels(px);
        } else if (position == 11) {
            localContrast(px, w, h);
        } else {
            // Position 2 reads row 0 and position 10 reads row 8.
            float[] t = TONES[position - 2];
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                float lum = 0.299f * r + 0.587f * g + 0.114f * b;
                // Saturation blends each channel away from luminance, then contrast scales it
                // around 128. Example with row 1 (position 3) and pixel 200,100,50: lum 124.2
                // gives r 255.9, g 80.9 and b -6.6, which become 255, 80 and 0 after the channel
                // factors and clamping.
                r = ((lum + (r - lum) * t[0]) - 128) * t[1] + 128;
                g = ((lum + (g - lum) * t[0]) - 128) * t[1] + 128;
                b = ((lum + (b - lum) * t[0]) - 128) * t[1] + 128;
                px[i] = argb(c, r * t[2] + t[3], g * t[4] + t[5], b * t[6] + t[7]);
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Stretches each channel so that its darkest and lightest 1% reach 0 and 255. */
    private static void autoLevels(int[] px) {
        int[][] hist = new int[3][256];
        for (int c : px) {
            hist[0][(c >> 16) & 0xff]++;
            hist[1][(c >> 8) & 0xff]++;
            hist[2][c & 0xff]++;
        }
        int[] lo = new int[3], hi = new int[3];
        // This is 1% of the pixel count, for example 100 of 10000. Under 100 pixels it is 0, so lo
        // and hi become the lowest and highest values present.
        int clip = px.length / 100;
        for (int ch = 0; ch < 3; ch++) {
            int sum = 0;
            for (lo[ch] = 0; lo[ch] < 255 && (sum += hist[ch][lo[ch]]) <= clip; lo[ch]++) ;
            sum = 0;
            for (hi[ch] = 255; hi[ch] > 0 && (sum += hist[ch][hi[ch]]) <= clip; hi[ch]--) ;
            // A channel whose range collapses to one value would divide by zero, so it gets
            // 0..255, which leaves it unchanged.
            if (hi[ch] <= lo[ch]) {
                lo[ch] = 0;
                hi[ch] = 255;
            }
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Values outside lo..hi go below 0 or above 255 and are clamped. For example, with lo
            // 20 and hi 220, a value of 120 becomes 127.
            px[i] = argb(c, 255f * (((c >> 16) & 0xff) - lo[0]) / (hi[0] - lo[0]),
                    255f * (((c >> 8) & 0xff) - lo[1]) / (hi[1] - lo[1]),
                    255f * ((c & 0xff) - lo[2]) / (hi[2] - lo[2]));
        }
    }

    /** Adds back one and a half times the difference between each pixel's luminance and a blurred one. */
    private static void localContrast(int[] px, int w, int h) {
        // The blur radius is 1/50 of the shorter side, so 16 for 1000 by 800, which gives a
        // 33-pixel window.
        int r = Math.max(1, Math.min(w, h) / 50);
        float[] lum = new float[px.length], tmp = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            lum[i] = 0.299f * ((c >> 16) & 0xff) + 0.587f * ((c >> 8) & 0xff) + 0.114f * (c & 0xff);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float s = 0;
                for (int k = -r; k <= r; k++) {
                    // Indices are clamped at the edges, which repeats the border pixel.
                    s += lum[y * w + Math.min(w - 1, Math.max(0, x + k))];
                }
                tmp[y * w + x] = s / (2 * r + 1);
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float s = 0;
                for (int k = -r; k <= r; k++) {
                    s += tmp[Math.min(h - 1, Math.max(0, y + k)) * w + x];
                }
                int i = y * w + x, c = px[i];
                // The same d is added to all three channels, so brightness changes and hue stays;
                // lum 150 against a blur of 130 adds 30.
                float d = 1.5f * (lum[i] - s / (2 * r + 1));
                px[i] = argb(c, ((c >> 16) & 0xff) + d, ((c >> 8) & 0xff) + d, (c & 0xff) + d);
            }
        }
    }

    private static int argb(int src, float r, float g, float b) {
        return (src & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
