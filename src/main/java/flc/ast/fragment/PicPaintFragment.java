/*
 * Lets the user draw or erase over the editor's main bitmap on a shared CustomPaintView, then
 * bakes the strokes into a new main bitmap. A color list, two tool buttons and a seek bar set the
 * paint view's color, eraser flag and stroke width. hasErase decides whether a width change goes
 * to the brush or to the eraser. applyPaintImage copies the main bitmap in the background, places
 * the view-space stroke bitmap on it using values derived from the image view matrix, and passes
 * the result to changeMainBitmap. backToMain hides the paint view and returns the editor to mode
 * 0.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.c21;
import com.huawei.hms.videoeditor.ui.misc.d21;
import com.huawei.hms.videoeditor.ui.misc.MatrixValues;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.y60;
import com.valtaza.imgedit.view.CustomPaintView;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.bean.TextBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicPaintFragment extends BaseEditPicFragment<y60> {

    public static final int INDEX = 6;//当前fragment索引值

    /**
     * Stroke width derived from the seek bar as 10 + 2 × progress.
     */
    private int paintWidth;
    private c21 mColorAdapter;
    private List<TextBean> mColorBeanList;
    private CustomPaintView mPaintView;
    /**
     * Index of the selected color, used to deselect it on the next pick.
     */
    private int tmpPos;
    /**
     * True while the eraser is active, which sends seek bar changes to setEraserWidth instead of
     * setWidth.
     */
    private boolean hasErase;

    private void getColorData() {
        d21.a("#FFFFFF", mColorBeanList);
        d21.a("#222222", mColorBeanList);
        d21.a("#FDAAAA", mColorBeanList);
        d21.a("#5E8C4F", mColorBeanList);
        d21.a("#46D5AF", mColorBeanList);
        d21.a("#8A72E1", mColorBeanList);
        d21.a("#CA58C9", mColorBeanList);
        d21.a("#CA58C9", mColorBeanList);
        // tmpPos is 0 after initView, so the first color starts selected before the list goes to
        // the adapter.
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }

    private void initControl() {
        // Clears the selected state of both tool buttons so that onClick can then mark exactly
        // one.
        mDataBinding.b.setSelected(false);
        mDataBinding.a.setSelected(false);
    }

    public static PicPaintFragment newInstance() {
        return new PicPaintFragment();
    }

    private void updatePaintView() {
        // Runs from onShow after the tool click, so every show starts with the eraser off, color
        // #FFFFFF and width 15.
        mPaintView.setEraser(false);
        mPaintView.setColor(Color.parseColor("#FFFFFF"));
        mPaintView.setWidth(15);
    }


    /**
     * 应用涂鸦到图片
     */
    public void applyPaintImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix imgMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                // Strokes are drawn onto a mutable ARGB_8888 copy, not onto the current main
                // bitmap.
                Bitmap outBipmap = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(outBipmap);
                float[] matrixVals = new float[9];
                imgMatrix.getValues(matrixVals);
                // The nine values of the image view matrix go through MatrixValues.invert(); the
                // result supplies the translation and scale that place the view-space stroke layer
                // on the bitmap.
                MatrixValues matrixHelper = new MatrixValues(matrixVals).invert();
                Matrix matrix = new Matrix();
                matrix.setValues(matrixHelper.toArray());
                float[] values = new float[9];
                matrix.getValues(values);
                // Only the translation and scale entries are used, and the translation is
                // truncated to whole pixels.
                int sx = (int) values[Matrix.MTRANS_X];
                int sy = (int) values[Matrix.MTRANS_Y];
                float dx = values[Matrix.MSCALE_X];
                float dy = values[Matrix.MSCALE_Y];
                canvas.save();
                // The canvas translates and then scales, so with translation (-200, -80) and scale
                // 2 a stroke pixel at (100, 40) lands at bitmap pixel (0, 0).
                canvas.translate(sx, sy);
                canvas.scale(dx, dy);
                // With no stroke bitmap, the output is just the copy of the main bitmap.
                if (mPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(outBipmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // A null result leaves the main bitmap as it was, but the fragment still
                    // resets and returns to the main screen.
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                mColorAdapter.getItem(tmpPos).setSelected(false);
                mPaintView.b();
                backToMain();
                ToastUtils.showShort(R.string.paint_success);
            }
        });
    }

    @Override
    public void backToMain() {
        // Drops the color highlight; onShow selects index 0 again when the fragment comes back.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mImgEditActivity.mode = 0;
        // The image view is made visible and the paint layer hidden, so the main screen shows the
        // image alone.
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mPaintView.setVisibility(View.GONE);
        mPaintView.b();
        mImgEditActivity.showFunc();
    }

    @Override
    public void initData() {
        getColorData();
        onShow();
    }

    @Override
    public void initView() {
        // The paint view belongs to the editor activity and is shared, so this fragment drives its
        // visibility and settings.
        mPaintView = mImgEditActivity.mPaintView;
        mColorBeanList = new ArrayList<>();
        tmpPos = 0;
        paintWidth = 10;
        hasErase = false;
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);

        mDataBinding.c.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new c21();
        mDataBinding.c.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        // Progress 0 to 20 gives widths 10 to 50; the listener is attached after setProgress(4),
        // so that initial value sends no width to the paint view.
        mDataBinding.d.setMax(20);
        mDataBinding.d.setProgress(4);
        mDataBinding.d.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // For example, progress 7 gives 10 + 14 = 24, applied to whichever tool hasErase
                // marks as active.
                paintWidth = 10 + i * 2;
                //更新
                if (hasErase) {
                    mPaintView.setEraserWidth(paintWidth);
                } else {
                    mPaintView.setWidth(paintWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both branches set hasErase, reset the two tool buttons, mark one of them selected and
        // set the paint view's eraser flag to match.
        int id = v.getId();
        if (id == R.id.ivPicPaintBrushPaint) {//画笔
            hasErase = false;
            initControl();
            mDataBinding.b.setSelected(true);
            mPaintView.setEraser(false);
        } else if (id == R.id.ivPicPaintBrushErase) {//橡皮擦
            hasErase = true;
            initControl();
            mDataBinding.a.setSelected(true);
            mPaintView.setEraser(true);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //改变颜色
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        //改变颜色如果之前为橡皮
        if (hasErase) {
            // performClick goes through onClick, which initView registered for b, so the tool
            // state changes just as it would on a tap; the new color is applied after it.
            mDataBinding.b.performClick();
        }
        mPaintView.setColor(Color.parseColor(mColorAdapter.getItem(tmpPos).getTextColor()));
    }

    @Override
    public void onShow() {
        // Guards against a call before initView; otherwise the first color is selected again on
        // every show.
        if (mColorAdapter != null) {
            tmpPos = 0;
            mColorAdapter.getItem(tmpPos).setSelected(true);
            mColorAdapter.notifyDataSetChanged();
        }
        // Mode 6 matches INDEX. Scaling is turned off so that the image matrix read in
        // applyPaintImage matches the view the strokes were drawn on.
        mImgEditActivity.mode = 6;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        mPaintView.setVisibility(View.VISIBLE);
        //更新paintView
        //默认笔
        mDataBinding.b.performClick();
        updatePaintView();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_paint;
    }
}
