package com.huawei.hms.videoeditor.ui.misc;

import java.io.File;

import VideoHandle.OnEditorListener;

/**
 * Hands an EpEditor job's news to a {@link yf0} on the main thread: the progress as a whole percent (each
 * percent once), success with the output path, failure. A temporary input, when given, is deleted at the end.
 */
public class oz implements OnEditorListener {
    private final pz editor;
    private final yf0 listener;
    private final String outPath;
    private final String tempPath;
    /**
     * Starts at -1 so the first report, even 0, is always posted.
     */
    private int percent = -1;

    public oz(pz editor, yf0 listener, String outPath, String tempPath) {
        this.editor = editor;
        this.listener = listener;
        this.outPath = outPath;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        // The temporary input is removed on the calling thread before the listener hears of
        // success.
        deleteTemp();
        editor.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        deleteTemp();
        // On failure the partial output is deleted, so no half-written file is left in the work
        // folder.
        new File(outPath).delete();
        editor.post(() -> listener.a("video editing failed"));
    }

    @Override
    public void onProgress(float progress) {
        // Clamped to 0..100. For example 0.537 gives 53 and 1.2 gives 100.
        int p = Math.max(0, Math.min(100, (int) (progress * 100)));
        // A percent equal to the last one posted is dropped, so the main thread is not flooded.
        if (p == percent) return;
        percent = p;
        editor.post(() -> listener.onProgress(p));
    }

    private void deleteTemp() {
        if (tempPath != null) new File(tempPath).delete();
    }
}
