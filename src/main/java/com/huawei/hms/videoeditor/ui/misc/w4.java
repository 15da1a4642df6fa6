/*
 * Binds the video-split screen. The public constructor gathers ten views into an array by id, and
 * the private one casts each slot into a final field. Slots follow the alphabetical order of the
 * ids: a is the ad slot, b to d are the back, change and confirm TextViews, e is the play
 * ImageView, f the parts RecyclerView, g the SeekBar, h and i the duration and time labels, and j
 * the VideoView.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dshark.mine.album.R;

/**
 * Binding for activity_video_split: the ad slot, the buttons, the parts list, the bar, the times and the video.
 */
public class w4 extends ViewDataBinding {
    /**
     * Static table filled once. Each value is the index that the matching cast below reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivVideoSplitBack, 2);
        sViewsWithIds.put(R.id.ivVideoSplitChange, 3);
        sViewsWithIds.put(R.id.ivVideoSplitConfirm, 4);
        sViewsWithIds.put(R.id.ivVideoSplitPlay, 5);
        sViewsWithIds.put(R.id.rvVideoSplit, 6);
        sViewsWithIds.put(R.id.sbVideoSplit, 7);
        sViewsWithIds.put(R.id.tvVideoSplitDuration, 8);
        sViewsWithIds.put(R.id.tvVideoSplitTime, 9);
        sViewsWithIds.put(R.id.vvVideoSplit, 10);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final SeekBar g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final VideoView j;

    public w4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 1 to 10 from the table, plus slot 0, which no field reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private w4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since the binding observes no variables.
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (ImageView) bindings[5];
        // A view of another type under rvVideoSplit would throw ClassCastException here.
        f = (RecyclerView) bindings[6];
        g = (SeekBar) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (VideoView) bindings[10];
        setRootTag(root);
    }
}
