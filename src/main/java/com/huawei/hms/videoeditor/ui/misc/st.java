/*
 * Finds the delete-account dialog's two views by id when the binding is built and keeps them in
 * fields a and b.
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
 * Binding for dialog_logout: the delete-account dialog: cancel and confirm.
 */
public class st extends ViewDataBinding {
    /**
     * Slot 1 is cancel and slot 2 is confirm, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLogoutCancel, 1);
        sViewsWithIds.put(R.id.ivLogoutConfirm, 2);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;

    public st(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 1 and 2 plus slot 0, which no field reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private st(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        // Tagging the root lets the binding be fetched later from its view.
        setRootTag(root);
    }
}
