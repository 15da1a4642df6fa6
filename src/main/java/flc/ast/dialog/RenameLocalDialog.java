/*
 * Collects a new album name and rejects it when it is empty or equal to the name of any AlbumBean
 * in the list given through setTotalData. Only then does it close and hand the name to
 * RenameListener.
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

import flc.ast.bean.AlbumBean;

import java.util.List;

import stark.common.basic.base.BaseEventDialog;

public class RenameLocalDialog extends BaseEventDialog<au> implements View.OnClickListener {

    public interface RenameListener {
        void onRename(String name);
    }

    private RenameListener listener;
    /**
     * Names already taken, supplied by setTotalData and read on confirm, so it must be set before
     * the confirm view is tapped.
     */
    private List<AlbumBean> mTotalBeanList;

    public RenameLocalDialog(@NonNull Activity activity) {
        super(activity);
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
                // The text is compared exactly as typed, with no trimming. A name of only spaces
                // therefore passes the empty check, and the duplicate check is case sensitive:
                // with an album named "Trip", "trip" is accepted.
                String name = mContentDataBinding.a.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.et_album_name);
                    // Returning here keeps the dialog open so the user can edit the name.
                    return;
                }
                boolean nameRepeat = false;
                for (AlbumBean temp : mTotalBeanList) {
                    if (temp.getAlbumName().equals(name)) {
                        nameRepeat = true;
                        break;
                    }
                }
                if (nameRepeat) {
                    ToastUtils.showShort(R.string.et_folder_name_tips3);
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onRename(name);
                }
                break;
        }
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public void setTotalData(List<AlbumBean> mTotalBeanList) {
        this.mTotalBeanList = mTotalBeanList;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_rename;
    }
}
