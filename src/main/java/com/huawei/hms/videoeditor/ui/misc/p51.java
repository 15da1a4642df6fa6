package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/**
 * The recycle bin's selection: a holds the chosen items once each; the one listener b hears its
 * size after each change.
 */
public class p51 {
    /**
     * Built lazily by getInstance and shared by all callers, so the selection outlives any one
     * screen.
     */
    public static p51 c;

    public final List<PhoneAlbumBean.ClassBean> a = new ArrayList<>();
    public a b;

    /**
     * synchronized so two threads cannot each make an instance. The list operations below are not
     * locked.
     */
    public static synchronized p51 getInstance() {
        if (c == null) {
            c = new p51();
        }
        return c;
    }

    /** Adds bean; notify tells the listener. */
    public void a(PhoneAlbumBean.ClassBean bean, boolean notify) {
        // contains uses the bean's equals, so an equal bean already held is not added twice.
        if (!a.contains(bean)) {
            a.add(bean);
        }
        if (notify) {
            notifyListener();
        }
    }

    public void b(List<PhoneAlbumBean.ClassBean> beans) {
        for (PhoneAlbumBean.ClassBean bean : beans) {
            // Passes false so a bulk add tells the listener once, at the end, not once per item.
            a(bean, false);
        }
        notifyListener();
    }

    public void c(PhoneAlbumBean.ClassBean bean) {
        a.remove(bean);
        notifyListener();
    }

    public void d(List<PhoneAlbumBean.ClassBean> beans) {
        // removeAll drops every equal entry. The listener is told even when nothing was held.
        a.removeAll(beans);
        notifyListener();
    }

    private void notifyListener() {
        // With no listener set, changes are kept without any report.
        if (b != null) {
            b.a(a.size());
        }
    }

    public interface a {
        void a(int size);
    }
}
