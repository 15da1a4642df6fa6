/* Stand-in for the cloud album app server and its object storage (servers that can't be had): an
 * HTTP server on 127.0.0.1 that answers every photo/* endpoint of PhotoService per uid (albums,
 * photos, album membership, recycle status 1 valid / 2 recycle bin / 3 deleted, space used and
 * quota) for tokens the sign-in stand-in issued, and serves the storage objects (ObjectStore).
 * startLocal() starts it on a free port and points the settings cloud.album.url and
 * cloud.oss.endpoint at it. The quota is the setting cloud.quota.bytes (default 500 MB). */
package com.valtaza.cloud.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valtaza.usersys.lib.user.UserApi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class CloudServerStandIn {

    private static CloudServerStandIn local;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<Integer, Photo> photos = new LinkedHashMap<>();
    private final Map<Integer, Album> albums = new LinkedHashMap<>();
    private int lastId;

    /** Starts the stand-ins once for this process and sets the settings that point at them. */
    public static synchronized CloudServerStandIn startLocal() throws IOException {
        if (local == null) {
            local = new CloudServerStandIn(0);
            System.setProperty("cloud.album.url", local.baseUrl());
            System.setProperty("cloud.oss.endpoint", "http://127.0.0.1:" + local.port());
        }
        return local;
    }

    public CloudServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/photo/", this::handle);
        server.createContext("/", new ObjectStore("album"));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static class Photo {
        int id;
        String url, thumb_url, preview_url, md5sum, city;
        int type, width, height, longitude, latitude;
        long size, shooting_time, updated_at, duration;
        transient String uid;
        transient int status = 1;
    }

    static class Album {
        int id, total;
        String name, tag, password, created_at, cover_url;
        transient String uid;
        transient Set<Integer> photoIds = new LinkedHashSet<>();
    }

    static class Md5Info {
        final String md5sum;
        final int id, status;

        Md5Info(Photo p) {
            md5sum = p.md5sum;
            id = p.id;
            status = p.status;
        }
    }

    static class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        if (!"POST".equals(ex.getRequestMethod())) {
            reply = new Reply(405, "POST only", null);
        } else {
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String name = ex.getRequestURI().getPath().substring("/photo/".length());
            if (!UserApi.isIssued(f.get("uid"), f.get("token"))) {
                reply = new Reply(401, "token invalid", null);
            } else {
                synchronized (this) {
                    reply = answer(name, f.get("uid"), f);
                }
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply answer(String name, String uid, Map<String, String> f) {
        switch (name) {
            case "addPhoto":
                return addPhoto(uid, f, null);
            case "addPhoto2Album": {
                Album album = album(uid, f.get("albumId"));
                return album == null ? noAlbum() : addPhoto(uid, f, album);
            }
            case "createAlbum": {
                Album album = new Album();
                album.id = ++lastId;
                album.uid = uid;
                album.name = f.get("name");
                album.tag = f.getOrDefault("tag", "");
                album.password = f.getOrDefault("password", "");
                album.created_at = String.valueOf(System.currentTimeMillis());
                albums.put(album.id, album);
                return ok(album.id);
            }
            case "updateAlbum": {
                Album album = album(uid, f.get("albumId"));
                if (album == null) {
                    return noAlbum();
                }
                album.name = f.get("name");
                album.tag = f.getOrDefault("tag", "");
                album.password = f.getOrDefault("password", "");
                return ok(null);
            }
            case "deleteAlbum": {
                Album album = album(uid, f.get("albumId"));
                if (album == null) {
                    return noAlbum();
                }
                if ("1".equals(f.get("type"))) {
                    setStatus(uid, album.photoIds, p -> p.status != 3, "1".equals(f.get("toRecycle")) ? 2 : 3);
                }
                albums.remove(album.id);
                return ok(null);
            }
            case "getAlbum": {
                Album album = album(uid, f.get("albumId"));
                return album == null ? noAlbum() : ok(refresh(album));
            }
            case "getAlbumList":
                return ok(page(albums.values().stream().filter(a -> a.uid.equals(uid)).map(this::refresh)
                        .collect(Collectors.toList()), f));
            case "deletePhoto":
                setStatus(uid, ids(f.get("photoIds")), p -> p.status != 3, "1".equals(f.get("toRecycle")) ? 2 : 3);
                return ok(null);
            case "recycleBinDelete":
                setStatus(uid, ids(f.get("photoIds")), p -> p.status == 2, 3);
                return ok(null);
            case "recycleBinRecover":
                setStatus(uid, ids(f.get("photoIds")), p -> p.status == 2, 1);
                return ok(null);
            case "getPhotoList":
                return ok(page(photos(uid, 1, null), f));
            case "getDeletePhotoList":
                return ok(page(photos(uid, 2, null), f));
            case "getPhotoListByAlbum": {
                Album album = album(uid, f.get("albumId"));
                return album == null ? noAlbum() : ok(page(photos(uid, 1, album), f));
            }
            case "getPhotoByMd5":
                return ok(photos(uid, 1, null).stream().filter(p -> p.md5sum.equals(f.get("md5"))).findFirst().orElse(null));
            case "getAllPhotoMd5": {
                List<Md5Info> all = photos.values().stream().filter(p -> p.uid.equals(uid))
                        .map(Md5Info::new).collect(Collectors.toList());
                return ok(all.isEmpty() ? null : all);
            }
            case "getUserPhotoUseSpace":
                return ok(used(uid));
            case "getUserTotalSpace":
                return ok(quota());
            case "moveOutPhotoFromAlbum": {
                Album album = album(uid, f.get("albumId"));
                if (album == null) {
                    return noAlbum();
                }
                album.photoIds.removeAll(ids(f.get("photoIds")));
                return ok(null);
            }
            case "movePhotoFromAlbumToAlbum": {
                Album from = album(uid, f.get("albumIdFrom"));
                Album to = album(uid, f.get("albumIdTo"));
                if (from == null || to == null) {
                    return noAlbum();
                }
                for (Integer id : ids(f.get("photoIds"))) {
                    if (from.photoIds.remove(id)) {
                        to.photoIds.add(id);
                    }
                }
                return ok(null);
            }
            case "userUnregister":
                photos.values().removeIf(p -> p.uid.equals(uid));
                albums.values().removeIf(a -> a.uid.equals(uid));
                return ok(null);
            default:
                return new Reply(404, "no such endpoint: " + name, null);
        }
    }

    /** A photo whose md5sum the user already has is that photo again; url " " means "already uploaded". */
    private Reply addPhoto(String uid, Map<String, String> f, Album album) {
        String md5 = f.getOrDefault("md5sum", "");
        Photo photo = photos.values().stream().filter(p -> p.uid.equals(uid) && p.status != 3 && p.md5sum.equals(md5))
                .findFirst().orElse(null);
        boolean uploaded = !f.getOrDefault("url", "").trim().isEmpty();
        if (photo == null) {
            if (!uploaded) {
                return new Reply(404, "no uploaded photo with this md5sum", null);
            }
            long size = num(f.get("size"));
            if (used(uid) + size > quota()) {
                return new Reply(413, "no space left", null);
            }
            photo = new Photo();
            photo.id = ++lastId;
            photo.uid = uid;
            photo.md5sum = md5;
            photo.size = size;
            photos.put(photo.id, photo);
        }
        if (uploaded) {
            photo.url = f.get("url");
            photo.preview_url = f.getOrDefault("previewUrl", "");
            photo.thumb_url = f.getOrDefault("thumbUrl", "");
            photo.type = (int) num(f.get("type"));
            photo.duration = num(f.get("duration"));
            photo.width = (int) num(f.get("width"));
            photo.height = (int) num(f.get("height"));
            photo.longitude = (int) num(f.get("longitude"));
            photo.latitude = (int) num(f.get("latitude"));
            photo.city = f.getOrDefault("city", "");
            photo.shooting_time = num(f.get("shooting_time"));
        }
        photo.status = 1;
        photo.updated_at = System.currentTimeMillis();
        if (album != null) {
            album.photoIds.add(photo.id);
        }
        return ok(photo.id);
    }

    private Album album(String uid, String id) {
        Album album = albums.get((int) num(id));
        return album != null && album.uid.equals(uid) ? album : null;
    }

    private Album refresh(Album album) {
        List<Photo> in = photos(album.uid, 1, album);
        album.total = in.size();
        album.cover_url = in.isEmpty() ? "" : in.get(0).thumb_url;
        return album;
    }

    /** The user's photos of one status, newest first, optionally only those in the album. */
    private List<Photo> photos(String uid, int status, Album album) {
        List<Photo> list = new ArrayList<>();
        for (Photo p : photos.values()) {
            if (p.uid.equals(uid) && p.status == status && (album == null || album.photoIds.contains(p.id))) {
                list.add(0, p);
            }
        }
        return list;
    }

    private void setStatus(String uid, Collection<Integer> ids, Predicate<Photo> from, int status) {
        for (Integer id : ids) {
            Photo p = photos.get(id);
            if (p != null && p.uid.equals(uid) && from.test(p)) {
                p.status = status;
                p.updated_at = System.currentTimeMillis();
            }
        }
    }

    /** Space used counts the photos in the recycle bin too. */
    private long used(String uid) {
        return photos.values().stream().filter(p -> p.uid.equals(uid) && p.status != 3).mapToLong(p -> p.size).sum();
    }

    private static long quota() {
        return Long.getLong("cloud.quota.bytes", 500L * 1024 * 1024);
    }

    /** Pages count from 1; an empty page is null. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int size = (int) Math.max(1, num(f.getOrDefault("pageSize", "20")));
        int from = (int) Math.max(0, (num(f.getOrDefault("page", "1")) - 1) * size);
        return from >= all.size() ? null : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Comma-separated ids, also in JSON array brackets. */
    private static List<Integer> ids(String s) {
        List<Integer> ids = new ArrayList<>();
        for (String part : (s == null ? "" : s.replaceAll("[\\[\\]\\s]", "")).split(",")) {
            if (!part.isEmpty()) {
                ids.add((int) num(part));
            }
        }
        return ids;
    }

    private static long num(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply ok(Object data) {
        return new Reply(0, "ok", data);
    }

    private static Reply noAlbum() {
        return new Reply(404, "no such album", null);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
