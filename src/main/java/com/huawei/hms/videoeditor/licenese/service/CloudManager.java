/*
 * Sends a license query to a cloud service and returns the raw reply text. queryLicense builds the
 * JSON body from a RequestBean, runs a RequestTask on a new thread and waits up to five seconds on
 * the task's latch. The task posts to each configured service URL in turn and stores the first
 * successful reply body in its result field. The latch is counted down in a finally block, so the
 * waiting caller wakes on every exit path. On a timeout or an interruption the caller returns an
 * empty string.
 */
package com.huawei.hms.videoeditor.licenese.service;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.licenese.LicenseAgcSetting;
import com.huawei.hms.videoeditor.licenese.bean.RequestBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public class CloudManager {

    public Context context;

    public CloudManager(Context context) {
        this.context = context;
    }

    /**
     * HTTP request to obtain authorization information
     * @param setting ak app_id region
     * @param licenseId licenseID
     * @param feature feature
     * @return result string
     */
    public String queryLicense(LicenseAgcSetting setting, String feature, String licenseId) {
        // Stays empty unless the task finishes within the wait, so callers must treat "" as no
        // answer.
        String result = "";
        RequestBean requestBody = new RequestBean();
        requestBody.setLicenseId(licenseId);
        requestBody.setFeature(feature);

        Gson gson = new Gson();
        String body = gson.toJson(requestBody);
        LogUtil.i("CloudManager", "requestBody: " + body);
        RequestTask requestTask = new RequestTask(context, setting, body);
        // The network call runs on its own thread, but the caller still blocks until the latch
        // opens or the timeout passes.
        Thread thread = new Thread(requestTask);
        thread.start();
        try {
            // await returns false after 5000 ms without a countDown; the thread keeps running, and
            // any result it produces later is discarded.
            if (!requestTask.latch.await(5000, TimeUnit.MILLISECONDS)) {
                LogUtil.e("CloudManager", "MyRunAble getResult failed");
            } else {
                // Because await returned true, the task's write to result is visible to this
                // thread.
                result = requestTask.result;
            }
        } catch (InterruptedException e) {
            LogUtil.e("CloudManager", "MyRunAble getResult failed");
        }

        return result;
    }

    /**
     * Single-use: its latch starts at a count of one, and result holds the body of the first 200
     * reply, or "" if none arrived.
     */
    public static class RequestTask implements Runnable {
        public final CountDownLatch latch = new CountDownLatch(1);
        public Context context;
        public LicenseAgcSetting setting;
        public String requestBody;
        public String result = "";

        public RequestTask(Context context, LicenseAgcSetting setting, String requestBody) {
            this.context = context;
            this.setting = setting;
            this.requestBody = requestBody;
        }

        @Override
        public void run() {
            Map<String, String> headers = new HashMap<>();
            // Each run makes a fresh random ID, so every request carries its own X-Request-ID.
            UUID uuid = UUID.randomUUID();

            headers.put("Content-Type", "application/json");
            headers.put("X-User-Agent", "X-User-Agent");
            headers.put("Accept", "application/json");
            headers.put("X-Request-ID", String.valueOf(uuid));
            headers.put("appId", setting.getAppId());
            headers.put("HMS-APPLICATION-ID", setting.getAppId());
            headers.put("X-Package-Name", setting.getPackageName());
            headers.put("X-Country-Code", setting.getRegion());
            headers.put("certFingerprint", setting.getCertFingerprint());
            headers.put("Authorization", "Bearer " + setting.getApiKey());
            headers.put("X-SDK-Version", setting.getSdkVersion());

            List<String> serviceUrls = setting.getServiceUrls();
            try {
                // URLs are tried in list order, and a non-200 code or a missing body moves on to
                // the next one. For example, with two URLs where the first returns 503, the second
                // is queried.
                for (String serviceUrl : serviceUrls) {
                    String url = serviceUrl + "/v1/license/info";
                    try {
                        Response response =
                                HttpUtil.post(HttpUtil.createClient(context), url, headers, requestBody);
                        if (response.code() == 200 && response.body() != null) {
                            result = response.body().string();
                            LogUtil.i("CloudManager", "result: " + result);
                            // Returning inside the try still runs the finally block, so the latch
                            // is released.
                            return;
                        } else {
                            LogUtil.e("CloudManager", "retCode: " + response.code() + " msg: " + response.message());
                        }
                    } catch (IOException e) {
                        LogUtil.e("CloudManager", "post failed: " + e.getMessage());
                        // An IOException ends the whole loop, so later URLs are not tried after a
                        // connection failure.
                        return;
                    }
                }
            } finally {
                // Without this countDown the caller would always wait the full five seconds.
                latch.countDown();
            }

        }
    }

}
