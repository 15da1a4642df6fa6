package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;

import java.util.List;

/** Joins photo ids into one form value, e.g. "3,5,8". */
public class IdListUtils {

    public static String join(List<Integer> ids) {
        // An empty list gives "". A null element is joined as the text "null".
        return TextUtils.join(",", ids);
    }
}
