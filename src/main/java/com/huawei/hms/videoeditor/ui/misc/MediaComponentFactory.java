/*
 * One class implements several single-method interfaces, and the int kind given to the constructor
 * picks the behaviour of createExtractors and e. The other methods ignore kind. The public static
 * constants are shared instances, each with its own kind. e rebuilds an object from a Bundle by
 * reading keys built by static helpers on the target class, and falls back to a default for each
 * absent key.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.f;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment;

import java.util.Map;
import java.util.regex.Pattern;

public final class MediaComponentFactory implements f.a, ExtractorsFactory, MediaCodecUtil.ScoreProvider, DecoderInitializer, OnConfirmListener {
    public static final MediaComponentFactory VIDEO_SIZE = new MediaComponentFactory(1);

    public static final MediaComponentFactory PLAYBACK_PARAMS = new MediaComponentFactory(3);

    public static final MediaComponentFactory EXTRACTOR_SET = new MediaComponentFactory(4);

    public static final MediaComponentFactory AUDIO_ATTRIBUTES = new MediaComponentFactory(5);

    public static final MediaComponentFactory SEEK_PARAMS = new MediaComponentFactory(6);

    public static final MediaComponentFactory TRACK_SELECTION = new MediaComponentFactory(7);

    public static final MediaComponentFactory DEVICE_INFO = new MediaComponentFactory(8);

    public static final MediaComponentFactory MEDIA_TIMESTAMP = new MediaComponentFactory(9);

    /**
     * Final, so each instance keeps one behaviour for its whole life.
     */
    public final int kind;

    public MediaComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Extractor[] createExtractors() {
        // Only kind 4 yields a Matroska stub; every other kind yields a single Mp4 stub.
        switch (kind) {
            case 4:
                return new Extractor[] {new MatroskaExtractorStub()};
            default:
                return new Extractor[] {new Mp4ExtractorStub()};
        }
    }

    @Override
    public f e(Bundle bundle) {
        // Each branch reads its own set of keys, so a Bundle must go to an instance whose kind
        // matches how it was written. Kinds 0 to 3 have their own cases, and any other kind takes
        // the default branch.
        switch (kind) {
            case 0: {
                // All three ints default to 0 when their keys are absent.
                int playbackType = bundle.getInt(com.google.android.exoplayer2.i.a(0), 0);
                int minVolume = bundle.getInt(com.google.android.exoplayer2.i.a(1), 0);
                int maxVolume = bundle.getInt(com.google.android.exoplayer2.i.a(2), 0);
                return new com.google.android.exoplayer2.i(playbackType, minVolume, maxVolume);
            }
            case 1:
                // A missing key reads as -1 and fails this check, so only a bundle holding 0 at
                // that key is accepted. The boolean at key 1 then chooses between the one-argument
                // and the no-argument constructor.
                Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.q.a(0), -1) == 0);
                return bundle.getBoolean(com.google.android.exoplayer2.q.a(1), false)
                        ? new com.google.android.exoplayer2.q(bundle.getBoolean(com.google.android.exoplayer2.q.a(2), false))
                        : new com.google.android.exoplayer2.q();
            case 2: {
                com.google.android.exoplayer2.z defaults = com.google.android.exoplayer2.z.d;
                // Integer.toString(0, 36) and Integer.toString(1, 36) give the keys "0" and "1",
                // and both floats default to 1.0F when absent.
                float speed = bundle.getFloat(Integer.toString(0, 36), 1.0F);
                float pitch = bundle.getFloat(Integer.toString(1, 36), 1.0F);
                return new com.google.android.exoplayer2.z(speed, pitch);
            }
            case 3: {
                // Each nested bundle is optional: it is decoded only when present, and null is
                // passed on otherwise.
                Bundle mediaItemBundle = bundle.getBundle(com.google.android.exoplayer2.j0.d.d(1));
                com.google.android.exoplayer2.s mediaItem = mediaItemBundle != null
                        ? (com.google.android.exoplayer2.s) com.google.android.exoplayer2.s.g.e(mediaItemBundle)
                        : null;
                // -9223372036854775807L is Long.MIN_VALUE + 1. It is the default for every absent
                // time value here except defaultPositionUs and positionInFirstPeriodUs, which
                // default to 0.
                long presentationStartTimeMs = bundle.getLong(com.google.android.exoplayer2.j0.d.d(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(com.google.android.exoplayer2.j0.d.d(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(com.google.android.exoplayer2.j0.d.d(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(com.google.android.exoplayer2.j0.d.d(5), false);
                boolean isDynamic = bundle.getBoolean(com.google.android.exoplayer2.j0.d.d(6), false);
                Bundle liveConfigurationBundle = bundle.getBundle(com.google.android.exoplayer2.j0.d.d(7));
                // The nested class shares its name with a field, so its static member is reached through a typed null.
                com.google.android.exoplayer2.s.g liveConfiguration = liveConfigurationBundle != null
                        ? (com.google.android.exoplayer2.s.g) ((com.google.android.exoplayer2.s.g) null).g.e(liveConfigurationBundle)
                        : null;
                boolean isPlaceholder = bundle.getBoolean(com.google.android.exoplayer2.j0.d.d(8), false);
                long defaultPositionUs = bundle.getLong(com.google.android.exoplayer2.j0.d.d(9), 0L);
                long durationUs = bundle.getLong(com.google.android.exoplayer2.j0.d.d(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(com.google.android.exoplayer2.j0.d.d(11), 0);
                int lastPeriodIndex = bundle.getInt(com.google.android.exoplayer2.j0.d.d(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(com.google.android.exoplayer2.j0.d.d(13), 0L);
                com.google.android.exoplayer2.j0.d window = new com.google.android.exoplayer2.j0.d();
                // The placeholder flag is not an argument of e, so it is written to the field l
                // after this call.
                window.e(com.google.android.exoplayer2.j0.d.s, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                        elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs,
                        firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                window.l = isPlaceholder;
                return window;
            }
            default:
                // The three ints default to -1 and the byte array to null when their keys are
                // absent.
                return new com.google.android.exoplayer2.video.b(
                        bundle.getInt(com.google.android.exoplayer2.video.b.c(0), -1),
                        bundle.getInt(com.google.android.exoplayer2.video.b.c(1), -1),
                        bundle.getInt(com.google.android.exoplayer2.video.b.c(2), -1),
                        bundle.getByteArray(com.google.android.exoplayer2.video.b.c(3)));
        }
    }

    @Override
    public Extractor[] createExtractorsForUri(Uri uri, Map map) {
        // Passes this factory, the uri and the map to EmptyExtractors.getExtractorsFrom, which
        // produces the result.
        return EmptyExtractors.getExtractorsFrom(this, uri, map);
    }

    @Override
    public void onConfirm() {
        BaseUserCenterFragment.e();
    }

    /**
     * Throws ClassCastException unless item is a SampleQueue.SharedSampleMetadata, then releases
     * that metadata's drmSessionReference.
     */
    @Override
    public void accept(Object item) {
        ((SampleQueue.SharedSampleMetadata) item).drmSessionReference.release();
    }

    @Override
    public int getScore(Object o) {
        CodecInfo codecInfo = (CodecInfo) o;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        String str = codecInfo.name;
        // Names with either of the two prefixes checked here score 1. The one exact decoder name
        // on the next line scores -1 only below SDK 26, and every other codec scores 0. For
        // example, that name gives -1 on SDK 25 but 0 on SDK 26.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        return (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

}
