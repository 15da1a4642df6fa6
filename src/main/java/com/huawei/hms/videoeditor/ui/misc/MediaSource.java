/*
 * Declares the contract for a media source. Callers pass a SourceInfoListener to prepareSource or
 * prepareSourceWithTransfer; its onSourceInfoRefreshed takes the source and a timeline.
 * MediaPeriod objects are created for a MediaPeriodId and later released. DRM and general event
 * listeners are added together with a Handler and removed by the same listener reference.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface MediaSource {
    interface MediaSourceMarker {}

    /**
     * Adds nothing to BasePeriodId except constructors that forward every argument and a copy
     * helper.
     */
    final class MediaPeriodId extends BasePeriodId {
        public MediaPeriodId(Object periodUid) {
            super(periodUid);
        }

        public MediaPeriodId(BasePeriodId mediaPeriodId) {
            super(mediaPeriodId);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            super(periodUid, windowSequenceNumber, nextAdGroupIndex);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }

        /**
         * When the new uid equals the current one, this instance is wrapped. Otherwise a
         * BasePeriodId is built with the new uid and the four other fields copied. Either way the
         * result is a new MediaPeriodId. periodUid must be non-null, because equals is called on
         * it.
         */
        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            return new MediaPeriodId(this.periodUid.equals(newPeriodUid) ? this : new BasePeriodId(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex));
        }
    }

    com.google.android.exoplayer2.s getMediaItem();

    boolean isSingleWindow();

    @Nullable
    com.google.android.exoplayer2.j0 getInitialTimeline();

    void prepareSource(SourceInfoListener listener);

    void prepareSourceWithTransfer(SourceInfoListener listener, @Nullable TransferListener mediaTransferListener, PlayerId playerId);

    void disableSource(SourceInfoListener listener);

    void releaseSource(SourceInfoListener listener);

    void addDrmEventListener(Handler handler, com.google.android.exoplayer2.drm.e drmEventListener);

    void removeDrmEventListener(com.google.android.exoplayer2.drm.e drmEventListener);

    MediaPeriod createPeriod(MediaPeriodId id, MediaSourceEventDispatcher allocator, long startPositionUs);

    void addEventListener(Handler handler, EventListenerHolder eventListener);

    void removeEventListener(EventListenerHolder eventListener);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    void releasePeriod(MediaPeriod mediaPeriod);

    interface SourceInfoListener {
        void onSourceInfoRefreshed(MediaSource mediaSource, com.google.android.exoplayer2.j0 timeline);
    }
}
