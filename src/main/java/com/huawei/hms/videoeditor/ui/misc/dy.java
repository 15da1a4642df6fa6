package com.huawei.hms.videoeditor.ui.misc;

/**
 * Holder of the app's video editor.
 */
public class dy {
    /**
     * Created once at class load and shared by every caller.
     */
    public static xf0 a = new pz();
}
