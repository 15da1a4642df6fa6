/*
 * Applies the result of a rename request from SpacePrivacyRenameListener to the album shown in
 * SpacePrivacyActivity, or shows the returned message on failure.
 */
package flc.ast.activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import stark.common.basic.retrofit.INewReqRetCallback;

public class RenameResultCallback implements INewReqRetCallback<Boolean> {
    public final SpacePrivacyRenameListener listener;
    public final String newName;

    public RenameResultCallback(SpacePrivacyRenameListener listener, String newName) {
        this.listener = listener;
        this.newName = newName;
    }

    @Override
    public void onResult(int code, String msg, @Nullable Boolean data) {
        if (Boolean.TRUE.equals(data)) {
            // The local Album changes only after a true result, so a failed rename leaves the
            // row's name as it was.
            listener.album.name = newName;
            listener.activity.mSpaceAlbumAdapter.notifyItemChanged(listener.activity.mSpaceAlbumAdapter.getItemPosition(listener.album));
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
