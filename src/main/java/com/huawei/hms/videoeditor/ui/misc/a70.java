/*
 * Gives a text-entry fragment typed access to its three views. mapBindings fills one array from
 * the view tree, and the private constructor casts slots 1 to 3 into fields a, b and c.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/**
 * Binding for fragment_pic_text: the text input, the colour list and the confirm view.
 */
public class a70 extends ViewDataBinding {
    /**
     * Slot per view id: etPicText goes to 1 (field a), rvPicTextColor to 2 (b), tvPicTextConfirm
     * to 3 (c).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etPicText, 1);
        sViewsWithIds.put(R.id.rvPicTextColor, 2);
        sViewsWithIds.put(R.id.tvPicTextConfirm, 3);
    }

    @NonNull
    public final EditText a;
    @NonNull
    public final RecyclerView b;
    @NonNull
    public final TextView c;

    public a70(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private a70(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (EditText) bindings[1];
        b = (RecyclerView) bindings[2];
        c = (TextView) bindings[3];
        // Lets the data binding library find this binding again from its root view.
        setRootTag(root);
    }
}
