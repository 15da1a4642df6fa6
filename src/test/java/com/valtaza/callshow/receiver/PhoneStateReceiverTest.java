/*
 * Drives the call show from end to end: a video is set and CoreService is created. The phone state
 * is then changed through ShadowTelephonyManager, followed by an ACTION_PHONE_STATE_CHANGED
 * broadcast. The first test expects the overlay held by StatementWrapper to be added to the window
 * manager with the video, and removed when the call goes idle. The second test holds back the I/O
 * scheduler and expects no window when ringing stops before the video is read.
 */
package com.valtaza.callshow.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.y40;
import com.valtaza.callshow.StatementWrapper;
import com.valtaza.callshow.service.CoreService;
import com.valtaza.callshow.service.VideoWallpaperServiceTest;

import dshark.mine.album.R;
import flc.ast.OpenScreens;
import flc.ast.activity.CloudSeeActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStateReceiverTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    @Test
    public void ringingShowsTheVideoSetInTheViewerOverTheCallAndTheCallsEndRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the static wrapper so that getInstance below cannot hand back an overlay from an
        // earlier test.
        StatementWrapper.instance = null;
        // The viewer's one button sets the video for both the live wallpaper and the call show.
        VideoWallpaperServiceTest.setFromViewer("13900009002");
        String video = CloudSeeActivity.cloudSeeBeanList.get(0).getUriString();
        // Robolectric records a started service without running it, so the test builds CoreService
        // from that intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CoreService.class, started).create();

        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        y40 floatView = (y40) StatementWrapper.getInstance().target;
        // Up to 3000 rounds of 10 ms, about 30 seconds. The main looper is idled each round so
        // that work posted back from other threads can run.
        for (int i = 0; i < 3000 && !floatView.f; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(floatView.f);
        assertTrue(windows.getViews().contains(floatView.b));
        assertEquals(video, shadowOf(floatView.c).getVideoURIString());
        // The broadcast carries no number extra, and in that case the overlay is expected to show
        // unknown.
        assertEquals("unknown", ((TextView) floatView.b.findViewById(R.id.tvCallShowNumber)).getText().toString());

        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Lets the main-thread work from the idle broadcast run before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(floatView.f);
        assertFalse(windows.getViews().contains(floatView.b));
    }

    @Test
    public void aCallThatStopsRingingBeforeTheVideoIsReadGetsNoWindow() {
        Application app = RuntimeEnvironment.getApplication();
        StatementWrapper.instance = null;
        Robolectric.buildService(CoreService.class).create();
        // Only the preference is written; the file itself is never created in this test.
        SPUtils.getInstance("callShow").put("wallpaper_video", Uri.fromFile(new File(app.getFilesDir(), "show.mp4")).toString());
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

        // The video is read on the I/O scheduler; held here until the call has stopped ringing.
        TestScheduler io = new TestScheduler();
        // Every request for the I/O scheduler gets the TestScheduler, whose actions run only on
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            ShadowLooper.idleMainLooper();
            telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            ShadowLooper.idleMainLooper();
            // The held work runs only now, after the state has gone idle, and the looper is idled
            // again for whatever that work posts back.
            io.triggerActions();
            ShadowLooper.idleMainLooper();
        } finally {
            // Done in finally, so a failed check cannot leave later tests running on the
            // TestScheduler.
            RxJavaPlugins.reset();
        }
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        assertFalse(((y40) StatementWrapper.getInstance().target).f);
        assertTrue(windows.getViews().isEmpty());
    }
}
