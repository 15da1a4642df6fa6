// Stand-in for ExoPlayer's ExtractorOutput (ExoPlayer 2 is not served): gives the output of a track.
package com.huawei.hms.videoeditor.ui.misc;

public interface ExtractorTarget {
    SampleOutput track(int id, int type);
}
