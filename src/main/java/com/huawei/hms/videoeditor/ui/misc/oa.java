package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/**
 * The selection shared by the phone and cloud screens and read by UploadActivity: a holds the
 * chosen items once each; listeners hear its size after each change.
 */
public class oa {
    private static oa instance;

    public final List<PhoneAlbumBean.ClassBean> a = new ArrayList<>();
    private final List<a> listeners = new ArrayList<>();

    public static synchronized oa f() {
        if (instance == null) {
            instance = new oa();
        }
        return instance;
    }

    public void a(a listener) {
        listeners.add(listener);
    }

    public void h(a listener) {
        listeners.remove(listener);
    }

    /** Adds bean; notify tells the listeners. */
    public void b(PhoneAlbumBean.ClassBean bean, boolean notify) {
        if (!a.contains(bean)) {
            a.add(bean);
        }
        if (notify) {
            notifyListeners();
        }
    }

    public void d(PhoneAlbumBean.ClassBean bean, boolean notify) {
        a.remove(bean);
        if (notify) {
            notifyListeners();
        }
    }

    public void c(List<PhoneAlbumBean.ClassBean> beans) {
        for (PhoneAlbumBean.ClassBean bean : beans) {
            b(bean, false);
        }
        notifyListeners();
    }

    public void e(List<PhoneAlbumBean.ClassBean> beans) {
        a.removeAll(beans);
        notifyListeners();
    }

    private void notifyListeners() {
        for (a listener : new ArrayList<>(listeners)) {
            listener.a(a.size());
        }
    }

    public interface a {
        void a(int size);
    }
}
