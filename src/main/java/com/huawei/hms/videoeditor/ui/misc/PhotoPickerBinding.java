/*
 * Holds the typed views of a photo-picker layout for data binding; a subclass maps the layout and
 * passes the views to the constructor, which stores them in final fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.PhotoModelView;

public abstract class PhotoPickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final PhotoModelView picFrameView;
    @NonNull
    public final RecyclerView rvPicFrame;
    @NonNull
    public final TextView ivPicFrameConfirm;
    @NonNull
    public final TextView ivPicFrameBack;

    /**
     * The order matters: the first TextView argument becomes ivPicFrameBack and the second becomes
     * ivPicFrameConfirm, so subclasses must pass the views in this order.
     */
    public PhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView tvTitle, TextView tvSubtitle, PhotoModelView photoModelView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = container;
        this.ivPicFrameBack = tvTitle;
        this.ivPicFrameConfirm = tvSubtitle;
        this.picFrameView = photoModelView;
        this.rvPicFrame = recyclerView;
    }
}
