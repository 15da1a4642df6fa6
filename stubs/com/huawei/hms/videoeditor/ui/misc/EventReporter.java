// Stand-in for the Alipay SDK's event reporter (not served): logs the event and adds it to the session.
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;

public final class EventReporter {
    public static void reportException(ReportSession session, String category, String name, String detail) {
        String event = category + "," + name + "," + detail;
        Log.w("EventReporter", event);
        if (session != null) {
            session.events.add(event);
        }
    }
}
