// Stand-in for Huawei openplatform's logger (not served): android.util.Log; debug lines only when
// the tag HwLogger is loggable at DEBUG.
package com.huawei.openplatform.abl.log;

import android.util.Log;

public final class HwLogger {
    public static boolean isDebugEnable() {
        return Log.isLoggable("HwLogger", Log.DEBUG);
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
