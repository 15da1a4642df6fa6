// Stand-in for ExoPlayer's DASH RangedUri (ExoPlayer 2 is not served): a byte range of a URI.
package com.huawei.hms.videoeditor.ui.misc;

public final class RangedUri {
    public final String referenceUri;
    public final long start;
    public final long length;

    public RangedUri(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}
