/*
 * Loads the image at the static picFilterPath, lets the user apply one of a fixed list of filters,
 * and saves the filtered result to the system album as PNG. initView starts a background Glide
 * load into mResultBitmap, which stays the unfiltered source. Each filter tap copies it, runs
 * PhotoProcessing with the tapped position as the filter index, and keeps the output in tmpBitmap
 * for display and saving. Taps are ignored until the source has loaded, and confirm does nothing
 * until a filter has produced tmpBitmap. A successful save broadcasts a refresh, closes
 * ResourceActivity and finishes this screen.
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
import com.bumptech.glide.RequestBuilder;
import com.huawei.hms.videoeditor.ui.misc.ActivityPicFilterBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.z11;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgedit.fliter.PhotoProcessing;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.FilterBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    private z11 mPicFilterAdapter;
    private List<FilterBean> mFilterBeanList;
    /**
     * Position of the currently selected filter item, used to clear its selected flag on the next
     * tap.
     */
    private int tmpPos;
    /**
     * Last filtered output; null until the first filter completes.
     */
    private Bitmap tmpBitmap;
    /**
     * Unfiltered source bitmap, which is only ever copied. Each filter therefore starts from the
     * original instead of stacking on the previous one.
     */
    private Bitmap mResultBitmap;
    public static String picFilterPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    private void getFilterData() {
        // Items 1 to 11 take the name at the same index of R.array.filters, so the array needs at
        // least 12 entries. Its entry 0 is not used, and the first item has an empty name and its
        // own drawable.
        String[] filters = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean("", R.drawable.awu));
        mFilterBeanList.add(new FilterBean(filters[1], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[2], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[3], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[4], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[5], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[6], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[7], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[8], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[9], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[10], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(filters[11], R.drawable.aaren));
        // List order matters, because the item position is passed straight to
        // PhotoProcessing.filterPhoto as the filter index.
        mPicFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void initData() {
        // Uses mPicFilterAdapter and mFilterBeanList, both created in initView, so it must run
        // after it.
        getFilterData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.picFilterImageView.setImageBitmap(bitmap);
                    mDataBinding.picFilterImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide is asked for half the screen size, which bounds the decoded bitmap. On a
                // 1080 by 2340 screen, that is 540 by 1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    RequestBuilder<Bitmap> targetBuilder = com.bumptech.glide.Glide.with(mContext).asBitmap().load(picFilterPath);
                    // get() blocks until Glide finishes, which is why this runs in doBackground.
                    Bitmap bitmap = targetBuilder.submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mDataBinding.ivPicFilterBack.setOnClickListener(this);
        mDataBinding.ivPicFilterConfirm.setOnClickListener(this);
        mDataBinding.rvPicFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFilterAdapter = new z11();
        mDataBinding.rvPicFilter.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicFilterBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicFilterConfirm) {
            if (tmpBitmap == null) {
                return;
            }
            // 将加了滤镜的图片以png保存到相册
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File file) {
                    dismissDialog();
                    // save2Album returns null when writing fails; this is reported with a toast
                    // and the screen stays open.
                    if (file == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    sendBroadcast(intent);
                    // Closes ResourceActivity as well, so after saving the user returns past it.
                    ActivityUtils.finishActivity(ResourceActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // tmpBitmap is set only after a filter is applied. Confirming before choosing
                    // a filter saves nothing.
                    emitter.onNext(ImageUtils.save2Album(tmpBitmap, Bitmap.CompressFormat.PNG));
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Filters need the source bitmap, so taps made before the background load finishes do
        // nothing.
        if (mResultBitmap == null) {
            return;
        }
        // The previous item is deselected by tmpPos before the new one is marked, and
        // notifyDataSetChanged redraws the whole strip. Example: going from filter 2 to filter 5
        // clears item 2 and selects item 5.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicFilterAdapter.notifyDataSetChanged();
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // Only a non-null result replaces tmpBitmap, so a later confirm saves the most
                    // recent filtered image.
                    tmpBitmap = bitmap;
                    mDataBinding.picFilterImageView.setImageBitmap(tmpBitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Works on a mutable ARGB_8888 copy, so filterPhoto never alters mResultBitmap.
                Bitmap bitmap = Bitmap.createBitmap(mResultBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // Position 0 is passed as well, so the empty-named first item still goes through
                // filterPhoto, with index 0.
                PhotoProcessing.filterPhoto(bitmap, position);
                emitter.onNext(bitmap);
            }
        });

    }

    @Override
    public void setStatusBar() {
        // Paints the status bar black for this screen.
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
