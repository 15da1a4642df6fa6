/*
 * Shows a one-button notice whose text is filled with the count given by setIndex. On confirm it
 * closes itself and calls UploadTipsListener.onConfirm if a listener is set.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.eu;

import dshark.mine.album.R;

import stark.common.basic.base.BaseEventDialog;

public class UploadTipsDialog extends BaseEventDialog<eu> implements View.OnClickListener {

    public interface UploadTipsListener {
        void onConfirm();
    }

    private UploadTipsListener listener;
    private int totalIndex;

    public UploadTipsDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View contentView) {
        // The count is formatted into the string once, here, so setIndex changes the text only if
        // it is called before this runs; if it is never called, 0 is shown.
        mContentDataBinding.b.setText(getContext().getString(R.string.upload_tips_name, totalIndex));
        mContentDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvUploadTipsConfirm) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public void setIndex(int totalIndex) {
        this.totalIndex = totalIndex;
    }

    public void setListener(UploadTipsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_upload_tips;
    }
}
