package com.huawei.hms.videoeditor.ui.misc;

/** Hears whether a picture became the wallpaper. */
public interface xg {
    /**
     * isSet is true only when the picture became the wallpaper.
     */
    void a(boolean isSet);
}
