/*
 * Gives the backups screen typed access to six views. The public constructor has mapBindings walk
 * the tree once and put each listed view in its slot. The private constructor casts slots 1 to 6
 * into fields a to f, in id order.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_backups: the ad slot, back, confirm, select-all, the day list and the add-mode tip.
 */
public class d1 extends ViewDataBinding {
    /**
     * event1Container is slot 1 (the FrameLayout a), the three buttons are 2 to 4 (b, c, d),
     * rvBackups is 5 (e) and tvBackupsTips is 6 (f).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivBackupsBack, 2);
        sViewsWithIds.put(R.id.ivBackupsConfirm, 3);
        sViewsWithIds.put(R.id.ivBackupsSelectAll, 4);
        sViewsWithIds.put(R.id.rvBackups, 5);
        sViewsWithIds.put(R.id.tvBackupsTips, 6);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final RecyclerView e;
    @NonNull
    public final TextView f;

    public d1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than slot 6. Adding a view needs a bigger size and a new
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private d1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable variables are watched.
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        // The list must be a RecyclerView in the layout, or this cast throws.
        e = (RecyclerView) bindings[5];
        f = (TextView) bindings[6];
        // Tags the root so the binding can be fetched from that view.
        setRootTag(root);
    }
}
