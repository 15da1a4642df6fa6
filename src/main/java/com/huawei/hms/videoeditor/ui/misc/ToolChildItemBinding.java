/*
 * Data binding for an item that holds one image. It has no bindable variables and tracks a single
 * dirty flag, so binding only clears that flag.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

public class ToolChildItemBinding extends BaseDataBinding {
    /**
     * Starts at -1, with every bit set, so bindings count as pending until the first
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Places the view with this id at index 1 of the two-slot array returned by mapBindings.
        // Index 0 holds the root layout.
        viewIdMap.put(R.id.ivToolChildImage, 1);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            int i = 0;
            if (this.mDirtyFlags != 0) {
                i = 1;
            }
            return i != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public ToolChildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ToolChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the image view handed to the base class. invalidateAll, called below,
        // then requests the first rebind.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
