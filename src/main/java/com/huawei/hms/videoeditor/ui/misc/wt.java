/*
 * Gives typed access to the five views of the permanent-delete dialog layout. The public
 * constructor lets the data binding library walk the inflated root once through mapBindings, which
 * fills an array at the indices in sViewsWithIds. The private constructor then casts each slot
 * into a field, so an index in the static table and the cast that reads it must change together.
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

/**
 * Binding for dialog_permanent_delete: cancel, confirm, the phone hint, the recycle-bin hint and the question.
 */
public class wt extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots start at 1, and the private
     * constructor reads slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPermanentDeleteCancel, 1);
        sViewsWithIds.put(R.id.ivPermanentDeleteConfirm, 2);
        sViewsWithIds.put(R.id.tvPermanentDeleteLocal, 3);
        sViewsWithIds.put(R.id.tvPermanentDeleteRecycle, 4);
        sViewsWithIds.put(R.id.tvPermanentDeleteTitle, 5);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public wt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one more than the highest index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private wt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        setRootTag(root);
    }
}
