/*
 * Adjusts brightness, contrast and saturation of the image at the static picTonalPath and saves
 * the result to the album. initView loads a half-screen bitmap in the background, seeds the three
 * values, positions the three CenterSeekBars from them and assigns each bar's w. Each progress
 * change is converted back to a value, all three values are reapplied through qd.a to the original
 * bitmap, and the output is shown. Three tabs choose which single bar is visible, and initData
 * triggers the first tab. Confirm saves the last adjusted bitmap as PNG, then closes this screen
 * and ResourceActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huawei.hms.videoeditor.ui.misc.ay;
import com.huawei.hms.videoeditor.ui.misc.g21;
import com.huawei.hms.videoeditor.ui.misc.h3;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.qd;
import com.valtaza.imgedit.model.ColorTuneRange;
import com.valtaza.imgedit.view.CenterSeekBar;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PicTonalActivity extends BaseAc<h3> {
    public static String picTonalPath;
    /**
     * Unmodified source bitmap; every adjustment starts from it, so repeated changes do not
     * compound.
     */
    private Bitmap mResultBitmap;
    /**
     * Current adjustment values in ColorTuneRange units; all three are passed together to qd.a on
     * each change.
     */
    private float mBrightness;
    private float mContrast;
    private float mSaturation;
    /**
     * Latest output of qd.a; null until a bar has produced a result, and confirm shows a tip
     * instead of saving while it is null.
     */
    private Bitmap adjustBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tonal;
    }

    /**
     * Maps a value linearly from the tune range onto the bar's progress range and truncates the
     * result to int. For example, with a range starting at 0 with width 2 and progress bounds 0 to
     * 100, value 1 gives per 0.5 and progress 50.
     */
    private int calSeekBarProgress(CenterSeekBar seekBar, float mValue, ColorTuneRange tuneRange) {
        float per = (mValue - tuneRange.getMin()) / tuneRange.getRange();
        float min = seekBar.getMinProgress();
        return (int) (min + per * (seekBar.getMaxProgress() - seekBar.getMinProgress()));
    }

    /**
     * Inverse of calSeekBarProgress. With the same bounds, progress 75 gives per 0.75 and value 0
     * + 0.75 * 2 = 1.5. Because the forward conversion truncates, a value turned into progress and
     * back can come out slightly lower.
     */
    private float calSeekBarRealValue(CenterSeekBar seekBar, int progress, ColorTuneRange tuneRange) {
        float prog = progress;
        float progressRange = seekBar.getMaxProgress() - seekBar.getMinProgress();
        float per = (1.0f * (prog - seekBar.getMinProgress())) / progressRange;
        return tuneRange.getMin() + per * tuneRange.getRange();
    }

    /**
     * Clears all three tab selections and hides all three bars, so each tab handler in onClick can
     * then show exactly one.
     */
    private void initControl() {
        mDataBinding.h.setSelected(false);
        mDataBinding.i.setSelected(false);
        mDataBinding.j.setSelected(false);
        mDataBinding.e.setVisibility(View.GONE);
        mDataBinding.f.setVisibility(View.GONE);
        mDataBinding.g.setVisibility(View.GONE);
    }

    /**
     * Each update stores only its own value, then rebuilds the image from all three, so the other
     * two adjustments are kept.
     */
    private void updateBrightness(int progress) {
        mBrightness = calSeekBarRealValue(mDataBinding.e, progress, ColorTuneRange.BRIGHTNESS);
        updateImageViewBitmap();
    }

    private void updateSaturation(int progress) {
        mSaturation = calSeekBarRealValue(mDataBinding.g, progress, ColorTuneRange.SATURATION);
        updateImageViewBitmap();
    }

    private void updateContrast(int progress) {
        mContrast = calSeekBarRealValue(mDataBinding.f, progress, ColorTuneRange.CONTRAST);
        updateImageViewBitmap();
    }

    /**
     * Reapplies all three values to mResultBitmap on every progress change; a null result still
     * overwrites adjustBitmap but leaves the displayed image unchanged.
     */
    private void updateImageViewBitmap() {
        adjustBitmap = qd.a(mResultBitmap, mBrightness, mSaturation, mContrast);
        if (adjustBitmap != null) {
            mDataBinding.b.setImageBitmap(adjustBitmap);
        }
    }

    @Override
    public void initData() {
        // Simulates a tap on h so the first tab state is set through the same onClick path as a
        // user tap; this relies on the listener that initView registers.
        mDataBinding.h.performClick();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        // Starting values; the bars are positioned from them below, so each bar and its value
        // agree before any change.
        mBrightness = 1;
        mSaturation = 1;
        mContrast = 0;
        // The load runs off the main thread because the Glide future blocks; a failed load emits
        // nothing and leaves mResultBitmap null.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picTonalPath).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.b.setImageBitmap(bitmap);
                    mDataBinding.b.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });
        mDataBinding.e.b(calSeekBarProgress(mDataBinding.e, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.g.b(calSeekBarProgress(mDataBinding.g, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.f.b(calSeekBarProgress(mDataBinding.f, mContrast, ColorTuneRange.CONTRAST));
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.e.w = new g21(this, 0);
        mDataBinding.g.w = new ay(this);
        mDataBinding.f.w = new g21(this, 1);
    }

    /**
     * Public static entry points that forward a bar's progress to the private update methods, so
     * code outside this class can drive them given the activity instance.
     */
    public static void setContrastProgress(PicTonalActivity activity, int progress) {
        activity.updateContrast(progress);
    }

    public static void setBrightnessProgress(PicTonalActivity activity, int progress) {
        activity.updateBrightness(progress);
    }

    public static void setSaturationProgress(PicTonalActivity activity, int progress) {
        activity.updateSaturation(progress);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTonalBack) {
            finish();
        } else if (id == R.id.tvTintBrightness) {
            initControl();
            mDataBinding.h.setSelected(true);
            mDataBinding.e.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintContrast) {
            initControl();
            mDataBinding.i.setSelected(true);
            mDataBinding.f.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintSaturation) {
            initControl();
            mDataBinding.j.setSelected(true);
            mDataBinding.g.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicTonalConfirm) {
            // No bar has produced an output yet, so there is nothing to save.
            if (adjustBitmap == null) {
                ToastUtils.showShort(R.string.pic_tonal_tips);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter emitter) {
                    // Saving runs on the background thread; the file from save2Album goes to
                    // accept, which treats null as a failure.
                    emitter.onNext(ImageUtils.save2Album(adjustBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    if (file == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    // On success a broadcast with a fixed action is sent, and both
                    // ResourceActivity and this screen are finished.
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
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
