package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_space_privacy: a container, b empty view, c add, d back, e create, f refresh
 * layout, g album list. SpacePrivacyBinding2 binds the views; the title views are not kept.
 */
public abstract class w3 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final SmartRefreshLayout f;
    @NonNull
    public final RecyclerView g;

    /**
     * title and titleBar are accepted but no field keeps them. Argument order must match the
     * subclass call: several parameters share a type, so a swap still compiles.
     */
    protected w3(Object bindingComponent, View root, int localFieldCount, RelativeLayout container,
                 LinearLayout noData, ImageView add, ImageView back, ImageView create, ImageView title,
                 SmartRefreshLayout refresh, RelativeLayout titleBar, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        a = container;
        b = noData;
        c = add;
        d = back;
        e = create;
        f = refresh;
        g = list;
    }
}
