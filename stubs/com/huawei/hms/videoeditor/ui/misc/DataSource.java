// Stand-in for ExoPlayer's DataSource (ExoPlayer 2 is not served): opens, reads and closes a source.
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import java.io.IOException;

/**
 * Lacks ExoPlayer's addTransferListener.
 */
public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
