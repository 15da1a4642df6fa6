// Stand-in for the Huawei network kit's RequestFinishedInfo (the kit is not served): what a
// finished request reports.
package com.huawei.hms.network.httpclient;

public abstract class RequestFinishedInfo {
    public abstract Exception getException();

    public abstract String getHost();

    public abstract long getPingInterval();

    public abstract Response getResponse();

    public abstract String getUrl();

    public abstract MetricsTime getMetricsTime();

    public abstract static class MetricsTime {
        public abstract long getConnectStartTime();

        public abstract long getConnectEndTime();
    }
}
