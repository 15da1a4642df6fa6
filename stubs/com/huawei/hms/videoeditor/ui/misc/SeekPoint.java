// Stand-in for ExoPlayer's SeekPoint (ExoPlayer 2 is not served): a time and its byte position.
package com.huawei.hms.videoeditor.ui.misc;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
