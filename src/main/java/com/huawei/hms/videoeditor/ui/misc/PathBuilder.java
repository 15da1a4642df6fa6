package com.huawei.hms.videoeditor.ui.misc;

/**
 * Appends two parts to the builder and returns its text.
 */
public final class PathBuilder {
    public static String build(StringBuilder sb, String a, String b) {
        // sb keeps the appended text after this returns.
        return sb.append(a).append(b).toString();
    }
}
