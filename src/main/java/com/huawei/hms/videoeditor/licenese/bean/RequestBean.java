/*
 * Holds the license ID and feature name that CloudManager turns into the JSON body of a license
 * query with Gson; both fields start as empty strings rather than null.
 */
package com.huawei.hms.videoeditor.licenese.bean;

import com.huawei.hms.videoeditor.licenese.util.KeepOriginal;

@KeepOriginal
public class RequestBean {
    public String licenseId = "";
    public String feature = "";

    public String getFeature() {
        return feature;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }
}
