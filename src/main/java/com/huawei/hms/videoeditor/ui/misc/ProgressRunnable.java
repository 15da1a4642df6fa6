/*
 * A Runnable that, when run, passes its progress bar to one of two static methods of
 * ContentLoadingProgressBar: a for action 0 and b for any other action. Each instance always
 * targets the bar it was built with.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressRunnable implements Runnable {
    public final int action;
    public final ContentLoadingProgressBar progressBar;

    public ProgressRunnable(ContentLoadingProgressBar progressBar, int action) {
        this.action = action;
        this.progressBar = progressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ContentLoadingProgressBar.a(progressBar);
                return;
            default:
                ContentLoadingProgressBar.b(progressBar);
                return;
        }
    }
}
