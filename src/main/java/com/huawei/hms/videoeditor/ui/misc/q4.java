/*
 * Binds the GIF screen's eleven views to fields a to k. These are the container a, the
 * frame-interval and speed IndicatorSeekBars b and c, the plain SeekBar g, the VideoView k, and
 * the buttons and texts between them. Everything is looked up once, at construction.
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

import com.warkiz.widget.IndicatorSeekBar;

import dshark.mine.album.R;

/**
 * Binding for activity_video_gif: the ad slot, the frame-interval and speed bars, the buttons, the bar, the texts and the video.
 */
public class q4 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Here the ad container's id is event1Container, not container as on the other screens.
        // Slots still follow alphabetical id order, so it comes first, at 1.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.isbGifInterval, 2);
        sViewsWithIds.put(R.id.isbGifSpeed, 3);
        sViewsWithIds.put(R.id.ivVideoGifBack, 4);
        sViewsWithIds.put(R.id.ivVideoGifConfirm, 5);
        sViewsWithIds.put(R.id.ivVideoGifPlay, 6);
        sViewsWithIds.put(R.id.sbVideoGif, 7);
        sViewsWithIds.put(R.id.tvGifFrame, 8);
        sViewsWithIds.put(R.id.tvVideoGifDuration, 9);
        sViewsWithIds.put(R.id.tvVideoGifTime, 10);
        sViewsWithIds.put(R.id.vvVideoGif, 11);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final IndicatorSeekBar b;
    @NonNull
    public final IndicatorSeekBar c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final ImageView f;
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

    public q4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private q4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        // b and c are IndicatorSeekBar, while g is the platform SeekBar. Each cast must match the
        // element used in the layout, or construction throws ClassCastException.
        b = (IndicatorSeekBar) bindings[2];
        c = (IndicatorSeekBar) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (ImageView) bindings[6];
        g = (SeekBar) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (TextView) bindings[10];
        k = (VideoView) bindings[11];
        setRootTag(root);
    }
}
