/*
 * Turns the RecycleDialog answer into a fragment delete for the album held by AlbumDeleteListener.
 * Confirm passes true as isCloudAlbum and cancel passes false, so both answers delete.
 */
package flc.ast.fragment;

import flc.ast.dialog.RecycleDialog;

public class RecycleChoiceListener implements RecycleDialog.RecycleListener {
    public final AlbumDeleteListener listener;

    public RecycleChoiceListener(AlbumDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.fragment.startDelete(listener.album, true);
    }

    @Override
    public void onCancel() {
        listener.fragment.startDelete(listener.album, false);
    }
}
