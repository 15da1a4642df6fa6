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

    public static class Config {
        public final SharedPreferences a;

        Config(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
