// Stand-in for the video-edit module's generated binding base of its filter panel (the module is
// not in the tree): the panel's filter list and start label.
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFilterPanelBinding extends ViewDataBinding {
    public final RecyclerView rvFilter;
    public final TextView tvStartFilter;

    protected BaseFilterPanelBinding(Object component, View root, int localFieldCount, RecyclerView rvFilter,
            TextView tvStartFilter) {
        super(component, root, localFieldCount);
        this.rvFilter = rvFilter;
        this.tvStartFilter = tvStartFilter;
    }
}
