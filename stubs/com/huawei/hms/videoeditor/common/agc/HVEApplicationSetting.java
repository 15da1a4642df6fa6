// Stand-in for the Huawei Video Editor SDK's HVEApplicationSetting (not served): the app id from
// the AGC config, the package name, and the SHA-256 fingerprint of the signing certificate.
package com.huawei.hms.videoeditor.common.agc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.huawei.agconnect.config.AGConnectServicesConfig;

import java.security.MessageDigest;

public class HVEApplicationSetting {
    private String appId, packageName, certFingerprint;

    public static HVEApplicationSetting fromResource(Context context) {
        HVEApplicationSetting setting = new HVEApplicationSetting();
        if (context == null) return setting;
        setting.appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
        setting.packageName = context.getPackageName();
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(setting.packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signs != null && signs.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(signs[0].toByteArray())) {
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                setting.certFingerprint = sb.toString();
            }
        } catch (Exception e) {
            android.util.Log.w("HVEApplicationSetting", "no signing certificate: " + e);
        }
        return setting;
    }

    public String getAppId() { return appId; }
    public String getPackageName() { return packageName; }
    public String getCertFingerprint() { return certFingerprint; }
}
