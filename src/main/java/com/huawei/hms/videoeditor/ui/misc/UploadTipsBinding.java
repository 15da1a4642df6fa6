/*
 * Data-binding class for an upload tips layout with a root StkLinearLayout and two text views. It
 * has no variables, so binding only tracks a dirty flag. The constructor maps three views and
 * passes views 2 and 1 to the superclass. It ends with invalidateAll, which sets the flag and
 * requests a rebind; executeBindings then clears the flag.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class UploadTipsBinding extends eu {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll runs; any non-zero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public UploadTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UploadTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkTextView) bindings[2], (TextView) bindings[1]);
        StkLinearLayout viewDataBinding = (StkLinearLayout) bindings[0];
        viewDataBinding.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object obj) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 here match the array slots cast in the private constructor; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tvUploadTipsContent, 1);
        sViewsWithIds.put(R.id.tvUploadTipsConfirm, 2);
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
