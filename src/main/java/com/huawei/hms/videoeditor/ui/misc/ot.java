/*
 * Holds the two views of the delete-space dialog as fields a and b. The public constructor gathers
 * them by id, and the private one casts and stores them before tagging the root.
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
 * Binding for dialog_delete_space: cancel and confirm.
 */
public class ot extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivDeleteSpaceCancel, 1);
        sViewsWithIds.put(R.id.ivDeleteSpaceConfirm, 2);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;

    public ot(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: index 0 for the root, then the cancel view at 1 and the confirm
        // view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ot(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        setRootTag(root);
    }
}
