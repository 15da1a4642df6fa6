/*
 * An event that, when invoked with a listener, casts it to AnalyticsListener and calls one
 * callback with the stored eventTime. Kind 0 selects onSeekProcessed, kind 1 onDrmKeysRemoved, and
 * any other kind onDrmKeysRestored.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class PlayerEventInvoker implements EventDispatcher.Event {
    public final int kind;
    public final AnalyticsListener.SessionConfig eventTime;

    public PlayerEventInvoker(AnalyticsListener.SessionConfig eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) listener).onSeekProcessed(eventTime);
                return;
            case 1:
                ((AnalyticsListener) listener).onDrmKeysRemoved(eventTime);
                return;
            default:
                ((AnalyticsListener) listener).onDrmKeysRestored(eventTime);
                return;
        }
    }
}
