// Stand-in for the Huawei framework's logger (not served): android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
