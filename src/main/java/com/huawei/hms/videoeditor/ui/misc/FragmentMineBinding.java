/*
 * Binds the five text views of fragment_mine by id. Each id gets a slot in the static table, and
 * mapBindings fills an array by slot from the inflated root. The private constructor assigns slots
 * 1 to 5 to fields a to e.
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
 * Binding for fragment_mine: collection, login, manage space, recycle bin, setting.
 */
public class FragmentMineBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvMineCollection, 1);
        sViewsWithIds.put(R.id.tvMineLogin, 2);
        sViewsWithIds.put(R.id.tvMineManageSpace, 3);
        sViewsWithIds.put(R.id.tvMineRecycleBin, 4);
        sViewsWithIds.put(R.id.tvMineSetting, 5);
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

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array so slot 5 fits; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Casts to TextView, so each of the five layout views must be a TextView or the constructor
     * throws ClassCastException.
     */
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        setRootTag(root);
    }
}
