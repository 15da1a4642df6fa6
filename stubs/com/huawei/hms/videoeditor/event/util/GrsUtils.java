// Stand-in for the Huawei Video Editor SDK's GrsUtils (not served; the real one asks Huawei's route
// service): the licence service's base URLs come from the setting "hms.grs.license.url" (a system
// property, comma-separated), which points at this machine; unset gives "".
package com.huawei.hms.videoeditor.event.util;

import android.content.Context;

public final class GrsUtils {
    public static String getLicenseUrl(Context context) {
        return System.getProperty("hms.grs.license.url", "");
    }
}
