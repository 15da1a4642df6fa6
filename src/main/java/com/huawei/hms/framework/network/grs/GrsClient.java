/*
 * Resolves service URLs by service name and URL name, returning them either through callbacks or
 * directly. The constructor looks up a shared GrsClientImpl in GrsClientRegistry under a key of
 * package name plus the base info's unique code. It creates and registers one when none is stored
 * or when the stored one's base info does not compare equal. Every query first reads the query
 * handler's cache with a fresh QueryStatus; when that cache is not valid, the asynchronous methods
 * send a GrsRequest, while the synchronous methods fall back to the last server response and then
 * the local JSON configuration. clearSp and forceExpire work on the cache key returned by
 * getGrsParasKey(true, true, context).
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.videoeditor.ui.misc.CacheCleaner;
import com.huawei.hms.videoeditor.ui.misc.FileCache;
import com.huawei.hms.videoeditor.ui.misc.GrsClientImpl;
import com.huawei.hms.videoeditor.ui.misc.GrsClientRegistry;
import com.huawei.hms.videoeditor.ui.misc.GrsQueryHandler;
import com.huawei.hms.videoeditor.ui.misc.GrsRequest;
import com.huawei.hms.videoeditor.ui.misc.LocalConfigReader;
import com.huawei.hms.videoeditor.ui.misc.QueryStatus;
import com.huawei.hms.videoeditor.ui.misc.SharedPrefsStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Grs client core class
 */
public class GrsClient {
    private static final String EMPTY_STRING = "";

    /**
     * Implementation taken from GrsClientRegistry, so two GrsClient objects built for the same
     * package and unique code can share one instance and its caches; every method reads its base
     * info, context, query handler and stores.
     */
    private final GrsClientImpl grsClientGlobal;

    /**
     * GrsClient construction api
     *
     * @param context context
     * @param grsBaseDetailInfo GRS construction detailed information
     * @throws NullPointerException throw exception when context or grsBaseDetailInfo is null
     */
    public GrsClient(Context context, GrsBaseInfo grsBaseDetailInfo) {
        // Both arguments are checked before the registry lock is taken because both are needed to
        // form the registry key and to build the implementation.
        if (context == null || grsBaseDetailInfo == null) {
            throw new NullPointerException("invalid init params for context is null or "
                    + "GrsBaseInfo instance is null Object.");
        }

        GrsClientImpl grsClientImpl;
        // Holding the registry lock keeps the lookup and the put atomic, so concurrent
        // constructors for one key do not each create and register their own implementation.
        synchronized (GrsClientRegistry.lock) {
            int uniqueCode = grsBaseDetailInfo.uniqueCode();
            Map<String, GrsClientImpl> map = GrsClientRegistry.clientMap;
            // The key is concatenated without a separator: package "pkg" with unique code 7 gives
            // "pkg7".
            String key = context.getPackageName() + uniqueCode;
            grsClientImpl = map.get(key);
            if (null == grsClientImpl) {
                Logger.i("GrsClientManager", "grsClientImpl == null, and new GrsClientImpl");
                // The new context-bound instance is stored in the registry, so later clients with
                // the same key reuse it.
                grsClientImpl = new GrsClientImpl(context, grsBaseDetailInfo);
                String key2 = context.getPackageName() + uniqueCode;
                GrsClientRegistry.clientMap.put(key2, grsClientImpl);
            } else {
                // A context-free instance is built here only so that its grsBaseInfo can be
                // compared with the stored instance's base info.
                GrsClientImpl grsClient2 = new GrsClientImpl(grsBaseDetailInfo);
                boolean diffObjFlag = (grsClientImpl != grsClient2);
                // When compare reports a difference, a new context-bound instance replaces the
                // registry entry under the same key; otherwise the stored instance is reused.
                if (diffObjFlag && (!grsClientImpl.grsBaseInfo.compare(grsClient2.grsBaseInfo))) {
                    Logger.i("GrsClientManager",
                            "The app_name, ser_country, reg_country and issue_country " + "is equal, but other" + " not.");
                    grsClientImpl = new GrsClientImpl(context, grsBaseDetailInfo);
                    String key2 = context.getPackageName() + uniqueCode;
                    GrsClientRegistry.clientMap.put(key2, grsClientImpl);
                }
            }
        }
        // From here on this client works only through this implementation; a later registry
        // replacement under the same key does not change this field.
        grsClientGlobal = grsClientImpl;
    }

