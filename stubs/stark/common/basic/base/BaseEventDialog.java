/*
 * Stand-in for stark.common.basic's BaseEventDialog (the library is not served): a centred dialog
 * that binds the layout getContentLayoutId() names and hands its root to initContentView(View)
 * when first shown. The ad slot the library shows beside it stays out: there is no ad service.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEventDialog<DB extends ViewDataBinding> extends Dialog {
    public DB mContentDataBinding;

    public BaseEventDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentDataBinding = setUp(this, getContentLayoutId(), Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
        initContentView(mContentDataBinding.getRoot());
    }

    public abstract int getContentLayoutId();

    public abstract void initContentView(android.view.View root);

    /** Binds the layout as the dialog's content on a bare window placed at gravity. */
    static <T extends ViewDataBinding> T setUp(Dialog dialog, int layoutId, int gravity, int width) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        T binding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), layoutId, null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return binding;
    }
}
