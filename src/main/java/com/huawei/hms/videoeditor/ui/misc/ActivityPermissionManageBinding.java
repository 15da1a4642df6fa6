/*
 * Resolves three views under the inflated root by id in one pass and exposes them as final fields.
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

import dshark.mine.album.R;

/**
 * Binding for activity_permission_manage: the ad slot, back and the storage switch.
 */
public class ActivityPermissionManageBinding extends ViewDataBinding {
    /**
     * Three ids take slots 1 to 3 and slot 0 stays unused, hence the size 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event5Container, 1);
        sViewsWithIds.put(R.id.ivPermissionManageBack, 2);
        sViewsWithIds.put(R.id.tvPermissionManageLocal, 3);
    }

    @NonNull
    public final FrameLayout event5Container;
    @NonNull
    public final TextView ivPermissionManageBack;
    @NonNull
    public final TextView tvPermissionManageLocal;

    public ActivityPermissionManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called inside this(...) because the final fields below need its array,
        // and a delegating constructor call must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityPermissionManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        event5Container = (FrameLayout) bindings[1];
        ivPermissionManageBack = (TextView) bindings[2];
        tvPermissionManageLocal = (TextView) bindings[3];
        // This runs after all fields are assigned, so the tagged binding is complete whenever it
        // is found from the root.
        setRootTag(root);
    }
}
