/*
 * Holds the fragment and the album picked in its more menu, and acts on the answer from
 * DeleteAlbumDialog.
 */
package flc.ast.fragment;

import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.bean.Album;

import flc.ast.dialog.DeleteAlbumDialog;
import flc.ast.dialog.RecycleDialog;

/**
 * 相册删除监听器
 */
public class AlbumDeleteListener implements DeleteAlbumDialog.DeleteAlbumListener {
    public final AlbumCloudFragment fragment;
    public final Album album;

    public AlbumDeleteListener(AlbumCloudFragment fragment, Album album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onConfirm(int deleteType) {
        // deleteType 1 deletes at once and hands the reply to DeleteResultCallback. Any other
        // value opens RecycleDialog, whose answer RecycleChoiceListener turns into startDelete
        // with the cloud flag set to true or false.
        if (deleteType == 1) {
            CloudAlbumModule.b().deleteAlbum(fragment.getActivity(), album.getId(), 0, new DeleteResultCallback(this));
        } else {
            RecycleDialog dialog = new RecycleDialog(fragment.getActivity());
            dialog.setListener(new RecycleChoiceListener(this));
            dialog.show();
        }
    }

}
