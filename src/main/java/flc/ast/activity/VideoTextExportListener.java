package flc.ast.activity;

import VideoHandle.OnEditorListener;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import dshark.mine.album.R;

import stark.common.basic.utils.FileP2pUtil;

/** Ends the add-text export: saves the new video to the gallery, or says it failed. */
public class VideoTextExportListener implements OnEditorListener {
    private final VideoTextActivity activity;
    private final String videoPath;

    public VideoTextExportListener(TextOverlayExporter exporter, String videoPath) {
        this.activity = exporter.activity;
        this.videoPath = videoPath;
    }

    @Override
    public void onSuccess() {
        // The copy runs on the callback's thread, before any UI work.
        FileP2pUtil.copyPrivateVideoToPublic(activity, videoPath);
        // Dismissing, toasting and finishing happen on the main thread.
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            ToastUtils.showShort(R.string.save_album_success);
            activity.sendBroadcast(new Intent("jason.broadcast.albumDeleteSuccess"));
            ActivityUtils.finishActivity(ResourceActivity.class);
            activity.finish();
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            ToastUtils.showShort(R.string.video_text_fail);
        });
    }

    @Override
    public void onProgress(float progress) {
        // progress is a fraction: 0.425 shows 42%, since the cast drops the rest.
        activity.runOnUiThread(() -> activity.showDialog(activity.getString(R.string.video_text_loading, (int) (progress * 100), "%")));
    }
}
