/*
 * Sends a rename of one album to CloudAlbumModule.updateAlbum with an empty string and the saved
 * "answer" (empty if none). It gives the new name to RenameResultCallback, which applies it to the
 * list only when the result is true.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.bean.Album;

import flc.ast.dialog.RenameDialog;

public class SpacePrivacyRenameListener implements RenameDialog.RenameAlbumListener {
    public final SpacePrivacyActivity activity;
    public final Album album;

    public SpacePrivacyRenameListener(SpacePrivacyActivity activity, Album album) {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onRename(String name) {
        CloudAlbumModule.b().updateAlbum(activity, album.getId(), name, "", SPUtils.getInstance().getString("answer", ""), new RenameResultCallback(this, name));
    }
}
