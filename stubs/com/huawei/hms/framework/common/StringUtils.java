// Stand-in for the Huawei framework's string helper (not served): UTF-8 bytes.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public final class StringUtils {
    public static byte[] getBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
