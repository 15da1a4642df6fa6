/*
 * Wraps a WebView for the web bridge and turns on JavaScript if it is off.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class WebViewHelper extends BaseWebBridge {

    /**
     * @param wv WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewHelper(WebView wv) {
        if (wv != null && !(wv.getSettings().getJavaScriptEnabled())) {
            wv.getSettings().setJavaScriptEnabled(true);
        }
        // A null WebView is still wrapped.
        webViewReference = new WebViewReference(wv);
    }
}
