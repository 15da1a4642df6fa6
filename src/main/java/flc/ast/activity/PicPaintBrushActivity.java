/*
 * Lets the user draw or erase over one image and saves the result to the album. initView loads the
 * image from picPaintBrushPath at half the screen size on a background thread, then wires the
 * buttons, the width seek bar and the color list. initData fills the color list and clicks the
 * paint button, so painting is the starting mode. The hasErase flag is shared by the click
 * handler, the seek bar and the color list: it decides whether a width change goes to the eraser
 * or the brush, and whether picking a color first switches back to painting. On confirm, the
 * stroke layer is drawn onto a copy of the image, with the on-screen zoom mapped back to bitmap
 * space.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.ActivityPicPaintBrushBinding;
import com.huawei.hms.videoeditor.ui.misc.d21;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.MatrixValues;
import com.huawei.hms.videoeditor.ui.misc.c21;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.TextBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PicPaintBrushActivity extends BaseAc<ActivityPicPaintBrushBinding> {
    /**
     * Read once, by the background load in initView, so assigning it later does not change the
     * image already shown.
     */
    public static String picPaintBrushPath;
    private List<TextBean> mPaintBrushBeanList;
    private c21 mPicPaintBrushAdapter;
    /**
     * Width handed to whichever tool is active. It starts at 10 and becomes progress * 2 + 5 on
     * the first seek bar change.
     */
    private int paintWidth;
    /**
     * Index of the highlighted color, kept so the next pick can clear its highlight.
     */
    private int tmpPos;
    /**
     * Stays null until the background load succeeds, and confirm does nothing while it is null.
     */
    private Bitmap currentBitmap;
    /**
     * True after the erase button is clicked and false after the paint button is clicked.
     */
    private boolean hasErase;

    /**
     * Builds the color list through d21.a and highlights entry tmpPos. It also gives the paint
     * view the first color and the current width, so the view matches the highlight. It needs the
     * list and adapter that initView creates, so it runs from initData.
     */
    private void getTextData() {
        d21.a("#FFFFFF", mPaintBrushBeanList);
        d21.a("#222222", mPaintBrushBeanList);
        d21.a("#FDAAAA", mPaintBrushBeanList);
        d21.a("#5E8C4F", mPaintBrushBeanList);
        d21.a("#46D5AF", mPaintBrushBeanList);
        d21.a("#8A72E1", mPaintBrushBeanList);
        d21.a("#CA58C9", mPaintBrushBeanList);
        d21.a("#CA58C9", mPaintBrushBeanList);
        // tmpPos is 0 here, so the first entry is highlighted, which matches the color set on the
        // next line.
        mPaintBrushBeanList.get(tmpPos).setSelected(true);
        mDataBinding.paintView.setColor(Color.parseColor("#FFFFFF"));
        mDataBinding.paintView.setWidth(paintWidth);
        mPicPaintBrushAdapter.setList(mPaintBrushBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint_brush;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mPaintBrushBeanList = new ArrayList<>();
        tmpPos = 0;
        paintWidth = 10;
        hasErase = false;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The bitmap is requested at half the screen width and half the screen height, and
                // get() blocks this background thread until Glide finishes.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap =
                        com.bumptech.glide.Glide.with(mContext).asBitmap().load(picPaintBrushPath).submit(width, height)
                            .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    currentBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap);
                    mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.paintButton.setOnClickListener(this);
        mDataBinding.eraseButton.setOnClickListener(this);
        // The range 0 to 20 maps to widths 5 through 45. The listener is attached after
        // setProgress(4), so paintWidth keeps its starting 10 until the user moves the bar.
        mDataBinding.paintSeekBar.setMax(20);
        mDataBinding.paintSeekBar.setProgress(4);
        mDataBinding.paintSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 4 gives 4 * 2 + 5 = 13, and progress 20 gives 45.
                paintWidth = progress * 2 + 5;
                // Only the active tool takes the new width. The other tool keeps its last width
                // until it is changed while active.
                if(hasErase){
                    mDataBinding.paintView.setEraserWidth(paintWidth);
                }else{
                    mDataBinding.paintView.setWidth(paintWidth);
                }
                
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.colorRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicPaintBrushAdapter = new c21();
        mDataBinding.colorRecycler.setAdapter(mPicPaintBrushAdapter);
        mPicPaintBrushAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views other than back, erase and paint, including confirm, fall through to
        // super.onClick.
        if (id == R.id.ivPicPaintBrushBack) {
            finish();
        } else if (id == R.id.ivPicPaintBrushErase) {
            hasErase = true;
            // Both tool highlights are cleared first, so only the chosen button ends up selected.
            initControl();
            mDataBinding.eraseButton.setSelected(true);
            mDataBinding.paintView.setEraser(true);
        } else if (id == R.id.ivPicPaintBrushPaint) {
            hasErase = false;
            initControl();
            mDataBinding.paintButton.setSelected(true);
            mDataBinding.paintView.setEraser(false);
        } else {
            super.onClick(v);
        }
    }

    private void initControl() {
        mDataBinding.paintButton.setSelected(false);
        mDataBinding.eraseButton.setSelected(false);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicPaintBrushConfirm) {
            // Nothing is saved until the background load has set currentBitmap.
            if (currentBitmap == null) {
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // The image view's matrix is inverted and reduced to translation and scale,
                    // so the brush layer is placed onto the bitmap with the same offset and zoom
                    // it had on screen.
                    Matrix matrix = mDataBinding.imageView.getImageViewMatrix();
                    // Canvas needs a mutable bitmap, so drawing goes into an ARGB_8888 copy.
                    Bitmap bitmap = Bitmap.createBitmap(currentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);
                    float[] values = new float[9];
                    matrix.getValues(values);
                    MatrixValues value = new MatrixValues(values).invert();
                    Matrix m = new Matrix();
                    m.setValues(value.toArray());

                    float[] f = new float[9];
                    m.getValues(f);
                    // Only translation and scale are kept, and the translation is truncated to
                    // int. Example: an image shown at scale 2 with offset 40 inverts to scale 0.5
                    // and translation -20, so a stroke at view x 140 lands at bitmap x -20 + 0.5 *
                    // 140 = 50.
                    int dx = (int) f[Matrix.MTRANS_X];
                    int dy = (int) f[Matrix.MTRANS_Y];
                    float scale_x = f[Matrix.MSCALE_X];
                    float scale_y = f[Matrix.MSCALE_Y];

                    canvas.save();
                    canvas.translate(dx, dy);
                    canvas.scale(scale_x, scale_y);
                    // When getPaintBit returns null, the copy is saved without a stroke layer.
                    if(mDataBinding.paintView.getPaintBit()!=null){
                        canvas.drawBitmap(mDataBinding.paintView.getPaintBit(), 0, 0, null);
                    }
                    // restore undoes the translate and scale, which were only for placing the
                    // stroke layer.
                    canvas.restore();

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
                    // On success it sends this broadcast and closes ResourceActivity before this
                    // activity finishes.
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
        // The old highlight is cleared through tmpPos before tmpPos is moved to the new position,
        // and notifyDataSetChanged then redraws every row.
        mPicPaintBrushAdapter.getItem(tmpPos).setSelected(false);
        mPicPaintBrushAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicPaintBrushAdapter.notifyDataSetChanged();
        // Picking a color while erasing clicks the paint button, which leaves eraser mode so the
        // new color is used for drawing.
        if(hasErase){
            mDataBinding.paintButton.performClick();
        }
        mDataBinding.paintView.setColor(Color.parseColor(mPicPaintBrushAdapter.getItem(position).getTextColor()));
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
        getTextData();
        // performClick goes through onClick, which highlights the paint button and turns the
        // eraser off.
        mDataBinding.paintButton.performClick();
    }
}
