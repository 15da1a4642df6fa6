package com.huawei.hms.videoeditor.ui.misc;

/**
 * A StringBuilder started with the given text (an outlined {@code new StringBuilder(s)}).
 */
public final class StringBuilderFactory {
    /**
     * create and newBuilder do the same. A null s throws NullPointerException.
     */
    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
