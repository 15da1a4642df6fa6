/*
 * Finds the crop fragment's only bound view, the ratio RecyclerView, by id and keeps it in field
 * a.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/**
 * Binding for fragment_pic_crop: the ratio list.
 */
public class u60 extends ViewDataBinding {
    /**
     * Holds one entry, which maps rvPicCrop to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvPicCrop, 1);
    }

    @NonNull
    public final RecyclerView a;

    public u60(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 1 for the list, and slot 0, which nothing reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private u60(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RecyclerView) bindings[1];
        // Tags the root so the binding can be found from it.
        setRootTag(root);
    }
}
