package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Bitmap request options that are built through static factories.
 */
public class BitmapRequestOptions extends BaseRequestOptions<BitmapRequestOptions> {
    @CheckResult
    @NonNull
    public static BitmapRequestOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        // The transformation is applied as required.
        return new BitmapRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static BitmapRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
        return new BitmapRequestOptions().downsample(downsampleStrategy);
    }
}
