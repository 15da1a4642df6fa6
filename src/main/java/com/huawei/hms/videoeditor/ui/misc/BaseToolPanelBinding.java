/*
 * Abstract base of a data binding that receives three views from its subclass's constructor and
 * exposes them as final fields for the screen code.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.CircleImageView;

/**
 * Fields of the fragment_tool binding: the ad container, the user's head and the tool grid.
 */
public abstract class BaseToolPanelBinding extends ViewDataBinding {
    public final RelativeLayout a;
    public final CircleImageView b;
    public final RecyclerView c;

    /**
     * The parameters are stored in order: container5 in a, ivToolUserHead in b and rvTool in c.
     */
    protected BaseToolPanelBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container5,
                                   CircleImageView ivToolUserHead, RecyclerView rvTool) {
        super(bindingComponent, root, localFieldCount);
        a = container5;
        b = ivToolUserHead;
        c = rvTool;
    }
}
