/*
 * Shows a tip before media is added to an album and, once confirmed, starts a storage permission
 * request. The result goes to a TipsPermissionCallback built from the stored listener. The
 * listener must be set before the confirm tap, because without it no request is made.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.eu;

import dshark.mine.album.R;

import flc.ast.activity.AlbumDetailsActivity.AddTipsListener;
import flc.ast.activity.TipsPermissionCallback;

import stark.common.basic.base.BaseEventDialog;
import stark.common.basic.utils.StkPermissionHelper;

public class AddTipsDialog extends BaseEventDialog<eu> implements View.OnClickListener {

    /**
     * Declares no methods; the dialog only keeps it and casts it to AddTipsListener when it
     * requests permission.
     */
    public interface TipsListener {

    }

    private TipsListener listener;

    public void setListener(TipsListener listener) {
        this.listener = listener;
    }

    public AddTipsDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_upload_tips;
    }

    @Override
    public void initContentView(View v) {
        // The tip text is set on a bound view each time the content view is built.
        String s = "添加到相册\n每次最多添加9项素材";
        mContentDataBinding.b.setText(s);
        mContentDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then requests permission only when a listener is present.
        if (v.getId() == R.id.tvUploadTipsConfirm) {
            dismiss();
            if (listener != null) {
                UploadPermission();
            }
        }
    }

    // Asks for access to the phone's images and videos before adding them to the album
    private void UploadPermission() {
        // The cast requires the listener to be an AddTipsListener, or it throws
        // ClassCastException. The description string is shown before the system request.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("获取手机相册中的图片和视频，需申请文件存储权限，是否申请权限？")
                .callback(new TipsPermissionCallback((AddTipsListener) listener)).request();
    }
}
