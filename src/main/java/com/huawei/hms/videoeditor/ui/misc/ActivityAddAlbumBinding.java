/*
 * Looks up three views under the inflated root by id, once, at construction, and exposes them as
 * final typed fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/** Binding for activity_add_album: back, confirm and the phone media list. */
public class ActivityAddAlbumBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is never read
     * here, so the array size of 4 passed below is one more than the highest slot, 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAddAlbumBack, 1);
        sViewsWithIds.put(R.id.ivAddAlbumConfirm, 2);
        sViewsWithIds.put(R.id.rvAddAlbum, 3);
    }

    @NonNull
    public final TextView ivAddAlbumBack;
    @NonNull
    public final TextView ivAddAlbumConfirm;
    @NonNull
    public final RecyclerView rvAddAlbum;

    public ActivityAddAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because the final fields can only be set once
        // the array exists, and this(...) must be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityAddAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivAddAlbumBack = (TextView) bindings[1];
        ivAddAlbumConfirm = (TextView) bindings[2];
        rvAddAlbum = (RecyclerView) bindings[3];
        setRootTag(root);
    }
}
