/*
 * Resolves nine views under the inflated root by id in one pass and holds them in final fields,
 * including a CustomPaintView, a SeekBar and a zoomable ImageViewTouch. Field names do not always
 * match the ids they come from; the slot numbers are what connect them.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CustomPaintView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import dshark.mine.album.R;

/**
 * Binding for activity_pic_paint_brush.
 */
public class ActivityPicPaintBrushBinding extends ViewDataBinding {
    /**
     * The slot number is the join key. For example, R.id.ivPicPaintBrushErase is slot 4 and lands
     * in eraseButton, while R.id.ivPicPaintBrushPaint is slot 6 and lands in paintButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPicPaintBrushBack, 1);
        sViewsWithIds.put(R.id.colorRecycler, 2);
        sViewsWithIds.put(R.id.ivPicPaintBrushConfirm, 3);
        sViewsWithIds.put(R.id.ivPicPaintBrushErase, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.ivPicPaintBrushPaint, 6);
        sViewsWithIds.put(R.id.paintSeekBar, 7);
        sViewsWithIds.put(R.id.paintView, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
    }

    @NonNull
    public final TextView backButton;
    @NonNull
    public final RecyclerView colorRecycler;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView eraseButton;
    @NonNull
    public final ImageViewTouch imageView;
    @NonNull
    public final ImageView paintButton;
    @NonNull
    public final SeekBar paintSeekBar;
    @NonNull
    public final CustomPaintView paintView;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityPicPaintBrushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the highest slot, 9, plus one for the unused slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityPicPaintBrushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (TextView) bindings[1];
        colorRecycler = (RecyclerView) bindings[2];
        confirmButton = (TextView) bindings[3];
        // The erase and paint controls are cast to ImageView while back and confirm are cast to
        // TextView, so each id's view in the layout must have the matching class.
        eraseButton = (ImageView) bindings[4];
        imageView = (ImageViewTouch) bindings[5];
        paintButton = (ImageView) bindings[6];
        paintSeekBar = (SeekBar) bindings[7];
        paintView = (CustomPaintView) bindings[8];
        titleBar = (RelativeLayout) bindings[9];
        setRootTag(root);
    }
}
