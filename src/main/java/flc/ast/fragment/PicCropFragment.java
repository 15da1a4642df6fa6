/*
 * Crop tool page of an image editor. It offers preset aspect ratios, drives the editing activity's
 * shared crop overlay and image view, and writes the cropped result back as the activity's main
 * bitmap. onShow sets the activity's mode to 1, turns off zoom and fits the overlay to the
 * displayed image, and tapping a ratio reshapes the overlay. applyCropImage maps the overlay
 * rectangle from view coordinates back into bitmap pixels and cuts out that region. backToMain
 * then resets the mode to 0, hides the overlay and turns zoom back on.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.f21;
import com.huawei.hms.videoeditor.ui.misc.MatrixValues;
import com.huawei.hms.videoeditor.ui.misc.u60;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicCropFragment extends BaseEditPicFragment<u60> {

    public static final int INDEX = 3;
    /**
     * Points at the activity's own crop view, assigned in initView, so changes made here show
     * directly in the activity.
     */
    public CropImageView mCropImageView;

    private f21 mPicTailorAdapter;

    private List<RatioItem> mRatioItemList;

    private void getTailorData() {
        // The array needs at least four entries. Ratios are width over height, so 4/3 is about
        // 1.333 and 9/16 is 0.5625, and the first entry uses the same -1 that backToMain passes
        // when it resets the overlay.
        String[] tailorName = getResources().getStringArray(R.array.tailor_name);
        mRatioItemList.add(new RatioItem(tailorName[0], -1f, R.drawable.crop_0_0));
        mRatioItemList.add(new RatioItem(tailorName[1], 1f, R.drawable.crop_1_1));
        mRatioItemList.add(new RatioItem(tailorName[2], 4f / 3f, R.drawable.crop_4_3));
        mRatioItemList.add(new RatioItem(tailorName[3], 9f / 16f, R.drawable.crop_9_16));
        mPicTailorAdapter.setList(mRatioItemList);
    }

    public static PicCropFragment newInstance() {
        return new PicCropFragment();
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF rectF = mCropImageView.getCropRect();
                Matrix matrix = mImgEditActivity.mImgView.getImageViewMatrix();
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                MatrixValues matrixTransform = new MatrixValues(matrixValues);
                Matrix m = new Matrix();
                // Inverting the display matrix turns view coordinates back into bitmap pixels. For
                // example, with the image drawn at scale 0.5 and offset (100, 0), a view left edge
                // of 150 maps to bitmap x = (150 - 100) / 0.5 = 100.
                matrixTransform = matrixTransform.invert();
                m.setValues(matrixTransform.toArray());
                m.mapRect(rectF);
                // The casts drop fractional pixels, and Bitmap.createBitmap throws if the mapped
                // rectangle reaches outside the source bitmap.
                Bitmap bitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit(), (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height());
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    // After the main bitmap is replaced, the overlay is reset to the new image
                    // bounds.
                    mImgEditActivity.mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect());
                    ToastUtils.showShort(R.string.crop_success);
                    backToMain();
                }
            }
        });
    }

    @Override
    public void backToMain() {

        mImgEditActivity.mode = 0;
        mCropImageView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
        // Resets the overlay to the full image with ratio -1, so the next crop session starts from
        // the whole picture.
        mCropImageView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), -1);
        mImgEditActivity.showFunc();

    }

    @Override
    public void initData() {
        getTailorData();
        // initData calls onShow itself, so the first display goes through the same setup as later
        // ones.
        onShow();
    }

    @Override
    public void initView() {
        mCropImageView = mImgEditActivity.mCropView;
        mRatioItemList = new ArrayList<>();
        mDataBinding.a.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTailorAdapter = new f21();
        mDataBinding.a.setAdapter(mPicTailorAdapter);
        mPicTailorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RatioItem ratioItem = mPicTailorAdapter.getItem(position);
        // The tapped position is stored on the adapter before notifyDataSetChanged, so every row
        // rebinds.
        mPicTailorAdapter.a = position;
        mPicTailorAdapter.notifyDataSetChanged();
        mCropImageView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), ratioItem.getRatio());
    }


    @Override
    public void onShow() {
        mImgEditActivity.mode = 1;
        // Guarded because the adapter only exists once initView has run.
        if (null != mPicTailorAdapter) {
            mPicTailorAdapter.a = 0;
            mPicTailorAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        // Posted so that getBitmapRect is read after the image view has laid out the newly set
        // bitmap at fit-to-screen.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(rectF);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_crop;
    }
}
