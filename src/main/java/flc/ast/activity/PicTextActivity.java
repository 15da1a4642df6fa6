/*
 * Lets the user put coloured text over the image at the static picTextPath and saves the combined
 * picture to the album. initView loads a half-screen-sized bitmap on a background thread and shows
 * it with zoom turned off. getTextData fills the colour list and marks entry tmpPos as selected,
 * and onItemClickCallback moves that selection and recolours the preview. The right button copies
 * the typed text into the overlay. Confirm draws the overlay onto a mutable copy of the loaded
 * bitmap, placed with the inverted image-view matrix, then saves it as PNG and closes this screen
 * and ResourceActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huawei.hms.videoeditor.ui.misc.c21;
import com.huawei.hms.videoeditor.ui.misc.d21;
import com.huawei.hms.videoeditor.ui.misc.f3;
import com.huawei.hms.videoeditor.ui.misc.je1;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.MatrixValues;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class PicTextActivity extends BaseAc<f3> {
    /**
     * Static input that the caller must set before this screen starts; it is read once during
     * initView's background load, so changing it later does not reload the image.
     */
    public static String picTextPath;
    /**
     * Colour options shown by the adapter; filled in getTextData, where the entry at index tmpPos
     * is marked selected.
     */
    private List<TextBean> mTextBeanList;
    private c21 mPicTextAdapter;
    /**
     * Bitmap decoded from picTextPath; stays null until the load succeeds, and the confirm handler
     * returns early while it is null.
     */
    private Bitmap mResultBitmap;
    /**
     * Index of the selected colour option; starts at 0, the entry added by the first d21.a call,
     * whose colour string is also the one given to the preview in getTextData.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    /**
     * Adds nine colour strings in a fixed order, sets the preview colour to the first one and
     * marks index tmpPos before handing the list to the adapter; mTextBeanList and mPicTextAdapter
     * must already exist, so this depends on initView having run first.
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
        mDataBinding.g.setTextColor(Color.parseColor("#FFFFFF"));
        mTextBeanList.get(tmpPos).setSelected(true);
        mPicTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void initView() {
        new je1(this);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        // Glide's submit(...).get() blocks, so the decode runs in RxUtil's background callback; if
        // it throws, nothing is emitted and mResultBitmap stays null.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Requests half the screen size in each dimension; for example, a 1080x2340 screen
                // asks for 540x1170, which bounds the decoded bitmap's memory.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picTextPath).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.d.setImageBitmap(bitmap);
                    // With scaling disabled the user cannot zoom, so the matrix read at save time
                    // reflects only the fit-to-screen placement.
                    mDataBinding.d.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.d.setScaleEnabled(false);
                }
            }
        });
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        // Colours scroll horizontally; item taps come back through onItemClickCallback via the
        // listener registered below.
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTextAdapter = new c21();
        mDataBinding.f.setAdapter(mPicTextAdapter);
        mPicTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTextBack) {
            finish();
        } else if (id == R.id.ivPicTextRight) {
            String content = mDataBinding.a.getText().toString();
            // An empty entry shows a tip and leaves the overlay text as it was; otherwise the
            // typed text replaces it.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.et_text_content_tips);
                return;
            }
            mDataBinding.g.setText(content);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicTextConfirm) {
            // Nothing to draw on until the background load has delivered a bitmap.
            if (mResultBitmap == null) {
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter emitter) {
                    // The image view's matrix maps bitmap pixels to view pixels; its inverse,
                    // built next, carries view positions back onto the bitmap.
                    Matrix imagetransMatrix = mDataBinding.d.getImageViewMatrix();
                    // Canvas needs a mutable bitmap, so drawing happens on a mutable ARGB_8888
                    // copy and mResultBitmap itself is not drawn on.
                    Bitmap newBitmap = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(newBitmap);
                    //获取3*3的矩阵
                    float[] values = new float[9];
                    imagetransMatrix.getValues(values);
                    //转化为新矩阵
                    MatrixValues helper = new MatrixValues(values).invert();
                    Matrix m = new Matrix();
                    m.setValues(helper.toArray());
                    //获取新图坐标，和缩放比
                    float[] value = new float[9];
                    m.getValues(value);
                    // Only translation and scale are read from the inverted matrix, and the
                    // translation is truncated to whole pixels. Example: a view matrix that scales
                    // by 2 and shifts by (100, 50) inverts to scale 0.5 and shift (-50, -25), so
                    // view point (100, 50) lands on bitmap point (0, 0).
                    int x = (int) value[Matrix.MTRANS_X];
                    int y = (int) value[Matrix.MTRANS_Y];
                    float sx = value[Matrix.MSCALE_X];
                    float sy = value[Matrix.MSCALE_Y];
                    //文字等效坐标，等效比例变换回来
                    canvas.save();
                    canvas.translate(x, y);
                    canvas.scale(sx, sy);
                    mDataBinding.g.c(canvas, mDataBinding.g.o, mDataBinding.g.p, mDataBinding.g.t, mDataBinding.g.s);
                    canvas.restore();
                    emitter.onNext(ImageUtils.save2Album(newBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    // On completion the dialog closes, the text input is emptied, a broadcast with
                    // a fixed action is sent, and both ResourceActivity and this screen are
                    // finished.
                    dismissDialog();
                    mDataBinding.g.b();
                    mDataBinding.g.e();
                    mDataBinding.a.setText("");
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
        // Clears the old mark before setting the new one so only one item stays selected; tapping
        // the already-selected item clears and re-sets the same entry, leaving it selected.
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // A full refresh redraws both the previously selected item and the newly selected one.
        mPicTextAdapter.notifyDataSetChanged();
        // The stored colour string must be in a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        mDataBinding.g.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getTextColor()));
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
