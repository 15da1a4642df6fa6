// Stand-in for the Huawei Video Editor SDK's CountryResolver (not served): the SIM's country, else
// the locale's, upper case. The boolean of the constructor has no known use here.
package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryResolver {
    private final Context context;

    public CountryResolver(Context context, boolean unused) {
        this.context = context;
    }

    public String getCountryCode() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        return (TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country).toUpperCase(Locale.ROOT);
    }
}
