/*
 * Lets the user put coloured text over a video: the video at videoTextPath plays in a preview, the
 * text typed into binding field b is copied into binding field k, and a horizontal colour list
 * sets k's text colour. Confirm stops playback, turns off k's help box and starts a
 * TextOverlayExporter, which reads k, videoWidth and videoHeight from this activity. videoTextPath
 * must be set before the screen starts, and videoWidth and videoHeight stay 0 until the player
 * reports it is prepared. tmpPos keeps the selected colour in step between the list and k.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.a5;
import com.huawei.hms.videoeditor.ui.misc.c21;
import com.huawei.hms.videoeditor.ui.misc.d21;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * mTextAdapter and mTextBeanList hold the colour entries, and tmpPos is the index of the entry
 * currently marked selected.
 */
public class VideoTextActivity extends BaseAc<a5> {

    public static String videoTextPath;
    private c21 mTextAdapter;
    private List<TextBean> mTextBeanList;
    private int tmpPos;
    //获取视频宽高
    int videoWidth, videoHeight;

    private Handler mHandler;
    //用于改变播放进度的定时器任务。
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Label and seek bar both use the position in milliseconds, matching the maximum set
            // in onPrepared.
            mDataBinding.j.setText(TimeUtils.millis2String(mDataBinding.l.getCurrentPosition(), "mm:ss"));
            mDataBinding.h.setProgress(mDataBinding.l.getCurrentPosition());
            // The task posts itself again every 1000 ms until stopTime removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Nine hex colours are passed in turn with the list, then entry tmpPos is marked selected;
     * get(tmpPos) needs the list to have more than tmpPos entries by then.
     */
    private void getTextData() {
        d21.a("#FFFFFF", mTextBeanList);
        d21.a("#000000", mTextBeanList);
        d21.a("#7735FE", mTextBeanList);
        d21.a("#FDAAAA", mTextBeanList);
        d21.a("#5E8C4F", mTextBeanList);
        d21.a("#46D5AF", mTextBeanList);
        d21.a("#8A72E1", mTextBeanList);
        d21.a("#CA58C9", mTextBeanList);
        d21.a("#4246D8", mTextBeanList);
        mTextBeanList.get(tmpPos).setSelected(true);
        // "#FFFFFF" is the same value as the first colour, so k's starting colour agrees with the
        // preselected entry 0; changing one means changing the other.
        mDataBinding.k.setTextColor(Color.parseColor("#FFFFFF"));
        mTextAdapter.setList(mTextBeanList);
    }

    private void startTime() {
        mDataBinding.l.start();
        mDataBinding.e.setImageResource(R.drawable.abofz);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.l.pause();
        mDataBinding.e.setImageResource(R.drawable.azantz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        // getTextData relies on the list and tmpPos being set here.
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        mHandler = new Handler();
        //视频
        mDataBinding.l.setVideoPath(videoTextPath);
        mDataBinding.l.seekTo(1);
        mDataBinding.l.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Stored for TextOverlayExporter, which uses them as the size of the overlay drawn
                // on the exported video.
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
                mDataBinding.j.setText("00:00");
                mDataBinding.h.setMax(mediaPlayer.getDuration());
                mDataBinding.i.setText(StringBuilderFactory.create("/").append(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss")).toString());
            }
        });
        mDataBinding.l.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Each layout pass copies the preview's size onto k, so k covers the same area as
                // the video preview; for example left 0 and right 1080 give k a width of 1080. The
                // cast requires k's layout params to be FrameLayout params.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.k.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.k.setLayoutParams(layoutParams);
            }
        });
        mDataBinding.l.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Resets the label, bar and position to the start and stops the update task, so
                // the next play begins from the start.
                mDataBinding.j.setText("00:00");
                mDataBinding.h.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.h.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends, not on every progress step.
                mDataBinding.l.seekTo(seekBar.getProgress());
            }
        });

        mDataBinding.g.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTextAdapter = new c21();
        mDataBinding.g.setAdapter(mTextAdapter);
        mTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTextBack:
                finish();
                break;
            case R.id.ivVideoTextPlay:
                if (mDataBinding.l.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivVideoTextRight:
                // Empty input shows a tip and leaves k's current text unchanged.
                if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                    ToastUtils.showShort(R.string.et_text_content_tips);
                } else {
                    mDataBinding.k.setText(mDataBinding.b.getText().toString());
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection before marking the new one; tapping the already selected entry
        // clears and resets the same item, so nothing changes.
        mTextAdapter.getItem(tmpPos).setSelected(false);
        mTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // notifyDataSetChanged redraws every item, so both the old and new entries show their new
        // state.
        mTextAdapter.notifyDataSetChanged();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry's colour must be a valid hex string.
        mDataBinding.k.setTextColor(Color.parseColor(mTextAdapter.getItem(position).getTextColor()));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTextConfirm:
                // Playback stops and the dialog starts at 0% before the export begins.
                stopTime();
                showDialog(getString(R.string.video_text_loading, 0, "%"));
                // The help box is turned off before TextOverlayExporter turns k into a bitmap.
                mDataBinding.k.setShowHelpBox(false);
                RxUtil.create(new TextOverlayExporter(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the update task before the image directory used for overlay PNGs is deleted.
        stopTime();
        // Deletes the image directory under PathUtils.getFilesPathExternalFirst() where overlay images are written.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/image");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the player to the same 1 ms position used at start and after completion.
        mDataBinding.l.seekTo(1);
    }
}
