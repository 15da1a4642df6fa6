/*
 * Finds the five views of activity_pic_frame by id and hands them, cast to their types, to the
 * superclass constructor. The static table sets each id's slot, mapBindings fills the array from
 * the root, and the root is tagged with this binding.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

import stark.common.basic.view.PhotoModelView;

/** Finds the views of activity_pic_frame for PhotoPickerBinding. */
public class PhotoPickerBindingImpl extends PhotoPickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivPicFrameBack, 2);
        sViewsWithIds.put(R.id.ivPicFrameConfirm, 3);
        sViewsWithIds.put(R.id.picFrameView, 4);
        sViewsWithIds.put(R.id.rvPicFrame, 5);
    }

    public PhotoPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 leaves room for slot 5, the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The casts follow the slot order in the table, so moving an id to another slot means
        // changing the cast at that position too.
        super(bindingComponent, root, 0, (RelativeLayout) b[1], (TextView) b[2], (TextView) b[3], (PhotoModelView) b[4], (RecyclerView) b[5]);
        setRootTag(root);
    }
}
