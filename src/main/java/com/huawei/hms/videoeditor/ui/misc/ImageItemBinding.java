/*
 * Abstract data-binding base for an image item. Its constructor passes only the binding component,
 * the root view and the field count to ViewDataBinding, and keeps none of the views it is given.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageItemBinding extends ViewDataBinding {
    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage, RoundImageView ivImageShadow, LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
    }
}
