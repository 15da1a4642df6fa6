/*
 * Finds three views by id under the inflated root, once, and holds them in the final fields a, b
 * and c.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/**
 * Binding for activity_add: back, the empty view and the album list.
 */
public class ActivityAddBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAddBack, 1);
        sViewsWithIds.put(R.id.ivNoData, 2);
        sViewsWithIds.put(R.id.rvAdd, 3);
    }

    /**
     * Field a reads slot 1, which sViewsWithIds assigns to ivAddBack; b reads slot 2 (ivNoData)
     * and c reads slot 3 (rvAdd). Renaming ids or reordering slots must keep both tables in step.
     */
    @NonNull
    public final TextView a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final RecyclerView c;

    public ActivityAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that there are no observed fields to track.
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (LinearLayout) bindings[2];
        c = (RecyclerView) bindings[3];
        setRootTag(root);
    }
}
