/*
 * Compresses the video at the static videoCompressPath, previews the result and saves it to the
 * public gallery. Metadata and file size load in the background and fill in the original and
 * estimated labels. Two 0–90 seek bars set a resolution scale and a bitrate scale, and each change
 * redraws the estimated resolution and size. The compress button sends the scaled size and bitrate
 * to the encoder and loads its output into the same player. The save button copies that output to
 * public storage, which works only after a compression has succeeded.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.huawei.hms.videoeditor.ui.misc.m4;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.huawei.hms.videoeditor.ui.misc.yf0;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class VideoCompressActivity extends BaseAc<m4> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Slider range 0–90; labels add 10, so the sliders span 10% to 100%, matching the 0.1–1.0
     * range given to progress2value.
     */
    private static final int MAX_PROGRESS = 90;
    /**
     * Must be set before the activity starts: both initData and initView read it.
     */
    public static String videoCompressPath;
    private int videoWidth;//原视频宽
    private int videoHeight;//原视频高
    private Handler mHandler;
    /**
     * Reposts itself every 1000 ms to move the time label and the position bar until stopTime
     * removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.p.setText(TimeUtils.millis2String(mDataBinding.q.getCurrentPosition(), "mm:ss"));
            mDataBinding.g.setProgress(mDataBinding.q.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };
    private String mSavePath;
    /**
     * Original file length in bytes, read in the background; it is the base of the size estimate.
     */
    private long mVideoSize;
    /**
     * 媒体信息
     */
    private MediaMetadataInfo mMetadataInfo;
    /**
     * 视频原始视频码率
     */
    private int mOriVideoBitrate;
    /**
     * 当前视频码率
     */
    private int mVideoBitrate;
    /**
     * 分辨率的压缩值
     */
    private float mResolutionScale = 1.0f;
    /**
     * 码率的压缩值
     */
    private float mBitrateScale = 1.0f;

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {

            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) throws Throwable {
                // Metadata and file length are read off the UI thread, and accept() then applies
                // them on the UI thread.
                MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(videoCompressPath);
                mVideoSize = FileUtils.getLength(videoCompressPath);
                emitter.onNext(info);
            }

            //分辨率 比特率
            @Override
            public void accept(MediaMetadataInfo info) {
                mMetadataInfo = info;
                if (info != null) {
                    // Both bitrates start equal; the bitrate slider always scales from the
                    // original, never from the current value. If info is null, both stay 0.
                    mOriVideoBitrate = mVideoBitrate = info.getBitrate();
                    mDataBinding.k.setText(getString(R.string.resolving_power_name2, info.getWidth(), info.getHeight()));
                    mDataBinding.i.setText(getString(R.string.resolving_power_name2, info.getWidth(), info.getHeight()));
                }

                //文件大小
                String fileSize = ConvertUtils.byte2FitMemorySize(mVideoSize, 2);
                // The original and estimated size labels start equal because both scales begin at
                // 1.0.
                mDataBinding.l.setText(getString(R.string.file_size_name, fileSize));
                mDataBinding.j.setText(getString(R.string.file_size_name, fileSize));
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mHandler = new Handler();
        mSavePath = "";
        mDataBinding.q.setVideoPath(videoCompressPath);
        // Seeking to 1 ms puts the player at the start before playback.
        mDataBinding.q.seekTo(1);
        mDataBinding.q.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Keep the original's dimensions; later prepares load the compressed preview.
                if (videoWidth == 0) {
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                }
                mDataBinding.p.setText("00:00");
                // The position bar's max is the duration in milliseconds, so its progress can be
                // passed straight to seekTo.
                mDataBinding.g.setMax(mp.getDuration());
                mDataBinding.o.setText(StringBuilderFactory.create("/")
                        .append(TimeUtils.millis2String(mp.getDuration(), "mm:ss"))
                        .toString());
            }
        });
        mDataBinding.q.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the time, bar and player return to the start, and stopTime halts
                // the ticker and resets the play icon.
                mDataBinding.p.setText("00:00");
                mDataBinding.g.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.n.setOnClickListener(this);
        mDataBinding.g.setOnSeekBarChangeListener(this);
        mDataBinding.f.setMax(MAX_PROGRESS);
        // Both sliders start at maximum, in line with the default scales of 1.0, so nothing
        // shrinks until the user moves them.
        mDataBinding.f.setProgress(MAX_PROGRESS);
        mDataBinding.f.setOnSeekBarChangeListener(this);
        mDataBinding.e.setMax(MAX_PROGRESS);
        mDataBinding.e.setProgress(MAX_PROGRESS);
        mDataBinding.e.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoCompressBack) {
            finish();
        } else if (id == R.id.ivVideoCompressPlay) {
            if (mDataBinding.q.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoCompressConfirm) {
            // An empty path means no compression has succeeded yet, so there is nothing to save.
            if (TextUtils.isEmpty(mSavePath)) {
                ToastUtils.showShort(R.string.video_compress_tips);
                return;
            }
            stopTime();
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    // A null Uri from the copy is treated as a failed save below.
                    Uri uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath);
                    emitter.onNext(uri);
                }

                @Override
                public void accept(Uri t) {
                    dismissDialog();
                    if (t == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    // After a save, the broadcast is sent and both ResourceActivity and this
                    // screen are closed.
                    sendBroadcast(new Intent("jason.broadcast.albumDeleteSuccess"));
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(ResourceActivity.class);
                    finish();
                }
            });
        } else if (id == R.id.tvVideoCompressConfirm) {
            stopTime();
            showDialog(getString(R.string.compress_loading) + "0%");
            // The encoder size uses the player's dimensions with plain truncation. It does not use
            // the even-rounded metadata values shown in the label.
            int w = (int) (videoWidth * mResolutionScale);
            int h = (int) (videoHeight * mResolutionScale);
            ((pz) dy.a).c(videoCompressPath, w, h, mVideoBitrate, new yf0() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.compress_loading) + progress + "%");
                }

                @Override
                public void onSuccess(String outPath) {
                    dismissDialog();
                    mSavePath = outPath;
                    //设置视频路径
                    mDataBinding.q.setVideoPath(mSavePath);
                    startTime();
                }

                @Override
                public void a(String errMsg) {
                    // Clearing the path keeps the save button blocked after a failed compression.
                    mSavePath = "";
                    ToastUtils.showShort(R.string.compress_fail);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.q.seekTo(1);
    }

    //开启
    private void startTime() {
        mDataBinding.d.setImageResource(R.drawable.abofz);
        mDataBinding.q.start();
        // Posting the ticker once starts its 1-second self-repeating loop.
        mHandler.post(mTaskUpdateTime);
    }

    //停止
    private void stopTime() {
        mDataBinding.d.setImageResource(R.drawable.azantz);
        mDataBinding.q.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.sbResolvingPower) {//分辨率
            // Ignoring non-user changes keeps the setProgress calls in initView from recomputing
            // anything.
            if (!fromUser) return;
            mResolutionScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1.0f, MAX_PROGRESS);
            // Label example: progress 40 shows "50%".
            mDataBinding.m.setText((progress + 10) + "%");
            if (mMetadataInfo == null) return;
            int w = (int) (mMetadataInfo.getWidth() * mResolutionScale);
            // Odd results are bumped up to the next even number, for example 1350 × 0.5 = 675
            // becomes 676, so the label never shows an odd dimension.
            if (w % 2 != 0) w = w + 1;
            int h = (int) (mMetadataInfo.getHeight() * mResolutionScale);
            if (h % 2 != 0) h = h + 1;
            mDataBinding.i.setText(getString(R.string.resolving_power_name2, w, h));
            updateCompressFileSize();
        } else if (id == R.id.sbBitRate) {//比特率
            if (!fromUser) return;
            mBitrateScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1.0f, MAX_PROGRESS);
            // Example: original 4,000,000 at scale 0.5 gives 2,000,000, which the next compression
            // uses.
            mVideoBitrate = (int) (mOriVideoBitrate * mBitrateScale);
            mDataBinding.h.setText((progress + 10) + "%");
            updateCompressFileSize();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //如果是当前点击点在进度条上则可以控制当前进度
        if (seekBar.getId() == R.id.sbVideoCompress) {
            // Seeking only when the drag ends avoids seeking on every progress step; the progress
            // is in milliseconds.
            mDataBinding.q.seekTo(seekBar.getProgress());
        }
    }

    private void updateCompressFileSize() {
        // The estimate is linear in both scales: 100 MB at 0.5 and 0.5 gives 25 MB.
        long compressSize = (long) (mVideoSize * mResolutionScale * mBitrateScale);
        String fileSize = ConvertUtils.byte2FitMemorySize(compressSize, 2);
        mDataBinding.j.setText(getString(R.string.file_size_name, fileSize));
    }

    @Override
    public void setStatusBar() {
        // Uses a black status bar to match the video screen.
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
