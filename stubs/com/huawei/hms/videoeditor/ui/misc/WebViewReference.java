// Stand-in for an unidentified library's WebView holder: a weak reference to the WebView.
package com.huawei.hms.videoeditor.ui.misc;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewReference extends WeakReference<WebView> {
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
