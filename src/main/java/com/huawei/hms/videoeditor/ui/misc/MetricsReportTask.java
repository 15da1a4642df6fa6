/*
 * Records the connection metrics of one interceptor chain into its owner's metricsList when run.
 * Before the first record, it checks once through reflection whether the chain type offers
 * requestFinishedInfo. It caches that answer in static fields on MetricsReporter, which every task
 * shares, and later runs reuse the cached answer. A ChainMetrics is added only when the chain and
 * its finished info are both non-null and the connect duration is nonzero.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.ReflectionUtils;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;

import java.util.Objects;

public class MetricsReportTask implements Runnable {
    public final MetricsReporter owner;
    public final Interceptor.Chain chain;

    public MetricsReportTask(MetricsReporter owner, Interceptor.Chain chain) {
        this.owner = owner;
        this.chain = chain;
    }

    @Override
    public void run() {
        // Throws NullPointerException before doing any work if the task has no owner.
        Objects.requireNonNull(this.owner);
        if (!MetricsReporter.compatibilityChecked) {
            MetricsReporter.compatible = ReflectionUtils.checkCompatible(MetricsReporter.chainType, "requestFinishedInfo");
            MetricsReporter.compatibilityChecked = true;
        }
        if (MetricsReporter.compatible) {
            Interceptor.Chain chain = this.chain;
            if (chain != null && chain.requestFinishedInfo() != null) {
                RequestFinishedInfo.MetricsTime time = this.chain.requestFinishedInfo().getMetricsTime();
                long connectEndTime = time.getConnectEndTime();
                long connectStartTime = time.getConnectStartTime();
                // requests without a measured connect phase are not recorded
                if (connectEndTime - connectStartTime == 0) {
                    return;
                }
                this.owner.metricsList.add(new ChainMetrics(this.chain));
            }
        }
    }
}
