/*
 * Plays the video whose path is held in videoCutPath and lets the user mark a region on b.
 * Confirming sends the source path and that region to d on dy.a, and a successful result is played
 * back in place of the original. startTime and stopTime each pair k's start or pause with posting
 * or removing a Runnable, which refreshes the time label and seek bar once a second.
 * mTmpOutFilePath links the steps: while it is empty, confirm is allowed but save and undo are
 * refused; once it is set, save copies that file to public storage and undo deletes it and reverts
 * to the original.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.o4;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.yf0;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class VideoCutActivity extends BaseAc<o4> {

    /**
     * Must be set before initView runs, because initView passes it straight to setVideoPath; undo
     * and the d call also read it.
     */
    public static String videoCutPath;//视频路径

    /**
     * Stays empty until d reports success, then holds the returned output path. Save and undo
     * require it to be non-empty, and confirm requires it to be empty.
     */
    private String mTmpOutFilePath;

    /**
     * Created in initView; stopTime, which onDestroy also calls, removes callbacks from it.
     */
    private Handler mHandler;//更新播放进度Handler
    /**
     * Set in onPrepared; both stay 0 until then, so getCropValueInfo returns a Rect of zeros if
     * confirm runs first.
     */
    private int mVideoOriWidth;//原视频宽
    private int mVideoOriHeight;//原视频高

    //更新进度
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // The seek bar's max is the duration in ms, so the current position in ms maps
            // directly onto its progress.
            mDataBinding.j.setText(TimeUtils.millis2String(mDataBinding.k.getCurrentPosition(), "mm:ss"));
            //设置播放进度
            mDataBinding.g.setProgress(mDataBinding.k.getCurrentPosition());
            // Reposts itself every 1000 ms, so the loop keeps running until stopTime removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Reads values 0 to 3 of b's cut array as left, top, right and bottom in b's coordinates and
     * scales each by its ratio to b's rect size. The returned Rect's right and bottom hold the
     * crop width and height, not edge positions. Example: a 400x300 rect, cut [100, 75, 300, 225]
     * and a 1920x1080 video give left 480, top 270, right (0.75-0.25)*1920 = 960, bottom 540.
     */
    private Rect getCropValueInfo() {
        float[] values = mDataBinding.b.getCutArr();//获取裁剪范围
        float xRatio = values[0] / mDataBinding.b.getRectWidth();//左边坐标比例
        float yRatio = values[1] / mDataBinding.b.getRectHeight();//上边坐标比例

        int left = (int) (xRatio * mVideoOriWidth);//原宽对应比例
        int top = (int) (yRatio * mVideoOriHeight);//原高对应比例

        // The int casts truncate, so fractional pixels are dropped.
        int right = (int) ((values[2] / mDataBinding.b.getRectWidth() - xRatio) * mVideoOriWidth);//原宽对应比例
        int bottom = (int) ((values[3] / mDataBinding.b.getRectHeight() - yRatio) * mVideoOriHeight);//原高对应比例

        return new Rect(left, top, right, bottom);
    }

    //开始播放
    private void startTime() {
        mDataBinding.k.start();//开始播放
        mDataBinding.d.setImageResource(R.drawable.abofz);
        // Posting without a delay refreshes the label at once instead of a second later.
        mHandler.post(mTaskUpdateTime);
    }

    //停止播放
    private void stopTime() {
        mDataBinding.k.pause();//停止播放
        mDataBinding.d.setImageResource(R.drawable.azantz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        // A Handler built with no arguments uses the calling thread's looper, which here is the
        // main thread, so the Runnable updates views on the UI thread.
        mHandler = new Handler();
        mTmpOutFilePath = "";//视频剪切路径
        //设置播放路径
        mDataBinding.k.setVideoPath(videoCutPath);
        // Seeks to 1 ms right after the path is set; the same seek is repeated on completion and
        // in onResume.
        mDataBinding.k.seekTo(1);

        //视频准备完成
        mDataBinding.k.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //原视频文件尺寸
                mVideoOriWidth = mp.getVideoWidth();
                mVideoOriHeight = mp.getVideoHeight();

                //播放进度
                mDataBinding.j.setText("00:00");
                //设置进度条最大值
                mDataBinding.g.setMax(mp.getDuration());
                //视频长度
                mDataBinding.i.setText("/" + TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });

        //布局变化监听
        mDataBinding.k.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout change of k and passes k's current position to b through
                // setMargin, so b keeps following k's bounds.
                mDataBinding.b.setMargin(mDataBinding.k.getLeft(), mDataBinding.k.getTop(), mDataBinding.k.getRight() - mDataBinding.k.getWidth(), mDataBinding.k.getBottom() - mDataBinding.k.getHeight());
            }
        });

        //视频播放完成监听
        mDataBinding.k.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.j.setText("00:00");
                mDataBinding.g.setProgress(0);
                // The label and bar are reset first, then the video is rewound to 1 ms and paused,
                // so the next play starts from the beginning.
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.c.setOnClickListener(this);//返回
        mDataBinding.e.setOnClickListener(this);//保存
        mDataBinding.d.setOnClickListener(this);//播放暂停
        mDataBinding.h.setOnClickListener(this);//确定裁剪
        mDataBinding.f.setOnClickListener(this);//撤销裁剪

        //拖动进度条改变播放进度监听
        mDataBinding.g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not on every progress change; the progress is in
                // ms because the max is the duration.
                mDataBinding.k.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids not matched here go to the base class; save and confirm are handled in
        // onClickCallback.
        if (id == R.id.ivVideoCutBack) {
            finish();
        } else if (id == R.id.ivVideoCutPlay) {
            if (mDataBinding.k.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else if (id == R.id.ivVideoCutUndo) {
            // Undo needs a finished crop; without one it only shows a tip.
            if (TextUtils.isEmpty(mTmpOutFilePath)) {
                ToastUtils.showShort(R.string.ve_no_crop_tip);
                return;
            }
            // Deletes the output file, reloads the original path and plays it. The path is cleared
            // last, which lets confirm run again.
            FileUtils.delete(mTmpOutFilePath);
            mDataBinding.k.stopPlayback();
            mDataBinding.k.setVideoPath(videoCutPath);
            startTime();
            mTmpOutFilePath = "";
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoCutSave) {
            if (TextUtils.isEmpty(mTmpOutFilePath)) {
                ToastUtils.showShort(R.string.ve_no_crop_tip);//未裁剪
                return;
            }
            if (mDataBinding.k.isPlaying()) {
                stopTime();
            }

            showDialog(getString(R.string.save_loading));
            // The copy to public storage runs in doBackground. accept then closes the dialog,
            // sends the album broadcast and shows the success toast.
            RxUtil.create(new RxUtil.Callback() {
                @Override
                public void doBackground(ObservableEmitter emitter) {
                    Uri uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mTmpOutFilePath);
                    emitter.onNext(uri);
                }

                @Override
                public void accept(Object o) {
                    Uri uri = (Uri) o;
                    dismissDialog();
                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    sendBroadcast(intent);
                    ToastUtils.showShort(R.string.save_album_success);//保存成功
                }
            });
        } else if (id == R.id.tvVideoCutConfirm) {
            // Allows only one crop per original: a second confirm is refused until undo clears the
            // path.
            if (!TextUtils.isEmpty(mTmpOutFilePath)) {
                ToastUtils.showShort(R.string.ve_have_crop_tip);//已裁剪
                return;
            }
            if (mDataBinding.k.isPlaying()) {
                stopTime();
            }
            // The format arguments are the progress and a percent sign, starting at 0; onProgress
            // shows the dialog again with each new value.
            showDialog(getString(R.string.video_cut_loading, 0, "%"));//加载动画
            //裁剪范围
            Rect rect = getCropValueInfo();
            //处理视频，剪切视频
            ((pz) dy.a).d(videoCutPath, rect.right, rect.bottom, rect.left, rect.top, new yf0() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.video_cut_loading, progress, "%"));
                }

                @Override
                public void onSuccess(String outFilePath) {
                    dismissDialog();
                    mTmpOutFilePath = outFilePath;//输出路径
                    mDataBinding.k.setVideoPath(outFilePath);
                    startTime();
                }

                @Override
                public void a(String errorMessage) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.video_cut_fail);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also removes the update loop so it cannot fire after destruction.
        stopTime();
        // Deletes the work/video folder under the files path that PathUtils picks, preferring
        // external storage.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to 1 ms again on every resume, as initView does after setting the path.
        mDataBinding.k.seekTo(1);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(-16777216).init();
        StatusBarUtils.setSystemStatusTextColor(false,this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }
}
