// Stand-in for the Huawei Video Editor SDK's MediaApplication (not served): hands the app's api key
// and licence id to the SDK (HVEApplication), where the licence check reads them.
package com.huawei.hms.videoeditor.sdk;

import com.huawei.hms.videoeditor.common.agc.HVEApplication;

public class MediaApplication {
    private static final MediaApplication INSTANCE = new MediaApplication();

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        HVEApplication.getInstance().setAuthorizationToken(apiKey);
    }

    public void setLicenseId(String licenseId) {
        HVEApplication.getInstance().setLicenseId(licenseId);
    }
}
