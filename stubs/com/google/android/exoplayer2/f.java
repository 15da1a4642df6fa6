// Stand-in for ExoPlayer's Bundleable and its Creator (a), under the shrunk build's names
// (ExoPlayer 2 is not served); their callers use only the types.
package com.google.android.exoplayer2;

public interface f {
    interface a<T extends f> {
    }
}
