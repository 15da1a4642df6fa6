package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.PhotoModelView;

/**
 * Holds the views of the photo picker layout; subclasses supply the views looked up from the
 * inflated layout.
 */
public abstract class PhotoPickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final PhotoModelView photoModelView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments are stored as given, so passing null breaks the NonNull promise on the
     * fields.
     */
    public PhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView tvTitle, TextView tvSubtitle, PhotoModelView photoModelView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.photoModelView = photoModelView;
        this.recyclerView = recyclerView;
    }
}
