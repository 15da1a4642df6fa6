/*
 * Binds a three-button create dialog layout. mapBindings fills slots 1 to 3 from the id table, and
 * the private constructor casts them into a, b and c.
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
 * Binding for dialog_create: close, cloud album and local album.
 */
public class it extends ViewDataBinding {
    /**
     * By slot, a is close, b the cloud album choice and c the local album choice.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCreateClose, 1);
        sViewsWithIds.put(R.id.ivCreateCloudAlbum, 2);
        sViewsWithIds.put(R.id.ivCreateLocalAlbum, 3);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;

    public it(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, since no field reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private it(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
    }
}
