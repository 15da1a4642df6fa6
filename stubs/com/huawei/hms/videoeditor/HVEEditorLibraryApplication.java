// Stand-in for the Huawei Video Editor SDK's HVEEditorLibraryApplication (not served): the SDK's
// context (the global one the app hands to VideoEditorApplication) and its secret key holder.
package com.huawei.hms.videoeditor;

import android.content.Context;

import com.huawei.hms.videoeditor.licenese.SecretKeyManager;

public class HVEEditorLibraryApplication {
    private static String secretKey;
    private static String secretIv;
    private SecretKeyManager secretKeyManager;

    public static Context getContext() {
        return VideoEditorApplication.getInstance().getContext();
    }

    public static void setSecretKeyManager(HVEEditorLibraryApplication app, SecretKeyManager manager) {
        app.secretKeyManager = manager;
    }

    public static SecretKeyManager getSecretKeyManager(HVEEditorLibraryApplication app) {
        return app.secretKeyManager;
    }

    public static void setSecretKey(String key) {
        secretKey = key;
    }

    public static void setSecretIv(String iv) {
        secretIv = iv;
    }
}
