/*
 * Shows the dialog_rename layout and registers this dialog as the click handler for two bound
 * views in initContentView. In onClick, a cancel closes the dialog and a confirm checks the typed
 * name. A name leaves the dialog only through the listener set with setListener, and only after
 * the dialog has been dismissed.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.au;
import com.huawei.hms.videoeditor.ui.misc.mi0;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

/**
 * Name-entry dialog for a cloud album: an empty name is refused, any other goes to the listener.
 */
public class RenameDialog extends BaseEventDialog<au> implements View.OnClickListener {

    /**
     * Called at most once per confirm tap, with the text as typed and never with an empty one.
     */
    public interface RenameAlbumListener {
        void onRename(String name);
    }

    /**
     * May stay null; a confirm then just closes the dialog.
     */
    private RenameAlbumListener listener;

    public RenameDialog(@NonNull Activity activity) {
        super(activity);
    }

    public void setListener(RenameAlbumListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public void initContentView(View contentView) {
        mContentDataBinding.b.setOnClickListener(this);
        mContentDataBinding.c.setOnClickListener(this);
        mi0.a(mContentDataBinding.a);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRenameCancel:
                dismiss();
                break;
            case R.id.ivRenameConfirm:
                String name = mContentDataBinding.a.getText().toString();
                // TextUtils.isEmpty catches only a length of zero, so a name made of spaces is
                // accepted; on an empty name the dialog stays open for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.et_album_name_tips);
                    return;
                }
                // Dismissed before the listener runs, so whatever the listener opens appears with
                // this dialog already gone.
                dismiss();
                if (listener != null) {
                    listener.onRename(name);
                }
                break;
        }
    }
}
