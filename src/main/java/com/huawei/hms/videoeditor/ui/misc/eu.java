package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Binding for dialog_upload_tips: a the confirm button, b the content text. UploadTipsBinding binds
 * the views.
 */
public abstract class eu extends ViewDataBinding {
    @NonNull
    public final StkTextView a;
    @NonNull
    public final TextView b;

    /**
     * The subclass finds the views and passes them in; a and b are final and fixed for the
     * binding's life.
     */
    protected eu(Object bindingComponent, View root, int localFieldCount, StkTextView confirm, TextView content) {
        super(bindingComponent, root, localFieldCount);
        a = confirm;
        b = content;
    }
}
