package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import com.huawei.hms.videoeditor.ui.misc.br1;
import com.huawei.hms.videoeditor.ui.misc.o22;
import com.huawei.hms.videoeditor.ui.misc.sz1;
import com.huawei.hms.videoeditor.ui.misc.wu1;
import com.huawei.hms.videoeditor.ui.misc.yy1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class a {
    // Reads an encrypted value from shared preferences and decrypts it.
    public static String a(Context context, String prefName, String key) {
        String value = null;
        // When the context is null or wu1.f matches either name, preferences are never read and
        // null is returned.
        if (context != null && !wu1.f(prefName) && !wu1.f(key)) {
            // Any failure while reading or decrypting is swallowed, so the caller only ever sees a
            // value or null.
            try {
                String string = context.getSharedPreferences(prefName, 0).getString(key, "");
                if (!wu1.f(string)) {
                    value = yy1.d(yy1.a(), string);
                }
            } catch (Throwable unused) {
            }
        }
        return value;
    }

    // Reads an encrypted value from the JSON config stored under the given name and decrypts it.
    public static String a(String configName, String key) {
        // Locks on the class, like the writer below, so a read never interleaves with a config
        // update.
        synchronized (a.class) {
            String value = null;
            if (!wu1.f(configName) && !wu1.f(key)) {
                try {
                    String config = br1.c(configName);
                    if (wu1.f(config)) {
                        return null;
                    }
                    // getString throws when the key is absent; the catch turns that into a null
                    // result.
                    String string = new JSONObject(config).getString(key);
                    if (!wu1.f(string)) {
                        value = yy1.d(yy1.a(), string);
                    }
                    return value;
                } catch (Throwable unused) {
                }
            }
            return null;
        }
    }

    // Encrypts a value and stores it in shared preferences.
    public static void a(Context context, String prefName, String key, String value) {
        if (wu1.f(prefName) || wu1.f(key) || context == null) {
            return;
        }
        try {
            // The value is stored encrypted, so the readers above must decrypt with the same
            // yy1.a() argument.
            String encrypted = yy1.b(yy1.a(), value);
            HashMap hashMap = new HashMap();
            hashMap.put(key, encrypted);
            o22.a(context, prefName, hashMap);
        } catch (Throwable unused) {
        }
    }

    // Puts the encrypted value into the JSON config, then stores it in the system property
    // and the external ".SystemConfig" file of that name.
    public static void a(String configName, String key, String value) {
        synchronized (a.class) {
            if (wu1.f(configName) || wu1.f(key)) {
                return;
            }
            try {
                String config = br1.c(configName);
                JSONObject jSONObject = new JSONObject();
                // A stored config that fails to parse is replaced by an empty object, so the put
                // still runs but earlier keys are dropped.
                if (wu1.j(config)) {
                    try {
                        jSONObject = new JSONObject(config);
                    } catch (Exception unused) {
                        jSONObject = new JSONObject();
                    }
                }
                jSONObject.put(key, yy1.b(yy1.a(), value));
                config = jSONObject.toString();
                try {
                    // A failure to set the property is ignored so the external file step still
                    // runs.
                    System.setProperty(configName, config);
                } catch (Throwable unused2) {
                }
                if (sz1.e()) {
                    try {
                        if (sz1.e()) {
                            File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + configName);
                            // Only a regular file is written; a directory with that name is left
                            // in place.
                            file.getParentFile().mkdirs();
                            if (!file.isDirectory()) {
                                try (FileOutputStream out = new FileOutputStream(file)) {
                                    out.write(config.getBytes("UTF-8"));
                                }
                            }
                        }
                    } catch (Exception unused3) {
                    }
                }
            } catch (Throwable unused4) {
            }
        }
    }
}
