// Stand-in for the Huawei network kit's StringBuilder helper (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

public final class BuilderAppender {
    public static StringBuilder appendAll(StringBuilder sb, String a, char b, String c) {
        return sb.append(a).append(b).append(c);
    }
}
