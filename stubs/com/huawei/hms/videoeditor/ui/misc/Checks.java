// Stand-in for ExoPlayer's Assertions (ExoPlayer 2 is not served).
package com.huawei.hms.videoeditor.ui.misc;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        // Gives message "null", unlike ExoPlayer.
        return checkNotNull(value, null);
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
