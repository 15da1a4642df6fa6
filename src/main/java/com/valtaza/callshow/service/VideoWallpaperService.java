/*
 * Plays a stored video as a live wallpaper. Each engine creates its MediaPlayer when its surface
 * appears, reading the path and the mute flag from the callShow preferences. It starts or pauses
 * the player as visibility changes and releases it when the surface goes away. A null player, left
 * when there is no path or the start fails, makes the later callbacks do nothing.
 */
package com.valtaza.callshow.service;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;

/**
 * The live wallpaper: loops the video chosen in the cloud viewer (callShow / wallpaper_video),
 * silent when is_mute, playing only while the wallpaper is visible.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // A new engine is made on each call, so a preview and the set wallpaper can each hold
        // their own player.
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            String video = SPUtils.getInstance("callShow").getString("wallpaper_video");
            if (TextUtils.isEmpty(video)) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(VideoWallpaperService.this, Uri.parse(video));
                player.setSurface(holder.getSurface());
                player.setLooping(true);
                if (SPUtils.getInstance("callShow").getBoolean("is_mute")) {
                    player.setVolume(0f, 0f);
                }
                // prepare blocks until the video is ready; the surface is attached first so frames
                // go to the wallpaper.
                player.prepare();
                player.start();
            } catch (Exception e) {
                Log.e("VideoWallpaperService", "cannot play " + video, e);
                // The player is released and cleared so the visibility callback skips it.
                player.release();
                player = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player != null) {
                if (visible) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
