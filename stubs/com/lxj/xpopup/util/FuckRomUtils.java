// Stand-in for XPopup's ROM detector (XPopup is not served): the ROM named by the device maker.
package com.lxj.xpopup.util;

import android.os.Build;

public final class FuckRomUtils {
    public static RomInfo getRomInfo() {
        RomInfo info = new RomInfo();
        info.name = Build.MANUFACTURER.toLowerCase();
        return info;
    }

    public static class RomInfo {
        public String name;
    }
}
