package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.LocalPhotoBean;

/**
 * The files selected in a local album, shared by the album screens; the listener hears whether
 * anything is selected after each change.
 */
public class LocalFileSelection {
    /**
     * Starts null; callers assign it.
     */
    public static LocalFileSelection c;
    public final List<LocalPhotoBean.ClassBean> a = new ArrayList<>();
    public a b;

    public interface a {
        void a(boolean isAnySelected);
    }

    /**
     * Unlike b(), this adds without a duplicate check. Pass notify false while adding many, then
     * notify once.
     */
    public void a(LocalPhotoBean.ClassBean bean, boolean notify) {
        a.add(bean);
        if (notify && b != null) {
            b.a(d());
        }
    }

    public void b(List<LocalPhotoBean.ClassBean> beans) {
        for (LocalPhotoBean.ClassBean bean : beans) {
            if (!a.contains(bean)) {
                a.add(bean);
            }
        }
        if (b != null) {
            b.a(d());
        }
    }

    public void c(List<LocalPhotoBean.ClassBean> beans) {
        // removeAll matches by equals, so every copy of a bean in the list is removed.
        a.removeAll(beans);
        if (b != null) {
            b.a(d());
        }
    }

    public boolean d() {
        return !a.isEmpty();
    }
}
