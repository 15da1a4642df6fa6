/*
 * Binds fragment_local by id, with one nested layout: the included include_local_control is bound
 * as a binding of its own and kept in includeLocalControl. mapBindings fills slots from both the
 * include table and the id table. The private constructor casts each slot to its field before
 * tagging the root.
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
 * Binding for fragment_local: the control bar (include_local_control), the space button, the permission panel, the list and its count.
 */
public class FragmentLocalBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that the root, slot 0, holds include_local_control, whose binding goes in slot
        // 1; the named views take slots 2 to 7.
        sIncludes.setIncludes(0, new String[]{"include_local_control"}, new int[]{1}, new int[]{R.layout.include_local_control});
        sViewsWithIds.put(R.id.ivLocalSpace, 2);
        sViewsWithIds.put(R.id.llLocalControl, 3);
        sViewsWithIds.put(R.id.llLocalPermission, 4);
        sViewsWithIds.put(R.id.rvLocalList, 5);
        sViewsWithIds.put(R.id.tvLocalCount, 6);
        sViewsWithIds.put(R.id.tvLocalGetPermission, 7);
    }

    @NonNull
    public final IncludeLocalControlBinding includeLocalControl;
    @NonNull
    public final TextView ivLocalSpace;
    @NonNull
    public final LinearLayout llLocalControl;
    @NonNull
    public final LinearLayout llLocalPermission;
    @NonNull
    public final RecyclerView rvLocalList;
    @NonNull
    public final TextView tvLocalCount;
    @NonNull
    public final TextView tvLocalGetPermission;

    public FragmentLocalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLocalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds a binding, not a view, so it is cast to IncludeLocalControlBinding.
        includeLocalControl = (IncludeLocalControlBinding) bindings[1];
        // The cast requires the layout's ivLocalSpace view to be a TextView.
        ivLocalSpace = (TextView) bindings[2];
        llLocalControl = (LinearLayout) bindings[3];
        llLocalPermission = (LinearLayout) bindings[4];
        rvLocalList = (RecyclerView) bindings[5];
        tvLocalCount = (TextView) bindings[6];
        tvLocalGetPermission = (TextView) bindings[7];
        setRootTag(root);
    }
}
