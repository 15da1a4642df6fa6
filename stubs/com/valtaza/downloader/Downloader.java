/*
 * Stand-in for the downloader library (com.valtaza.downloader; not served): downloads a URL to a
 * file on a background thread and reports on the main thread. saveToPublic(true) puts the file in
 * the phone's media store (pictures, movies or downloads by its name); else it goes to the app's
 * download folder.
 */
package com.valtaza.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {
    public interface ICallback {
        void onStart(int id);

        void onProgress(long downloaded, long total, int progress);

        void onComplete(Uri path);

        void onFail(FailCause cause);
    }

    private static int nextId;

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private boolean saveToPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int id = ++nextId;
            main.post(() -> callback.onStart(id));
            new Thread(() -> {
                Uri target = null;
                try {
                    URLConnection connection = new URL(url).openConnection();
                    if (connection instanceof HttpURLConnection
                            && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
                    }
                    long total = connection.getContentLengthLong();
                    String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
                    target = createTarget(name);
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = context.getContentResolver().openOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastProgress = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                long downloaded = done;
                                main.post(() -> callback.onProgress(downloaded, total, progress));
                            }
                        }
                    }
                    Uri result = target;
                    main.post(() -> callback.onComplete(result));
                } catch (Exception e) {
                    if (target != null && "file".equals(target.getScheme())) {
                        new File(target.getPath()).delete();
                    } else if (target != null) {
                        context.getContentResolver().delete(target, null, null);
                    }
                    main.post(() -> callback.onFail(new FailCause(String.valueOf(e.getMessage()))));
                }
            }).start();
        }

        private Uri createTarget(String name) throws java.io.IOException {
            String lower = name.toLowerCase();
            boolean image = lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$");
            boolean video = lower.matches(".*\\.(mp4|3gp|mkv|webm|mov)$");
            if (saveToPublic && Build.VERSION.SDK_INT >= 29) {
                Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                Uri uri = context.getContentResolver().insert(collection, values);
                if (uri == null) {
                    throw new java.io.IOException("media store refused " + name);
                }
                return uri;
            }
            File dir = saveToPublic
                    ? Environment.getExternalStoragePublicDirectory(image ? Environment.DIRECTORY_PICTURES
                            : video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_DOWNLOADS)
                    : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
            dir.mkdirs();
            File file = new File(dir, name);
            new FileOutputStream(file).close();
            return Uri.fromFile(file);
        }
    }
}
