// Stand-in for ExoPlayer's Log (ExoPlayer 2 is not served): android.util.Log.
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;

public final class PlayerLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
