package com.huawei.hms.videoeditor.ui.misc;

/**
 * Listener of one video editor job; told on the main thread.
 */
public interface yf0 {
    /** @param progress percent, 0..100 */
    void onProgress(int progress);

    /** @param outPath the written file, under the work folder */
    void onSuccess(String outPath);

    /** Failure, with a message. */
    void a(String errMsg);
}
