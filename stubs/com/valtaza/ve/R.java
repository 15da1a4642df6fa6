// Stand-in for the video-edit module's R (the module is not in the tree): the ids of its filter
// panel, defined in the app's res/values/ids_debris.xml.
package com.valtaza.ve;

public final class R {
    public static final class id {
        public static final int rv_filter = dshark.mine.album.R.id.rv_filter;
        public static final int tv_start_filter = dshark.mine.album.R.id.tv_start_filter;
    }
}
