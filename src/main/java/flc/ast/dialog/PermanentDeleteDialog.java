/*
 * Confirms a permanent delete of a given number of items, taking the count and a type through
 * setters. Both setters must be called before the content view is built, because initContentView
 * reads them once to build the prompt and pick which of two views is visible. Confirm closes the
 * dialog and notifies the listener.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.wt;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

public class PermanentDeleteDialog extends BaseEventDialog<wt> implements View.OnClickListener {

    public interface PermanentDeleteListener {

        void onConfirm();
    }

    private PermanentDeleteListener listener;

    public void setListener(PermanentDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Only 33 and 21 change visibility; any other value leaves both views as the layout defines
     * them.
     */
    private int currentType;

    public void setType(int currentType) {
        this.currentType = currentType;
    }

    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public PermanentDeleteDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_permanent_delete;
    }

    @Override
    public void initContentView(View v) {
        // Example: a count of 3 produces a prompt asking to confirm deleting 3 items, and an unset
        // count shows 0.
        mContentDataBinding.e.setText(new StringBuilder("是否确认删除").append(count).append("个项目？").toString());
        switch (currentType) {
            case 33:
                mContentDataBinding.d.setVisibility(View.VISIBLE);
                mContentDataBinding.c.setVisibility(View.GONE);
                break;
            case 21:
                mContentDataBinding.d.setVisibility(View.GONE);
                mContentDataBinding.c.setVisibility(View.VISIBLE);
                break;
        }
        mContentDataBinding.a.setOnClickListener(this);
        mContentDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPermanentDeleteCancel:
                dismiss();
                break;
            // Dismisses first, then calls onConfirm only when a listener is set.
            case R.id.ivPermanentDeleteConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

}
