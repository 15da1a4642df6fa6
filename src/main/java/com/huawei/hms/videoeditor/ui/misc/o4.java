/*
 * Binds the video-cut screen's eleven views to fields a to k: the crop CutView b, the SeekBar g,
 * the VideoView k, and the button and time views between them. All views are found once, when the
 * binding is built.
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

import stark.common.basic.view.CutView;

import dshark.mine.album.R;

/**
 * Binding for activity_video_cut: the ad slot, the crop frame, the buttons, the bar, the times and the video.
 */
public class o4 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the ids in alphabetical order, which is why the container is a and the
        // video is k. Adding an id in the middle means renumbering every slot after it and moving
        // the matching casts below.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.cutView, 2);
        sViewsWithIds.put(R.id.ivVideoCutBack, 3);
        sViewsWithIds.put(R.id.ivVideoCutPlay, 4);
        sViewsWithIds.put(R.id.ivVideoCutSave, 5);
        sViewsWithIds.put(R.id.ivVideoCutUndo, 6);
        sViewsWithIds.put(R.id.sbVideoCut, 7);
        sViewsWithIds.put(R.id.tvVideoCutConfirm, 8);
        sViewsWithIds.put(R.id.tvVideoCutDuration, 9);
        sViewsWithIds.put(R.id.tvVideoCutTime, 10);
        sViewsWithIds.put(R.id.vvVideoCut, 11);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final CutView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final SeekBar g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final VideoView k;

    public o4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: one for the root plus the eleven ids, so the highest index, 11,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private o4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        b = (CutView) bindings[2];
        c = (TextView) bindings[3];
        // The play control d is the only ImageView, while c, e, f, h, i and j are TextViews, so
        // each cast has to match the layout's element type.
        d = (ImageView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (SeekBar) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (TextView) bindings[10];
        k = (VideoView) bindings[11];
        setRootTag(root);
    }
}
