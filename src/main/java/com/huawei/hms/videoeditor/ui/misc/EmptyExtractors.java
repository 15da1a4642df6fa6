/*
 * Static helpers that return either a new zero-length ContainerExtractor array or whatever a given
 * factory creates.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import java.util.Map;

public final class EmptyExtractors {
    public static ContainerExtractor[] createEmptyExtractors() {
        return new ContainerExtractor[0];
    }

    public static ContainerExtractor[] getEmptyExtractors() {
        return createEmptyExtractors();
    }

    /**
     * The result comes only from the factory's createExtractors; the uri and map arguments do not
     * affect it.
     */
    public static ContainerExtractor[] getExtractorsFrom(ContainerExtractorFactory extractorOutput, Uri uri, Map map) {
        return extractorOutput.createExtractors();
    }
}
