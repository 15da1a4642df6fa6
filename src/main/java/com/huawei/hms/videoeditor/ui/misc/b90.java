/*
 * Gives the template fragment typed access to two views. mapBindings fills the array once, and the
 * private constructor casts slot 1 into the FrameLayout a and slot 2 into the ImageView b.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for fragment_video_template: the event container and the user head.
 */
public class b90 extends ViewDataBinding {
    /**
     * container is slot 1 (field a), ivVideoTemplateUserHead slot 2 (field b).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivVideoTemplateUserHead, 2);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final ImageView b;

    public b90(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the highest slot plus one. It must grow with any added id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private b90(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable variables are tracked.
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (ImageView) bindings[2];
        // Tags the root so the binding can be found from it later.
        setRootTag(root);
    }
}
