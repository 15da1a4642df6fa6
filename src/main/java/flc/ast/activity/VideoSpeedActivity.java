package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.huawei.hms.videoeditor.ui.misc.u4;
import com.huawei.hms.videoeditor.ui.misc.yf0;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Screen that plays the video at videoSpeedPath faster or slower and saves it at the chosen speed.
 * The caller must set videoSpeedPath before starting it.
 */
public class VideoSpeedActivity extends BaseAc<u4> {
    /**
     * Must be set before start; the player, the export and the gallery copy all read it.
     */
    public static String videoSpeedPath;
    private String[] mSpeedArr;
    private float mSpeed = 1f;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mSpeedArr = getResources().getStringArray(R.array.ve_play_speed);
        mDataBinding.f.setVideoPath(videoSpeedPath);
        // The preview repeats until it is paused.
        mDataBinding.f.setOnPreparedListener(mp -> mp.setLooping(true));
        mDataBinding.b.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each tick indexes ve_play_speed, so the array needs one entry per tick and each
                // must parse as a float. Only the export uses this speed.
                mSpeed = Float.parseFloat(mSpeedArr[seekParams.thumbPosition]);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivVideoSpeedBack) {
            finish();
        } else if (v.getId() == R.id.ivVideoSpeedPlay) {
            if (mDataBinding.f.isPlaying()) {
                mDataBinding.f.pause();
                mDataBinding.e.setImageResource(R.drawable.azantz);
            } else {
                mDataBinding.f.start();
                mDataBinding.e.setImageResource(R.drawable.abofz);
            }
        } else {
            // Other views, including confirm, are left to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() != R.id.ivVideoSpeedConfirm) {
            return;
        }
        // Speed 1 would give the same video back, so nothing is exported and a tip is shown.
        if (mSpeed == 1f) {
            ToastUtils.showShort(R.string.video_speed_tips);
            return;
        }
        // The preview is paused while exporting. The dialog starts at 0% and is shown again for
        // each progress value: 37 shows 37%.
        mDataBinding.f.pause();
        showDialog(getString(R.string.video_speed_loading, 0, "%"));
        ((pz) dy.a).b(videoSpeedPath, mSpeed, new yf0() {
            @Override
            public void onSuccess(String path) {
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter) {
                        // The copy to the gallery runs off the main thread; a null Uri means it
                        // failed.
                        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, path));
                    }

                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        if (uri == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_album_success);
                        // Tells listeners the gallery changed, closes ResourceActivity, then this
                        // screen.
                        sendBroadcast(new Intent("jason.broadcast.albumDeleteSuccess"));
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(ResourceActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void a(String errorMessage) {
                // The screen stays open, so another speed can be tried.
                dismissDialog();
                ToastUtils.showShort(R.string.video_speed_fail);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.video_speed_loading, progress, "%"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whether or not a video was saved; after a success the gallery copy in accept is
        // already done before finish.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    @Override
    public void setStatusBar() {
        // Opaque black status bar.
        StatusBarUtils.with(this).setColor(0xFF000000).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
