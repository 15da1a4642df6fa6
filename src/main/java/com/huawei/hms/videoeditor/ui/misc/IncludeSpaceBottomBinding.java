/*
 * Binds the two views of include_space_bottom by id: ivAdd takes slot 1 and field a, ivDelete
 * takes slot 2 and field b, and the root is tagged with this binding.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for include_space_bottom: add to album and delete.
 */
public class IncludeSpaceBottomBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are the same ids include_local_control uses; each binding searches only its own
        // root, so they do not clash.
        sViewsWithIds.put(R.id.ivAdd, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;

    public IncludeSpaceBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IncludeSpaceBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        setRootTag(root);
    }
}
