// Stand-in for the Huawei network kit's API-level check (the kit is not served): whether the kit
// offers the given level; this stand-in offers levels up to LEVEL.
package com.huawei.hms.network.embedded;

public final class i1 {
    public static final int LEVEL = 4;

    public static boolean a(int level) {
        return level <= LEVEL;
    }
}
