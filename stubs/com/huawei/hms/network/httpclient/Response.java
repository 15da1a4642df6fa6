// Stand-in for the Huawei network kit's httpclient Response (the kit is not served): a closeable
// response with its headers.
package com.huawei.hms.network.httpclient;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

public abstract class Response<T> implements Closeable {
    public abstract Map<String, List<String>> getHeaders();
}
