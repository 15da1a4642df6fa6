/*
 * Gives typed access to four views of the upload screen layout. mapBindings fills a five-slot
 * array from the indices in sViewsWithIds, and the private constructor casts slots 1 to 4 into a
 * to d in table order. The table index, the array size and each cast must change together.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_upload: the ad slot, the empty view, back and the queue list.
 */
public class y3 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivNoData, 2);
        sViewsWithIds.put(R.id.ivUploadBack, 3);
        sViewsWithIds.put(R.id.rvUpload, 4);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final RecyclerView d;

    public y3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private y3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (RecyclerView) bindings[4];
        setRootTag(root);
    }
}
