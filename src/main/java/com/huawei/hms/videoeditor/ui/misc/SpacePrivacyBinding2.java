/*
 * Binds the privacy-space screen's views for data binding. The static table gives each view id a
 * slot in a 10-slot array, and the private constructor casts the slots and passes them to the w3
 * base constructor. No variables or fields are bound; dirtyFlags is the only state, set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings under the instance
 * lock.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dshark.mine.album.R;

public class SpacePrivacyBinding2 extends w3 {
    /**
     * Maps view ids to bindings indexes 1 to 9; index 0 has no entry and is read in the
     * constructor as the root RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.rlSpacePrivacyTitle, 1);
        VIEW_ID_MAP.put(R.id.ivSpacePrivacyBack, 2);
        VIEW_ID_MAP.put(R.id.ivSpaceAlbumAdd, 3);
        VIEW_ID_MAP.put(R.id.ivSpacePrivacyTitle, 4);
        VIEW_ID_MAP.put(R.id.container, 5);
        VIEW_ID_MAP.put(R.id.refresh, 6);
        VIEW_ID_MAP.put(R.id.rvSpacePrivacy, 7);
        VIEW_ID_MAP.put(R.id.ivNoData, 8);
        VIEW_ID_MAP.put(R.id.ivSpacePrivacyCreate, 9);
    }

    public SpacePrivacyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private SpacePrivacyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (LinearLayout) bindings[8],
                (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[9],
                (ImageView) bindings[4], (SmartRefreshLayout) bindings[6], (RelativeLayout) bindings[1],
                (RecyclerView) bindings[7]);
        // All bits are set first and then narrowed to 1 by invalidateAll, so the binding has
        // pending work until executeBindings runs.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted without storing anything, so every call returns true.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the rebind request does not run while this
        // instance is locked here.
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
        // Zero local fields are registered, so no field change asks for a rebind.
        return false;
    }
}
