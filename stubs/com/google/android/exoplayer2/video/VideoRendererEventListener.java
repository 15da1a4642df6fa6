// Stand-in for ExoPlayer's VideoRendererEventListener (ExoPlayer 2 is not served): the decoder
// callback and the dispatcher that holds the listener.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
    /**
     * ExoPlayer makes this a default method; here it is abstract.
     */
    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
