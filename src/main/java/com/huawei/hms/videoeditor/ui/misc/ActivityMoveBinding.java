/*
 * Looks up five views under the inflated root by id, once, and keeps them as final typed fields;
 * nothing is looked up again later.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_move: the event container, back, create, the empty view and the album grid.
 */
public class ActivityMoveBinding extends ViewDataBinding {
    /**
     * event1Container is slot 1 and rvMoveAlbum is slot 5; with slot 0 unused, the array size
     * below is 6. The same id names also appear in other bindings, because each binding searches
     * only under its own root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivMoveBack, 2);
        sViewsWithIds.put(R.id.ivMoveCreate, 3);
        sViewsWithIds.put(R.id.moveEmptyView, 4);
        sViewsWithIds.put(R.id.rvMoveAlbum, 5);
    }

    @NonNull
    public final FrameLayout event1Container;
    @NonNull
    public final TextView ivMoveBack;
    @NonNull
    public final TextView ivMoveCreate;
    @NonNull
    public final LinearLayout moveEmptyView;
    @NonNull
    public final RecyclerView rvMoveAlbum;

    public ActivityMoveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A FrameLayout is cast here and a LinearLayout at slot 4, so the layout's real view
        // classes must match or construction fails with ClassCastException.
        event1Container = (FrameLayout) bindings[1];
        ivMoveBack = (TextView) bindings[2];
        ivMoveCreate = (TextView) bindings[3];
        moveEmptyView = (LinearLayout) bindings[4];
        rvMoveAlbum = (RecyclerView) bindings[5];
        setRootTag(root);
    }
}
