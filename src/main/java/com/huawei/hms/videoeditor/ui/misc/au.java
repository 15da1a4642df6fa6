/*
 * Gives a rename dialog typed access to its name box and two buttons. One mapBindings pass fills
 * the array, and the private constructor casts slots 1 to 3 into fields a, b and c.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for dialog_rename: the name box, cancel and confirm.
 */
public class au extends ViewDataBinding {
    /**
     * etRename is slot 1 (a), ivRenameCancel slot 2 (b), ivRenameConfirm slot 3 (c).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etRename, 1);
        sViewsWithIds.put(R.id.ivRenameCancel, 2);
        sViewsWithIds.put(R.id.ivRenameConfirm, 3);
    }

    @NonNull
    public final EditText a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;

    public au(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private au(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (EditText) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        // Tags the root so the binding can be looked up from it.
        setRootTag(root);
    }
}
