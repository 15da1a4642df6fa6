// Stand-in for the HMS SDK's list of trusted signing-certificate hashes of the Huawei ID and HMS
// packages (not served): comma-separated hex hashes from the system properties
// hms.trusted.hwid, hms.trusted.hms and hms.trusted.hwid.tv; unset, none is trusted.
package com.huawei.hms.videoeditor.ui.misc;

public final class TrustedSignatures {
    public static final String[] HWID = read("hms.trusted.hwid");
    public static final String[] HMS = read("hms.trusted.hms");
    public static final String[] HWID_TV = read("hms.trusted.hwid.tv");

    private static String[] read(String key) {
        String value = System.getProperty(key, "");
        return value.isEmpty() ? new String[0] : value.split(",");
    }
}
