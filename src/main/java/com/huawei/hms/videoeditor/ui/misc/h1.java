/*
 * Binds the views of the favourites screen layout. The public constructor walks the root once with
 * mapBindings, which puts each view listed in the id table into its slot. The private constructor
 * then casts slots 1 to 13 into fields a to m in that order. The binding observes no variables, so
 * after construction it is only a set of view references.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_collection: the favourites grid, its manage bars and buttons.
 */
public class h1 extends ViewDataBinding {
    /**
     * Slot numbers follow the ids' alphabetical order and decide which field each view lands in:
     * slot 1 is a and slot 13 is m.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCollectionAdd, 1);
        sViewsWithIds.put(R.id.ivCollectionBack, 2);
        sViewsWithIds.put(R.id.ivCollectionBackups, 3);
        sViewsWithIds.put(R.id.ivCollectionCancel, 4);
        sViewsWithIds.put(R.id.ivCollectionDelete, 5);
        sViewsWithIds.put(R.id.ivCollectionSelectAll, 6);
        sViewsWithIds.put(R.id.ivCollectionShare, 7);
        sViewsWithIds.put(R.id.ivNoData, 8);
        sViewsWithIds.put(R.id.llCollectionBottom, 9);
        sViewsWithIds.put(R.id.rlCollectionEdit, 10);
        sViewsWithIds.put(R.id.rvCollection, 11);
        sViewsWithIds.put(R.id.tvCollectionCount, 12);
        sViewsWithIds.put(R.id.tvCollectionManager, 13);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final RelativeLayout j;
    @NonNull
    public final RecyclerView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;

    public h1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, since no field uses slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private h1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed or rebound.
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        // i and j are the bottom bar and the edit bar, the only layouts; k is the grid, l the
        // count and m the manage text. A view of another type under these ids would make its cast
        // throw ClassCastException.
        i = (LinearLayout) bindings[9];
        j = (RelativeLayout) bindings[10];
        k = (RecyclerView) bindings[11];
        l = (TextView) bindings[12];
        m = (TextView) bindings[13];
        setRootTag(root);
    }
}
