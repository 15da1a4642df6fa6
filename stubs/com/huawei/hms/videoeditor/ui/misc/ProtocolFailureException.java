// Stand-in for the Huawei network kit's exception for a call's protocol error (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public class ProtocolFailureException extends IOException {
    public ProtocolFailureException(String message) {
        super(message);
    }
}
