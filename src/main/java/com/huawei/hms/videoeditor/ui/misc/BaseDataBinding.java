/*
 * Abstract base of a data binding that holds one image view, handed in by the concrete binding's
 * constructor and kept in field a.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields of the item_tool_child binding: the tool's picture.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final ImageView a;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivToolChildImage) {
        super(bindingComponent, root, localFieldCount);
        a = ivToolChildImage;
    }
}
