/*
 * Finds the guide screen's three views by id when the binding is built and keeps them in final
 * fields for the screen to use.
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
import androidx.viewpager.widget.ViewPager;

import dshark.mine.album.R;

/**
 * Binding for activity_guide: the dots row, the confirm view and the pager.
 */
public class s1 extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings. Slot numbers 1 to 3 are the indices the private
     * constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llGuidePoint, 1);
        sViewsWithIds.put(R.id.tvGuideConfirm, 2);
        sViewsWithIds.put(R.id.vpGuide, 3);
    }

    @NonNull
    public final LinearLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final ViewPager c;

    public s1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 fits slots 1 to 3 and leaves slot 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private s1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (LinearLayout) bindings[1];
        b = (TextView) bindings[2];
        // A view with one of these ids but a different type fails here with ClassCastException, so
        // the layout's view classes must match these casts.
        c = (ViewPager) bindings[3];
        setRootTag(root);
    }
}
