/*
 * Keeps direct references to twelve views of one inflated layout, so screen code can reach them
 * without findViewById. The public constructor walks the view tree once with mapBindings, which
 * puts each view whose id is in sViewsWithIds into its array slot. The private constructor then
 * casts each slot into a final field. Slot 0 is never read here.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import com.valtaza.imgedit.view.TextStickerView;

import dshark.mine.album.R;

/**
 * Binding for activity_video_text: the ad slot, the input, the buttons, the colours, the bar, the times, the text sticker and the video.
 */
public class a5 extends ViewDataBinding {
    /**
     * Maps each view id to its array slot, 1 to 12, so container ends up in field a and
     * vvVideoText in field l.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.etVideoText, 2);
        sViewsWithIds.put(R.id.ivVideoTextBack, 3);
        sViewsWithIds.put(R.id.ivVideoTextConfirm, 4);
        sViewsWithIds.put(R.id.ivVideoTextPlay, 5);
        sViewsWithIds.put(R.id.ivVideoTextRight, 6);
        sViewsWithIds.put(R.id.rvVideoText, 7);
        sViewsWithIds.put(R.id.sbVideoText, 8);
        sViewsWithIds.put(R.id.tvVideoTextDuration, 9);
        sViewsWithIds.put(R.id.tvVideoTextTime, 10);
        sViewsWithIds.put(R.id.txtVideoSticker, 11);
        sViewsWithIds.put(R.id.vvVideoText, 12);
    }

    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final RecyclerView g;
    @NonNull
    public final SeekBar h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextStickerView k;
    @NonNull
    public final VideoView l;

    public a5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one more than the highest slot, 12. Adding a view needs a new id
        // entry, a larger size and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private a5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable variables, so nothing is bound again
        // later.
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        a = (RelativeLayout) bindings[1];
        b = (EditText) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (ImageView) bindings[5];
        f = (TextView) bindings[6];
        g = (RecyclerView) bindings[7];
        h = (SeekBar) bindings[8];
        i = (TextView) bindings[9];
        j = (TextView) bindings[10];
        k = (TextStickerView) bindings[11];
        l = (VideoView) bindings[12];
        // Tags the root with this binding so the data binding library can return it for that view
        // later.
        setRootTag(root);
    }
}
