/*
 * Finds six views by id under the inflated root, including a CropImageView and a zoomable
 * ImageViewTouch, and keeps them as final fields. Every binding callback it overrides is a no-op.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import dshark.mine.album.R;

/**
 * Binding for activity_pic_tailor.
 */
public class ActivityPicTailorBinding extends ViewDataBinding {
    /**
     * R.id.imageView and R.id.titleBar also appear in other bindings, but each binding searches
     * only under its own root. Slots 1 to 6 plus the unused slot 0 give the size 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPicTailorBack, 1);
        sViewsWithIds.put(R.id.ivPicTailorConfirm, 2);
        sViewsWithIds.put(R.id.cropView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.ratioRecycler, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
    }

    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final ImageViewTouch imageView;
    @NonNull
    public final RecyclerView ratioRecycler;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityPicTailorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPicTailorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class at that id in this layout, or construction throws
        // ClassCastException, which the mapper rethrows as IllegalStateException.
        backButton = (TextView) bindings[1];
        confirmButton = (TextView) bindings[2];
        cropView = (CropImageView) bindings[3];
        imageView = (ImageViewTouch) bindings[4];
        ratioRecycler = (RecyclerView) bindings[5];
        titleBar = (RelativeLayout) bindings[6];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no change can ever become pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the 0 in the base constructor), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
