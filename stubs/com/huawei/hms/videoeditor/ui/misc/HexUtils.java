// Stand-in for the HMS SDK's hex helper (not served): upper-case hex digits.
package com.huawei.hms.videoeditor.ui.misc;

public final class HexUtils {
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
