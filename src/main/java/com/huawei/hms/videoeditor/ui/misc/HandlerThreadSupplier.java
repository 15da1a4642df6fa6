/*
 * Each get call builds a new, unstarted HandlerThread named from a fixed prefix and labelNumber.
 * kind 0 picks the asynchronous adapter prefix and any other kind picks the queueing-thread
 * prefix.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class HandlerThreadSupplier implements Supplier {

    public final int kind;

    public final int labelNumber;

    /**
     * Arguments come in the order labelNumber, kind, the reverse of the field order.
     */
    public HandlerThreadSupplier(int labelNumber, int kind) {
        this.kind = kind;
        this.labelNumber = labelNumber;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                int asyncNumber = this.labelNumber;
                return new HandlerThread(TextFormat.prefixed(asyncNumber, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                int queueNumber = this.labelNumber;
                return new HandlerThread(TextFormat.prefixed(queueNumber, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
