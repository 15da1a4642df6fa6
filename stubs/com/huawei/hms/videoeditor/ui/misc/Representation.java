// Stand-in for ExoPlayer's DASH Representation (ExoPlayer 2 is not served): its base URLs and cache key.
package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;

public abstract class Representation {
    public final List<BaseUrl> baseUrls;

    protected Representation(List<BaseUrl> baseUrls) {
        this.baseUrls = baseUrls;
    }

    public abstract String getCacheKey();

    public static final class BaseUrl {
        public final String url;

        public BaseUrl(String url) {
            this.url = url;
        }
    }
}
