/*
 * Keeps, in a fixed order, the drawable resource IDs used as selection backgrounds for nine
 * first-level editor menu entries.
 */
package com.huawei.hms.videoeditor;

import androidx.annotation.Keep;

import com.huawei.hms.videoeditorkit.sdkdemo.R$drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
public class MenuConfigRes {
    /**
     * Filled once by the static block when the class loads; list order follows the order of the
     * adds.
     */
    private static List<Integer> sResIds = new ArrayList<>();

    static {
        sResIds.add(R$drawable.first_menu_cut_select_bg);
        sResIds.add(R$drawable.first_menu_audio_select_bg);
        sResIds.add(R$drawable.first_menu_sticker_select_bg);
        sResIds.add(R$drawable.first_menu_text_select_bg);
        sResIds.add(R$drawable.first_menu_pip_select_bg);
        sResIds.add(R$drawable.first_menu_special_select_bg);
        sResIds.add(R$drawable.first_menu_filter_select_bg);
        sResIds.add(R$drawable.first_menu_ratio_select_bg);
        sResIds.add(R$drawable.first_menu_canvas_select_bg);
    }
}
