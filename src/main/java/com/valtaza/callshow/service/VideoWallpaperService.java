package com.valtaza.callshow.service;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;

/**
 * Live wallpaper that loops the video stored in prefs "callShow" under "wallpaper_video" (a uri
 * string), silent when "is_mute" is true.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private MediaPlayer mPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            String video = SPUtils.getInstance("callShow").getString("wallpaper_video", "");
            if (TextUtils.isEmpty(video)) {
                return;
            }
            try {
                mPlayer = new MediaPlayer();
                mPlayer.setSurface(holder.getSurface());
                mPlayer.setDataSource(getApplicationContext(), Uri.parse(video));
                mPlayer.setLooping(true);
                float volume = SPUtils.getInstance("callShow").getBoolean("is_mute", true) ? 0f : 1f;
                mPlayer.setVolume(volume, volume);
                mPlayer.setOnPreparedListener(MediaPlayer::start);
                mPlayer.prepareAsync();
            } catch (Exception e) {
                release();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            release();
            super.onSurfaceDestroyed(holder);
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }
}
