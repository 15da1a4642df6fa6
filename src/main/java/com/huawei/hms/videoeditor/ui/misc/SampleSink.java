/*
 * Callbacks for a sample consumer: range changes, reading one sample (which may throw
 * MediaParseException), buffer trims and format writes.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface SampleSink {
    void onRangeChanged(long startTime, long endTime);

    void readSample(ParsableBytes data, long timeUs, int format, boolean marker) throws MediaParseException;

    void trimBuffer(long time, int sizeBytes);

    void writeFormat(ExtractorTarget target, int id);
}
