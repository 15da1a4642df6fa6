// Stand-in for the Huawei Video Editor SDK's LicenseAgcSetting (not served): the app's AGC values
// and licence service URLs that the licence request carries, made by its Factory.
package com.huawei.hms.videoeditor.licenese;

import java.util.List;

public class LicenseAgcSetting {
    private String apiKey, appId, packageName, certFingerprint, sdkVersion, region;
    private List<String> serviceUrls;

    public String getApiKey() { return apiKey; }
    public String getAppId() { return appId; }
    public String getPackageName() { return packageName; }
    public String getCertFingerprint() { return certFingerprint; }
    public String getSdkVersion() { return sdkVersion; }
    public String getRegion() { return region; }
    public List<String> getServiceUrls() { return serviceUrls; }

    public static class Factory {
        private final LicenseAgcSetting s = new LicenseAgcSetting();

        public Factory setApiKey(String v) { s.apiKey = v; return this; }
        public Factory setApplicationId(String v) { s.appId = v; return this; }
        public Factory setPackageName(String v) { s.packageName = v; return this; }
        public Factory setCertFingerprint(String v) { s.certFingerprint = v; return this; }
        public Factory setSdkVersion(String v) { s.sdkVersion = v; return this; }
        public Factory setRegion(String v) { s.region = v; return this; }
        public Factory setServiceUrls(List<String> v) { s.serviceUrls = v; return this; }
        public LicenseAgcSetting create() { return s; }
    }
}
