/*
 * Keeps one shared list of selected ClassBean items alongside a list of listeners. Single changes
 * announce the new size only when asked to, while the bulk methods always announce it, once.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/**
 * The phone and cloud items selected on the home tabs, shared with the backup and upload screens;
 * each listener hears the selected count after a change.
 */
public class AlbumSelection {
    private static final AlbumSelection INSTANCE = new AlbumSelection();
    public final List<PhoneAlbumBean.ClassBean> a = new ArrayList<>();
    private final List<a> listeners = new ArrayList<>();

    public interface a {
        void a(int count);
    }

    public static AlbumSelection f() {
        return INSTANCE;
    }

    public void a(a listener) {
        listeners.add(listener);
    }

    public void h(a listener) {
        listeners.remove(listener);
    }

    public void b(PhoneAlbumBean.ClassBean bean, boolean notify) {
        // An item already present, judged by equals, is skipped, so duplicates can only enter the
        // list by writing to it directly.
        if (!a.contains(bean)) {
            a.add(bean);
        }
        if (notify) {
            g();
        }
    }

    public void d(PhoneAlbumBean.ClassBean bean, boolean notify) {
        a.remove(bean);
        if (notify) {
            g();
        }
    }

    /**
     * Adds the items quietly one by one, then notifies once. For example, with [x, y] where x is
     * already selected, only y is added and listeners hear a single count.
     */
    public void c(List<PhoneAlbumBean.ClassBean> beans) {
        for (PhoneAlbumBean.ClassBean bean : beans) {
            b(bean, false);
        }
        g();
    }

    public void e(List<PhoneAlbumBean.ClassBean> beans) {
        a.removeAll(beans);
        // Notifies even when nothing was removed.
        g();
    }

    private void g() {
        // Iterates over a copy so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (a listener : new ArrayList<>(listeners)) {
            listener.a(a.size());
        }
    }
}
