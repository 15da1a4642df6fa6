// Stand-in for the Huawei network kit's shared signal for an error to be ignored (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class IgnoredSignal extends IOException {
    public static final IgnoredSignal INSTANCE = new IgnoredSignal();
}
