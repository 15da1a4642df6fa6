/*
 * Binds the album creation screen's layout. One mapBindings pass fills slots 1 to 4 from the id
 * table, and the private constructor casts them into a to d.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_create_album: the event container, the name box, the title (back) and confirm.
 */
public class j1 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // In slot order, a is the container frame, b the editable name box, c back and d confirm.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.etCreateAlbumName, 2);
        sViewsWithIds.put(R.id.ivCreateAlbumBack, 3);
        sViewsWithIds.put(R.id.ivCreateAlbumConfirm, 4);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public j1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private j1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        // The name box is the only EditText, so reading the new name goes through b. A missing id
        // leaves its slot null, and the cast stores that null.
        b = (EditText) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        setRootTag(root);
    }
}
