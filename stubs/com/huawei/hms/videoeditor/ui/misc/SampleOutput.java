// Stand-in for ExoPlayer's TrackOutput (ExoPlayer 2 is not served): takes a track's format, sample
// bytes and sample times.
package com.huawei.hms.videoeditor.ui.misc;

public interface SampleOutput {
    void format(Object format);

    void sampleData(ParsableBytes data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
