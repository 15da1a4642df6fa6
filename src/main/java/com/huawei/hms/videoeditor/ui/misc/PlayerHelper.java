/*
 * Holds one deprecated static method taking a listener and a player; its body is empty.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class PlayerHelper {

    @Deprecated
    public static void attachListener(PlayerListener listener, com.google.android.exoplayer2.o player) {
    }
}
