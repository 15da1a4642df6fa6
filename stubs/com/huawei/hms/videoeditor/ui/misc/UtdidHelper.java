// Stand-in for the Alipay SDK's UTDID helper (not served): a random device id, kept in the app's
// preferences "utdid" once made.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UtdidHelper {
    public static UtdidInfo cached;

    public static UtdidInfo create(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            prefs.edit().putString("utdid", id).apply();
        }
        return new UtdidInfo(id);
    }
}
