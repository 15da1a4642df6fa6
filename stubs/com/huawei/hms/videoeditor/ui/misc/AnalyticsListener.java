// Stand-in for ExoPlayer's AnalyticsListener (ExoPlayer 2 is not served): the callbacks that
// PlayerEventInvoker sends, and the event time they carry.
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Abstract, unlike ExoPlayer's default methods.
 */
public interface AnalyticsListener {
    void onSeekProcessed(SessionConfig eventTime);

    void onDrmKeysRemoved(SessionConfig eventTime);

    void onDrmKeysRestored(SessionConfig eventTime);

    final class SessionConfig {
        public final long realtimeMs;

        public SessionConfig(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
