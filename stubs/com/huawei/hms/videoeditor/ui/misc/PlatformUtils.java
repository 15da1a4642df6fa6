// Stand-in for ExoPlayer's Util device fields (ExoPlayer 2 is not served).
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Build;

public final class PlatformUtils {
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
