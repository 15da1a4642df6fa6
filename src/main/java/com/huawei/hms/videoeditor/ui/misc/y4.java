/*
 * Gives typed access to the nine views of the video trimming screen layout: the clip track, an ad
 * RelativeLayout, back and confirm texts, the play image, the seek bar, two time texts and the
 * VideoView. mapBindings fills a ten-slot array from the indices in sViewsWithIds, and the private
 * constructor casts slots 1 to 9 into fields a to i in that order.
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

import com.selranor.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import dshark.mine.album.R;

/**
 * Binding for activity_video_tailor: the clip track, the ad slot, the buttons, the bar, the times and the video.
 */
public class y4 extends ViewDataBinding {
    /**
     * Ids are numbered in alphabetical order of their names, which is also field order a to i; a
     * view added in the middle shifts every later index and cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clipTrackView, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.ivVideoTailorBack, 3);
        sViewsWithIds.put(R.id.ivVideoTailorConfirm, 4);
        sViewsWithIds.put(R.id.ivVideoTailorPlay, 5);
        sViewsWithIds.put(R.id.sbVideoTailor, 6);
        sViewsWithIds.put(R.id.tvVideoTailorDuration, 7);
        sViewsWithIds.put(R.id.tvVideoTailorTime, 8);
        sViewsWithIds.put(R.id.vvVideoTailor, 9);
    }

    @NonNull
    public final ScrollClipVideoTrackView a;
    @NonNull
    public final RelativeLayout b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final SeekBar f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final VideoView i;

    public y4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private y4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the layout holds a view of a different class under this id, the cast throws
        // ClassCastException when the binding is built.
        a = (ScrollClipVideoTrackView) bindings[1];
        b = (RelativeLayout) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (ImageView) bindings[5];
        f = (SeekBar) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        i = (VideoView) bindings[9];
        setRootTag(root);
    }
}
