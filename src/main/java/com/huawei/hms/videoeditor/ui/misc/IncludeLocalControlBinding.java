/*
 * Binds the four buttons of include_local_control by id; FragmentLocalBinding holds this binding
 * for its included control bar. The static table gives ivAdd, ivBackups, ivDelete and ivShare
 * slots 1 to 4. The private constructor casts each slot into the field of the same name.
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
 * Binding for include_local_control: add, back up, delete and share.
 */
public class IncludeLocalControlBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAdd, 1);
        sViewsWithIds.put(R.id.ivBackups, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
    }

    @NonNull
    public final TextView ivAdd;
    @NonNull
    public final TextView ivBackups;
    @NonNull
    public final TextView ivDelete;
    @NonNull
    public final TextView ivShare;

    public IncludeLocalControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 makes room for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private IncludeLocalControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivAdd = (TextView) bindings[1];
        ivBackups = (TextView) bindings[2];
        ivDelete = (TextView) bindings[3];
        ivShare = (TextView) bindings[4];
        // All four are cast to TextView, so the layout views with these ids must be text views.
        setRootTag(root);
    }
}
