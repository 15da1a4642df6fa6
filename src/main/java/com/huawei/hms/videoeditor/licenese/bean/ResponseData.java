/*
 * Carries the license payload of a reply: the license ID, feature, expiry date, signature and
 * license content, with toString giving a one-line summary.
 */
package com.huawei.hms.videoeditor.licenese.bean;

import com.huawei.hms.videoeditor.licenese.util.KeepOriginal;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;

@KeepOriginal
public class ResponseData {

    public String licenseId = "";

    public String feature = "";

    public String expiryDate = "";

    /**
     * 签名
     */
    public String sign = "";

    /**
     * Unlike the other fields it has no default, so it is null until something assigns it.
     */
    public String licenseContent;

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFeature() {
        return feature;
    }

    public String getLicenseContent() {
        return licenseContent;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        // Prints the license ID, feature and expiry date; sign and licenseContent are left out.
        return StringBuilderFactory.create("licenseId: ")
                .append(licenseId).append(" feature: ")
                .append(feature).append(" beginDate: ")
                .append(" expiryDate: ")
                .append(expiryDate).toString();
    }
}
