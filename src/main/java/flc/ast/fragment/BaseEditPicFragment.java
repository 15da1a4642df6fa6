package flc.ast.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.EditPicActivity;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Base of the picture editor's tool panels: they work on the views and the picture of the
 * EditPicActivity that holds them.
 */
public abstract class BaseEditPicFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    /**
     * Null until onAttach, then the host activity.
     */
    public EditPicActivity mImgEditActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if this panel is attached to anything but an EditPicActivity.
        mImgEditActivity = (EditPicActivity) context;
    }

    /** Sets the editor up for this panel when it is shown again. */
    public abstract void onShow();

    /** Leaves the panel for the editor's tool list. */
    public abstract void backToMain();
}
