package com.valtaza.callshow.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {
    @Test
    public void theLiveWallpaperPlaysTheVideoSetFromTheViewerMuted() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.launch();
        // Stands for CloudSeeActivity's ivCloudSeeSetWallpaper on a video: it stores these keys and
        // asks the system to change the live wallpaper to this component.
        Uri video = Uri.fromFile(new File(app.getFilesDir(), "wall.mp4"));
        SPUtils.getInstance("callShow").put("wallpaper_video", video.toString());
        SPUtils.getInstance("callShow").put("is_mute", true);
        ComponentName component = new ComponentName(Utils.getApp().getPackageName(), VideoWallpaperService.class.getCanonicalName());
        Intent change = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);

        // The system binds only a service the manifest offers as a wallpaper behind BIND_WALLPAPER.
        ComponentName chosen = change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        List<ResolveInfo> offered = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(chosen), PackageManager.GET_META_DATA);
        assertEquals(1, offered.size());
        assertEquals("android.permission.BIND_WALLPAPER", offered.get(0).serviceInfo.permission);

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        VideoWallpaperService.VideoEngine engine = (VideoWallpaperService.VideoEngine) service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());

        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(app, video), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(0f, player.getLeftVolume(), 0f);
        assertEquals(0f, player.getRightVolume(), 0f);
    }
}
