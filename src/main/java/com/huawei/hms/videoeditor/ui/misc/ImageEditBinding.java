/*
 * Binds the image-editing layout's views for data binding. The static table gives each view id a
 * slot, mapBindings fills a 20-slot array from the root view, and the private constructor casts
 * each slot and hands it to the base binding. No variables or observable fields are bound, so the
 * only state is dirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageEditBinding extends BaseImageEditBinding {
    /**
     * Maps layout view ids to their index in the bindings array; indexes 0 and 1 have no entry and
     * are read by position in the constructor as a LinearLayout and a FrameLayout.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.container_redo_undo, 2);
        VIEW_ID_MAP.put(R.id.fl_tb_container, 3);
        VIEW_ID_MAP.put(R.id.rlEv1Container, 4);
        VIEW_ID_MAP.put(R.id.imageViewTouch, 5);
        VIEW_ID_MAP.put(R.id.stickerView, 6);
        VIEW_ID_MAP.put(R.id.cropImgView, 7);
        VIEW_ID_MAP.put(R.id.rotateImgView, 8);
        VIEW_ID_MAP.put(R.id.txtStickerView, 9);
        VIEW_ID_MAP.put(R.id.customPaintView, 10);
        VIEW_ID_MAP.put(R.id.mosaicPaintView, 11);
        VIEW_ID_MAP.put(R.id.ll_func, 12);
        VIEW_ID_MAP.put(R.id.rv_func, 13);
        VIEW_ID_MAP.put(R.id.ll_edit, 14);
        VIEW_ID_MAP.put(R.id.fl_fragment_container, 15);
        VIEW_ID_MAP.put(R.id.rl_bottom_bar, 16);
        VIEW_ID_MAP.put(R.id.iv_cancel, 17);
        VIEW_ID_MAP.put(R.id.tv_title, 18);
        VIEW_ID_MAP.put(R.id.iv_apply, 19);
    }

    public ImageEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one slot for each index 0 through 19 that the table and the
        // constructor use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, VIEW_ID_MAP));
    }

    private ImageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares for that slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[2], (CropImageView) bindings[7],
                (CustomPaintView) bindings[10], (FrameLayout) bindings[15], (FrameLayout) bindings[3],
                (ImageViewTouch) bindings[5], (ImageView) bindings[19], (ImageView) bindings[17],
                (LinearLayout) bindings[14], (LinearLayout) bindings[12], (MosaicPaintView) bindings[11],
                (RelativeLayout) bindings[16], (RelativeLayout) bindings[4], (RotateImageView) bindings[8],
                (RecyclerView) bindings[13], (StickerView) bindings[6], (TextView) bindings[18],
                (TextStickerView) bindings[9]);
        // -1 sets every flag bit; invalidateAll then narrows it to 1, so the binding reports
        // pending work from construction until executeBindings runs.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything, so every call returns true.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so requestRebind does not run while
        // this instance is locked here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields (the 0 passed to the base constructor), no field change triggers
        // a rebind.
        return false;
    }
}
