/*
 * Streams an RTMP URI through RtmpClient and reports transfer events to BaseDataSource around
 * open, read and close. open must come first, because read uses the client that open creates.
 * close ends the transfer and releases the client, and a second call does nothing because both
 * fields are then null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.antmedia.rtmp_client.RtmpClient;

import java.io.IOException;

public final class RtmpDataSource extends BaseDataSource {

    public static final int DEFAULT_FLAGS = 0;

    @Nullable
    public Uri uri;

    @Nullable
    public RtmpClient rtmpClient;

    static {
        ModuleRegistry.register("goog.exo.rtmp");
    }

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        transferInitializing(dataSpec);

        this.rtmpClient = new RtmpClient();
        // The client opens before uri is set and before transferStarted runs. A failed open
        // therefore leaves uri null, and close then skips transferEnded.
        rtmpClient.open(dataSpec.uri.toString(), false);
        uri = dataSpec.uri;
        transferStarted(dataSpec);
        return -1L;
    }

    @Override
    public void close() {
        if (uri != null) {
            uri = null;
            transferEnded();
        }
        if (rtmpClient != null) {
            rtmpClient.close();
            rtmpClient = null;
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead;
        int sdkInt = PlatformUtils.SDK_INT;
        bytesRead = rtmpClient.read(buffer, offset, readLength);
        // End of stream passes through as -1 and is not counted as transferred bytes.
        if (bytesRead == -1) {
            return -1;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    public static final class Factory implements DataSource.Factory {

        @Override
        public DataSource createDataSource() {
            return new RtmpDataSource();
        }
    }
}
