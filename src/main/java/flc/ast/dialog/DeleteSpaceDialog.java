/*
 * Confirmation dialog before deleting a space: cancel just closes it, and confirm closes it and
 * then calls the listener's onConfirm when one is set. It carries no data of its own, so the
 * listener must know what to delete.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.ot;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

public class DeleteSpaceDialog extends BaseEventDialog<ot> implements View.OnClickListener {

    public interface DeleteSpaceListener {

        void onConfirm();
    }

    private DeleteSpaceListener listener;

    public void setListener(DeleteSpaceListener listener) {
        this.listener = listener;
    }

    public DeleteSpaceDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_delete_space;
    }

    @Override
    public void initContentView(View v) {
        mContentDataBinding.a.setOnClickListener(this);
        mContentDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDeleteSpaceCancel:
                dismiss();
                break;
            // With no listener set, confirm only closes the dialog and no delete runs.
            case R.id.ivDeleteSpaceConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }
}
