/* Stand-in for the object storage the OSS SDK talks to (a storage service that can't be had):
 * answers HEAD, PUT, GET and DELETE on objects, addressed path-style as /<bucket>/<key>, which is
 * how the SDK addresses an IP endpoint and writes its public URLs. */
package com.valtaza.cloud.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ObjectStore implements HttpHandler {

    private final String bucketPrefix;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    ObjectStore(String bucket) {
        bucketPrefix = bucket + "/";
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        // Every request is served whatever its Authorization header holds, unlike the real storage
        // service, which checks the request signature and rejects a bad one with 403.
        String key = ex.getRequestURI().getPath().substring(1).replaceFirst("^" + bucketPrefix, "");
        byte[] object = objects.get(key);
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        switch (ex.getRequestMethod()) {
            case "PUT":
                object = ex.getRequestBody().readAllBytes();
                objects.put(key, object);
                ex.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
                ex.sendResponseHeaders(200, -1);
                break;
            case "DELETE":
                objects.remove(key);
                ex.sendResponseHeaders(204, -1);
                break;
            case "HEAD":
            case "GET":
                if (object == null) {
                    // A missing object gets a bare 404 here, while the real service answers such a
                    // GET with an XML error body.
                    ex.sendResponseHeaders(404, -1);
                    break;
                }
                ex.getResponseHeaders().set("Content-Type", key.endsWith(".jpg") ? "image/jpeg"
                        : key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
                ex.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
                if ("HEAD".equals(ex.getRequestMethod())) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(object.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    ex.sendResponseHeaders(200, object.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(object);
                    }
                }
                break;
            default:
                ex.sendResponseHeaders(405, -1);
        }
        ex.close();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
