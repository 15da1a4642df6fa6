// Stand-in for the base of an unidentified library's WebView bridge: holds the WebView.
package com.huawei.hms.videoeditor.ui.misc;

public class BaseWebBridge {
    protected WebViewReference webViewReference;
}
