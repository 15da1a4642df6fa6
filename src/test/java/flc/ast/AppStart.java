package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.valtaza.cloud.server.CloudServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and follows it to the screen it settles on. */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Builds the activity that the manifest names MAIN/LAUNCHER, then each one it starts; the
     * cloud stand-ins run first, as for the README's start.
     */
    public static Activity launch() {
        try {
            // Started before any activity, so the app's first requests find the server running.
            CloudServerStandIn.startLocal();
        } catch (IOException e) {
            // Wrapped unchecked, so launch declares no exception.
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage keeps the search to this app; if several activities match, the first is
        // taken.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return follow(main);
    }

    /** Starts the intent's activity and follows every activity that it starts in turn. */
    public static Activity follow(Intent intent) {
        Activity activity = build(intent);
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop ends at the first
        // activity that starts no other.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = build(next);
        }
        return activity;
    }

    private static Activity build(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume until it is visible;
            // idling then runs what it posted.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's main thread and background work run until done; fails after 30 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 3000 rounds of 10 ms sleep, about 30 s; the check after the loop decides the outcome.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts that are shown on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or an ancestor is not visible, or the view is not
        // attached, so hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; views are visited depth-first, each before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
