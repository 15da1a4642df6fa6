/*
 * Binds the picture editor's layout. One mapBindings pass fills slots 1 to 12 from the id table,
 * and the private constructor casts them into a to l. The crop view, paint view, zoomable picture
 * and text sticker view are all held here, so the editor can switch between layers through this
 * one object.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import dshark.mine.album.R;

/**
 * Binding for activity_edit_pic: the crop, paint and text layers over the picture, the buttons, the edit panel, the tool list.
 */
public class l1 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // a is the crop layer, b the paint layer, c the zoomable picture, d apply, e cancel and f
        // back.
        sViewsWithIds.put(R.id.cropImageView, 1);
        sViewsWithIds.put(R.id.customPaintView, 2);
        sViewsWithIds.put(R.id.imageViewTouch, 3);
        sViewsWithIds.put(R.id.ivApply, 4);
        sViewsWithIds.put(R.id.ivCancel, 5);
        sViewsWithIds.put(R.id.ivEditPicBack, 6);
        // g is the edit panel, h the tool panel, i the top bar, j the tool list, k complete and l
        // the text sticker layer.
        sViewsWithIds.put(R.id.llEditPicEdit, 7);
        sViewsWithIds.put(R.id.llEditPicFunc, 8);
        sViewsWithIds.put(R.id.rlEditPicTop, 9);
        sViewsWithIds.put(R.id.rvEditPicFunc, 10);
        sViewsWithIds.put(R.id.tvEditPicComplete, 11);
        sViewsWithIds.put(R.id.vTextSticker, 12);
    }

    @NonNull
    public final CropImageView a;
    @NonNull
    public final CustomPaintView b;
    @NonNull
    public final ImageViewTouch c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final RelativeLayout i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextStickerView l;

    public l1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12; no field reads index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private l1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (CropImageView) bindings[1];
        b = (CustomPaintView) bindings[2];
        c = (ImageViewTouch) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (LinearLayout) bindings[7];
        h = (LinearLayout) bindings[8];
        i = (RelativeLayout) bindings[9];
        j = (RecyclerView) bindings[10];
        k = (TextView) bindings[11];
        // A missing id leaves its slot null, and the cast passes that null into the @NonNull
        // field.
        l = (TextStickerView) bindings[12];
        setRootTag(root);
    }
}
