package com.huawei.hms.videoeditor.ui.misc;

/**
 * Joins two strings (an outlined {@code a + b}).
 */
public final class StringConcat {
    public static String join(String a, String b) {
        // A null on either side becomes the text "null".
        return a + b;
    }
}
