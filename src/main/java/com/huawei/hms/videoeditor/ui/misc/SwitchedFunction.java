/*
 * Implements several single-method callback interfaces in one class and selects behavior through
 * the kind field, which the shared static instances fix. apply reads a database's version or path,
 * or runs a statement's long query. fromBundle rebuilds an object from a Bundle, and
 * createExtractors returns either a fragmented MP4 extractor or a TS extractor. evaluate, accept,
 * invoke, createDataSource and the three-argument createExtractors behave the same whatever the
 * kind.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.g0;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class SwitchedFunction implements Function, EventDispatcher.Event, Bundleable.Creator, DecoderInitializer, ExtractorsFactory, Id3Decoder.FramePredicate, DataSource.Factory {
    public static final SwitchedFunction DATABASE_PATH_GETTER = new SwitchedFunction(1);
    public static final SwitchedFunction DATABASE_VERSION_GETTER = new SwitchedFunction(0);
    public static final SwitchedFunction INT_FLOAT_BUNDLE_READER = new SwitchedFunction(5);
    public static final SwitchedFunction LONG_BUNDLE_READER = new SwitchedFunction(3);
    public static final SwitchedFunction MEDIA_BUNDLE_READER = new SwitchedFunction(4);
    public static final SwitchedFunction NINTH_KIND = new SwitchedFunction(9);
    public static final SwitchedFunction EIGHTH_KIND = new SwitchedFunction(8);
    public static final SwitchedFunction STATEMENT_LONG_QUERY = new SwitchedFunction(2);
    public static final SwitchedFunction TENTH_KIND = new SwitchedFunction(10);
    /**
     * Set once per instance. Each switch sends values it does not list to its default branch, so,
     * for example, kinds 3 and 9 both reach the statement query in apply.
     */
    public final int kind;

    public SwitchedFunction(int i) {
        this.kind = i;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Returns false for every version and frame id, whatever the kind.
        Id3Decoder.FramePredicate predicate = Id3Decoder.NO_FRAMES_PREDICATE;
        return false;
    }

    /**
     * accept and invoke below only cast the argument and call one method on it; an argument of
     * another type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e.a) obj).a();
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 boxes the database version and kind 1 returns the database path. Any other kind
        // expects a SupportSQLiteStatement and boxes the result of simpleQueryForLong.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((SupportSQLiteDatabase) obj).getVersion());
            case 1:
                return ((SupportSQLiteDatabase) obj).getPath();
            default:
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return EmptyExtractors.getExtractorsFrom(this, uri, map);
    }

    @Override
    public Extractor[] createExtractors() {
        // Only kind 7 gets a FragmentedMp4Extractor; every other kind gets a TsExtractor with a
        // fresh TimestampAdjuster starting at 0. Each call builds a new array and new extractors.
        switch (this.kind) {
            case 7:
                return new Extractor[]{new FragmentedMp4Extractor(0, null, null, Collections.emptyList())};
            default:
                return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory(0), 112800)};
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.a0.d) obj).onSeekProcessed();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Kind 4 reads three entries into an s.j.a builder under the keys s.j.a(0) to
            // s.j.a(2); a missing key leaves its field null.
            case 4: {
                s.j.a builder = new s.j.a();
                builder.a = (Uri) bundle.getParcelable(s.j.a(0));
                builder.b = bundle.getString(s.j.a(1));
                builder.c = bundle.getBundle(s.j.a(2));
                return new s.j(builder, null);
            }
            case 5: {
                boolean validType = false;
                // Kind 5 fails Assertions.checkArgument unless the g0.a(0) entry is 2, and a
                // missing entry reads as -1. A missing g0.a(1) entry defaults to 5.
                if (bundle.getInt(g0.a(0), -1) == 2) {
                    validType = true;
                }
                Assertions.checkArgument(validType);
                int maxValue = bundle.getInt(g0.a(1), 5);
                float value = bundle.getFloat(g0.a(2), -1.0f);
                Bundleable rating;
                // A stored value of -1, or no stored value, selects the one-argument constructor.
                // For example, maxValue 5 with value 3.5 gives new g0(5, 3.5f).
                if (value == -1.0f) {
                    rating = new g0(maxValue);
                } else {
                    rating = new g0(maxValue, value);
                }
                return rating;
            }
            default: {
                long timeUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(0));
                int count = bundle.getInt(AdPlaybackState.AdGroup.keyForField(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.keyForField(2));
                int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.keyForField(3));
                long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.keyForField(4));
                long contentResumeOffsetUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(5));
                boolean isServerSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.keyForField(6));
                // Missing arrays become empty ones, so AdGroup never receives null for states,
                // uris or durations. A missing count becomes -1, and missing longs and the boolean
                // read as 0 and false.
                int[] states = intArray == null ? new int[0] : intArray;
                Uri[] uris;
                if (parcelableArrayList == null) {
                    uris = new Uri[0];
                } else {
                    uris = (Uri[]) parcelableArrayList.toArray(new Uri[0]);
                }
                long[] durationsUs;
                if (longArray == null) {
                    durationsUs = new long[0];
                } else {
                    durationsUs = longArray;
                }
                AdPlaybackState.AdGroup adGroup = new AdPlaybackState.AdGroup(timeUs, count, states, uris, durationsUs, contentResumeOffsetUs, isServerSideInserted);
                return adGroup;
            }
        }
    }

    @Override
    public final DataSource createDataSource() {
        // Returns a new PlaceholderDataSource on every call, whatever the kind.
        return new PlaceholderDataSource();
    }
}
