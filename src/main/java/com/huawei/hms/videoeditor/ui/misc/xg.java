package com.huawei.hms.videoeditor.ui.misc;

/** Hears whether a picture became the wallpaper; the viewer needs nothing of it by default. */
public interface xg {
    default void a(boolean isSet) {
    }
}
