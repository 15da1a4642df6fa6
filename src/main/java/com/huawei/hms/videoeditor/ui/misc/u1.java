/*
 * Finds the home screen's views once, when the binding is built: the page FrameLayout in a, the
 * bottom LinearLayout in b and the five tab TextViews in c to g. The tabs follow the alphabetical
 * order of their ids, so c is album, d home, e mine, f template and g tool.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_home: the page container, the bottom bar and its five tabs.
 */
public class u1 extends ViewDataBinding {
    /**
     * Static, so all instances share one table. It is only read after the static block has filled
     * it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flHome, 1);
        sViewsWithIds.put(R.id.llHomeBottom, 2);
        sViewsWithIds.put(R.id.tvHomeAlbum, 3);
        sViewsWithIds.put(R.id.tvHomeHome, 4);
        sViewsWithIds.put(R.id.tvHomeMine, 5);
        sViewsWithIds.put(R.id.tvHomeTemplate, 6);
        sViewsWithIds.put(R.id.tvHomeTool, 7);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;

    public u1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 1 to 7 and the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private u1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because this binding observes no variables.
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (LinearLayout) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        setRootTag(root);
    }
}
