// Stand-in for the Huawei network kit's exception for a call's network failure (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public class NetworkFailureException extends IOException {
    public NetworkFailureException(String message) {
        super(message);
    }
}
