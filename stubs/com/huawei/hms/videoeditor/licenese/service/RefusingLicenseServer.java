// Stand-in for Huawei's licence server (not reachable, and no licence is to be had): a tiny HTTP
// server on 127.0.0.1 that answers every request with HTTP 200 and the refusal
// {"retCode":"2001","retMsg":"refused"} and never sends licence data.
package com.huawei.hms.videoeditor.licenese.service;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class RefusingLicenseServer {
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public RefusingLicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"retCode\":\"2001\",\"retMsg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL, e.g. http://127.0.0.1:port, to which the client adds /v1/license/info. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
