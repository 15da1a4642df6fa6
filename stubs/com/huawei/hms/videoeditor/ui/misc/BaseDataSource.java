// Stand-in for ExoPlayer's BaseDataSource (ExoPlayer 2 is not served): keeps the open spec and
// counts the bytes transferred.
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Notifies no transfer listeners, unlike ExoPlayer's.
 */
public abstract class BaseDataSource implements DataSource {
    public final boolean isNetwork;
    public DataSpec dataSpec;
    public long bytesTransferred;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    protected final void transferInitializing(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.bytesTransferred = 0;
    }

    protected final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }

    protected final void bytesTransferred(int count) {
        bytesTransferred += count;
    }

    protected final void transferEnded() {
        dataSpec = null;
    }
}
