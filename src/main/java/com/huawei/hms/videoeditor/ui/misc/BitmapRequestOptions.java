package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Bitmap request options that are built through static factories.
 */
public class BitmapRequestOptions extends RequestOptionsBase<BitmapRequestOptions> {
    @CheckResult
    @NonNull
    public static BitmapRequestOptions bitmapTransformOf(@NonNull ImageTransformation<Bitmap> transformation) {
        // The true flag is passed through to transform with the transformation.
        return new BitmapRequestOptions().transform(transformation, true);
    }

    @CheckResult
    @NonNull
    public static BitmapRequestOptions downsampleOf(@NonNull DownsampleMode downsampleStrategy) {
        return new BitmapRequestOptions().downsample(downsampleStrategy);
    }
}