    /**
     * Asynchronous API for obtaining a single URL
     *
     * @param service Service name (also known as routing_key)
     * @param name URL name within the service
     * @param callBack Interface for GRS to return the result of the query
     */
    public void ayncGetGrsUrl(String service, String name, IQueryUrlCallBack callBack) {
        // Failures are reported as negative codes: -6 when base info, service or name is null, -7
        // while initialization is unfinished, and -5 when a valid cache holds no URL for the name.
        if (grsClientGlobal == null) {
            callBack.onCallBackFail(-8);
            return;
        }
        // Without a callback there is nowhere to deliver a result, so the call only logs and
        // returns.
        if (callBack == null) {
            Logger.w("c", "IQueryUrlCallBack is must not null for process continue.");
            return;
        }

        if (grsClientGlobal.grsBaseInfo == null || service == null || name == null) {
            callBack.onCallBackFail(-6);
        } else if (!grsClientGlobal.isInitialized()) {
            Logger.i("c", "grs init task has not completed.");
            callBack.onCallBackFail(-7);
        } else {
            GrsQueryHandler queryHandler = grsClientGlobal.queryHandler;
            Context context = grsClientGlobal.context;
            QueryStatus queryStatus = new QueryStatus();
            // getServiceUrls fills queryStatus as it reads; the URL for name is looked up even
            // when the cache is not valid, so it can be handed to the network callback below.
            String grsUrl = queryHandler.getServiceUrls(service, queryStatus, context).get(name);
            // Answer from the cache while it is still valid, otherwise ask the GRS server
            if (queryStatus.isValid()) {
                // A valid cache with no entry for name counts as a definite miss and fails with -5
                // instead of triggering a server request.
                if (TextUtils.isEmpty(grsUrl)) {
                    Logger.i("a", "GrsClientManager.ayncGetGrsUrl\uff1aReturn [%s][%s] Url is Empty", service, name);
                    callBack.onCallBackFail(-5);
                    return;
                }
                Logger.i("a", "GrsClientManager.ayncGetGrsUrl\uff1aReturn [%s][%s] Url: %s", service, name,
                        StringUtils.anonymizeMessage(grsUrl));
                callBack.onCallBackSuccess(grsUrl);
                return;
            }
            // With the cache not valid, the request goes to the GRS server, and UrlCallback
            // receives the service, the name, the caller's callback and the cached URL, which may
            // be null or stale.
            GrsRequest grsRequest = new GrsRequest(queryHandler.grsBaseInfo, context);
            queryHandler.requestController.request(grsRequest,
                    new GrsQueryHandler.UrlCallback(service, name, callBack, grsUrl, context,
                            queryHandler.grsBaseInfo, queryHandler.configManager),
                    service, queryHandler.cacheManager);
        }
    }

    /**
     * Asynchronous API for obtaining multiple URLs
     *
     * @param service Service name (also known as routing_key)
     * @param callBack Interface for GRS to return the result of the query
     */
    public void ayncGetGrsUrls(String service, IQueryUrlsCallBack callBack) {
        if (grsClientGlobal == null) {
            callBack.onCallBackFail(-8);
            return;
        }
        if (callBack == null) {
            Logger.w("c", "IQueryUrlsCallBack is must not null for process continue.");
            return;
        }

        if (grsClientGlobal.grsBaseInfo == null || service == null) {
            callBack.onCallBackFail(-6);
        } else if (!grsClientGlobal.isInitialized()) {
            Logger.i("c", "grs init task has not completed.");
            callBack.onCallBackFail(-7);
        } else {
            GrsQueryHandler queryHandler = grsClientGlobal.queryHandler;
            Context context = grsClientGlobal.context;
            QueryStatus queryStatus = new QueryStatus();
            // Unlike the single-URL variant, the result is the whole map for the service; an empty
            // map under a valid cache fails with -5.
            Map<String, String> urlMap = queryHandler.getServiceUrls(service, queryStatus, context);
            // Answer from the cache while it is still valid, otherwise ask the GRS server
            if (queryStatus.isValid()) {
                if (urlMap.isEmpty()) {
                    Logger.i("a", "GrsClientManager.ayncGetGrsUrls\uff1aReturn [%s] Urls is Empty", service);
                    callBack.onCallBackFail(-5);
                    return;
                }
                Logger.i("a", "GrsClientManager.ayncGetGrsUrls\uff1aReturn [%s] Urls: %s", service,
                        StringUtils.anonymizeMessage(new JSONObject(urlMap).toString()));
                Logger.i("a", "ayncGetGrsUrls: %s",
                        StringUtils.anonymizeMessage(new JSONObject(urlMap).toString()));
                callBack.onCallBackSuccess(urlMap);
                return;
            }
            // With the cache not valid, the map read above, possibly stale or empty, is passed to
            // UrlsCallback together with the caller's callback.
            GrsRequest grsRequest = new GrsRequest(queryHandler.grsBaseInfo, context);
            queryHandler.requestController.request(grsRequest,
                    new GrsQueryHandler.UrlsCallback(service, urlMap, callBack, context,
                            queryHandler.grsBaseInfo, queryHandler.configManager),
                    service, queryHandler.cacheManager);
        }
    }

