package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for dialog_see_range: confirm and the range grid.
 */
public class cu extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSeeRangeConfirm, 1);
        sViewsWithIds.put(R.id.rvSeeRange, 2);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final RecyclerView b;

    public cu(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private cu(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (RecyclerView) bindings[2];
        setRootTag(root);
    }
}
