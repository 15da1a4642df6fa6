// Stand-in for the Huawei network kit's exception for a call that timed out (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public class CallTimeoutException extends IOException {
    public CallTimeoutException(String message) {
        super(message);
    }
}
