/*
 * Builds a DataSpec for one ranged segment. The URI is the range's reference resolved against the
 * given file, and the range's start, its length and the caller's goal are passed through. The key
 * is the representation's cache key, or, if that is null, the reference resolved against the first
 * base URL.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

/**
 * Factory for creating a {@link DataSpec} from a {@link RangedUri}.
 */
public final class MediaItemFactory {

    public static DataSpec createMediaItem(Representation hlsManifest, String file, RangedUri range, int goal) {
        Map<String, String> emptyHashMap = Collections.emptyMap();
        Uri uri = UriResolver.resolveToUri(file, range.referenceUri);
        long startTimeUs = range.start;
        long durationUs = range.length;
        String cacheKey = hlsManifest.getCacheKey();
        String id = cacheKey != null ? cacheKey : UriResolver.resolveToUri(hlsManifest.baseUrls.get(0).url, range.referenceUri).toString();
        Checks.checkNotNull(uri, "The uri must be set.");
        return new DataSpec(uri, 0L, 1, null, emptyHashMap, startTimeUs, durationUs, id, goal, null);
    }
}
