/*
 * Previews the video at videoTailorPath, lets the user choose a start and end on a clip track,
 * then trims that range and copies the result into public storage. The launching code must set
 * videoTailorPath and videoTailorDuration before this screen starts, because initView reads both.
 * Playback is toggled by startTime and stopTime, which also start and stop a once-a-second Handler
 * task that keeps the time label and seek bar in step with the player. The two clip slider
 * callbacks write tailorStartTime and tailorEndTime, and onClickCallback reads them to trim, then
 * finishes both this screen and ResourceActivity after a successful save.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.selranor.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.huawei.hms.videoeditor.ui.misc.hj;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.y4;
import com.huawei.hms.videoeditor.ui.misc.yf0;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * The activity registers itself as the clip track's listener in initView, so only the clip slider
 * callbacks below carry data; the crop and split callbacks are left empty.
 */
public class VideoTailorActivity extends BaseAc<y4> implements hj {

    /**
     * Static so the launching screen can set it before starting this activity; initView passes it
     * to both the player and the clip track.
     */
    public static String videoTailorPath;
    public static long videoTailorDuration;

    /**
     * Both start at 0, and onClickCallback treats the pair (0, 0) as no range having been chosen
     * yet.
     */
    private long tailorStartTime, tailorEndTime;
    /**
     * Created in initView; startTime, stopTime and the update task all post to or remove from it.
     */
    private Handler mHandler;
    //用于改变播放进度的定时器任务。
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Both the label and the seek bar take the current position in milliseconds, the same
            // unit onPrepared uses for the seek bar maximum.
            mDataBinding.h.setText(TimeUtils.millis2String(mDataBinding.i.getCurrentPosition(), "mm:ss"));
            mDataBinding.f.setProgress(mDataBinding.i.getCurrentPosition());
            // Reposting itself makes the task repeat every 1000 ms; in this class it stops only
            // when stopTime removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Posting at once, not delayed, refreshes the label and bar as soon as playback starts, and
     * the button image switches to show the playing state.
     */
    private void startTime() {
        mDataBinding.i.start();
        mDataBinding.e.setImageResource(R.drawable.abofz);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.i.pause();
        mDataBinding.e.setImageResource(R.drawable.azantz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.b);
        mHandler = new Handler();
        //视频
        mDataBinding.i.setVideoPath(videoTailorPath);
        // The same 1 ms seek is repeated in onResume and after completion, so the player returns
        // to this start position each time.
        mDataBinding.i.seekTo(1);
        mDataBinding.i.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mDataBinding.h.setText("00:00");
                // With the maximum set to the duration in milliseconds, seek bar progress and
                // getCurrentPosition share one scale, so seekTo(getProgress()) lands on the
                // dragged position.
                mDataBinding.f.setMax(mediaPlayer.getDuration());
                // Builds the total-time label; for a 95000 ms video, millis2String with "mm:ss"
                // gives "01:35", shown as "/01:35".
                mDataBinding.g.setText(StringBuilderFactory.create("/").append(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss")).toString());
            }
        });
        mDataBinding.i.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the label, bar and player position go back to the start and the
                // update task is stopped, so the next tap on play starts over.
                mDataBinding.h.setText("00:00");
                mDataBinding.f.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        //视频裁剪
        mDataBinding.a.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.a.setMode(TrackModel.ClipMode.CLIP);
        // The track receives the path and videoTailorDuration, together with 0 and
        // videoTailorDuration as range arguments.
        mDataBinding.a.a(videoTailorPath, videoTailorDuration, true, 0, videoTailorDuration, 1f);
        mDataBinding.a.getClipVideoTrackView().setBorderColor(Color.parseColor("#FFFFFF"));
        // The slider callbacks of this activity are what fill tailorStartTime and tailorEndTime.
        mDataBinding.a.setClipVideoListener(this);

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, not on each progress change while
                // dragging.
                mDataBinding.i.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the update task so the Handler stops posting to this screen's views after it is
        // destroyed.
        stopTime();
        // Clears the work directory under PathUtils.getFilesPathExternalFirst() each time the screen closes.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.i.seekTo(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTailorBack:
                finish();
                break;
            case R.id.ivVideoTailorPlay:
                if (mDataBinding.i.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void clipLeftSliderChange(long l, long l1, long l2, long l3, long l4) {
        // Both clip slider callbacks keep only the second and third arguments as start and end;
        // the other arguments are ignored.
        tailorStartTime = l1;
        tailorEndTime = l2;
    }

    @Override
    public void clipRightSliderChange(long l, long l1, long l2, long l3, long l4) {
        tailorStartTime = l1;
        tailorEndTime = l2;
    }

    @Override
    public void cropFirstLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropFirstRightSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropSecondLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropSecondRightSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void splitFirstSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void splitSecondSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTailorConfirm:
                // If neither slider has moved, both values are still 0, so a tip is shown and no
                // trim starts.
                if (tailorEndTime == 0 && tailorStartTime == 0) {
                    ToastUtils.showShort(R.string.video_tailor_tips);
                    return;
                }
                // Pauses playback and the update task before trimming, then shows the loading
                // dialog at 0%, with the number and "%" passed as format arguments.
                stopTime();
                showDialog(getString(R.string.video_tailor_loading, 0, "%"));
                ((pz) dy.a).e(videoTailorPath, tailorStartTime, tailorEndTime, new yf0() {
                    @Override
                    public void a(String s) {
                        // On failure the dialog closes and a toast is shown with gravity 17, which
                        // is Gravity.CENTER, so it appears mid-screen.
                        dismissDialog();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setGravity(17, 0, 0);
                        toastUtils.show(R.string.video_tailor_fail);
                    }

                    @Override
                    public void onProgress(int i) {
                        // Each progress report calls showDialog again with the new percentage, for
                        // example "50%" at i = 50.
                        showDialog(getString(R.string.video_tailor_loading, i, "%"));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // doBackground copies the trimmed file at path s into public storage and
                        // emits the resulting Uri; accept then receives that Uri.
                        RxUtil.create(new RxUtil.Callback<Uri>() {
                            @Override
                            public void doBackground(@NonNull ObservableEmitter<Uri> emitter) {
                                Uri saveUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, s);
                                emitter.onNext(saveUri);
                            }

                            @Override
                            public void accept(Uri saveUri) {
                                dismissDialog();
                                // A null Uri means the copy failed, so the failure toast is shown
                                // and the screen stays open.
                                if (saveUri == null) {
                                    ToastUtils.showShort(R.string.save_failure);
                                    return;
                                }
                                ToastUtils.showShort(R.string.save_album_success);
                                // Sends this broadcast action to any registered receivers, then
                                // closes ResourceActivity and this screen.
                                Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                                sendBroadcast(intent);
                                com.blankj.utilcode.util.ActivityUtils.finishActivity(ResourceActivity.class);
                                finish();
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }
}
