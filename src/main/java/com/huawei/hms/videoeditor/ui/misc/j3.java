/*
 * Binds the recycle bin screen's layout. mapBindings fills slots 1 to 9 from the id table in one
 * walk of the root, and the private constructor casts them into fields a to i. The tab row in h
 * and the pager in i live in the same binding, so code that links them can reach both from one
 * object.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_recycle_bin: the edit bar, the function bar, the tabs and the pager.
 */
public class j3 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // By slot, a is back, b cancel, c delete, d recovery and e select all.
        sViewsWithIds.put(R.id.ivRecycleBinBack, 1);
        sViewsWithIds.put(R.id.ivRecycleBinCancel, 2);
        sViewsWithIds.put(R.id.ivRecycleBinDelete, 3);
        sViewsWithIds.put(R.id.ivRecycleBinRecovery, 4);
        sViewsWithIds.put(R.id.ivRecycleBinSelectAll, 5);
        // f is the function bar, g the edit bar, h the tabs and i the pager.
        sViewsWithIds.put(R.id.llRecycleBinFunction, 6);
        sViewsWithIds.put(R.id.rlRecycleBinEdit, 7);
        sViewsWithIds.put(R.id.tabRecycleBin, 8);
        sViewsWithIds.put(R.id.vpRecycleBin, 9);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final RelativeLayout g;
    @NonNull
    public final TabLayout h;
    @NonNull
    public final ViewPager i;

    public j3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0 to 9; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private j3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (LinearLayout) bindings[6];
        g = (RelativeLayout) bindings[7];
        // A view of another class than TabLayout or ViewPager under these ids would make the cast
        // throw ClassCastException.
        h = (TabLayout) bindings[8];
        i = (ViewPager) bindings[9];
        setRootTag(root);
    }
}
