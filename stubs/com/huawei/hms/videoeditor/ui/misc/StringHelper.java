// Stand-in for the Alipay SDK's string helper (not served).
package com.huawei.hms.videoeditor.ui.misc;

public final class StringHelper {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
