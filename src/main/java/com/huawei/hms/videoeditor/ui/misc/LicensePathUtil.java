package com.huawei.hms.videoeditor.ui.misc;

/**
 * The three parts joined.
 */
public final class LicensePathUtil {
    /**
     * No separator is added, and a null part becomes the text "null".
     */
    public static String build(String a, String b, String c) {
        return a + b + c;
    }
}
