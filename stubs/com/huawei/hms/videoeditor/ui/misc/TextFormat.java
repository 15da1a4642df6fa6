// Stand-in for ExoPlayer's thread-label helper (ExoPlayer 2 is not served): names a thread.
package com.huawei.hms.videoeditor.ui.misc;

public final class TextFormat {
    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }
}
