/*
 * Sends both answers of the recycle dialog to SpacePrivacyActivity.startDelete for the captured
 * album: confirm passes isCloud true and cancel passes false, so either button still deletes.
 */
package flc.ast.activity;

import flc.ast.dialog.RecycleDialog;

public class RecycleDialogListener implements RecycleDialog.RecycleListener {
    public final SpacePrivacyDeleteListener listener;

    public RecycleDialogListener(SpacePrivacyDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.activity.startDelete(listener.album, true);
    }

    @Override
    public void onCancel() {
        listener.activity.startDelete(listener.album, false);
    }
}
