/*
 * Data binding for a layout whose root is a LinearLayout holding a SquarePuzzleView. The
 * constructor finds that view through mapBindings and hands it to the base class. No variables are
 * bound: executeBindings only clears the dirty flag, setVariable accepts any id without storing
 * it, and field changes are never reported.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.jigsaw.puzzle.SquarePuzzleView;

import dshark.mine.album.R;

public class PuzzleStyleBinding extends PuzzleStyleBindingBase {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // This is slot 1 of the array mapBindings returns, and the constructor reads index 1 as
        // the puzzle view.
        viewIdToIndex.put(R.id.styleImage, 1);
    }

    public PuzzleStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (SquarePuzzleView) ViewDataBinding.mapBindings(bindingComponent,
                root, 2, null, viewIdToIndex)[1]);

        this.dirtyFlags = -1;
        ((LinearLayout) getRoot()).setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with a single dirty bit and requests a rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
