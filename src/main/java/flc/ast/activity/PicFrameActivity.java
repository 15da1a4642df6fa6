/*
 * Shows the image at the static picFramePath under a chosen frame overlay and saves the result to
 * the system album as PNG. initView loads the photo into the frame view's photo layer and sets up
 * a horizontal strip of 15 frames. Tapping a frame sets its drawable on the overlay layer, and
 * confirm saves the frame view's getRetBitmap in the background. Item 0 means no frame: it is
 * selected at start, it clears the overlay, and it blocks saving. A successful save broadcasts a
 * refresh, closes ResourceActivity and finishes this screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.FrameAdapter;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.PhotoPickerBinding;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.FrameBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PicFrameActivity extends BaseAc<PhotoPickerBinding> {

    private FrameAdapter mPicFrameAdapter;
    private List<FrameBean> mFrameBeanList;
    /**
     * Position of the selected frame; 0 is the no-frame item.
     */
    private int tmpPos;
    public static String picFramePath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_frame;
    }

    private void getFrameData() {
        // The first item is the no-frame choice; its drawable appears only in the strip and is
        // never set on the overlay.
        mFrameBeanList.add(new FrameBean(R.drawable.awu));
        mFrameBeanList.add(new FrameBean(R.drawable.aa01));
        mFrameBeanList.add(new FrameBean(R.drawable.aa02));
        mFrameBeanList.add(new FrameBean(R.drawable.aa03));
        mFrameBeanList.add(new FrameBean(R.drawable.aa04));
        mFrameBeanList.add(new FrameBean(R.drawable.aa05));
        mFrameBeanList.add(new FrameBean(R.drawable.aa06));
        mFrameBeanList.add(new FrameBean(R.drawable.aa07));
        mFrameBeanList.add(new FrameBean(R.drawable.aa08));
        mFrameBeanList.add(new FrameBean(R.drawable.aa09));
        mFrameBeanList.add(new FrameBean(R.drawable.aa10));
        mFrameBeanList.add(new FrameBean(R.drawable.aa11));
        mFrameBeanList.add(new FrameBean(R.drawable.aa12));
        mFrameBeanList.add(new FrameBean(R.drawable.aa13));
        mFrameBeanList.add(new FrameBean(R.drawable.aa14));
        // Marks the item at tmpPos, which initView set to 0, as selected before the list reaches
        // the adapter. This relies on initView having run first, since it also creates the list
        // and adapter.
        mFrameBeanList.get(tmpPos).setSelected(true);
        mPicFrameAdapter.setList(mFrameBeanList);
    }

    @Override
    public void initData() {
        getFrameData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mFrameBeanList = new ArrayList<>();
        tmpPos = 0;
        // Glide loads asynchronously, so the photo appears after initView returns.
        com.bumptech.glide.Glide.with(mContext)
                .load(picFramePath)
                .into(mDataBinding.picFrameView.getTfImgView());
        mDataBinding.ivPicFrameBack.setOnClickListener(this);
        mDataBinding.ivPicFrameConfirm.setOnClickListener(this);
        mDataBinding.rvPicFrame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFrameAdapter = new FrameAdapter();
        mDataBinding.rvPicFrame.setAdapter(mPicFrameAdapter);
        mPicFrameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicFrameBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicFrameConfirm) {
            // Saving is refused while the no-frame item is selected, so only a framed picture can
            // be saved.
            if (tmpPos == 0) {
                ToastUtils.showShort("请先选择一个相框");
                return;
            }
            showDialog(getString(R.string.save_loading));
            // 保存图片
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File file) {
                    dismissDialog();
                    // A null result from save2Album means the write failed; the screen stays open.
                    if (file == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    sendBroadcast(intent);
                    ActivityUtils.finishActivity(ResourceActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // The saved bitmap is whatever the frame view returns from getRetBitmap at the
                    // moment of saving.
                    emitter.onNext(ImageUtils.save2Album(mDataBinding.picFrameView.getRetBitmap(), Bitmap.CompressFormat.PNG));
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FrameBean frameBean = mPicFrameAdapter.getItem(position);
        // Clears the old item by tmpPos, selects the new one, then updates tmpPos. Example: going
        // from frame 3 to frame 7 deselects item 3, selects item 7 and sets the overlay to aa07.
        mPicFrameAdapter.getItem(tmpPos).setSelected(false);
        frameBean.setSelected(true);
        mPicFrameAdapter.notifyDataSetChanged();
        tmpPos = position;
        if (position == 0) {
            // Resource id 0 clears the overlay image.
            mDataBinding.picFrameView.getModelImgView().setImageResource(0);
        } else {
            mDataBinding.picFrameView.getModelImgView().setImageResource(frameBean.getFrameIcon());
        }
    }

    @Override
    public void setStatusBar() {
        // Paints the status bar black for this screen.
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
