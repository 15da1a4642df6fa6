/*
 * Wraps a WebView and a url so that loadUrl can be deferred, for example posted to a handler, and
 * runs it when the task executes.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.webkit.WebView;

public class LoadUrlRunnable implements Runnable {
    public final WebView webView;
    public final String url;

    public LoadUrlRunnable(final WebView webView, final String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(this.url);
    }
}
