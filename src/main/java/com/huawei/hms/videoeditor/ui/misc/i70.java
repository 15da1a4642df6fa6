/*
 * Binds the storage space screen's layout, including one nested layout. mapBindings walks the root
 * with both the include table and the id table, so slot 2 receives the nested layout's own binding
 * object instead of a view. The private constructor then casts slots 1 to 14 into fields a to n.
 * This binding observes no variables; it only holds references.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for fragment_space: the space ring, the edit bar, the empty and logged-out panels, the list and its texts.
 */
public class i70 extends ViewDataBinding {
    /**
     * 15 is the slot count, covering indexes 0 to 14.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the included bottom layout under the root (index 0) at slot 2, which is why
        // the id table below skips 2.
        sIncludes.setIncludes(0, new String[]{"include_space_bottom"}, new int[]{2}, new int[]{R.layout.include_space_bottom});
        sViewsWithIds.put(R.id.cpvSpace, 1);
        // Slots resume at 3 and map in order onto the fields after b: slot 3 is c and slot 14 is
        // n.
        sViewsWithIds.put(R.id.ivNoData, 3);
        sViewsWithIds.put(R.id.ivSpaceBackups, 4);
        sViewsWithIds.put(R.id.ivSpaceBackups2, 5);
        sViewsWithIds.put(R.id.ivSpaceLocal, 6);
        sViewsWithIds.put(R.id.llSpaceLogin, 7);
        sViewsWithIds.put(R.id.llSpaceTool, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rvSpace, 10);
        sViewsWithIds.put(R.id.tvSpaceCount, 11);
        sViewsWithIds.put(R.id.tvSpaceLogin, 12);
        sViewsWithIds.put(R.id.tvSpaceMemory, 13);
        sViewsWithIds.put(R.id.tvSpacePercent, 14);
    }

    @NonNull
    public final CircularProgressView a;
    @NonNull
    public final IncludeSpaceBottomBinding b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final SmartRefreshLayout i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;

    public i70(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private i70(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (CircularProgressView) bindings[1];
        // Slot 2 holds a binding for the included layout, not a View; its views are reached
        // through b.
        b = (IncludeSpaceBottomBinding) bindings[2];
        c = (LinearLayout) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (LinearLayout) bindings[7];
        h = (LinearLayout) bindings[8];
        // i is the pull-to-refresh wrapper and j the list inside the same layout.
        i = (SmartRefreshLayout) bindings[9];
        j = (RecyclerView) bindings[10];
        k = (TextView) bindings[11];
        l = (TextView) bindings[12];
        m = (TextView) bindings[13];
        n = (TextView) bindings[14];
        setRootTag(root);
    }
}
