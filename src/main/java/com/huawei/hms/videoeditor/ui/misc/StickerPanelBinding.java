/*
 * Data binding for a sticker panel layout with a LinearLayout root, six TextViews and a
 * RecyclerView. It declares no variables and observes no fields, so the only state it tracks is a
 * dirty flag. The public constructor gathers the views into an eight-slot array by id. The private
 * constructor passes them to the BaseStickerPanelBinding constructor and then marks the binding
 * dirty so it binds once.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.R$id;

public class StickerPanelBinding extends BaseStickerPanelBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 at construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Each value is a slot index in the array filled by mapBindings; slot 0 is the root, and
        // the indices must match the casts in the private constructor.
        sparseArray.put(R$id.tv_header, 1);
        sViewsWithIds.put(R$id.tv_meng, 2);
        sViewsWithIds.put(R$id.tv_festival, 3);
        sViewsWithIds.put(R$id.tv_lovely, 4);
        sViewsWithIds.put(R$id.tv_text, 5);
        sViewsWithIds.put(R$id.tv_number, 6);
        sViewsWithIds.put(R$id.rv_sticker, 7);
    }

    public StickerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven views mapped by id.
        this(bindingComponent, root, BaseStickerPanelBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private StickerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments are not in slot order: the RecyclerView from slot 7 comes first, then
        // TextViews from slots 3, 1, 4, 2, 6 and 5. Changing the id map means updating these
        // indices too.
        super(bindingComponent, root, 0, (RecyclerView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Setting the flag and requesting a rebind makes executeBindings run at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into views, so this only clears the flag, under the lock that
        // hasPendingBindings also uses.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
