/*
 * Binds the resource picker's layout. mapBindings fills slots 1 to 6 from the id table, and the
 * private constructor casts them into a to f. It holds two lists: the day list in d and the picked
 * strip in e.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/**
 * Binding for activity_resource: the ad slot, back and confirm, the day list, the picked strip and the tip.
 */
public class l3 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // a is the ad slot, b back, c confirm, d the day list, e the picked strip and f the tip
        // text.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivResourceBack, 2);
        sViewsWithIds.put(R.id.ivResourceConfirm, 3);
        sViewsWithIds.put(R.id.rvResourceList, 4);
        sViewsWithIds.put(R.id.rvResourceResult, 5);
        sViewsWithIds.put(R.id.tvResourceTips, 6);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final RecyclerView d;
    @NonNull
    public final RecyclerView e;
    @NonNull
    public final TextView f;

    public l3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 to 6; slot 0 is unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private l3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        // d and e are both RecyclerViews, so swapping their slot numbers would swap which list the
        // screen fills, with no cast error to reveal it.
        d = (RecyclerView) bindings[4];
        e = (RecyclerView) bindings[5];
        f = (TextView) bindings[6];
        setRootTag(root);
    }
}
