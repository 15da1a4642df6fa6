package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;
import stark.common.basic.utils.SPUtil;

/**
 * The app's own preferences: the first-run guide flag, the signed-in phone, the password, the
 * upload and range settings.
 */
public class AppPrefs {
    /**
     * Config holds the private "sp_config" file. It is built when the class first loads, so the
     * app must already be set up for Utils.getApp() by then.
     */
    public static final Config a = new Config(Utils.getApp().getSharedPreferences("sp_config", Context.MODE_PRIVATE));

    /** The favourites, kept as SPUtil.putObject keeps them (CollectionActivity saves them that way too). */
    private static final Type COLLECTION = new TypeToken<List<PhoneAlbumBean.ClassBean>>() {
    }.getType();

    /**
     * Reads the key COLLECTION.toString() from sp_config. With no entry, Gson gives null, so a new
     * empty list comes back rather than null.
     */
    public static List<PhoneAlbumBean.ClassBean> a() {
        List<PhoneAlbumBean.ClassBean> list = new Gson().fromJson(a.a.getString(COLLECTION.toString(), null), COLLECTION);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Writes through SPUtil, not through Config. The stored type must stay COLLECTION for a() to
     * parse it back.
     */
    public static void d(List<PhoneAlbumBean.ClassBean> list) {
        SPUtil.putObject(Utils.getApp(), list, COLLECTION);
    }

    /** The cloud space quota in bytes, as CloudSpace.a last fetched it (0 before that). */
    public static long b() {
        return a.a.getLong("key_total_space", 0);
    }

    /** The cloud space used in bytes, as CloudSpace.b last fetched it (0 before that). */
    public static long c() {
        return a.a.getLong("key_used_space", 0);
    }

    /**
     * Wraps one SharedPreferences as field a. The constructor is package-private, so AppPrefs.a is
     * the instance in use.
     */
    public static class Config {
        public final SharedPreferences a;

        Config(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
