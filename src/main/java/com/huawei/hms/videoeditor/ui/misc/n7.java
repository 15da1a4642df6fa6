package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's own preferences: the first-run guide flag, the signed-in phone, the password, the
 * upload and range settings.
 */
public class n7 {
    public static final Config a = new Config(Utils.getApp().getSharedPreferences("sp_config", Context.MODE_PRIVATE));

    /** The cloud space quota in bytes, as ze1.a last fetched it (0 before that). */
    public static long b() {
        return a.a.getLong("key_total_space", 0);
    }

    /** The cloud space used in bytes, as ze1.b last fetched it (0 before that). */
    public static long c() {
        return a.a.getLong("key_used_space", 0);
    }

    public static class Config {
        public final SharedPreferences a;

        Config(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
