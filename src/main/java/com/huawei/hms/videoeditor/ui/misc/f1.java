/*
 * Gives the cloud viewer screen typed access to eleven views. The public constructor has
 * mapBindings walk the inflated tree once and put each listed view in its slot. The private
 * constructor casts slots 1 to 11 into fields a to k in id order. A layout whose view types differ
 * from these casts makes construction throw.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/**
 * Binding for activity_cloud_see: the event container, the action buttons, the pager list and edit.
 */
public class f1 extends ViewDataBinding {
    /**
     * Slot order: container is 1 (FrameLayout a), the eight iv buttons are 2 to 9 (b to i),
     * rvCloudSee is 10 (j) and tvCloudSeeEdit is 11 (k).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivCloudSeeAdd, 2);
        sViewsWithIds.put(R.id.ivCloudSeeBack, 3);
        sViewsWithIds.put(R.id.ivCloudSeeBackups, 4);
        sViewsWithIds.put(R.id.ivCloudSeeCollection, 5);
        sViewsWithIds.put(R.id.ivCloudSeeDelete, 6);
        sViewsWithIds.put(R.id.ivCloudSeeDownload, 7);
        sViewsWithIds.put(R.id.ivCloudSeeSetWallpaper, 8);
        sViewsWithIds.put(R.id.ivCloudSeeShare, 9);
        sViewsWithIds.put(R.id.rvCloudSee, 10);
        sViewsWithIds.put(R.id.tvCloudSeeEdit, 11);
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
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final TextView k;

    public f1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one more than the highest slot, 11. Adding a view needs a new id,
        // a bigger size and a new field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private f1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so no variables trigger a rebind.
        super(bindingComponent, root, 0);
        // Slot n goes to the nth field letter, so reordering the ids above changes which view each
        // field holds.
        a = (FrameLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        // The pager list must be a RecyclerView in the layout for this cast to succeed.
        j = (RecyclerView) bindings[10];
        k = (TextView) bindings[11];
        // Tags the root with this binding so the library can return it for that view.
        setRootTag(root);
    }
}
