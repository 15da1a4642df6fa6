/*
 * Builds MPEG-4 video samples from RTP packets. writeFormat must run first to create the track
 * output. After that, readSample appends each packet's payload to the current sample and commits
 * the sample's metadata when the RTP marker is set. Keyframe status is taken from the first packet
 * of each sample. Times are rebased on the first timestamp seen, scaled by 1000000/90000 and
 * shifted by the offset from onRangeChanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.common.base.Preconditions;

public final class RtpMpeg4Reader implements SampleSink {
    /**
     * Bytes written for the sample in progress; 0 means the next packet starts a new sample and is
     * scanned for keyframe status.
     */
    public int accumulatedSampleSize;
    public final com.google.android.exoplayer2.source.rtsp.e payloadFormat;
    /**
     * Starts at -1 so the sequence check is skipped for the first packet.
     */
    public int previousSequenceNumber;
    /**
     * Either 1 or 0, chosen from the first packet of the sample and passed to sampleMetadata.
     */
    public int sampleIsKeyframe;
    public long timeOffsetUs;
    public SampleOutput trackOutput;
    /**
     * Long.MIN_VALUE + 1 marks that no base timestamp is set yet; the first packet carrying the
     * marker sets it.
     */
    public long firstReceivedTimestamp = -9223372036854775807L;

    public RtpMpeg4Reader(com.google.android.exoplayer2.source.rtsp.e payloadFormat) {
        this.payloadFormat = payloadFormat;
        this.previousSequenceNumber = -1;
        this.accumulatedSampleSize = 0;
    }

    @Override
    public void onRangeChanged(long firstTimestamp, long timeOffsetUs) {
        this.firstReceivedTimestamp = firstTimestamp;
        this.timeOffsetUs = timeOffsetUs;
        this.accumulatedSampleSize = 0;
    }

    @Override
    public void readSample(ParsableBytes packet, long timestamp, int sequenceNumber, boolean rtpMarker) {
        int expectedSequenceNumber;
        // trackOutput is only set by writeFormat, which must run before any packet arrives.
        Checks.checkNotNull(this.trackOutput);
        int lastSequenceNumber = this.previousSequenceNumber;
        if (!(lastSequenceNumber == -1 || sequenceNumber == (expectedSequenceNumber = RtpPacket.getNextSequenceNumber(lastSequenceNumber)))) {
            PlayerLog.warn("RtpMpeg4Reader", PlatformUtils.format("Received RTP packet with unexpected sequence number. Expected: %d; received: %d. Dropping packet.", Integer.valueOf(expectedSequenceNumber), Integer.valueOf(sequenceNumber)));
        }
        // The size is captured here and added to accumulatedSampleSize below.
        int bytesLeft = packet.bytesLeft();
        this.trackOutput.sampleData(packet, bytesLeft);
        // Only a sample's first packet is scanned, so its keyframe status holds for the whole
        // sample.
        if (this.accumulatedSampleSize == 0) {
            byte[] data = packet.data;
            byte[] startCode = {0, 0, 1, -74};
            Preconditions.checkNotNull(data, "array");
            Preconditions.checkNotNull(startCode, "target");
            // Finds the 00 00 01 B6 start code; the top two bits of the byte after it are zero for key frames.
            int startCodeIndex = 0;
            search:
            while (true) {
                // The last start index where four bytes still fit is data.length - 4; for a length
                // of 10, indexes 0 to 6 are tried. The scan covers the whole array from index 0.
                if (startCodeIndex >= data.length - 4 + 1) {
                    startCodeIndex = -1;
                    break;
                }
                for (int offset = 0; offset < 4; offset++) {
                    if (data[startCodeIndex + offset] != startCode[offset]) {
                        startCodeIndex++;
                        continue search;
                    }
                }
                break;
            }
            int isKeyframe;
            if (startCodeIndex != -1) {
                // Moves to the byte just after the start code. For example, 0x3F >> 6 is 0, giving
                // a keyframe, while 0x40 >> 6 is 1, giving a non-keyframe.
                packet.setPosition(startCodeIndex + 4);
                if (packet.readUnsignedByte() >> 6 == 0) {
                    isKeyframe = 1;
                } else {
                    isKeyframe = 0;
                }
            } else {
                isKeyframe = 0;
            }
            this.sampleIsKeyframe = isKeyframe;
        }
        this.accumulatedSampleSize += bytesLeft;
        // The marker closes a sample: its metadata carries the total size of all accumulated
        // payloads, and the count is then reset.
        if (rtpMarker) {
            // Example: with a base of 90000 and a timestamp of 99000, the difference of 9000 is
            // scaled by 1000000/90000 to 100000 µs, then timeOffsetUs is added.
            if (this.firstReceivedTimestamp == -9223372036854775807L) {
                this.firstReceivedTimestamp = timestamp;
            }
            this.trackOutput.sampleMetadata(this.timeOffsetUs + PlatformUtils.scaleLargeTimestamp(timestamp - this.firstReceivedTimestamp, 1000000, 90000), this.sampleIsKeyframe, this.accumulatedSampleSize, 0, null);
            this.accumulatedSampleSize = 0;
        }
        // Updated for every packet, so the next check compares against this one.
        this.previousSequenceNumber = sequenceNumber;
    }

    @Override
    public void trimBuffer(long timestamp, int sequenceNumber) {
    }

    @Override
    public void writeFormat(ExtractorTarget extractorOutput, int trackId) {
        SampleOutput output = extractorOutput.track(trackId, 2);
        this.trackOutput = output;
        output.format(this.payloadFormat.c);
    }
}
