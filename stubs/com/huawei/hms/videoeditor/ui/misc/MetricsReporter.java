// Stand-in for the Huawei network kit's metrics reporter (the kit is not served): the metrics
// recorded so far and whether the kit's chains give finished info.
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.Interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MetricsReporter {
    public static final String chainType = Interceptor.Chain.class.getName();
    public static boolean compatibilityChecked;
    public static boolean compatible;
    public final List<ChainMetrics> metricsList = new CopyOnWriteArrayList<>();
}
