// Stand-in for ExoPlayer's RtpPacket (ExoPlayer 2 is not served): RTP sequence numbers wrap at 2^16.
package com.huawei.hms.videoeditor.ui.misc;

public final class RtpPacket {
    public static int getNextSequenceNumber(int sequenceNumber) {
        return (sequenceNumber + 1) % 65536;
    }
}
