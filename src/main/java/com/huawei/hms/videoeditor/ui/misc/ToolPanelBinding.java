/*
 * Data binding for a tool panel rooted in a NestedScrollView. The public constructor maps the root
 * and three tagged children (a user head CircleImageView, a tool RecyclerView and a RelativeLayout
 * container) into a four-slot array, and the private one passes them on. A single dirty flag marks
 * a pending rebind; nothing else is bound, so executeBindings only clears it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

import stark.common.basic.view.CircleImageView;

public class ToolPanelBinding extends BaseToolPanelBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivToolUserHead, 1);
        sViewsWithIds.put(R.id.rvTool, 2);
        sViewsWithIds.put(R.id.container5, 3);
    }

    public ToolPanelBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ToolPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base constructor takes the container first, so the slots are passed in the order 3,
        // 1, 2 rather than by index.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[3], (CircleImageView) bindings[1], (RecyclerView) bindings[2]);
        mDirtyFlags = 0xffffffffffffffffL;
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
