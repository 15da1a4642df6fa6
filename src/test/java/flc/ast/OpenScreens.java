package flc.ast;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends, after each test, the screens the test opened, as leaving the app would; the sign-in
 * stand-in outlives a test, so a screen left open would go on watching its user.
 */
public class OpenScreens extends ExternalResource {
    /**
     * Holds the activities created and not yet destroyed during the current test.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Override
    protected void before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity);
            }
            public void onActivityStarted(Activity activity) {
            }
            public void onActivityResumed(Activity activity) {
            }
            public void onActivityPaused(Activity activity) {
            }
            public void onActivityStopped(Activity activity) {
            }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
            public void onActivityDestroyed(Activity activity) {
                // Activities the test already destroyed drop out, so after() never destroys them a
                // second time.
                opened.remove(activity);
            }
        });
    }

    @Override
    protected void after() {
        // Iterate over a copy, because each destroy fires onActivityDestroyed, which removes from
        // opened during the loop.
        for (Activity activity : new ArrayList<>(opened)) {
            new Instrumentation().callActivityOnDestroy(activity);
        }
    }
}
