/*
 * Runs on a background thread and works through BackupQueue in order. Each pass reads the item at
 * index c under the lock on the list, builds an upload request from it, starts the asynchronous
 * upload and blocks until its callback reports the result. The bean's uploadStatus and
 * uploadProgress are written here for the screens to read. Results reach the listeners only
 * through the main thread. Index c moves past every item, whether its upload worked or not.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.cloud.album.lib.PhotoUploader;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import flc.ast.bean.PhoneAlbumBean;

/**
 * The backup worker: uploads the queued items of BackupQueue one after another to the cloud space
 * (no album), then clears the queue, turns BackupQueue.b off and tells the listeners.
 */
public class BackupWorker implements Runnable {
    private final BackupQueue manager;

    public BackupWorker(BackupQueue manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (true) {
            PhoneAlbumBean.ClassBean bean;
            synchronized (manager.a) {
                // Checking the size, clearing the list and turning b off under one lock means no
                // append can fall between them.
                if (manager.c >= manager.a.size()) {
                    manager.a.clear();
                    manager.b = false;
                    break;
                }
                bean = manager.a.get(manager.c);
            }
            bean.uploadStatus = 1;
            Photo photo = new Photo();
            photo.city = "";
            photo.duration = bean.getDuration();
            photo.shooting_time = bean.getShootTime();
            // A bean type of 18 becomes photo type 1; any other type becomes 2.
            photo.type = bean.getType() == 18 ? 1 : 2;
            photo.md5sum = bean.getMd5String();
            photo.size = bean.getSize();
            // The extension keeps its dot: a path ending in a.jpg gives ".jpg", and a path with no
            // dot gives an empty string.
            int dot = bean.getPath().lastIndexOf(".");
            UploadPhoto uploadPhoto = new UploadPhoto(Uri.parse(bean.getUriString()),
                    dot >= 0 ? bean.getPath().substring(dot) : "", photo);
            uploadPhoto.setStatus(bean.getStatus());
            // The upload is asynchronous, so the latch holds this thread until onComplete. The
            // one-slot array carries the result out of the callback, and countDown makes it
            // visible after await.
            CountDownLatch latch = new CountDownLatch(1);
            boolean[] success = new boolean[1];
            CloudAlbumModule.c().asyncUpload(null, uploadPhoto, new PhotoUploader.UploadCallback() {
                @Override
                public void onProgress(int progress) {
                    bean.uploadProgress = progress;
                }

                @Override
                public void onComplete(boolean ok) {
                    success[0] = ok;
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            bean.uploadStatus = success[0] ? 2 : 3;
            bean.uploadProgress = 100;
            if (success[0]) {
                bean.setStatus(1);
                ThreadUtils.runOnUiThread(() -> {
                    // Iterates a copy so a listener can remove itself inside the callback without
                    // breaking the loop.
                    for (BackupQueue.a listener : new ArrayList<>(manager.listeners)) {
                        listener.b(bean);
                    }
                });
            }
            manager.c++;
        }
        ThreadUtils.runOnUiThread(() -> {
            for (BackupQueue.a listener : new ArrayList<>(manager.listeners)) {
                listener.a();
            }
        });
    }
}
