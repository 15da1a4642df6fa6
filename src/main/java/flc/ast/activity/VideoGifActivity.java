/*
 * Plays the video at videoGifPath, using the same once-a-second progress loop, and lets the user
 * choose a frame interval on b and a speed on c. Each seek bar maps its tick to an entry of a
 * string array, and that entry is parsed into mFrame or mSpeed. Confirm stops playback and halves
 * the size of large videos. It then passes the path, size, mFrame and mSpeed to a on dy.a. On
 * success the output is copied to public image storage on a background thread, the album broadcast
 * is sent, and both ResourceActivity and this activity finish.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.huawei.hms.videoeditor.ui.misc.q4;
import com.warkiz.widget.SeekParams;
import com.warkiz.widget.OnSeekChangeListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.yf0;
import com.warkiz.widget.IndicatorSeekBar;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class VideoGifActivity extends BaseAc<q4> {

    //视频路径
    public static String videoGifPath;

    /**
     * Created in initView; stopTime uses it to remove the update loop.
     */
    private Handler mHandler;//更新播放进度Handler
    /**
     * Set in onPrepared and used only to size the output; both stay 0 until the video is prepared.
     */
    private int mVideoOriWidth;//原视频宽
    private int mVideoOriHeight;//原视频高

    //更新进度
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Reposts every 1000 ms while started; the progress is in ms, matching the max set
            // from the duration.
            mDataBinding.j.setText(TimeUtils.millis2String(mDataBinding.k.getCurrentPosition(), "mm:ss"));
            //设置播放进度
            mDataBinding.g.setProgress(mDataBinding.k.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    //抽帧间隔
    private int mFrame = 5;
    //倍速
    private float mSpeed = 0.3f;

    //开始播放
    private void startTime() {
        mDataBinding.k.start();//开始播放
        mDataBinding.f.setImageResource(R.drawable.abofz);
        mHandler.post(mTaskUpdateTime);
    }

    //停止播放
    private void stopTime() {
        mDataBinding.k.pause();//停止播放
        mDataBinding.f.setImageResource(R.drawable.azantz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The label h is updated before parsing, so it changes even when the parse fails. On failure
     * mFrame keeps its previous value, which starts at 5.
     */
    private void updateFrame(String value) {
        //帧率
        mDataBinding.h.setText(getString(R.string.gif_frame_name, value));
        //帧数
        try {
            mFrame = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放速度
    private void updateSpeed(String value) {
        // A value that does not parse leaves mSpeed unchanged; it starts at 0.3.
        try {
            mSpeed = Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        //初始化播放Handler
        mHandler = new Handler();

        //设置播放路径
        mDataBinding.k.setVideoPath(videoGifPath);
        // Seeks to 1 ms after setting the path; completion and onResume repeat this.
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

        //视频播放完成监听
        mDataBinding.k.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the label and bar, rewinds to 1 ms and pauses, so the next play starts
                // from the beginning.
                mDataBinding.j.setText("00:00");
                mDataBinding.g.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });

        // Clicks on d, e and f go to onClick; ids not matched there reach the base class.
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);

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
                // Seeks only when the drag ends; the progress is in ms.
                mDataBinding.k.seekTo(seekBar.getProgress());
            }
        });

        // Each entry must parse as an int here and as a float in speedArr, and each array needs at
        // least as many entries as its seek bar has ticks.
        String[] frameArr = getResources().getStringArray(R.array.ve_extract_frame_interval);
        //默认帧率
        updateFrame(frameArr[(int) ((mDataBinding.b.getProgress() * 1f / mDataBinding.b.getMax()) * (mDataBinding.b.getTickCount() - 1))]);
        //帧率拖动监听
        mDataBinding.b.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // seekParams.thumbPosition is used as the tick index into frameArr.
                String selectStr = frameArr[seekParams.thumbPosition];
                // Fires on every step of the drag, not only on release, so mFrame always matches
                // the shown tick.
                updateFrame(selectStr);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        String[] speedArr = getResources().getStringArray(R.array.ve_play_speed);
        //默认播放速度
        updateSpeed(speedArr[(int) (mDataBinding.c.getProgress() * 1f / mDataBinding.c.getMax() * (mDataBinding.c.getTickCount() - 1))]);
        //播放速度拖动监听
        mDataBinding.c.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                String selectStr = speedArr[seekParams.thumbPosition];
                updateSpeed(selectStr);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm is not handled here; it arrives through onClickCallback.
        if (id == R.id.ivVideoGifBack) {
            finish();
        } else if (id == R.id.ivVideoGifPlay) {
            if (mDataBinding.k.isPlaying()) {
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
        if (id == R.id.ivVideoGifConfirm) {
            // Pauses and stops the update loop before conversion, even if the video is already
            // paused.
            stopTime();
            showDialog(getString(R.string.gif_loading, 0, "%"));//加载动画
            //尺寸过大时宽高减半
            int outVideoWidth = mVideoOriWidth;
            int outVideoHeight = mVideoOriHeight;
            // Halves both sides once when the area exceeds 518,400 pixels. 1920x1080 (2,073,600)
            // becomes 960x540 and 1280x720 becomes 640x360, while 720x720 stays as it is.
            // 3840x2160 is still halved only once, to 1920x1080. Integer division drops odd
            // remainders.
            if (outVideoWidth * outVideoHeight > 720 * 720) {
                outVideoWidth /= 2;
                outVideoHeight /= 2;
            }
            //转GIF
            ((pz) dy.a).a(videoGifPath, outVideoWidth, outVideoHeight, mFrame, mSpeed, new yf0() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.gif_loading, progress, "%"));
                }

                @Override
                public void onSuccess(String outFilePath) {
                    // The loading dialog stays open during the copy and is closed only in accept.
                    RxUtil.create(new RxUtil.Callback() {

                        @Override
                        public void doBackground(ObservableEmitter emitter) {
                            Uri uri = FileP2pUtil.copyPrivateImgToPublic(mContext, outFilePath);
                            emitter.onNext(uri);
                        }

                        @Override
                        public void accept(Object o) {
                            Uri uri = (Uri) o;
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_album_success);//保存成功

                            Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                            sendBroadcast(intent);

                            // Finishes any ResourceActivity as well as this one.
                            com.blankj.utilcode.util.ActivityUtils.finishActivity(ResourceActivity.class);
                            finish();
                        }
                    });


                }

                @Override
                public void a(String errorMessage) {
                    // On failure the activity stays open, so confirm can be tried again.
                    ToastUtils.showShort(R.string.gif_fail);//转换失败
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Deletes the work/video folder under the files path that PathUtils picks, preferring
        // external storage.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks back to 1 ms on every resume.
        mDataBinding.k.seekTo(1);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(-16777216).init();
        StatusBarUtils.setSystemStatusTextColor(false,this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_gif;
    }
}
