/*
 * Handles the reply to the immediate delete started by AlbumDeleteListener, reaching the
 * fragment's adapter, context and binding through that listener.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import dshark.mine.album.R;

import stark.common.basic.retrofit.INewReqRetCallback;

public class DeleteResultCallback implements INewReqRetCallback {
    public final AlbumDeleteListener listener;

    public DeleteResultCallback(AlbumDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, @Nullable Object data) {
        // A null result counts as failure; otherwise it is treated as a Boolean regardless of code.
        boolean deleteSuccess = data != null && (boolean) data;
        if (deleteSuccess) {
            ToastUtils.showShort(R.string.delete_success);
            // Unlike startDelete, this path removes the album before broadcasting, sends only the
            // local-upload broadcast and makes no CloudSpace call.
            listener.fragment.mSpaceAlbumAdapter.remove(listener.album);
            Intent intent = new Intent("jason.broadcast.localUploadSuccess");
            listener.fragment.mContext.sendBroadcast(intent);
            // Removing the last album shows c and hides d.
            if (listener.fragment.mSpaceAlbumAdapter.getData().size() == 0) {
                listener.fragment.mDataBinding.c.setVisibility(View.VISIBLE);
                listener.fragment.mDataBinding.d.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
