package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/**
 * The backup queue: UploadActivity appends items to a (locking on it) and starts BackupWorker when
 * b is off; c is the index of the item being uploaded. Listeners hear of each item done and of the
 * end.
 */
public class BackupQueue {
    /**
     * One queue for the whole process; b() hands it out.
     */
    private static final BackupQueue INSTANCE = new BackupQueue();

    public final List<PhoneAlbumBean.ClassBean> a = new ArrayList<>();
    public boolean b;
    public int c;
    /**
     * Add and remove listeners on the main thread. BackupWorker copies this list there before
     * calling each one.
     */
    final List<a> listeners = new ArrayList<>();

    public static BackupQueue b() {
        return INSTANCE;
    }

    public void a(a listener) {
        listeners.add(listener);
    }

    public void c(a listener) {
        listeners.remove(listener);
    }

    /** Hears the queue on the main thread. */
    public abstract static class a {
        /** The whole queue is done. */
        public void a() {
        }

        /** One item is backed up. */
        public void b(PhoneAlbumBean.ClassBean item) {
        }
    }
}