    /**
     * Clear sp object
     */
    public void clearSp() {
        if (grsClientGlobal == null) {
            return;
        }

        // Does nothing before initialization finishes. For a parameters key K it deletes K,
        // "Ktime" and "KETag" from shared preferences and K from the file cache.
        if (grsClientGlobal.isInitialized()) {
            String grsParasKey = grsClientGlobal.grsBaseInfo.getGrsParasKey(true, true, grsClientGlobal.context);
            grsClientGlobal.sharedPrefsStore.remove(grsParasKey);
            grsClientGlobal.sharedPrefsStore.remove(grsParasKey + "time");
            grsClientGlobal.sharedPrefsStore.remove(grsParasKey + "ETag");
            grsClientGlobal.fileCache.remove(grsParasKey);
        }
    }

    /**
     * Mandatory expiration of cached data
     *
     * @return true for successful execution ;false for failure
     */
    public boolean forceExpire() {
        // Returns true only when the implementation is initialized and both its base info and
        // context are non-null, that is, exactly when the expiry steps below run.
        boolean expired = false;
        if (grsClientGlobal == null) {
            return false;
        }

        if (grsClientGlobal.isInitialized()) {
            GrsBaseInfo grsBaseInfo = grsClientGlobal.grsBaseInfo;
            if (grsBaseInfo != null) {
                Context context = grsClientGlobal.context;
                if (context != null) {
                    CacheCleaner cacheCleaner = grsClientGlobal.cacheCleaner;
                    expired = true;
                    String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
                    ((SharedPrefsStore) cacheCleaner.sharedPrefsStore).putString(grsParasKey + "time", "0");
                    ((Map<?, ?>) cacheCleaner.timeCacheMap).remove(grsParasKey + "time");
                    ((Map<?, ?>) cacheCleaner.urlCacheMap).remove(grsParasKey);
                    ((FileCache) cacheCleaner.fileCache).remove(grsParasKey);
                }
            }
        }
        return expired;
    }

    /**
     * Synchronously obtain a single URL
     *
     * @param service Service name (also known as routing_key)
     * @param name URL name within the service
     * @return String of URL
     */
    public String synGetGrsUrl(String service, String name) {
        // Returns "" only when there is no implementation; bad arguments or unfinished
        // initialization return null instead.
        if (grsClientGlobal == null) {
            return EMPTY_STRING;
        }

        String grsUrl = null;
        if (grsClientGlobal.grsBaseInfo == null || service == null || name == null) {
            Logger.w("c", "invalid para!");
        } else {
            if (grsClientGlobal.isInitialized()) {
                GrsQueryHandler queryHandler = grsClientGlobal.queryHandler;
                Context context = grsClientGlobal.context;
                QueryStatus queryStatus = new QueryStatus();
                grsUrl = queryHandler.getServiceUrls(service, queryStatus, context).get(name);
                // A valid, non-empty cached URL is returned directly; otherwise the most recent
                // server response for the service is parsed for name.
                if (queryStatus.isValid() && !TextUtils.isEmpty(grsUrl)) {
                    Logger.i("a", "GrsClientManager.synGetGrsUrl: Return [%s][%s] Url: %s", service, name,
                            StringUtils.anonymizeMessage(grsUrl));
                } else {
                    String response = queryHandler.getCurrentResponse(context, service);
                    String serverUrl = GrsQueryHandler.parseServiceUrls(response, service).get(name);
                    // A URL found in the current server response takes precedence over a stale
                    // cached one.
                    if (!TextUtils.isEmpty(serverUrl)) {
                        Logger.i("a",
                                "GrsClientManager.synGetGrsUrl: Get URL from Current Called GRS Server, Return [%s][%s] Url: %s",
                                service, name, StringUtils.anonymizeMessage(serverUrl));
                        grsUrl = serverUrl;
                    } else {
                        // Fall back to the local JSON configuration files
                        if (TextUtils.isEmpty(grsUrl)) {
                            // A non-empty response that still yields no URL means the server reply
                            // did not contain this service and name, which is logged as an error.
                            if (!TextUtils.isEmpty(response)) {
                                Logger.e("a", "The serviceName[%s][%s] is not configured on the GRS server.",
                                        service, name);
                            }
                            Logger.i("a", "GrsClientManager.synGetGrsUrl: Get URL from Local JSON File.");
                            // The reader is obtained per package name and base info; its result
                            // may be null or empty, which is logged and then returned as is.
                            grsUrl = LocalConfigReader.getInstance(context.getPackageName(), queryHandler.grsBaseInfo)
                                    .getUrl(context, queryHandler.configManager, queryHandler.grsBaseInfo, service,
                                            name, true);
                            if (grsUrl == null || grsUrl.isEmpty()) {
                                Logger.e("a",
                                        "The serviceName[%s][%s] is not configured in the JSON configuration files to reveal all the details",
                                        service, name);
                            }
                        }
                        Logger.i("a", "GrsClientManager.synGetGrsUrl: Return [%s][%s] Url: %s", service, name,
                                StringUtils.anonymizeMessage(grsUrl));
                    }
                }
            }
        }

        return grsUrl;
    }

