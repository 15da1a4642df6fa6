/*
 * A request-finished record whose host, URL, exception and response are public fields; the getters
 * return them directly, so whoever fills the fields decides what callers see.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;

public abstract class FinishedRequestInfo extends RequestFinishedInfo {
    public String host;
    public String url;
    public Exception exception;
    public Response response;

    @Override
    public Exception getException() {
        return this.exception;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    /**
     * The ping interval is reported as 0 for every instance.
     */
    @Override
    public long getPingInterval() {
        return 0;
    }

    @Override
    public Response getResponse() {
        return this.response;
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}
