package com.huawei.hms.videoeditor.ui.misc;

import flc.ast.bean.PhoneAlbumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The album details screen's selection of cloud items (one shared instance c). Each change tells
 * the listener b whether the selection is now empty.
 */
public class l6 {
    /**
     * Nothing here creates c; it stays null until set.
     */
    public static l6 c;
    public final List<PhoneAlbumBean.ClassBean> a = new ArrayList<>();
    public a b;

    public interface a {
        void a(boolean isEmpty);
    }

    public void a(PhoneAlbumBean.ClassBean bean, boolean notify) {
        // contains uses equals, so an item already picked is not added twice.
        if (!a.contains(bean)) {
            a.add(bean);
        }
        if (notify) {
            changed();
        }
    }

    public void b(List<PhoneAlbumBean.ClassBean> list) {
        for (PhoneAlbumBean.ClassBean bean : list) {
            // No notice goes out per item; one notice follows the whole list.
            a(bean, false);
        }
        changed();
    }

    public void c(PhoneAlbumBean.ClassBean bean) {
        // Notifies even when bean was not selected.
        a.remove(bean);
        changed();
    }

    public void d(List<PhoneAlbumBean.ClassBean> list) {
        a.removeAll(list);
        changed();
    }

    private void changed() {
        if (b != null) {
            b.a(a.isEmpty());
        }
    }
}
