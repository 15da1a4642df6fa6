/*
 * Shares one Throwable across threads; volatile makes a write visible to later reads.
 */
package com.huawei.hms.videoeditor.ui.misc;

public class ErrorHolder {
    public volatile Throwable error;
}
