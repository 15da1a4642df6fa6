/*
 * Three CenterSeekBars are linked to brightness, contrast and saturation through value and
 * progress, which map linearly between a bar's progress span and the matching ColorTuneRange. Each
 * move recomputes one value, and updatePreview redraws from the editor's main picture, so moves
 * never stack. onShow resets the values and the bars and sets the editor's mode to 8. backToMain
 * shows the main picture again, sets mode 0 and hands back to the tool list.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.c70;
import com.huawei.hms.videoeditor.ui.misc.qd;
import com.valtaza.imgedit.model.ColorTuneRange;
import com.valtaza.imgedit.view.CenterSeekBar;

import dshark.mine.album.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Brightness, contrast and saturation panel of the picture editor: the preview is rebuilt from
 * the main picture on each move and becomes the main picture when applyColorTune runs.
 */
public class PicTuneFragment extends BaseEditPicFragment<c70> {
    private float mBrightness;
    private float mSaturation;
    private float mContrast;
    /**
     * The latest preview; it stays null until a bar moves after onShow, which lets applyColorTune
     * leave the picture alone.
     */
    private Bitmap mTuneBitmap;

    public static PicTuneFragment newInstance() {
        return new PicTuneFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_tune;
    }

    @Override
    public void initView() {
        mDataBinding.a.w = progress -> {
            mBrightness = value(mDataBinding.a, progress, ColorTuneRange.BRIGHTNESS);
            updatePreview();
        };
        mDataBinding.b.w = progress -> {
            mContrast = value(mDataBinding.b, progress, ColorTuneRange.CONTRAST);
            updatePreview();
        };
        mDataBinding.c.w = progress -> {
            mSaturation = value(mDataBinding.c, progress, ColorTuneRange.SATURATION);
            updatePreview();
        };
    }

    @Override
    public void initData() {
        onShow();
    }

    private static float value(CenterSeekBar seekBar, int progress, ColorTuneRange range) {
        // The float cast comes before the division; in int arithmetic per could only be 0 or 1.
        // For a bar from 0 to 100 at 75, per is 0.75, and a range with minimum 0 and span 2 then
        // gives 1.5.
        float per = (float) (progress - seekBar.getMinProgress()) / (seekBar.getMaxProgress() - seekBar.getMinProgress());
        return range.getMin() + per * range.getRange();
    }

    private static int progress(CenterSeekBar seekBar, float value, ColorTuneRange range) {
        float per = (value - range.getMin()) / range.getRange();
        // The inverse of value: with the same bar and range, 1.5 maps back to 75. The int cast
        // truncates, so an in-between result rounds down.
        return (int) (seekBar.getMinProgress() + per * (seekBar.getMaxProgress() - seekBar.getMinProgress()));
    }

    private void updatePreview() {
        // Always starts from getMainBit, not from the last preview; a null result leaves the view
        // showing its previous picture.
        mTuneBitmap = qd.a(mImgEditActivity.getMainBit(), mBrightness, mSaturation, mContrast);
        if (mTuneBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mTuneBitmap);
        }
    }

    public void applyColorTune() {
        // With no move there is no preview and the main picture stays as it was, though the toast
        // still shows.
        if (mTuneBitmap != null) {
            mImgEditActivity.changeMainBitmap(mTuneBitmap, true);
        }
        ToastUtils.showShort(R.string.tune_success);
        backToMain();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = 8;
        // 1, 1 and 0 are the brightness, saturation and contrast that qdTest expects to leave a
        // picture unchanged.
        mBrightness = 1;
        mSaturation = 1;
        mContrast = 0;
        mTuneBitmap = null;
        mDataBinding.a.b(progress(mDataBinding.a, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.b.b(progress(mDataBinding.b, mContrast, ColorTuneRange.CONTRAST));
        mDataBinding.c.b(progress(mDataBinding.c, mSaturation, ColorTuneRange.SATURATION));
        // Drops any unapplied preview left from an earlier visit.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }
}
