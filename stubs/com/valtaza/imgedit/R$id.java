// Stand-in for the image-edit module's R.id (aapt makes no R for that package): the ids of its
// sticker panel, defined in the app's res/values/ids_debris.xml.
package com.valtaza.imgedit;

import dshark.mine.album.R;

public final class R$id {
    public static final int rv_sticker = R.id.rv_sticker;
    public static final int tv_festival = R.id.tv_festival;
    public static final int tv_header = R.id.tv_header;
    public static final int tv_lovely = R.id.tv_lovely;
    public static final int tv_meng = R.id.tv_meng;
    public static final int tv_number = R.id.tv_number;
    public static final int tv_text = R.id.tv_text;
}
