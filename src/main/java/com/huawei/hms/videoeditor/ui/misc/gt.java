/*
 * Binds the views of a contact dialog layout. One mapBindings pass over the root fills an array by
 * id slot, and the private constructor casts each slot into a field.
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
 * Binding for dialog_contact_us: the contact dialog: the two copy buttons, the email and the WeChat id.
 */
public class gt extends ViewDataBinding {
    /**
     * Maps each view id to its slot; no field reads slot 0, so the array needs size 5 for slots 1
     * to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCopyEmil, 1);
        sViewsWithIds.put(R.id.ivCopyWechat, 2);
        sViewsWithIds.put(R.id.tvContactEmail, 3);
        sViewsWithIds.put(R.id.tvContactWechat, 4);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public gt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private gt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // a and b are the two copy buttons, and c and d are the email and second contact texts, in
        // the id order above; a missing id leaves its slot null, and the cast passes that null
        // into the field.
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
    }
}
