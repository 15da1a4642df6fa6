// Stand-in for the Huawei Video Editor SDK's HVEApplication (not served): the api key and licence
// id the app gave MediaApplication, and the SDK's context. No setting is held until one is read.
package com.huawei.hms.videoeditor.common.agc;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public class HVEApplication {
    private static final HVEApplication INSTANCE = new HVEApplication();
    private String authorizationToken;
    private String licenseId;
    private HVEApplicationSetting appSetting;

    public static HVEApplication getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return HVEEditorLibraryApplication.getContext();
    }

    public HVEApplicationSetting getAppSetting() {
        return appSetting;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public void setAuthorizationToken(String token) {
        authorizationToken = token;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String id) {
        licenseId = id;
    }
}
