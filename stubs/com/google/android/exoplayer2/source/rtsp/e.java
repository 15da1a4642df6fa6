// Stand-in for ExoPlayer's RtpPayloadFormat, under the shrunk build's name (ExoPlayer 2 is not
// served): the payload's track format, field c.
package com.google.android.exoplayer2.source.rtsp;

public final class e {
    public final Object c;

    public e(Object format) {
        c = format;
    }
}
