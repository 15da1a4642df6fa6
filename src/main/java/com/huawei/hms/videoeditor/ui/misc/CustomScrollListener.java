package com.huawei.hms.videoeditor.ui.misc;

/**
 * Scroll listener of CustomHorizontalView; BottomTrackView implements it.
 */
public interface CustomScrollListener {
}
