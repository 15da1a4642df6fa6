/*
 * An ordered collection of TrackGroups held in an immutable list, with lookup by index or by
 * equality, value-based equals and a lazily cached hash code. Duplicate groups are reported to the
 * log at construction but still kept.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.f;
import com.google.common.collect.ImmutableList;

public final class TrackGroupArray implements f {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public static final f.a<TrackGroupArray> BUNDLE_CREATOR = BundleCreators.TRACK_GROUP_ARRAY;

    public final int groupCount;
    public final ImmutableList<TrackGroup> trackGroups;

    public int hashCodeValue;

    public TrackGroupArray(TrackGroup... trackGroups1) {
        this.trackGroups = ImmutableList.copyOf(trackGroups1);
        // This equals the list size, since ImmutableList.copyOf keeps every element; a null
        // element makes copyOf throw NullPointerException.
        this.groupCount = trackGroups1.length;

        for (int i = 0; i < trackGroups.size(); i++) {
            int j = i + 1;
            while (j < trackGroups.size()) {
                if (trackGroups.get(i).equals(trackGroups.get(j))) {
                    // Logs rather than throws, so construction completes with the duplicates in
                    // place. The pairwise check costs O(n^2) comparisons.
                    PlayerLog.error("TrackGroupArray", "",
                        new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
                j++;
            }
        }
    }

    public TrackGroup getTrackGroup(int index) {
        return trackGroups.get(index);
    }

    public int indexOf(TrackGroup group) {
        final int index = trackGroups.indexOf(group);
        // ImmutableList.indexOf already gives -1 for an absent group, so the result passes through
        // unchanged.
        return index < 0 ? -1 : index;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupArray.class != obj.getClass()) {
            return false;
        }
        TrackGroupArray other = (TrackGroupArray) obj;
        return groupCount == other.groupCount && trackGroups.equals(other.trackGroups);
    }

    @Override
    public int hashCode() {
        // A value of 0 marks the hash as not yet computed, so a list whose hash really is 0 is
        // recomputed on every call.
        if (hashCodeValue == 0) {
            hashCodeValue = trackGroups.hashCode();
        }
        return hashCodeValue;
    }
}
