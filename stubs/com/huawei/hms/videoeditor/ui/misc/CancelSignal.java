// Stand-in for the Huawei network kit's shared signal for a canceled call (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class CancelSignal extends IOException {
    public static final CancelSignal INSTANCE = new CancelSignal();
}
