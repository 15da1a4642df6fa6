/*
 * Extends BaseControlView. When detached from the window, it deletes every entry in the musicwave
 * folder of the external cache directory, and any exception is printed rather than thrown.
 */
package com.selranor.bottomtrackviewlib.audio;

import android.util.Log;

import java.io.File;

public class AudioTrackParentView extends BaseControlView implements BaseControlView.a {
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //删除缓存目录中的音乐波形图文件
        try {
            String audioImagePath = getContext().getExternalCacheDir() + File.separator + "musicwave";
            File file = new File(audioImagePath);
            if (file.exists() && file.isDirectory()) {
                // iterate over all files
                for (File f : file.listFiles()) {
                    f.delete(); // delete the file
                }
            }
            Log.d(null, "音乐波形图文件删除完成-=-----");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AudioTrackView getCurrentEditAudioTrackView() {
        return j;
    }
}
