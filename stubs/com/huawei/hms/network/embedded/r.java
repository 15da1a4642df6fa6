// Stand-in for the Huawei network kit's request-body output stream (the kit is not served).
package com.huawei.hms.network.embedded;

import java.io.OutputStream;

public abstract class r extends OutputStream {
}
