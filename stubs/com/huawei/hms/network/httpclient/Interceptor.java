// Stand-in for the Huawei network kit's Interceptor (the kit is not served): a chain's finished info.
package com.huawei.hms.network.httpclient;

public interface Interceptor {
    interface Chain {
        RequestFinishedInfo requestFinishedInfo();
    }
}
