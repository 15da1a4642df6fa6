package com.huawei.hms.videoeditor.ui.misc;

/**
 * State the track views share: a is set while a track is dragged (multi-touch passes through then),
 * b is the track scale in px per ms.
 */
public class bb1 {
    /**
     * Static, so one value is shared by every track view in the process.
     */
    public static boolean a;
    public static float b;
}
