/*
 * Sends the name from RenameDialog to updateAlbum for the held album, with two empty strings for
 * the other fields. The result goes to RenameResultCallback, which also receives the name so it
 * can update the album on success.
 */
package flc.ast.fragment;

import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.bean.Album;

import flc.ast.dialog.RenameDialog;

public class AlbumRenameListener implements RenameDialog.RenameAlbumListener {
    public final AlbumCloudFragment fragment;
    public final Album album;

    public AlbumRenameListener(AlbumCloudFragment fragment, Album album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onRename(String name) {
        CloudAlbumModule.b().updateAlbum(fragment.getActivity(), album.getId(), name, "", "", new RenameResultCallback(this, name));
    }

}
