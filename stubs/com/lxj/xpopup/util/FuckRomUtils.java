/*
 * Stand-in for XPopup's FuckRomUtils (com.lxj.xpopup.util; XPopup is not served): names the
 * device's ROM after its maker.
 */
package com.lxj.xpopup.util;

import android.os.Build;

import java.util.Locale;

public final class FuckRomUtils {
    public static class RomInfo {
        public String name;
        public String version;
    }

    public static RomInfo getRomInfo() {
        RomInfo info = new RomInfo();
        info.name = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        info.version = Build.DISPLAY;
        return info;
    }
}
