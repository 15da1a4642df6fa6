/*
 * Plays one source video and lets the user switch between it and a reversed copy made by
 * EpEditor.reverse, then save the reversed copy to public storage. The static videoInvertedPath
 * must hold a playable path before initView runs. initView wires the playback listeners and
 * clicks, and initData fires a click on binding view d so onClick runs once at start-up. startTime
 * and stopTime pair playback with a one-second Runnable on mHandler that mirrors the position into
 * the seek bar and time label. hasReserve gates saving in onClickCallback, and resultPath caches
 * the reversed file so later Status taps reuse it instead of encoding again.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.oz;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.huawei.hms.videoeditor.ui.misc.s4;
import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.xf0;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.yf0;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

public class VideoInvertedActivity extends BaseAc<s4> {

    /**
     * Static input path, read in initView and on every Normal and Status tap, so it must be
     * assigned before this activity starts.
     */
    public static String videoInvertedPath;
    /**
     * True while the reversed version is selected; Confirm refuses to save while it is false, and
     * both the Normal tap and the reverse failure callback reset it.
     */
    private boolean hasReserve;
    private Handler mHandler;
    private String resultPath;//返回的反转视频地址

    /**
     * Starts playback, shows the playing icon and posts the ticker at once rather than after the
     * first second.
     */
    private void startTime() {
        mDataBinding.j.start();
        mDataBinding.e.setImageResource(R.drawable.abofz);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Pauses, restores the paused icon and removes pending ticker posts so the label and seek bar
     * stop updating.
     */
    private void stopTime() {
        mDataBinding.j.pause();
        mDataBinding.e.setImageResource(R.drawable.azantz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repositions to 1 ms each time the screen returns to the foreground.
        mDataBinding.j.seekTo(1);
    }

    /**
     * Ticker that copies the current position in milliseconds into the label as mm:ss and into the
     * seek bar, then reposts itself after 1000 ms; e.g. position 65000 shows "01:05".
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.i.setText(TimeUtils.millis2String(mDataBinding.j.getCurrentPosition(), "mm:ss"));
            mDataBinding.g.setProgress(mDataBinding.j.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer touches the binding, then deletes the work/video
        // directory under the external-first files path.
        stopTime();
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_inverted;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mHandler = new Handler();
        hasReserve = false;

        // Loads the source and positions at 1 ms before any playback starts.
        mDataBinding.j.setVideoPath(videoInvertedPath);
        mDataBinding.j.seekTo(1);
        // Once prepared, the seek bar range becomes the duration in ms, so progress and position
        // share one unit, and the total label reads "/mm:ss".
        mDataBinding.j.setOnPreparedListener(mp -> {
            mDataBinding.i.setText("00:00");
            mDataBinding.g.setMax(mp.getDuration());
            mDataBinding.h.setText(StringBuilderFactory.create("/").append(TimeUtils.millis2String(mp.getDuration(), "mm:ss")).toString());
        });
        // At the end of a clip, resets the label and seek bar, rewinds to 1 ms and calls stopTime
        // so the ticker ends and the paused icon returns.
        mDataBinding.j.setOnCompletionListener(mp -> {
            mDataBinding.i.setText("00:00");
            mDataBinding.g.setProgress(0);
            mp.seekTo(1);
            stopTime();
        });

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        // Only a finished drag seeks, using the progress value directly as milliseconds.
        mDataBinding.g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.j.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {
        // Runs onClick for binding view d during start-up, so the screen begins in the state that
        // click selects.
        mDataBinding.d.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoInvertedBack:
                finish();
                break;
            case R.id.ivVideoInvertedNormal:
                // Reloads and plays the source; clearing hasReserve means Confirm will refuse to
                // save until the reversed version is chosen again.
                mDataBinding.j.setVideoPath(videoInvertedPath);
                startTime();
                hasReserve = false;
                break;
            case R.id.ivVideoInvertedPlay:
                if (mDataBinding.j.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivVideoInvertedStatus:
                // Clips shorter than 2000 ms are rejected before anything changes, e.g. a 1500 ms
                // clip only shows a tip and leaves hasReserve as it was.
                if (MediaUtil.getDuration(videoInvertedPath) < 2000) {
                    ToastUtils.showShort(R.string.video_invert_tips);
                    return;
                }
                // The flag is set before the encode finishes (a failure clears it). Confirm can
                // therefore run while resultPath is still null.
                hasReserve = true;
                stopTime();
                // With no cached result a new reversal is encoded; otherwise the cached file is
                // played directly without encoding again.
                if (TextUtils.isEmpty(resultPath)) {
                    // The dialog starts at 0% and onProgress reshows it with each new percentage.
                    showDialog(getString(R.string.video_invert_loading) + "0%");
                    xf0 mCompressEngine = dy.a;
                    yf0 listener = new yf0() {
                        @Override
                        public void onSuccess(String path) {
                            dismissDialog();
                            resultPath = path;
                            mDataBinding.j.setVideoPath(resultPath);
                            startTime();
                        }

                        @Override
                        public void a(String errorMessage) {
                            // Failure clears hasReserve so Confirm is blocked again, and shows the
                            // fail message centred (gravity 17 is Gravity.CENTER).
                            dismissDialog();
                            hasReserve = false;
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(17, 0, 0);
                            toastUtils.show(R.string.video_invert_fail);
                        }

                        @Override
                        public void onProgress(int progress) {
                            showDialog(getString(R.string.video_invert_loading) + progress + "%");
                        }
                    };
                    // The output path is generated from the source path; it and the listener are
                    // both passed into the object handed to EpEditor.reverse.
                    String outPath = WorkPathUtil.generateVideoFilePath(videoInvertedPath);
                    EpEditor.reverse(videoInvertedPath, outPath, true, true,
                            new oz((pz) mCompressEngine, listener, outPath, null));
                } else {
                    mDataBinding.j.setVideoPath(resultPath);
                    startTime();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Saving proceeds only after the reversed version was selected.
        if (view.getId() == R.id.ivVideoInvertedConfirm) {
            if (!hasReserve) {
                ToastUtils.showShort(R.string.video_inverted_tips);
                return;
            }

            stopTime();
            showDialog(getString(R.string.save_loading));
            // The copy into public storage runs in doBackground and accept receives its Uri; a
            // null Uri is treated as a failed copy.
            RxUtil.create(new RxUtil.Callback<Uri>() {

                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, resultPath));
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    if (uri == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    // On success, broadcasts this action, closes any open ResourceActivity and
                    // then this screen.
                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    sendBroadcast(intent);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(ResourceActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(0xFF000000).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
