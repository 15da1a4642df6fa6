// Stand-in for ExoPlayer's Util (ExoPlayer 2 is not served): device fields, formatting, scaling.
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Build;

import java.math.BigInteger;
import java.util.Locale;

public final class PlatformUtils {
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** value * multiplier / divisor, without overflow. */
    public static long scaleLargeTimestamp(long value, long multiplier, long divisor) {
        return BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)).divide(BigInteger.valueOf(divisor)).longValue();
    }
}
