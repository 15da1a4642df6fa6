package com.huawei.hms.videoeditor.ui.misc;

/**
 * Joins two strings (an outlined {@code a + b}).
 */
public final class p30 {
    public static String a(String a, String b) {
        // A null argument shows up as "null" in the result.
        return a + b;
    }
}
