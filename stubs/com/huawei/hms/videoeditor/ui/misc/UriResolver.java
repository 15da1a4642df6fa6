// Stand-in for ExoPlayer's UriUtil (ExoPlayer 2 is not served): resolves a reference against a base URI.
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import java.net.URI;

public final class UriResolver {
    public static Uri resolveToUri(String base, String reference) {
        return Uri.parse(base == null ? reference : URI.create(base).resolve(reference).toString());
    }
}
