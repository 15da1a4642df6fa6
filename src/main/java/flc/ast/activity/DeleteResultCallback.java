/*
 * Handles the reply to an immediate privacy-album delete started by SpacePrivacyDeleteListener. On
 * a true result it removes the album from the activity's adapter and sends the local-upload
 * broadcast; otherwise it shows the returned message.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import dshark.mine.album.R;

import stark.common.basic.retrofit.INewReqRetCallback;

public class DeleteResultCallback implements INewReqRetCallback<Boolean> {
    public final SpacePrivacyDeleteListener listener;

    public DeleteResultCallback(SpacePrivacyDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, @Nullable Boolean data) {
        if (Boolean.TRUE.equals(data)) {
            ToastUtils.showShort(R.string.delete_success);
            listener.activity.mSpaceAlbumAdapter.remove(listener.album);
            Intent intent = new Intent("jason.broadcast.localUploadSuccess");
            listener.activity.mContext.sendBroadcast(intent);
            // Checked after the removal, so deleting the last album makes b visible and f gone.
            if (listener.activity.mSpaceAlbumAdapter.getData().size() == 0) {
                listener.activity.mDataBinding.b.setVisibility(View.VISIBLE);
                listener.activity.mDataBinding.f.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
