/*
 * Reports whether getRomInfo's ROM name equals the given name, case-sensitively.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.lxj.xpopup.util.FuckRomUtils;

public final class RomChecker {
    public static boolean isCurrentRom(final String name) {
        return name.equals(FuckRomUtils.getRomInfo().name);
    }
}
