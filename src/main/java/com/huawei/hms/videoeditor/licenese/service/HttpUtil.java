/*
 * Wraps OkHttp for the license code. post sends a blocking request with the given headers and JSON
 * body. createClient builds a client with the module's TLS socket factory, trust manager and
 * hostname verifier. writeStreamToFile copies a stream into a file. CloudManager calls
 * createClient and post together for each service URL, so every attempt gets a new client.
 */
package com.huawei.hms.videoeditor.licenese.service;

import android.content.Context;

import com.huawei.hms.videoeditor.ui.misc.HostnameVerifierImpl;
import com.huawei.hms.videoeditor.ui.misc.SslTrustManager;
import com.huawei.hms.videoeditor.ui.misc.SslUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    /**
     * execute blocks the calling thread until a response arrives or an IOException is thrown, so
     * callers run it off the main thread; the caller owns the returned Response.
     */
    public static <T> Response post(OkHttpClient client, String url, Map<String, String> headerMap,
        String requestBody) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Headers.Builder headers = new Headers.Builder();
        if (headerMap != null && !headerMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Null keys or values are skipped because OkHttp's Headers.Builder rejects null.
                if (key == null || value == null) {
                    continue;
                }
                headers.add(key, value);
            }

            requestBuilder.headers(headers.build());

            // A null body makes the request a GET; otherwise it is a POST with a UTF-8 JSON media
            // type.
            if (requestBody != null) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    requestBody);
                requestBuilder.post(body);
            } else {
                requestBuilder.get();
            }
        }
        return client.newCall(requestBuilder.build()).execute();
    }

    public static OkHttpClient createClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // If building the socket factory throws, the error is only logged and the client keeps
            // OkHttp's default TLS setup.
            builder.sslSocketFactory(SslUtil.socketFactory(context), new SslTrustManager(context));
        } catch (IOException | NoSuchAlgorithmException | CertificateException
            | KeyStoreException | IllegalAccessException | KeyManagementException e) {
            LogUtil.e("OkHttpClientCreator", e.getMessage());
        }

        // Automatic retry is off, so a failed connection reaches the caller as an IOException. The
        // timeouts are 10 s to connect and 20 s each for reads and writes.
        builder.hostnameVerifier(new HostnameVerifierImpl()).retryOnConnectionFailure(false)
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Takes ownership of is: both streams are closed in the finally block, even when reading or
     * writing fails, and close errors are only logged.
     */
    public static void writeStreamToFile(File file, InputStream is) throws IOException {
        int byteCount;
        byte[] buffer = new byte[2048];

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            // read may fill less than the 2048-byte buffer, so each pass writes only byteCount
            // bytes.
            while ((byteCount = is.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.e("FileUtil", "writeInputStreamToFile failed");
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtil.e("FileUtil", "writeInputStreamToFile failed");
                }
            }
        }
    }
}
