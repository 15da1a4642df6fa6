/*
 * Binds the tone adjustment screen's layout. One mapBindings pass fills slots 1 to 10 from the id
 * table, and the private constructor casts them into fields a to j, with the three CenterSeekBar
 * bars in e, f and g. CenterSeekBar is the bar type whose OnProgressListener g21 implements,
 * passing progress to the tone screen by index.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CenterSeekBar;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import dshark.mine.album.R;

/**
 * Binding for activity_pic_tonal: the ad slot, the picture, back, confirm, the three bars and their tabs.
 */
public class h3 extends ViewDataBinding {
    /**
     * Slot 1 is the ad container, 2 the zoomable picture, 3 and 4 back and confirm, 5 to 7 the
     * brightness, contrast and saturation bars, and 8 to 10 their tab texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.imgPicTonal, 2);
        sViewsWithIds.put(R.id.ivPicTonalBack, 3);
        sViewsWithIds.put(R.id.ivPicTonalConfirm, 4);
        sViewsWithIds.put(R.id.sbTonalBrightness, 5);
        sViewsWithIds.put(R.id.sbTonalContrast, 6);
        sViewsWithIds.put(R.id.sbTonalSaturation, 7);
        sViewsWithIds.put(R.id.tvTintBrightness, 8);
        sViewsWithIds.put(R.id.tvTintContrast, 9);
        sViewsWithIds.put(R.id.tvTintSaturation, 10);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageViewTouch b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final CenterSeekBar e;
    @NonNull
    public final CenterSeekBar f;
    @NonNull
    public final CenterSeekBar g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;

    public h3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 to 10; no field reads index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private h3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        b = (ImageViewTouch) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        // e, f and g follow the bars' slot order 5, 6, 7, so brightness is e and saturation is g.
        e = (CenterSeekBar) bindings[5];
        f = (CenterSeekBar) bindings[6];
        g = (CenterSeekBar) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (TextView) bindings[10];
        setRootTag(root);
    }
}
