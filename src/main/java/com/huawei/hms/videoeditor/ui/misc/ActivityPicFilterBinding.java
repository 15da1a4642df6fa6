/*
 * Finds five views by id under the inflated root, once, among them a zoomable ImageViewTouch and a
 * RecyclerView, and keeps them as final fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import dshark.mine.album.R;

/**
 * Binding for activity_pic_filter.
 */
public class ActivityPicFilterBinding extends ViewDataBinding {
    /**
     * R.id.event1Container shares its name with an id in the move binding, but each binding looks
     * only under its own root. Slots 1 to 5 plus the unused slot 0 give the array size 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivPicFilterBack, 2);
        sViewsWithIds.put(R.id.ivPicFilterConfirm, 3);
        sViewsWithIds.put(R.id.picFilterImageView, 4);
        sViewsWithIds.put(R.id.rvPicFilter, 5);
    }

    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final TextView ivPicFilterBack;
    @NonNull
    public final TextView ivPicFilterConfirm;
    @NonNull
    public final ImageViewTouch picFilterImageView;
    @NonNull
    public final RecyclerView rvPicFilter;

    public ActivityPicFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPicFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Here event1Container is cast to RelativeLayout, so this layout must use a RelativeLayout
        // at that id, even though another binding casts the same id to FrameLayout.
        event1Container = (RelativeLayout) bindings[1];
        ivPicFilterBack = (TextView) bindings[2];
        ivPicFilterConfirm = (TextView) bindings[3];
        picFilterImageView = (ImageViewTouch) bindings[4];
        rvPicFilter = (RecyclerView) bindings[5];
        setRootTag(root);
    }
}
