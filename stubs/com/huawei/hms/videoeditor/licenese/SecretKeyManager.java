// Stand-in for the Huawei Video Editor SDK's SecretKeyManager (not served): a random AES key (16
// bytes) and GCM IV (12 bytes) per alias, as hex, kept in SharedPreferences so they last across
// runs; reset() draws new ones. The boolean of the constructor has no known use here.
package com.huawei.hms.videoeditor.licenese;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class SecretKeyManager {
    private final SharedPreferences prefs;

    public SecretKeyManager(Context context, String alias, boolean unused) {
        prefs = context.getSharedPreferences("secret_key_" + alias, Context.MODE_PRIVATE);
        if (!prefs.contains("key")) reset();
    }

    public String getSecretKey() {
        return prefs.getString("key", "");
    }

    public String getSecretIv() {
        return prefs.getString("iv", "");
    }

    public void reset() {
        prefs.edit().putString("key", random(16)).putString("iv", random(12)).commit();
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
