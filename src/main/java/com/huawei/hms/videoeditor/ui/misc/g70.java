package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_recycle_local: the empty view and the day list. LocalMediaBinding fills it.
 */
public abstract class g70 extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final RecyclerView b;

    /**
     * The subclass finds both views in root and passes them in; they are final, so they are never
     * replaced.
     */
    protected g70(Object bindingComponent, View root, int localFieldCount, TextView a, RecyclerView b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }
}
