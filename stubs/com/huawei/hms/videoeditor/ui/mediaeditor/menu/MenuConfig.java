// Stand-in for the Huawei video editor demo's MenuConfig (not served): reads the edit menu from
// assets/edit_menu_config.json; without the file there is no menu.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.content.Context;
import android.util.Log;

import org.json.JSONTokener;

import java.io.InputStream;
import java.util.Scanner;

public class MenuConfig {
    private static final MenuConfig INSTANCE = new MenuConfig();
    private Object menu;

    public static MenuConfig getInstance() {
        return INSTANCE;
    }

    public void initMenuConfig(Context context) {
        try (InputStream in = context.getAssets().open("edit_menu_config.json")) {
            menu = new JSONTokener(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).nextValue();
        } catch (Exception e) {
            Log.w("MenuConfig", "no edit menu config: " + e);
        }
    }
}
