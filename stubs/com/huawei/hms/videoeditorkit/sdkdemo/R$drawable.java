// Stand-in for the drawable ids of the Huawei video editor demo module's R (aapt makes no R for
// that package): its first-level menu backgrounds, which are the app's own drawables.
package com.huawei.hms.videoeditorkit.sdkdemo;

import dshark.mine.album.R;

public final class R$drawable {
    public static final int first_menu_cut_select_bg = R.drawable.first_menu_cut_select_bg;
    public static final int first_menu_audio_select_bg = R.drawable.first_menu_audio_select_bg;
    public static final int first_menu_sticker_select_bg = R.drawable.first_menu_sticker_select_bg;
    public static final int first_menu_text_select_bg = R.drawable.first_menu_text_select_bg;
    public static final int first_menu_pip_select_bg = R.drawable.first_menu_pip_select_bg;
    public static final int first_menu_special_select_bg = R.drawable.first_menu_special_select_bg;
    public static final int first_menu_filter_select_bg = R.drawable.first_menu_filter_select_bg;
    public static final int first_menu_ratio_select_bg = R.drawable.first_menu_ratio_select_bg;
    public static final int first_menu_canvas_select_bg = R.drawable.first_menu_canvas_select_bg;
}
