/*
 * Carries a response's status code, its request, a closeable body, a caller-supplied tag and a
 * per-instance extras map. When the body is a Response, its headers are copied with keys lowered
 * under Locale.ROOT, so lookups must use lower-case names. For any other body, headers stays null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.Response;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ResponseHolder<R extends BaseRequest, C, T extends Closeable> {
    public T body;
    public int code;
    public C tag;
    public Map<String, Object> extras = new HashMap();
    public Map<String, List<String>> headers;

    public R request;

    public ResponseHolder(int statusCode, R req, T b, C tag) {
        this(statusCode, "", req, b, tag);
    }

    public ResponseHolder(int statusCode, String safeMessage, R request, T body, C tag) {
        this.code = statusCode;
        this.request = request;
        this.body = body;
        this.tag = tag;
        if (body != null && (body instanceof Response)) {
            Map<String, List<String>> headers2 = ((Response) body).getHeaders();
            this.headers = new HashMap();
            // A Response with null or empty headers still yields an empty map. Keys that differ
            // only in case collapse into one, and the last one iterated wins.
            if (headers2 != null && !headers2.isEmpty()) {
                for (Map.Entry<String, List<String>> e : headers2.entrySet()) {
                    this.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
                }
            }
        }
    }
}
