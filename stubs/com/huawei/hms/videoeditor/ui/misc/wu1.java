// Stand-in for the Alipay SDK's string checks (the served alipaysdk would duplicate the com.alipay files).
package com.huawei.hms.videoeditor.ui.misc;

public final class wu1 {
    public static boolean f(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean j(String s) {
        return !f(s);
    }
}
