/*
 * Carries one decoder-initialized notification as a Runnable so it can be delivered later. Each
 * constructor sets kind and the dispatcher. run switches on kind, casts the dispatcher back and
 * calls the matching listener with the decoder name, initialization timestamp and duration. The
 * audio constructor sets kind 0 and the video one sets kind 1.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderInitializedEvent implements Runnable {

    /**
     * 0 means audio and any other value means video; it must agree with the dispatcher's type or
     * the cast in run throws ClassCastException.
     */
    public final int kind;

    /**
     * Held as Object because it is either an audio or a video dispatcher, and kind tells which.
     */
    public final Object dispatcher;

    public final String decoderName;

    public final long initializedTimestampMs;

    public final long initializationDurationMs;

    public DecoderInitializedEvent(VideoRendererEventListener.EventDispatcher videoDispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.kind = 1;
        this.dispatcher = videoDispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final AudioEventListener.EventDispatcher audioDispatcher = (AudioEventListener.EventDispatcher) this.dispatcher;
                String audioName = this.decoderName;
                long audioInitializedMs = this.initializedTimestampMs;
                long audioDurationMs = this.initializationDurationMs;
                // The listener is read from the dispatcher when run executes, not when the event
                // is built.
                AudioEventListener audioListener = audioDispatcher.listener;
                int audioSdkInt = PlatformUtils.SDK_INT;
                audioListener.onAudioDecoderInitialized(audioName, audioInitializedMs, audioDurationMs);
                return;
            // Covers kind 1, the only other value a constructor sets.
            default:
                final VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) this.dispatcher;
                String videoName = this.decoderName;
                long videoInitializedMs = this.initializedTimestampMs;
                long videoDurationMs = this.initializationDurationMs;
                VideoRendererEventListener videoListener = videoDispatcher.listener;
                int videoSdkInt = PlatformUtils.SDK_INT;
                videoListener.onVideoDecoderInitialized(videoName, videoInitializedMs, videoDurationMs);
                return;
        }
    }

    public DecoderInitializedEvent(AudioEventListener.EventDispatcher audioDispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.kind = 0;
        this.dispatcher = audioDispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
