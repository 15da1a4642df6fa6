// Stand-in for the Alipay SDK's cached value fetcher (not served): a value per key, fetched by the
// task while the cached one is older than its time to live; with a timeout, the task runs on its
// own thread and the caller waits at most that long (then: the stale value, or null, and a report
// for the session when asked). Only values the check accepts are cached.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class CachedFetcher {
    private static final Map<Integer, Object[]> CACHE = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface ResultCheck {
        Object accepts(Object rawResult);
    }

    public static Context resolveContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T fetch(int key, long ttl, TimeUnit ttlUnit, ResultCheck check, Callable<T> task, boolean withTimeout,
            long timeout, TimeUnit timeoutUnit, ReportSession session, boolean reportTimeout) {
        Object[] entry = CACHE.get(key);
        long now = System.currentTimeMillis();
        if (entry != null && now - (Long) entry[1] < ttlUnit.toMillis(ttl)) {
            return (T) entry[0];
        }
        T value;
        try {
            value = withTimeout ? EXECUTOR.submit(task).get(timeout, timeoutUnit) : task.call();
        } catch (Exception e) {
            if (reportTimeout) {
                EventReporter.reportException(session, "third", "FetchEx" + key, e.getClass().getName());
            }
            return entry == null ? null : (T) entry[0];
        }
        if (Boolean.TRUE.equals(check.accepts(value))) {
            CACHE.put(key, new Object[]{value, now});
        }
        return value;
    }
}
