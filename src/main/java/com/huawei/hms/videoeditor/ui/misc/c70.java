/*
 * Gives the tuning fragment typed access to its three CenterSeekBar views. mapBindings fills one
 * array from the tree, and the private constructor casts slots 1 to 3 into a, b and c in id order.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CenterSeekBar;

import dshark.mine.album.R;

/**
 * Binding for fragment_pic_tune: the brightness, contrast and saturation bars.
 */
public class c70 extends ViewDataBinding {
    /**
     * csbTuneBrightness goes to slot 1 (a), csbTuneContrast to 2 (b), csbTuneSaturation to 3 (c).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.csbTuneBrightness, 1);
        sViewsWithIds.put(R.id.csbTuneContrast, 2);
        sViewsWithIds.put(R.id.csbTuneSaturation, 3);
    }

    @NonNull
    public final CenterSeekBar a;
    @NonNull
    public final CenterSeekBar b;
    @NonNull
    public final CenterSeekBar c;

    public c70(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, one more than slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private c70(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast expects a CenterSeekBar in the layout; any other class throws
        // ClassCastException here.
        a = (CenterSeekBar) bindings[1];
        b = (CenterSeekBar) bindings[2];
        c = (CenterSeekBar) bindings[3];
        // Tags the root so the library can return this binding for it.
        setRootTag(root);
    }
}
