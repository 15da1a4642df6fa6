/*
 * Binds the video-speed screen. The public constructor collects six views by id, and the private
 * one casts them into fields: a is the ad slot, b the IndicatorSeekBar for speed, c and d the back
 * and confirm TextViews, e the play ImageView and f the VideoView.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import dshark.mine.album.R;

/**
 * Binding for activity_video_speed: the ad slot, the speed bar, back, save, play and the video.
 */
public class u4 extends ViewDataBinding {
    /**
     * Slots follow the alphabetical order of the id names, so the seek bar comes before the three
     * buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.isbVideoSpeed, 2);
        sViewsWithIds.put(R.id.ivVideoSpeedBack, 3);
        sViewsWithIds.put(R.id.ivVideoSpeedConfirm, 4);
        sViewsWithIds.put(R.id.ivVideoSpeedPlay, 5);
        sViewsWithIds.put(R.id.vvVideoSpeed, 6);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final IndicatorSeekBar b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final VideoView f;

    public u4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 fits slots 1 to 6. Slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private u4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        // IndicatorSeekBar is a library view, so the layout must use that class for isbVideoSpeed
        // or this cast fails.
        b = (IndicatorSeekBar) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (ImageView) bindings[5];
        f = (VideoView) bindings[6];
        setRootTag(root);
    }
}
