package com.huawei.hms.videoeditor.ui.misc;

/**
 * Appends three parts to the builder in place and returns it.
 */
public final class PathAppender {
    public static StringBuilder append(StringBuilder sb, String a, String b, String c) {
        // Changes sb itself. The returned builder is that same object.
        return sb.append(a).append(b).append(c);
    }
}
