package com.huawei.hms.videoeditor.ui.misc;

/**
 * A StringBuilder holding the two parts, to be appended to further.
 */
public final class PathPrefixBuilder {
    public static StringBuilder append(String a, String b) {
        // A null a throws NullPointerException; a null b is appended as "null".
        return new StringBuilder(a).append(b);
    }
}
