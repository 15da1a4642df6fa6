/*
 * Holds the more dialog's three option TextViews in a, b and c, in the alphabetical order of their
 * ids. The constructors fill them once.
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
 * Binding for dialog_more: change cover, delete album, rename.
 */
public class ut extends ViewDataBinding {
    /**
     * Maps each id to the slot its field reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivMoreChangeCover, 1);
        sViewsWithIds.put(R.id.ivMoreDeleteAlbum, 2);
        sViewsWithIds.put(R.id.ivMoreRename, 3);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;

    public ut(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 fits slots 1 to 3 plus the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ut(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        // Tags the root so this binding can be fetched from it.
        setRootTag(root);
    }
}
