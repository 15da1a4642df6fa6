// Stand-in for ExoPlayer's MediaItem, under the shrunk build's name, (ExoPlayer 2 is not served); its callers use only the type.
package com.google.android.exoplayer2;

public interface s {
}
