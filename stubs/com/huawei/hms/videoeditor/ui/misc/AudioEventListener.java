// Stand-in for ExoPlayer's AudioRendererEventListener (ExoPlayer 2 is not served): the decoder
// callback and the dispatcher that holds the listener.
package com.huawei.hms.videoeditor.ui.misc;

public interface AudioEventListener {
    /**
     * Abstract, unlike ExoPlayer's default method.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    final class EventDispatcher {
        public final AudioEventListener listener;

        public EventDispatcher(AudioEventListener listener) {
            this.listener = listener;
        }
    }
}
