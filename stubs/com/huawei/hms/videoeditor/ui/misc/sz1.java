// Stand-in for the Alipay SDK's storage check (the served alipaysdk would duplicate the com.alipay
// files): whether external storage is mounted.
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Environment;

public final class sz1 {
    public static boolean e() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
