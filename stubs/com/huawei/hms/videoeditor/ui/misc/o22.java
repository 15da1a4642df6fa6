// Stand-in for the Alipay SDK's preferences writer (the served alipaysdk would duplicate the
// com.alipay files): stores string pairs in the named SharedPreferences.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class o22 {
    public static void a(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }
}
