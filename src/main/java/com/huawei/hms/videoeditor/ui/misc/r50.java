/*
 * Looks up the fragment's views once, when the binding is built. The public constructor scans the
 * inflated tree with the id-to-slot table and passes the filled array to the private constructor,
 * which casts each slot into its field. Callers then read the fields directly instead of calling
 * findViewById.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dshark.mine.album.R;

/**
 * Binding for fragment_album_cloud: create and private buttons, the empty view, the refresh layout and the album grid.
 */
public class r50 extends ViewDataBinding {
    /**
     * Maps each view id to the array slot it fills. Slot 0 gets no id here, and no field reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCloudAlbumCreate, 1);
        sViewsWithIds.put(R.id.ivCloudPrivacyAlbum, 2);
        sViewsWithIds.put(R.id.ivNoData, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rvCloudAlbum, 5);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final SmartRefreshLayout d;
    @NonNull
    public final RecyclerView e;

    public r50(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one more than the highest slot, 5, so every index in the table fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private r50(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (LinearLayout) bindings[3];
        d = (SmartRefreshLayout) bindings[4];
        e = (RecyclerView) bindings[5];
        setRootTag(root);
    }
}
