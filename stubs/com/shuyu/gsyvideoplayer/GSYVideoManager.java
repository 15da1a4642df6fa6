/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer; not served).
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** Stops the video that is playing, if any. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = StandardGSYVideoPlayer.getPlaying();
        if (player != null) {
            player.release();
        }
    }
}
