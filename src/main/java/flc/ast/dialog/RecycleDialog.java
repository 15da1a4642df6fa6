/*
 * Asks the user to pick between two answers and reports the pick through RecycleListener. The
 * dialog closes itself first, then calls onConfirm or onCancel; with no listener set it simply
 * closes. Clicks on the binding's a and b views both go to onClick, which tells them apart by view
 * id.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.yt;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

public class RecycleDialog extends BaseEventDialog<yt> implements View.OnClickListener {

    public interface RecycleListener {
        void onConfirm();

        void onCancel();
    }

    private RecycleListener listener;

    public RecycleDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View contentView) {
        mContentDataBinding.a.setOnClickListener(this);
        mContentDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel is not silent: it still calls onCancel, so a listener can treat it as a second
        // choice rather than as an abort.
        switch (view.getId()) {
            case R.id.tvRecycleCancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tvRecycleConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(RecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_recycle;
    }
}
