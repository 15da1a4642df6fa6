/*
 * Binds the see screen's five views to fields a to e: the container, three text buttons and the
 * list. The lookup table maps each id to a slot, and the constructors fill the fields from those
 * slots.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_see: the event container, back, delete, download and the paging list.
 */
public class o3 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivSeeBack, 2);
        sViewsWithIds.put(R.id.ivSeeDelete, 3);
        sViewsWithIds.put(R.id.ivSeeDownload, 4);
        sViewsWithIds.put(R.id.rvSee, 5);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final RecyclerView e;

    public o3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: slot 0 is kept for the root, so the five views land in slots 1 to
        // 5, and bindings[0] is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private o3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (RecyclerView) bindings[5];
        setRootTag(root);
    }
}
