/*
 * Abstract data-binding base that holds seven view references of a panel: two icons, a
 * RecyclerView, a seek bar and three text views. Subclasses and callers reach them as fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PanelSeekBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    /**
     * obj, view and i go unchanged to ViewDataBinding as the binding component, root view and
     * local field count; the views follow in the order they are stored.
     */
    public PanelSeekBarBinding(Object obj, View view, int i, ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView, SeekBar seekBar, TextView titleText, TextView subtitleText, TextView valueText) {
        super(obj, view, i);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
