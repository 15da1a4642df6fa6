/*
 * Finds the local-album fragment's four views by id when the binding is built: the two TextView
 * buttons in a and b, the empty-state LinearLayout in c and the album RecyclerView in d.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for fragment_album_local: create, private albums, the empty view and the album grid.
 */
public class t50 extends ViewDataBinding {
    /**
     * Slots 1 to 4 follow the alphabetical order of the id names. Each one matches the cast at the
     * same index below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAlbumLocalCreate, 1);
        sViewsWithIds.put(R.id.ivAlbumLocalPrivacy, 2);
        sViewsWithIds.put(R.id.llAlbumLocalEmpty, 3);
        sViewsWithIds.put(R.id.rvAlbumLocal, 4);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final RecyclerView d;

    public t50(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the top slot, 4, plus one, so each table index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private t50(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (LinearLayout) bindings[3];
        d = (RecyclerView) bindings[4];
        // Registers this binding as the root's tag so it can be retrieved from the view.
        setRootTag(root);
    }
}
