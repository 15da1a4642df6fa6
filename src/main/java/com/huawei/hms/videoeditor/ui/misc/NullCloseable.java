/*
 * A Closeable whose close() always throws NullPointerException, since throw null throws one.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;

public class NullCloseable implements Closeable {
    @Override
    public void close() {
        throw null;
    }
}
