/*
 * Binds the video compression screen's layout. mapBindings walks the root once and fills slots 1
 * to 17 from the id table, and the private constructor casts them into fields a to q in slot
 * order. The binding gathers the player, its play button and time texts, three plain SeekBars and
 * the old and new size texts in one object. It observes no variables, so whoever holds it must set
 * the values shown in the texts.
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

import dshark.mine.album.R;

/**
 * Binding for activity_video_compress: the ad slot, back, save, play, the three bars, the sizes before and after, confirm, the times and the video.
 */
public class m4 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // a is the ad slot, b back, c the confirm icon, d play, e the bit rate bar, f the
        // resolving power bar and g the compress bar.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivVideoCompressBack, 2);
        sViewsWithIds.put(R.id.ivVideoCompressConfirm, 3);
        sViewsWithIds.put(R.id.ivVideoCompressPlay, 4);
        sViewsWithIds.put(R.id.sbBitRate, 5);
        sViewsWithIds.put(R.id.sbResolvingPower, 6);
        sViewsWithIds.put(R.id.sbVideoCompress, 7);
        // h to p are texts: bit rate, new power, new size, old power, old size, power, the confirm
        // text, duration and time, in that order.
        sViewsWithIds.put(R.id.tvCompressBitRate, 8);
        sViewsWithIds.put(R.id.tvCompressNewPower, 9);
        sViewsWithIds.put(R.id.tvCompressNewSize, 10);
        sViewsWithIds.put(R.id.tvCompressOldPower, 11);
        sViewsWithIds.put(R.id.tvCompressOldSize, 12);
        sViewsWithIds.put(R.id.tvCompressPower, 13);
        sViewsWithIds.put(R.id.tvVideoCompressConfirm, 14);
        sViewsWithIds.put(R.id.tvVideoCompressDuration, 15);
        sViewsWithIds.put(R.id.tvVideoCompressTime, 16);
        sViewsWithIds.put(R.id.vvVideoCompress, 17);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final SeekBar e;
    @NonNull
    public final SeekBar f;
    @NonNull
    public final SeekBar g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final VideoView q;

    public m4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indexes 0 to 17; no field reads index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private m4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (RelativeLayout) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        // d is the only ImageView; the other buttons are TextViews.
        d = (ImageView) bindings[4];
        e = (SeekBar) bindings[5];
        f = (SeekBar) bindings[6];
        g = (SeekBar) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (TextView) bindings[10];
        k = (TextView) bindings[11];
        l = (TextView) bindings[12];
        m = (TextView) bindings[13];
        n = (TextView) bindings[14];
        o = (TextView) bindings[15];
        p = (TextView) bindings[16];
        // q is the player; a view of another class under its id would make this cast throw
        // ClassCastException.
        q = (VideoView) bindings[17];
        setRootTag(root);
    }
}
