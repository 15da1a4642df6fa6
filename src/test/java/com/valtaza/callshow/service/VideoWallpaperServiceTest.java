/*
 * setFromViewer is shared with PhoneStateReceiverTest. It logs in, backs up a small file, starts
 * the app and walks from the cloud space list to the viewer's wallpaper button. The test then
 * checks the intent the viewer started against the manifest's wallpaper service. It drives
 * VideoEngine by hand, since Robolectric neither binds wallpapers nor creates surfaces.
 */
package com.valtaza.callshow.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.valtaza.cloud.album.lib.CloudAccount;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.OpenScreens;
import flc.ast.HomeActivity;
import flc.ast.activity.CloudSeeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoWallpaperServiceTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    /**
     * From the app's start, logged in: a video made here is backed up, opened from the cloud space
     * in the viewer, and set with the viewer's wallpaper button. Returns the viewer.
     */
    public static CloudSeeActivity setFromViewer(String phone) throws Exception {
        // Written before AppStart.launch, so the app reads it as it starts.
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        CloudAccount.login(phone);
        File video = CloudAccount.file("show.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write("a call-show clip".getBytes());
        }
        // The file holds plain text, not video; registering a 16 by 16 frame for its URI lets
        // ShadowMediaMetadataRetriever return a frame for it.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), 0,
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        CloudAccount.backUp(null, video, 2);
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.findViewById(R.id.ivLocalSpace).performClick();
        RecyclerView days = home.findViewById(R.id.rvSpace);
        // Waits up to 3000 rounds for the space list to get its first day, each round advancing
        // the main looper by 100 ms and sleeping 10 ms.
        for (int i = 0; i < 3000 && days.getAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Measuring and laying out at 1080 by 1920 creates the rows; before that, getChildAt(0)
        // has nothing to return.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        RecyclerView videos = days.getChildAt(0).findViewById(R.id.rvPhoneAlbumVideo);
        videos.getChildAt(0).performClick();
        // Robolectric only records the started activity; AppStart.follow receives that intent, and
        // the result is cast to the viewer.
        CloudSeeActivity viewer = (CloudSeeActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        viewer.findViewById(R.id.ivCloudSeeSetWallpaper).performClick();
        return viewer;
    }

    @Test
    public void theLiveWallpaperPlaysTheVideoSetFromTheViewerMuted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudSeeActivity viewer = setFromViewer("13900009001");
        // The first entry of the viewer's static list is the video that the engine is expected to
        // play.
        String video = CloudSeeActivity.cloudSeeBeanList.get(0).getUriString();

        // The viewer asks the system to change the live wallpaper to this app's service; the system
        // binds only a service the manifest offers as a wallpaper behind BIND_WALLPAPER.
        Intent change = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
        ComponentName chosen = change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        List<ResolveInfo> offered = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(chosen), PackageManager.GET_META_DATA);
        assertEquals(1, offered.size());
        assertEquals("android.permission.BIND_WALLPAPER", offered.get(0).serviceInfo.permission);

        // ShadowMediaPlayer plays only data sources it has media info for: this one is 3000 ms
        // long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        VideoWallpaperService.VideoEngine engine = (VideoWallpaperService.VideoEngine) service.onCreateEngine();
        // No real surface exists, so the callback is called with the engine's own holder to start
        // playback.
        engine.onSurfaceCreated(engine.getSurfaceHolder());

        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(app, Uri.parse(video)), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Both volumes at 0 means the wallpaper plays muted.
        assertEquals(0f, player.getLeftVolume(), 0f);
        assertEquals(0f, player.getRightVolume(), 0f);
    }
}
