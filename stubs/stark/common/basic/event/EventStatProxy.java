/*
 * Stand-in for stark.common.basic's EventStatProxy, the ad and event-statistics hook (the library
 * and its ad service are not part of this build): ad containers stay empty.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }
}
