package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_pic_paint: eraser and brush buttons, the colour list and the width bar;
 * PicPaintBrushBinding finds the views.
 */
public abstract class y60 extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final RecyclerView c;
    @NonNull
    public final SeekBar d;

    /**
     * The views arrive in field order (erase, paint, colours, width), and localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected y60(Object bindingComponent, View root, int localFieldCount, ImageView erase, ImageView paint, RecyclerView colors, SeekBar width) {
        super(bindingComponent, root, localFieldCount);
        a = erase;
        b = paint;
        c = colors;
        d = width;
    }
}
