// Stand-in for the Huawei network kit's canceled-request exception (the kit is not served).
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkCanceledExceptionImpl extends IOException {
    public NetworkCanceledExceptionImpl(String message) {
        super(message);
    }
}
