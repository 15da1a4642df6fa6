/*
 * Receives the delete dialog's choice for one album. Type 1 deletes at once through
 * CloudAlbumModule, with DeleteResultCallback applying the result; any other type opens a
 * RecycleDialog whose buttons both end in SpacePrivacyActivity.startDelete. The fields are public
 * final so those callbacks can reach the activity and album.
 */
package flc.ast.activity;

import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.bean.Album;

import flc.ast.dialog.DeleteAlbumDialog;
import flc.ast.dialog.RecycleDialog;

public class SpacePrivacyDeleteListener implements DeleteAlbumDialog.DeleteAlbumListener {
    public final SpacePrivacyActivity activity;
    public final Album album;

    public SpacePrivacyDeleteListener(SpacePrivacyActivity activity, Album album) {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onConfirm(int type) {
        if (type == 1) {
            CloudAlbumModule.b().deleteAlbum(activity, album.getId(), 0, new DeleteResultCallback(this));
        } else {
            RecycleDialog recycleDialog = new RecycleDialog(activity);
            recycleDialog.setListener(new RecycleDialogListener(this));
            recycleDialog.show();
        }
    }
}
