// Stand-in for the Huawei network kit's metrics of one chain (the kit is not served): its
// connect start and end times.
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;

public class ChainMetrics {
    public final long connectStartTime;
    public final long connectEndTime;

    public ChainMetrics(Interceptor.Chain chain) {
        RequestFinishedInfo.MetricsTime time = chain.requestFinishedInfo().getMetricsTime();
        connectStartTime = time.getConnectStartTime();
        connectEndTime = time.getConnectEndTime();
    }
}