    /**
     * Synchronously obtain multiple URLs
     *
     * @param service Service name (also known as routing_key)
     * @return map of URL name to URL
     */
    public Map<String, String> synGetGrsUrls(String service) {
        // Returns a new empty map when there is no implementation, when base info or service is
        // null, or before initialization completes.
        if (grsClientGlobal == null) {
            return new HashMap<>();
        }

        Map<String, String> urlMap;
        if (grsClientGlobal.grsBaseInfo == null || service == null) {
            Logger.w("c", "invalid para!");
            urlMap = new HashMap<>();
        } else {
            if (grsClientGlobal.isInitialized()) {
                GrsQueryHandler queryHandler = grsClientGlobal.queryHandler;
                Context context = grsClientGlobal.context;
                QueryStatus queryStatus = new QueryStatus();
                urlMap = queryHandler.getServiceUrls(service, queryStatus, context);
                // The fallback order matches synGetGrsUrl: a valid non-empty cache first, then the
                // parsed current server response, then the local JSON.
                if (queryStatus.isValid() && !urlMap.isEmpty()) {
                    Logger.i("a", "Return [%s] Urls: %s", service,
                            StringUtils.anonymizeMessage(new JSONObject(urlMap).toString()));
                } else {
                    String response = queryHandler.getCurrentResponse(context, service);
                    Map<String, String> serverUrlMap = GrsQueryHandler.parseServiceUrls(response, service);
                    if (!serverUrlMap.isEmpty()) {
                        Logger.i("a",
                                "GrsClientManager.synGetGrsUrls: Get URL from Current Called GRS Server Return [%s] Urls: %s",
                                service, StringUtils.anonymizeMessage(new JSONObject(serverUrlMap).toString()));
                        urlMap = serverUrlMap;
                    } else {
                        // Fall back to the local JSON configuration files
                        if (urlMap.isEmpty()) {
                            if (!TextUtils.isEmpty(response)) {
                                Logger.e("a", "The serviceName[%s] is not configured on the GRS server.", service);
                            }
                            Logger.i("a", "GrsClientManager.synGetGrsUrls: Get URL from Local JSON File.");
                            urlMap = LocalConfigReader.getInstance(context.getPackageName(), queryHandler.grsBaseInfo)
                                    .getUrls(context, queryHandler.configManager, queryHandler.grsBaseInfo, service,
                                            true);
                            // The local reader's result may be null, so callers can receive null
                            // here; the log line below guards its JSON conversion against that
                            // case.
                            if (urlMap == null || urlMap.isEmpty()) {
                                Logger.e("a",
                                        "The serviceName[%s] is not configured in the JSON configuration files to reveal all the details",
                                        service);
                            }
                        }
                        Logger.i("a", "GrsClientManager.synGetGrsUrls: Return [%s] Urls: %s", service,
                                StringUtils.anonymizeMessage(urlMap != null ? new JSONObject(urlMap).toString() : ""));
                    }
                }
            } else {
                // Before initialization completes, the caller gets an empty map rather than null.
                urlMap = new HashMap<>();
            }
        }

        return urlMap;
    }
}
