/*
 * Holds a CutView, an ImageView, a TextView and a VideoView that a subclass supplies from its
 * mapped layout. The root view and the local field count are passed up to ViewDataBinding.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CutView;

public abstract class VideoCutBinding extends ViewDataBinding {
    @NonNull
    public final CutView cutView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final VideoView videoView;

    public VideoCutBinding(Object dataBindingComponent, View root, int localFieldCount, CutView cutView, ImageView imageView, TextView textView, VideoView videoView) {
        super(dataBindingComponent, root, localFieldCount);
        this.cutView = cutView;
        this.imageView = imageView;
        this.textView = textView;
        this.videoView = videoView;
    }
}
