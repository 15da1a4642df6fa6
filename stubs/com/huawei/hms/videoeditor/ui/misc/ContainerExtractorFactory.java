// Stand-in for ExoPlayer's ExtractorsFactory (ExoPlayer 2 is not served).
package com.huawei.hms.videoeditor.ui.misc;

public interface ContainerExtractorFactory {
    ContainerExtractor[] createExtractors();
}
