/*
 * Binds the album deletion dialog's layout. mapBindings fills slots 1 to 4 from the id table, and
 * the private constructor casts them into a to d.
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
 * Binding for dialog_delete_album: the two choices, cancel and confirm.
 */
public class kt extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow alphabetical id order, so a is delete with pictures, b cancel, c confirm
        // and d delete without pictures; the two choices are not adjacent fields.
        sViewsWithIds.put(R.id.ivDeleteAlbumAndPic, 1);
        sViewsWithIds.put(R.id.ivDeleteAlbumCancel, 2);
        sViewsWithIds.put(R.id.ivDeleteAlbumConfirm, 3);
        sViewsWithIds.put(R.id.ivDeleteAlbumNoPic, 4);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public kt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, with slot 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private kt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        setRootTag(root);
    }
}
