/*
 * Bottom action sheet for an album offering delete, change cover and rename. Each choice closes
 * the sheet and then calls the matching listener method. The sheet holds no album data, so the
 * listener decides what is affected, and a tap outside closes it with no callback.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.ut;

import dshark.mine.album.R;

import stark.common.basic.base.BaseSmartDialog;

public class MoreDialog extends BaseSmartDialog<ut> implements View.OnClickListener {

    /**
     * One callback per option; none of them passes any argument.
     */
    public interface MoreListener {

        void onDelete();

        void onChangeCover();

        void onRename();
    }

    private MoreListener listener;

    public void setListener(MoreListener listener) {
        this.listener = listener;
    }

    public MoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View v) {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every case dismisses before its callback. Without a listener, an option only closes
            // the sheet.
            case R.id.ivMoreDeleteAlbum:
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.ivMoreChangeCover:
                dismiss();
                if (listener != null) {
                    listener.onChangeCover();
                }
                break;
            case R.id.ivMoreRename:
                dismiss();
                if (listener != null) {
                    listener.onRename();
                }
                break;
        }
    }
}
