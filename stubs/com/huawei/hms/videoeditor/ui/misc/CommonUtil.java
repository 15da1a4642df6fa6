// Stand-in for the Huawei SDK's merged static helper (not served): logging only, as the licence code calls it.
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;

public final class CommonUtil {
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
