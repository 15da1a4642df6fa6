/*
 * Builds a color filter that tints a drawable with the color its tint list gives for the
 * drawable's current state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableTintUtils {

    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable d,
                                                         @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        // Without both a tint list and a mode there is nothing to apply, so null is returned.
        if (tint == null || tintMode == null) {
            return null;
        }

        // A state the list does not cover yields transparent.
        final int color = tint.getColorForState(d.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
