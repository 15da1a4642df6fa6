// Stand-in for ExoPlayer's Bundleable creators (ExoPlayer 2 is not served); callers only hold them.
package com.huawei.hms.videoeditor.ui.misc;

import com.google.android.exoplayer2.f;

public final class BundleCreators {
    public static final f.a<TrackGroupArray> TRACK_GROUP_ARRAY = new f.a<TrackGroupArray>() {
    };
}
