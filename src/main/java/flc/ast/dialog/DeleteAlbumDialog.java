/*
 * Asks whether to delete only an album or the album with its pictures, keeps the choice in type,
 * and reports it on confirm. The two choice views act as a radio pair: each tap clears both
 * selections, then selects the tapped one. Cancel closes the dialog without a callback.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.kt;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

public class DeleteAlbumDialog extends BaseEventDialog<kt> implements View.OnClickListener {

    public interface DeleteAlbumListener {

        void onConfirm(int type);
    }

    private DeleteAlbumListener listener;

    public void setListener(DeleteAlbumListener listener) {
        this.listener = listener;
    }

    // 1: delete the album only, 2: delete the album and its pictures
    private int type;

    public DeleteAlbumDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_delete_album;
    }

    @Override
    public void initContentView(View v) {
        mContentDataBinding.d.setOnClickListener(this);
        mContentDataBinding.a.setOnClickListener(this);
        mContentDataBinding.b.setOnClickListener(this);
        mContentDataBinding.c.setOnClickListener(this);
        // Runs the onClick path that sets type 1 and selects its view. Confirming without a choice
        // therefore reports 1 rather than the field's default 0.
        mContentDataBinding.d.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDeleteAlbumNoPic:
                type = 1;
                initControl();
                mContentDataBinding.d.setSelected(true);
                break;
            case R.id.ivDeleteAlbumAndPic:
                type = 2;
                initControl();
                mContentDataBinding.a.setSelected(true);
                break;
            case R.id.ivDeleteAlbumCancel:
                dismiss();
                break;
            case R.id.ivDeleteAlbumConfirm:
                dismiss();
                if (listener != null) {
                    // Reports the last chosen type, 1 or 2, after the dialog is dismissed.
                    listener.onConfirm(type);
                }
                break;
        }
    }

    /**
     * Clears both choice views so that exactly one is reselected right after.
     */
    private void initControl() {
        mContentDataBinding.d.setSelected(false);
        mContentDataBinding.a.setSelected(false);
    }
}
