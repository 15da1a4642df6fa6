// Stand-in for the Huawei network kit's unsupported-request exception (the kit is not served).
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkUnsupportedExceptionImpl extends IOException {
    public NetworkUnsupportedExceptionImpl(String message) {
        super(message);
    }
}
