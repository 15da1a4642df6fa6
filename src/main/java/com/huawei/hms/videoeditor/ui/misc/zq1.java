package com.huawei.hms.videoeditor.ui.misc;

/**
 * Listener of the video track: editing turned on or off.
 */
public interface zq1 {
    /**
     * editing is true when editing turns on.
     */
    void a(boolean editing);
}
