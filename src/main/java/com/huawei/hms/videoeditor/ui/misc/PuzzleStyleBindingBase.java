/*
 * Abstract base of a data binding that keeps the single SquarePuzzleView passed by its subclass in
 * styleImage.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.jigsaw.puzzle.SquarePuzzleView;

/** Binding of item_pic_puzzle: the style's puzzle view; PuzzleStyleBinding finds it. */
public abstract class PuzzleStyleBindingBase extends ViewDataBinding {
    @NonNull
    public final SquarePuzzleView styleImage;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the view is stored as given.
     */
    protected PuzzleStyleBindingBase(Object bindingComponent, View root, int localFieldCount, SquarePuzzleView styleImage) {
        super(bindingComponent, root, localFieldCount);
        this.styleImage = styleImage;
    }
}
