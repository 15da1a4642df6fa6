package com.huawei.hms.videoeditor.ui.misc;

/**
 * Told the total width of the tracks in px and the duration they show in ms.
 */
public interface ao {
    /**
     * Width is in pixels, duration in milliseconds; both cover all tracks together.
     */
    void a(int width, long duration);
}
