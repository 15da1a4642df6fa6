/*
 * Binds fragment_recycle_cloud by id into three fields. The static table gives ivNoData,
 * rvRecycleCloud and refresh slots 1 to 3, and mapBindings fills the array. The private
 * constructor casts each slot and tags the root.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for fragment_recycle_cloud: the empty view, the refresh layout and the day list.
 */
public class FragmentRecycleCloudBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The field names differ from the ids: ivNoData becomes emptyView, rvRecycleCloud becomes
        // recyclerView and refresh becomes refreshLayout.
        sViewsWithIds.put(R.id.ivNoData, 1);
        sViewsWithIds.put(R.id.rvRecycleCloud, 2);
        sViewsWithIds.put(R.id.refresh, 3);
    }

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentRecycleCloudBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 makes room for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRecycleCloudBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        emptyView = (TextView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        refreshLayout = (SmartRefreshLayout) bindings[3];
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
    }
}
