/*
 * Confirmation dialog for a local delete: cancel only closes it, and confirm closes it and then
 * calls onConfirm when a listener is set. The deletion itself is left to the listener, so this
 * dialog holds no data about what is deleted.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.mt;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

public class DeleteLocalDialog extends BaseEventDialog<mt> implements View.OnClickListener {

    public interface DeleteLocalListener {

        void onConfirm();
    }

    private DeleteLocalListener listener;

    public void setListener(DeleteLocalListener listener) {
        this.listener = listener;
    }


    public DeleteLocalDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_delete_local;
    }

    @Override
    public void initContentView(View v) {
        mContentDataBinding.a.setOnClickListener(this);
        mContentDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDeleteLocalCancel:
                dismiss();
                break;
            // Dismisses before notifying, so the listener runs with the dialog already closed.
            case R.id.ivDeleteLocalConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

}
