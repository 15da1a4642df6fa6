/*
 * Stand-in for the downloader library's FailCause (com.valtaza.downloader; not served): why a
 * download failed.
 */
package com.valtaza.downloader;

public class FailCause {
    public final String message;

    FailCause(String message) {
        this.message = message;
    }
}
