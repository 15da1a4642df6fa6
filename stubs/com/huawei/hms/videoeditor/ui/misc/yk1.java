// Stand-in for the Alipay SDK's logger (the served alipaysdk would duplicate the com.alipay files):
// writes a throwable to the Android log.
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;

public final class yk1 {
    public static void d(Throwable t) {
        Log.w("alipay", t);
    }
}
