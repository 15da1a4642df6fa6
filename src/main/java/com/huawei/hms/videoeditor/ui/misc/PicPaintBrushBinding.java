/*
 * Binds a layout made of a root LinearLayout that holds a RecyclerView, a SeekBar and two
 * ImageViews; it has no variables and no observed fields. The constructor maps the layout into
 * five slots, passes the four child views to y60, and then schedules a first binding. The dirty
 * flag only tracks whether that first pass is still pending.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

public class PicPaintBrushBinding extends y60 {
    @Nullable
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        // Slot 0 is the root layout; these ids fill slots 1 to 4, matching the casts in the
        // private constructor.
        VIEW_INDEXES.put(R.id.rvPicPaintBrush, 1);
        VIEW_INDEXES.put(R.id.ivPicPaintBrushPaint, 2);
        VIEW_INDEXES.put(R.id.sbPicPaintBrush, 3);
        VIEW_INDEXES.put(R.id.ivPicPaintBrushErase, 4);
    }

    public PicPaintBrushBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, VIEW_INDEXES));
    }

    private PicPaintBrushBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (RecyclerView) bindings[1], (SeekBar) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so executing only clears the pending mark that invalidateAll
            // set.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false for every field, consistent with the zero local fields declared in the
        // super call.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }
}
