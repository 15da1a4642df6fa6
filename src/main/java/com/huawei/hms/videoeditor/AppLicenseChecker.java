/*
 * Checks whether the app is licensed for the "VideoEdit" service with the "BASE" capability,
 * through a single shared instance. checkLicense looks up the license service URL; when there is
 * one it builds license settings from the application setting, authorization token, region and
 * parsed URLs and initialises LicenseManager with them. Only when that init returns "0" is
 * authorization queried, and the last code obtained is returned. translateErrorCode turns such
 * codes into names.
 */
package com.huawei.hms.videoeditor;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.agc.HVEApplication;
import com.huawei.hms.videoeditor.common.agc.HVEApplicationSetting;
import com.huawei.hms.videoeditor.event.util.GrsUtils;
import com.huawei.hms.videoeditor.licenese.LicenseAgcSetting;
import com.huawei.hms.videoeditor.licenese.LicenseManager;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.CountryResolver;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ui.misc.ServiceUrlParser;

import java.util.ArrayList;

public class AppLicenseChecker {

    /**
     * Created once when the class loads; the private constructor keeps this the only instance.
     */
    private static final AppLicenseChecker INSTANCE = new AppLicenseChecker();

    private AppLicenseChecker() {

    }

    public static AppLicenseChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Maps a result code string to a name; a null code throws NullPointerException, since Java
     * string switches do.
     */
    public String translateErrorCode(String code) {
        switch (code) {
            case "0":
                return "SUCCESS";
            case "2001":
                return "AUTH_ERROR";
            case "2002":
                return "PARAM_ERROR";
            // These five codes all collapse to the same name.
            case "4004":
            case "2003":
            case "2004":
            case "1001":
            case "4003":
                return "SYSTEM_ERROR";
            case "4013":
                return "QUOTA_USED_UP";
            case "4023":
                return "QUOTA_EXPIRED";
            case "4033":
                return "DAY_REQUEST_OVER_LIMIT";
            case "4043":
                return "NOT_BUY_QUOTA";
            // Covers anything unlisted, for example "-1" from an empty license URL or "10103" from
            // the authorization check.
            default:
                return "UNKNOWN_ERROR";
        }
    }

    public String checkLicense() {
        String licenseUrl = GrsUtils.getLicenseUrl(HVEEditorLibraryApplication.getContext());
        String result;
        // A null or empty URL gives "-1", which skips both LicenseManager init and the
        // authorization check below.
        if (TextUtils.isEmpty(licenseUrl)) {
            SmartLog.e("AppLicenseManager", "license url is empty");
            result = "-1";
        } else {
            // The URL string may hold several service URLs; the parsed list is passed on through
            // setServiceUrls.
            ArrayList<String> licenseUrls = ServiceUrlParser.parseUrls(licenseUrl);
            Context context = HVEApplication.getInstance().getAppContext();
            HVEApplicationSetting hveApplicationSetting;
            // Prefers the setting already held by HVEApplication and falls back to reading one
            // from the app context's resources.
            if (HVEApplication.getInstance().getAppSetting() != null) {
                hveApplicationSetting = HVEApplication.getInstance().getAppSetting();
            } else {
                hveApplicationSetting = HVEApplicationSetting.fromResource(context);
            }
            // The authorization token serves as the API key and the region is the country code
            // from CountryResolver.
            LicenseAgcSetting settings = new LicenseAgcSetting.Factory().setApiKey(HVEApplication.getInstance().getAuthorizationToken())
                    .setApplicationId(hveApplicationSetting.getAppId())
                    .setPackageName(hveApplicationSetting.getPackageName())
                    .setCertFingerprint(hveApplicationSetting.getCertFingerprint()).setSdkVersion("1.8.0.301")
                    .setRegion(new CountryResolver(HVEApplication.getInstance().getAppContext(), false).getCountryCode()).setServiceUrls(licenseUrls)
                    .create();

            // Any init code other than "0" is returned unchanged, without an authorization check.
            result = LicenseManager.getInstance().init(HVEEditorLibraryApplication.getContext(), settings, "VideoEdit", HVEApplication.getInstance().getLicenseId());
        }
        if (result.equals("0")) {
            // The authorization code replaces the init code, so it is what gets returned.
            result = LicenseManager.getInstance().checkIsAuthorized("VideoEdit", "BASE");
            SmartLog.i("AppLicenseManager", "result code :" + result);
            if (result.equals("0")) {
                SmartLog.i("AppLicenseManager", "license check success");
            } else if (result.equals("10103") || result.equals("10104") || result.equals("10105") || result.equals("10106") || result.equals("10107") || result.equals("10108")) {
                SmartLog.e("AppLicenseManager", "request license over limit");
            }
        }
        return result;
    }
}
