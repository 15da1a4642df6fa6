/*
 * Lets the user build an ordered list of videos, preview any one, swap neighbours, replace the
 * selected one, and pass the list to f on dy.a, whose success callback supplies one output path
 * that is copied to public storage. The list ends with an empty-path item that acts as the add
 * button, and tmpPos indexes the selected item, so swaps and replacements must keep it in step.
 * Picks come back through onActivityResult: request 100 inserts before the add item, request 200
 * replaces the item at tmpPos. Playback and its one-second ticker follow the same
 * startTime/stopTime pairing, and videoSplitPath must be set before launch.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.dy;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.pz;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.w4;
import com.huawei.hms.videoeditor.ui.misc.xf0;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.xq1;
import com.huawei.hms.videoeditor.ui.misc.yf0;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.VideoSplitBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class VideoSplitActivity extends BaseAc<w4> {

    /**
     * Static first video, loaded in initView and added as item 0 in initData.
     */
    public static String videoSplitPath;
    /**
     * Initial items handed to the adapter; all later reads and edits go through the adapter's
     * getData.
     */
    private List<VideoSplitBean> mVideoSplitBeanList;
    /**
     * Index of the selected item; starts at 0, the source video.
     */
    private int tmpPos;
    private Handler mHandler;
    private xq1 mVideoSplitAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mHandler = new Handler();
        mVideoSplitBeanList = new ArrayList<>();
        tmpPos = 0;
        mDataBinding.j.setVideoPath(videoSplitPath);
        // Positions at 1 ms before any playback.
        mDataBinding.j.seekTo(1);
        // Seek bar max becomes the duration in ms, so progress values and positions share one
        // unit.
        mDataBinding.j.setOnPreparedListener(mp -> {
            mDataBinding.i.setText("00:00");
            mDataBinding.g.setMax(mp.getDuration());
            mDataBinding.h.setText(StringBuilderFactory.create("/").append(TimeUtils.millis2String(mp.getDuration(), "mm:ss")).toString());
        });
        // At the end of a clip, resets the label and seek bar, rewinds to 1 ms and stops the
        // ticker.
        mDataBinding.j.setOnCompletionListener(mp -> {
            mDataBinding.i.setText("00:00");
            mDataBinding.g.setProgress(0);
            mp.seekTo(1);
            stopTime();
        });

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);

        mDataBinding.g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only a finished drag seeks, using progress directly as milliseconds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.j.seekTo(seekBar.getProgress());
            }
        });

        // Horizontal strip whose thumbnail and change button raise child clicks routed to this
        // activity's item callback.
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoSplitAdapter = new xq1();
        mDataBinding.f.setAdapter(mVideoSplitAdapter);
        mVideoSplitAdapter.addChildClickViewIds(R.id.ivVideoSplitImage, R.id.ivVideoSplitChangeVideo);
        mVideoSplitAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Builds [source, add item] and marks index 0 selected before giving the list to the
        // adapter.
        mVideoSplitBeanList.add(new VideoSplitBean(videoSplitPath));
        mVideoSplitBeanList.add(new VideoSplitBean(""));//空项作为末尾的添加项
        mVideoSplitBeanList.get(tmpPos).setSelected(true);
        mVideoSplitAdapter.setList(mVideoSplitBeanList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                //添加视频
                String path = data.getStringExtra("selectPathData");
                //插入在末尾的添加项之前
                mVideoSplitAdapter.addData(mVideoSplitAdapter.getData().size() - 1, new VideoSplitBean(path));
                // Scrolls to the last index, which after the insert is the add item; e.g. [A, +]
                // becomes [A, B, +] and scrolls to index 2.
                mDataBinding.f.scrollToPosition(mVideoSplitAdapter.getData().size() - 1);
            } else if (requestCode == 200) {
                //替换当前视频并更新数据
                String path = data.getStringExtra("selectPathData");
                // Plays the new path and replaces item tmpPos; the new bean is explicitly marked
                // selected so the highlight stays on tmpPos.
                mDataBinding.j.setVideoPath(path);
                mVideoSplitAdapter.setData(tmpPos, new VideoSplitBean(path));
                mVideoSplitAdapter.getItem(tmpPos).setSelected(true);
                mVideoSplitAdapter.notifyItemChanged(tmpPos);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repositions to 1 ms each time the screen returns to the foreground.
        mDataBinding.j.seekTo(1);
    }


    /**
     * Starts playback, shows the playing icon and posts the ticker at once.
     */
    private void startTime() {
        mDataBinding.j.start();
        mDataBinding.e.setImageResource(R.drawable.abofz);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Copies the current position in ms into the label as mm:ss and into the seek bar, then
     * reposts after 1000 ms; e.g. 65000 shows "01:05".
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.i.setText(TimeUtils.millis2String(mDataBinding.j.getCurrentPosition(), "mm:ss"));
            mDataBinding.g.setProgress(mDataBinding.j.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Pauses, restores the paused icon and removes pending ticker posts.
     */
    private void stopTime() {
        mDataBinding.j.pause();
        mDataBinding.e.setImageResource(R.drawable.azantz);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSplitBack:
                finish();
                break;
            case R.id.ivVideoSplitPlay:
                if (mDataBinding.j.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Fetched once so both cases act on the tapped item.
        VideoSplitBean videoSplitBean = mVideoSplitAdapter.getItem(position);
        switch (v.getId()) {
            case R.id.ivVideoSplitImage:
                //空项打开选择，非空项更新选中状态并播放
                if (mDataBinding.j.isPlaying()) {
                    stopTime();
                }

                if (TextUtils.isEmpty(videoSplitBean.getVideoUrl())) {
                    // The static type and flag are set before launching; the pick returns with
                    // request 100, which inserts it.
                    ResourceActivity.resourceType = 20;
                    ResourceActivity.resourceFlag = 19;
                    startActivityForResult(new Intent(mContext, ResourceActivity.class), 100);
                } else {
                    // The old item is deselected through tmpPos before tmpPos moves, so the
                    // previous highlight is cleared; notifyDataSetChanged redraws both.
                    mVideoSplitAdapter.getItem(tmpPos).setSelected(false);
                    videoSplitBean.setSelected(true);
                    tmpPos = position;
                    mVideoSplitAdapter.notifyDataSetChanged();
                    mDataBinding.j.setVideoPath(videoSplitBean.getVideoUrl());
                    startTime();
                }
                break;
            case R.id.ivVideoSplitChangeVideo:
                //与下一个交换位置,最后一个是添加项不用交换
                if (mVideoSplitAdapter.getData().size() <= 2) {
                    ToastUtils.showShort(R.string.video_split_tips1);
                } else {
                    // size - 2 is the last real video, and swapping it would move the add item off
                    // the end; e.g. in [A, B, C, +] (size 4) position 2 is refused.
                    if (position == mVideoSplitAdapter.getData().size() - 2) {
                        ToastUtils.showShort(R.string.video_split_tips2);
                    } else {
                        // Swaps inside the adapter's own list and redraws every item.
                        Collections.swap(mVideoSplitAdapter.getData(), position, position + 1);
                        mVideoSplitAdapter.notifyDataSetChanged();
                        //更新选中项的索引
                        if ((position - tmpPos == 0) || (position - tmpPos == -1)) {
                            // Only the two swapped slots can hold the selection: with [A, B, C, +]
                            // and tmpPos 1, swapping position 1 moves B to 2 (tmpPos + 1),
                            // swapping position 0 moves B to 0 (tmpPos - 1), and any other
                            // position leaves tmpPos unchanged.
                            if (tmpPos == position) {
                                tmpPos = tmpPos + 1;
                            } else {
                                tmpPos = tmpPos - 1;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoSplitConfirm:
                //前后拼接导出在同一个文件
                if (mVideoSplitAdapter.getData().size() <= 2) {
                    ToastUtils.showShort(R.string.video_split_tips3);
                } else {
                    // Collects non-empty paths in list order, which drops the add item, so the
                    // order shown is the order passed on.
                    ArrayList<String> videoList = new ArrayList<>();
                    for (VideoSplitBean videoSplitBean : mVideoSplitAdapter.getData()) {
                        if (!TextUtils.isEmpty(videoSplitBean.getVideoUrl())) {
                            videoList.add(videoSplitBean.getVideoUrl());
                        }
                    }

                    // The loading string is formatted with the percentage and a separate "%"
                    // argument.
                    showDialog(getString(R.string.video_split_loading, 0, "%"));
                    // dy.a is cast to pz to call f with the ordered paths; the callback reports
                    // progress, failure through a, and success with one output path.
                    xf0 mCompressEngine = dy.a;
                    ((pz) mCompressEngine).f(videoList, new yf0() {
                        @Override
                        public void onSuccess(String videoPath) {
                            // Copies that output into public storage in the background; the dialog
                            // stays up until accept, which reports failure for a null Uri and
                            // otherwise broadcasts and shows success, leaving this screen open.
                            RxUtil.create(new RxUtil.Callback<Uri>() {
                                @Override
                                public void doBackground(ObservableEmitter<Uri> emitter) {
                                    emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath));
                                }

                                @Override
                                public void accept(Uri uri) {
                                    dismissDialog();
                                    if (uri == null) {
                                        ToastUtils.showShort(R.string.save_failure);
                                        return;
                                    }
                                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                                    sendBroadcast(intent);
                                    ToastUtils.showShort(R.string.save_album_success);
                                }
                            });
                        }

                        @Override
                        public void a(String errorMessage) {
                            // Closes the dialog and shows the fail message; the list is left
                            // unchanged.
                            dismissDialog();
                            ToastUtils.showShort(R.string.video_split_fail);
                        }

                        @Override
                        public void onProgress(int progress) {
                            showDialog(getString(R.string.video_split_loading, progress, "%"));
                        }
                    });
                }
                break;
            case R.id.ivVideoSplitChange:
                //更新展示，和右下角数据,并播放
                if (mDataBinding.j.isPlaying()) {
                    stopTime();
                }
                // The replacement pick uses request 200, which onActivityResult applies to item
                // tmpPos.
                ResourceActivity.resourceType = 20;
                ResourceActivity.resourceFlag = 19;
                startActivityForResult(new Intent(mContext, ResourceActivity.class), 200);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(0xFF000000).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
