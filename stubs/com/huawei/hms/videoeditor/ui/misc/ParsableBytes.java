// Stand-in for ExoPlayer's ParsableByteArray (ExoPlayer 2 is not served): bytes read from a position
// up to a limit.
package com.huawei.hms.videoeditor.ui.misc;

public class ParsableBytes {
    public byte[] data;
    private int position;
    private final int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
