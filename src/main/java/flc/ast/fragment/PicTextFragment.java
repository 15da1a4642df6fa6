/*
 * Lets the user type text, place it as a sticker on the shared TextStickerView over the main
 * bitmap, and color it. The text is then baked into a new main bitmap. The confirm button copies
 * the edit text into the sticker, and color picks go straight to setTextColor. applyTextImage
 * renders the sticker in the background onto a copy of the main bitmap, positioned using values
 * derived from the image view matrix. It then installs the result with changeMainBitmap, clears
 * the input and returns to the main screen. backToMain also closes the soft keyboard through
 * hideInput.
 */
package flc.ast.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.a70;
import com.huawei.hms.videoeditor.ui.misc.c21;
import com.huawei.hms.videoeditor.ui.misc.d21;
import com.huawei.hms.videoeditor.ui.misc.je1;
import com.huawei.hms.videoeditor.ui.misc.MatrixValues;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.bean.TextBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicTextFragment extends BaseEditPicFragment<a70> {

    public static final int INDEX = 5;//当前fragment索引值

    /**
     * Set from the activity in initView; hideInput and isInputMethodShow need it to be set first.
     */
    private InputMethodManager imm;
    /**
     * Index of the selected color, kept so the next pick can deselect it.
     */
    private int tmpPos;
    private List<TextBean> mColorBeanList;
    private c21 mColorAdapter;
    private TextStickerView mTextStickerView;

    private void getColorData() {
        d21.a("#FFFFFF", mColorBeanList);
        d21.a("#000000", mColorBeanList);
        d21.a("#7735FE", mColorBeanList);
        d21.a("#FDAAAA", mColorBeanList);
        d21.a("#5E8C4F", mColorBeanList);
        d21.a("#46D5AF", mColorBeanList);
        d21.a("#8A72E1", mColorBeanList);
        d21.a("#CA58C9", mColorBeanList);
        d21.a("#4246D8", mColorBeanList);
        // tmpPos is 0 after initView, so the first color starts selected.
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }

    public static PicTextFragment newInstance() {
        return new PicTextFragment();
    }

    /**
     * 应用文本贴纸到图片
     */
    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix imgMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                // The sticker is drawn onto a mutable ARGB_8888 copy rather than onto the current
                // main bitmap.
                Bitmap outBipmap = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(outBipmap);
                float[] matrixVals = new float[9];
                imgMatrix.getValues(matrixVals);
                // The nine matrix values go through MatrixValues.invert(); only the scale and
                // translation of the result are applied, with the translation truncated to int.
                MatrixValues matrixHelper = new MatrixValues(matrixVals).invert();
                Matrix matrix = new Matrix();
                matrix.setValues(matrixHelper.toArray());
                float[] values = new float[9];
                matrix.getValues(values);
                int sx = (int) values[Matrix.MTRANS_X];
                int sy = (int) values[Matrix.MTRANS_Y];
                float dx = values[Matrix.MSCALE_X];
                float dy = values[Matrix.MSCALE_Y];
                canvas.save();
                // The canvas translates and then scales, so with translation (-50, 0) and scale
                // 1.5 a sticker point at (100, 20) is drawn at (100, 30) on the bitmap.
                canvas.translate(sx, sy);
                canvas.scale(dx, dy);
                //绘制文本到图片上
                mTextStickerView.c(canvas, mTextStickerView.o, mTextStickerView.p, mTextStickerView.t, mTextStickerView.s);
                canvas.restore();
                emitter.onNext(outBipmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mTextStickerView.b();
                mTextStickerView.e();
                mColorAdapter.getItem(tmpPos).setSelected(false);
                // The result becomes the main bitmap and the edit text is emptied before
                // backToMain restores the main screen.
                mImgEditActivity.changeMainBitmap(bitmap, true);
                mDataBinding.a.setText("");
                backToMain();
                ToastUtils.showShort(R.string.text_success);
            }
        });
    }

    @Override
    public void backToMain() {
        // Clears the color highlight; onShow reselects index 0 the next time the fragment is
        // shown.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        hideInput();
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mTextStickerView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }

    public void hideInput() {
        // The nested checks skip hiding when there is no activity, no focused view to take a
        // window token from, or no active input method.
        if (getActivity() != null) {
            if (getActivity().getCurrentFocus() != null) {
                if (isInputMethodShow()) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    public void initData() {
        getColorData();
        onShow();
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        new je1(activity);
        // getActivity() is used here without a null check, so initView must run while the fragment
        // is attached.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The sticker view belongs to the editor activity and is shared; this fragment only
        // toggles it and feeds it text and color.
        mTextStickerView = mImgEditActivity.mTextStickerView;
        mColorBeanList = new ArrayList<>();
        tmpPos = 0;
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.b.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new c21();
        mDataBinding.b.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    public boolean isInputMethodShow() {//输入法是否显示着
        return imm.isActive();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPicTextConfirm) {
            //应用文本，添加贴纸
            if (TextUtils.isEmpty(mDataBinding.a.getText().toString())) {
                ToastUtils.showShort(R.string.et_text_content_tips);
            } else {
                //设置文本
                mTextStickerView.setText(mDataBinding.a.getText().toString());
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        // The picked color's hex string is parsed and applied to the sticker at once.
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(tmpPos).getTextColor()));
    }

    @Override
    public void onShow() {
        // Guards against a call before initView; otherwise index 0 is reselected on every show.
        if (mColorAdapter != null) {
            tmpPos = 0;
            mColorAdapter.getItem(tmpPos).setSelected(true);
            mColorAdapter.notifyDataSetChanged();
        }
        // Mode 5 matches INDEX, and scaling off keeps the image fixed while the sticker is placed.
        mImgEditActivity.mode = 5;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        mTextStickerView.setVisibility(View.VISIBLE);
        // On every show, focus is cleared from the input and the sticker color is reset to
        // #000000.
        mDataBinding.a.clearFocus();
        mTextStickerView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_text;
    }
}
