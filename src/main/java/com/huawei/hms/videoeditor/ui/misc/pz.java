package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

/**
 * The app's video editor, built on EpEditor. Each job writes a new file in the work folder
 * (app files root + "/work/video", which the tool screens delete when they close) and reports
 * to its {@link yf0} on the main thread.
 */
public class pz implements xf0 {
    /**
     * Bound to the main looper so every listener call lands on the UI thread, whatever thread
     * EpEditor reports from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Video to an animated GIF of width x height: frame frames a second, played speed times as fast. */
    public void a(String src, int width, int height, int frame, float speed, yf0 listener) {
        String temp = workPath(".mp4"), out = workPath(".gif");
        // A GIF takes two jobs: a speed change into a temporary mp4, then the GIF encode. The
        // temporary file goes to oz, which deletes it when the second job ends.
        EpEditor.changePTS(src, temp, speed, new OnEditorListener() {
            @Override
            public void onSuccess() {
                EpEditor.OutputOption option = new EpEditor.OutputOption(out);
                option.outFormat = "gif";
                option.frameRate = frame;
                option.setWidth(width);
                option.setHeight(height);
                EpEditor.exec(new EpVideo(temp), option, new oz(pz.this, listener, out, temp));
            }

            @Override
            public void onFailure() {
                // A failed first step also goes through oz, so out is deleted and the failure
                // reaches the listener on the main thread.
                new oz(pz.this, listener, out, temp).onFailure();
            }

            // The first step's progress is dropped, so the listener sees only the encode's
            // percent, starting again from 0.
            @Override
            public void onProgress(float progress) {
            }
        });
    }

    /** Speed change: speed 2 plays twice as fast. */
    public void b(String src, float speed, yf0 listener) {
        String out = workPath(".mp4");
        EpEditor.changePTS(src, out, speed, new oz(this, listener, out, null));
    }

    /** Compress: scale to width x height and re-encode at bitRate bits a second. */
    public void c(String src, int width, int height, int bitRate, yf0 listener) {
        String out = workPath(".mp4");
        EpEditor.OutputOption option = new EpEditor.OutputOption(out);
        option.setWidth(width);
        option.setHeight(height);
        option.bitRate = bitRate;
        EpEditor.exec(new EpVideo(src), option, new oz(this, listener, out, null));
    }

    /** Crop to the width x height rectangle whose top left is (x, y). */
    public void d(String src, int width, int height, int x, int y, yf0 listener) {
        String out = workPath(".mp4");
        EpEditor.exec(new EpVideo(src).crop(width, height, x, y), new EpEditor.OutputOption(out),
                new oz(this, listener, out, null));
    }

    /** Trim to [startMs, endMs]. */
    public void e(String src, long startMs, long endMs, yf0 listener) {
        String out = workPath(".mp4");
        // clip takes a start and a length in seconds. For example, 1500 to 4000 ms gives start 1.5
        // and length 2.5.
        EpEditor.exec(new EpVideo(src).clip(startMs / 1000f, (endMs - startMs) / 1000f),
                new EpEditor.OutputOption(out), new oz(this, listener, out, null));
    }

    /** Join the videos in list order. */
    public void f(List<String> srcs, yf0 listener) {
        String out = workPath(".mp4");
        List<EpVideo> videos = new ArrayList<>();
        for (String src : srcs) videos.add(new EpVideo(src));
        // The order of srcs is the order of playback in the output.
        EpEditor.merge(videos, new EpEditor.OutputOption(out), new oz(this, listener, out, null));
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    private static String workPath(String ext) {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + "/work/video");
        // mkdirs is called on every job because the tool screens delete this folder when they
        // close.
        dir.mkdirs();
        // The name is the millis plus the low five digits of nanoTime, such as <millis>_42137.mp4,
        // so jobs started in the same millisecond still differ.
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ext).getPath();
    }
}
