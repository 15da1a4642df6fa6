// Stand-in for the HMS SDK's stream helper (not served): closes, ignoring failures.
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
