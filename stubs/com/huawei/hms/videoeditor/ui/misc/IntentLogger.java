// Stand-in for the Huawei secure-intent SDK's log (not served): writes a message to the Android log.
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;

public final class IntentLogger {
    public static void log(String tag, String msg, boolean isLog) {
        if (isLog) {
            Log.i(tag, msg);
        }
    }
}
