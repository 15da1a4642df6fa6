package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once media access is granted, opens the phone picker in add-to-album mode (25) for the open
 * album; request 100 makes the album reload when items were added.
 */
public class TipsPermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumDetailsActivity.AddTipsListener listener;

    public TipsPermissionCallback(AlbumDetailsActivity.AddTipsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // BackupsActivity reads these static fields when it starts, so all three are set before
        // the launch; the album's password goes along with its id.
        BackupsActivity.backupsType = 25;
        BackupsActivity.backupsAlbumId = AlbumDetailsActivity.albumBean.getId();
        BackupsActivity.backupsPassword = AlbumDetailsActivity.albumPassword;
        listener.activity.startActivityForResult(new Intent(listener.activity, BackupsActivity.class), 100);
    }
}
