/*
 * Looks up three device values (an advertising id, a device id and the active network info), each
 * through CachedFetcher.fetch. Every call passes its own first number, a period (1 day or 10
 * seconds), a check that accepts only the expected type or null, a Callable that does the lookup,
 * and wait settings. The id lookups lock on their helper class and keep one provider or info
 * object in that helper's static fields, so later lookups reuse it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceInfoUtils {

    /**
     * 获取OAID，并加入超时时间
     */
    public static String getOaid(ReportSession session, Context appContext) {
        // When the advertising id is turned off in SdkSettings, an empty string is returned at
        // once and nothing is fetched.
        if (!SdkSettings.getInstance().oaidEnabled) {
            return "";
        }
        Context context = CachedFetcher.resolveContext(appContext);
        return CachedFetcher.fetch(1,
                1L,
                TimeUnit.DAYS,
                new CachedFetcher.ResultCheck() {
                    @Override
                    public Object accepts(Object rawResult) {
                        return rawResult instanceof String || rawResult == null;
                    }
                },
                new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        String id;
                        synchronized (OaidHelper.class) {
                            if (context == null) {
                                throw new RuntimeException("Context is null");
                            }
                            // The Callable throws on a null context or when run on the main
                            // thread, so it must run on a worker thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                throw new IllegalStateException("Cannot be called from the main thread");
                            }
                            // Create the provider only once
                            if (OaidHelper.provider == null && !OaidHelper.initialized) {
                                synchronized (OaidHelper.class) {
                                    if (OaidHelper.provider == null && !OaidHelper.initialized) {
                                        OaidHelper.provider = OaidProviderFactory.create(context);
                                        // initialized is set even when the factory returns null,
                                        // so this code never retries a failed creation, and later
                                        // calls go straight to the null branch.
                                        OaidHelper.initialized = true;
                                    }
                                }
                            }
                            OaidProvider provider = OaidHelper.provider;
                            if (provider != null) {
                                // Any exception from the provider becomes a null id, which the
                                // result check still accepts.
                                try {
                                    id = provider.getId(context);
                                } catch (Exception e) {
                                    id = null;
                                }
                            } else {
                                id = null;
                            }
                        }
                        return id;
                    }
                },
                true,
                200L,
                TimeUnit.MILLISECONDS,
                session,
                true);
    }


    /**
     * Returns the device id from an info object that is created once and kept in
     * UtdidHelper.cached. A missing info or empty id yields a fixed fallback string, and any
     * Throwable is reported as a GetUtdidEx event and yields an empty string.
     */
    public static String getUtdid(ReportSession session, Context appContext) {
        Context context = CachedFetcher.resolveContext(appContext);
        return CachedFetcher.fetch(3,
                1L,
                TimeUnit.DAYS,
                new CachedFetcher.ResultCheck() {

                    @Override
                    public Object accepts(Object rawResult) {
                        return rawResult instanceof String || rawResult == null;
                    }
                },
                new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        try {
                            UtdidInfo info;
                            synchronized (UtdidHelper.class) {
                                info = UtdidHelper.cached;
                                // Creation runs only while the cache is null; with a null context
                                // nothing is cached, so a later call that has a context can still
                                // create it.
                                if (info == null) {
                                    if (context != null) {
                                        info = UtdidHelper.create(context);
                                        UtdidHelper.cached = info;
                                    } else {
                                        info = null;
                                    }
                                }
                            }
                            return info != null && !StringHelper.isEmpty(info.utdid)
                                    ? info.utdid : "ffffffffffffffffffffffff";
                        } catch (Throwable t) {
                            EventReporter.reportException(session, "third", "GetUtdidEx", t.getClass().getName());
                        }
                        return "";
                    }

                },
                true,
                3L,
                TimeUnit.SECONDS,
                session,
                false);
    }

    /**
     * 获取networkinfo
     */
    public static NetworkInfo getNetworkInfo(ReportSession session, Context appContext) {
        // Unlike the id lookups, this passes no session and uses a 10-second period and wait.
        Context context = CachedFetcher.resolveContext(appContext);
        return CachedFetcher.fetch(2,
                10L,
                TimeUnit.SECONDS,
                new CachedFetcher.ResultCheck() {

                    @Override
                    public Object accepts(Object rawResult) {
                        return rawResult instanceof NetworkInfo || rawResult == null;
                    }
                },
                new Callable<NetworkInfo>() {
                    @Override
                    public NetworkInfo call() throws Exception {
                        // getActiveNetworkInfo returns null when no network is active, and the
                        // check above accepts that null.
                        ConnectivityManager conMgr =
                                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        return conMgr.getActiveNetworkInfo();
                    }

                },
                false,
                10L,
                TimeUnit.SECONDS,
                null,
                false);
    }
}
