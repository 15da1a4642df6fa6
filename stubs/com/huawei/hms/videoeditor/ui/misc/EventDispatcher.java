// Stand-in for ExoPlayer's ListenerSet (ExoPlayer 2 is not served): only its event type is named.
package com.huawei.hms.videoeditor.ui.misc;

public interface EventDispatcher {
    interface Event {
        void invoke(Object listener);
    }
}
