package com.huawei.hms.videoeditor.ui.misc;

import android.content.SharedPreferences;

/** Writes one string into a preferences file. */
public class ys1 {
    public static void a(SharedPreferences preferences, String key, String value) {
        // apply() writes the file in the background and returns at once; this preferences object
        // shows the new value straight away.
        preferences.edit().putString(key, value).apply();
    }
}
