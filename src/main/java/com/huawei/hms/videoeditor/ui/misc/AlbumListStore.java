package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumListStore
{
    public static final AppPrefs prefs;

    /**
     * Returns the albums saved under "key_album_list", falling back to the older key only when the
     * current key is empty.
     */
    public static List<AlbumBean> loadAlbums() {
        AppPrefs appPrefs = prefs;
        String str = appPrefs.preferences.getString("key_album_list", "");
        if (TextUtils.isEmpty(str)) {
            // fall back to the list stored under the legacy key
            str = appPrefs.preferences.getString("java.util.List<f.a.c.a>", "");
            if (!TextUtils.isEmpty(str)) {
                ArrayList<AlbumBean> arrayList = new ArrayList<>();
                try {
                    JSONArray jSONArray = new JSONArray(str);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        arrayList.add(new AlbumBean(jSONObject.getString("a"), jSONObject.getString("b"), jSONObject.getString("c"), jSONObject.getInt("d"), jSONObject.getInt("e")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return arrayList;
            }
        }
        // Reached when the current key has data or both keys are empty; in the empty case the
        // result is whatever GsonUtils gives for "".
        return (List) GsonUtils.fromJson(str, new TypeToken<List<AlbumBean>>() {

        }.getType());
    }

    public static void saveAlbums(List<AlbumBean> list) {
        AppPrefs appPrefs = prefs;
        // Writes only the current key, so later loads never read the legacy key again.
        ys1.a(appPrefs.preferences, "key_album_list", GsonUtils.toJson(list));
    }

    static {
        AppPrefs c = AppPrefs.getInstance("sp_config");
        prefs = c;
    }
}
