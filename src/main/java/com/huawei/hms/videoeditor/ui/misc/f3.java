/*
 * Gives the picture text editor typed access to seven views. mapBindings walks the tree once and
 * fills one slot per listed id. The private constructor then casts slots 1 to 7 into fields a to g
 * in id order.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import dshark.mine.album.R;

/**
 * Binding for activity_pic_text: the input, back, confirm, the picture, the add-text view, the colours and the text sticker.
 */
public class f3 extends ViewDataBinding {
    /**
     * etPicText is slot 1 (a), the three buttons are 2, 3 and 5 (b, c, e), the zoomable
     * ivPicTextImg is 4 (d), rvPicTextColor is 6 (f) and tsvPicText is 7 (g).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etPicText, 1);
        sViewsWithIds.put(R.id.ivPicTextBack, 2);
        sViewsWithIds.put(R.id.ivPicTextConfirm, 3);
        sViewsWithIds.put(R.id.ivPicTextImg, 4);
        sViewsWithIds.put(R.id.ivPicTextRight, 5);
        sViewsWithIds.put(R.id.rvPicTextColor, 6);
        sViewsWithIds.put(R.id.tsvPicText, 7);
    }

    @NonNull
    public final EditText a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageViewTouch d;
    @NonNull
    public final TextView e;
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final TextStickerView g;

    public f3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one above slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private f3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable variables are watched.
        super(bindingComponent, root, 0);
        a = (EditText) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        // Expects an ImageViewTouch in the layout; a plain ImageView there would throw
        // ClassCastException.
        d = (ImageViewTouch) bindings[4];
        e = (TextView) bindings[5];
        f = (RecyclerView) bindings[6];
        // The sticker view is a custom class; the layout must use that same class.
        g = (TextStickerView) bindings[7];
        // Tags the root so the binding can be looked up from it.
        setRootTag(root);
    }
}
