/*
 * Applies a successful rename to the album object shown in the adapter and redraws only that row,
 * without reloading the list.
 */
package flc.ast.fragment;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import stark.common.basic.retrofit.INewReqRetCallback;

public class RenameResultCallback implements INewReqRetCallback {
    public final AlbumRenameListener listener;
    public final String name;

    public RenameResultCallback(AlbumRenameListener listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    @Override
    public void onResult(int code, String msg, @Nullable Object data) {
        // data may be null when the request fails, which counts as no success.
        boolean renameSuccess = Boolean.TRUE.equals(data);
        if (renameSuccess) {
            // The held album came from mSpaceAlbumAdapter.getItem, so it is the same object the
            // adapter shows. Setting its name and notifying its position from getItemPosition
            // redraws that row.
            listener.album.name = name;
            listener.fragment.mSpaceAlbumAdapter.notifyItemChanged(listener.fragment.mSpaceAlbumAdapter.getItemPosition(listener.album));
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
