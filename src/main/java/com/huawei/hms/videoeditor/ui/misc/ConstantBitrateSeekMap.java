/*
 * Maps time to byte offsets for data read at a fixed bitrate in bits per second, counted from the
 * first frame. Seeks round down to whole blocks, are clamped inside the data when the length is
 * known, and may offer a second point one block later. When the length is unknown and isCbr is
 * unset, every seek goes to the data start.
 */
package com.huawei.hms.videoeditor.ui.misc;

public class ConstantBitrateSeekMap implements SeekMap {

    public final long durationUs;

    public final long totalBytes;

    public final long dataSize;

    public final long dataStart;

    public final int bitrate;

    public final int blockSize;

    public final boolean isCbr;

    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, int bitrate, int frameSize,
        boolean isCbr) {
        this.totalBytes = inputLength;
        this.dataStart = firstFramePosition;
        // A frame size of -1 becomes 1, so rounding then works on single bytes.
        this.blockSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        this.isCbr = isCbr;
        if (inputLength == -1L) {
            dataSize = -1L;
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - firstFramePosition;
            durationUs = calculateDurationUs(inputLength, firstFramePosition, bitrate);
        }
    }

    public static long calculateDurationUs(long inputLength, long firstFramePosition, int bitrate) {
        // Example: 1,000,000 bytes at 128000 bit/s gives 8,000,000,000,000 / 128000 = 62,500,000
        // us. A bitrate of 0 throws ArithmeticException.
        return Math.max(0, inputLength - firstFramePosition) * 8 * 1000000L / bitrate;
    }

    public long getTimeUsAt(long position) {
        return calculateDurationUs(position, dataStart, bitrate);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long targetTimeUs) {
        if (dataSize == -1L && !isCbr) {
            return new SeekMap.SeekPoints(new SeekPoint(0, dataStart));
        }
        // Example with data start 0, 128000 bit/s, a target of 1,000,000 us and a block of 417:
        // the raw position of 16000 bytes rounds down to 15846. Its time of 990375 us is before
        // the target, so the point at 16263 bytes and 1016437 us is added below.
        long position = (bitrate * targetTimeUs) / 8000000L;
        position = (position / blockSize) * blockSize;
        position = dataSize != -1L ? Math.min(position, dataSize - blockSize) : position;
        position = Math.max(position, 0);
        long seekPosition = dataStart + position;
        long seekTimeUs = getTimeUsAt(seekPosition);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);

        if (dataSize != -1L && seekTimeUs < targetTimeUs && seekPosition + blockSize < totalBytes) {
            long secondSeekPosition = seekPosition + blockSize;
            long secondSeekTimeUs = getTimeUsAt(secondSeekPosition);
            SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }

        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1L || isCbr;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

}
