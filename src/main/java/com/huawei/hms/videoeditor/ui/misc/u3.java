/*
 * Looks the six settings views up once, in the public constructor, and hands the filled array to
 * the private one, which casts each slot to TextView. All six, back included, are TextViews.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_setting: back, clean cache, contact us, logout, password, permission.
 */
public class u3 extends ViewDataBinding {
    /**
     * Slot numbers 1 to 6 equal the indices read below. Keep both in step when adding a view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSettingBack, 1);
        sViewsWithIds.put(R.id.tvSettingCleanCache, 2);
        sViewsWithIds.put(R.id.tvSettingContactUs, 3);
        sViewsWithIds.put(R.id.tvSettingLogout, 4);
        sViewsWithIds.put(R.id.tvSettingPassword, 5);
        sViewsWithIds.put(R.id.tvSettingPermission, 6);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;

    public u3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the top slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private u3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        // Tags the root with this binding so the view can return it later.
        setRootTag(root);
    }
}
