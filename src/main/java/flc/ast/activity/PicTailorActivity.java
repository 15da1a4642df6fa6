/*
 * Crops one image to a frame drawn on screen and saves the cut-out region to the album. initView
 * decodes the file at picTailorPath and has Glide load it at half the screen size. It then shows
 * the bitmap fitted to the screen with zooming turned off and posts a TailorShowRunnable. initData
 * fills the ratio list, and picking a ratio rebuilds the crop frame from the displayed bitmap
 * rectangle. On confirm, the frame is mapped through the inverted image matrix into bitmap pixels
 * and that region is cut out.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.videoeditor.ui.misc.ActivityPicTailorBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.MatrixValues;
import com.huawei.hms.videoeditor.ui.misc.f21;
import com.valtaza.imgedit.model.RatioItem;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PicTailorActivity extends BaseAc<ActivityPicTailorBinding> {

    /**
     * Read once, by the background load in initView, and treated as absent when blank.
     */
    public static String picTailorPath;
    private List<RatioItem> mRatioItemList;
    /**
     * The activity writes the selected ratio's index into the adapter's field a and then refreshes
     * the list.
     */
    private f21 mPicTailorAdapter;
    /**
     * Stays null until the load succeeds, and confirm returns early while it is null.
     */
    private Bitmap mResultBitmap;

    private void getTailorData() {
        // tailor_name must have at least four entries, or these lookups throw
        // ArrayIndexOutOfBoundsException.
        String[] tailorNames = getResources().getStringArray(R.array.tailor_name);
        // Each ratio is passed to setRatioCropRect when its item is clicked. The first item uses
        // -1, and the others are quotients such as 4 / 3 ≈ 1.333 and 9 / 16 = 0.5625.
        mRatioItemList.add(new RatioItem(tailorNames[0], -1f, R.drawable.crop_0_0));
        mRatioItemList.add(new RatioItem(tailorNames[1], 1f, R.drawable.crop_1_1s));
        mRatioItemList.add(new RatioItem(tailorNames[2], 4F / 3F, R.drawable.crop_4_3s));
        mRatioItemList.add(new RatioItem(tailorNames[3], 9F / 16F, R.drawable.crop_9_16s));
        // Index 0 is marked as selected before the list is set, so the first ratio starts
        // highlighted.
        mPicTailorAdapter.a = 0;
        mPicTailorAdapter.setList(mRatioItemList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mRatioItemList = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap =
                        com.bumptech.glide.Glide.with(mContext).asBitmap().load(StringUtils.isSpace(picTailorPath)
                            ? null
                            : BitmapFactory.decodeFile(picTailorPath))
                            .apply(RequestOptions.downsampleOf(DownsampleStrategy.DEFAULT))
                            .submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap);
                    mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With zooming off, the image matrix read on confirm stays the one set by the
                    // fit-to-screen display.
                    mDataBinding.imageView.setScaleEnabled(false);
                    mDataBinding.imageView.post(new TailorShowRunnable(PicTailorActivity.this));
                }
            }
        });
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.ratioRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTailorAdapter = new f21();
        mDataBinding.ratioRecycler.setAdapter(mPicTailorAdapter);
        mPicTailorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicTailorBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicTailorConfirm) {
            if (mResultBitmap == null) {
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // 虚线框的 bound
                    RectF cropRect = mDataBinding.cropView.getCropRect();
                    Matrix matrix = mDataBinding.imageView.getImageViewMatrix();
                    float[] values = new float[9];
                    matrix.getValues(values);
                    // The inverted matrix maps the frame from view space into image pixels; for
                    // example, with scale 2 and translation 0, a frame at x 100 in the view starts
                    // at pixel 50.
                    MatrixValues value = new MatrixValues(values).invert();
                    Matrix m = new Matrix();
                    m.setValues(value.toArray());
                    // 虚线框在图片中的 bound
                    m.mapRect(cropRect);

                    // The mapped rectangle is truncated to ints. It has to lie inside
                    // mResultBitmap, because createBitmap throws IllegalArgumentException for a
                    // region that reaches past the bitmap's edges.
                    Bitmap bitmap = Bitmap.createBitmap(mResultBitmap,
                        (int) cropRect.left, (int) cropRect.top,
                        (int) cropRect.width(), (int) cropRect.height());
                    // save2Album can yield null, and accept reports that as a save failure.
                    emitter.onNext(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    if (file == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    Intent intent = new Intent("jason.broadcast.albumDeleteSuccess");
                    sendBroadcast(intent);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(ResourceActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RatioItem item = mPicTailorAdapter.getItem(position);
        mPicTailorAdapter.a = position;
        mPicTailorAdapter.notifyDataSetChanged();
        // The frame is rebuilt from the bitmap's on-screen rectangle and the chosen ratio each
        // time an item is clicked.
        mDataBinding.cropView.setRatioCropRect(mDataBinding.imageView.getBitmapRect(), item.getRatio());
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
                .setColor(Color.BLACK)
                .init();

        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void initData() {
        // Runs after initView, which creates the list and adapter this needs.
        getTailorData();
    }
}
