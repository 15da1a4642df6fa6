/*
 * Binds the views of fragment_home by id. The static table gives each view id a slot, and
 * mapBindings walks the layout once and fills an array of views by slot. The private constructor
 * casts each slot into its final field and tags the root with this binding.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for fragment_home: the gallery/space container, the range button and the select bar.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flHomeContainer, 1);
        sViewsWithIds.put(R.id.ivHomeRange, 2);
        sViewsWithIds.put(R.id.llHomeEdit, 3);
        sViewsWithIds.put(R.id.tvHomeCancel, 4);
        sViewsWithIds.put(R.id.tvHomeSelectAll, 5);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array, one more than the highest slot, 5; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (LinearLayout) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        // Storing the binding as the root's tag lets it be found again from the root view.
        setRootTag(root);
    }
}
