/*
 * Edits one image file whose path is put in the static editPicPath before launch. initView decodes
 * the image in the background and shows it in the zoomable view. It also fills a five-item grid
 * whose taps swap the matching editing fragment into flFragmentContainer and hide the function
 * bar. Apply and cancel are forwarded to the fragment selected by the public mode field. Fragments
 * can reach the public views and read or replace the working bitmap through getMainBit and
 * changeMainBitmap. Completing writes that bitmap as a JPEG into public storage, and only after at
 * least one apply.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.b21;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.l1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.fragment.BaseEditPicFragment;
import flc.ast.fragment.PicCropFragment;
import flc.ast.fragment.PicFilterFragment;
import flc.ast.fragment.PicPaintFragment;
import flc.ast.fragment.PicTextFragment;
import flc.ast.fragment.PicTuneFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

public class EditPicActivity extends BaseAc<l1> {
    /**
     * Read once, in initView's background task; it must point to a decodable image before the
     * activity starts.
     */
    public static String editPicPath;

    /**
     * Values stored in mode; clickApply and onClickCancel switch on them to find the fragment to
     * forward to.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_CROP = 1;
    public static final int MODE_FILTER = 2;
    public static final int MODE_PAINT = 6;
    public static final int MODE_TEXT = 5;
    public static final int MODE_COLOR_TUNE = 8;


    /**
     * The editing views are public and are assigned from the binding at the start of initView, so
     * they are null before then.
     */
    public CustomPaintView mPaintView;

    private PicPaintFragment mPaintFragment;

    public CropImageView mCropView;

    private PicCropFragment mCropFragment;

    public TextStickerView mTextStickerView;

    private PicTextFragment mAddTextFragment;

    public ImageViewTouch mImgView;

    private PicFilterFragment mFilterListFragment;

    private PicTuneFragment mColorTuneFragment;


    /**
     * The current working image: set when loading finishes, replaced through changeMainBitmap and
     * written out on complete.
     */
    private Bitmap mRetBitmap;
    /**
     * Set by every apply and cleared only after a successful save; it decides whether complete is
     * allowed.
     */
    private boolean hasEdit;

    /**
     * This class only reads mode and never assigns it; while it stays MODE_NONE, apply and cancel
     * forward nothing, although apply still sets hasEdit.
     */
    public int mode = MODE_NONE;
    private b21 mPicFuncAdapter;
    private List<FuncBean> mFuncItems;

    /**
     * hasEdit is set before the switch, so even an apply in MODE_NONE enables saving.
     */
    private void clickApply() {
        hasEdit = true;
        switch (mode) {
            case MODE_NONE:
                break;
            case MODE_CROP:
                mCropFragment.applyCropImage();
                break;
            case MODE_FILTER:

                mFilterListFragment.applyFilterImage();
                break;
            case MODE_TEXT:
                mAddTextFragment.applyTextImage();
                break;
            case MODE_PAINT:
                mPaintFragment.applyPaintImage();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.applyColorTune();
                break;
        }
    }

    /**
     * Built once and cached, so repeated calls return the same list the adapter holds.
     */
    private List<FuncBean> getFuncData() {
        if (mFuncItems != null) {
            return mFuncItems;
        }
        // 功能
        String[] funcNameArr = getResources().getStringArray(R.array.edit_name);
        mFuncItems = new ArrayList<>();
        mFuncItems.add(new FuncBean(3, funcNameArr[0], R.drawable.acaijian));
        mFuncItems.add(new FuncBean(2, funcNameArr[1], R.drawable.alvjing));
        mFuncItems.add(new FuncBean(6, funcNameArr[2], R.drawable.ahuabi2));
        mFuncItems.add(new FuncBean(5, funcNameArr[3], R.drawable.awenzi));
        mFuncItems.add(new FuncBean(8, funcNameArr[4], R.drawable.atiaojie));
        return mFuncItems;
    }

    /**
     * Only the active fragment is told to go back; this method itself changes no visibility and
     * does not touch hasEdit.
     */
    private void onClickCancel() {
        switch (mode) {
            case MODE_NONE:
                break;
            case MODE_CROP:
                mCropFragment.backToMain();
                break;
            case MODE_FILTER:
                mFilterListFragment.backToMain();
                break;
            case MODE_TEXT:
                mAddTextFragment.backToMain();
                break;
            case MODE_PAINT:
                mPaintFragment.backToMain();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.backToMain();
                break;
        }
    }

    /**
     * Like the other show methods, this creates the fragment on first use and afterwards calls
     * onShow on the kept instance before replacing it back in. The instance is reused across
     * visits.
     */
    private void showAddTextFragment() {
        if (mAddTextFragment == null) {
            mAddTextFragment = PicTextFragment.newInstance();
        } else {
            mAddTextFragment.onShow();
        }
        showFragment(mAddTextFragment);
    }

    private void showColorTuneFragment() {
        if (mColorTuneFragment == null) {
            mColorTuneFragment = PicTuneFragment.newInstance();
        } else {
            mColorTuneFragment.onShow();
        }
        showFragment(mColorTuneFragment);
    }

    private void showCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = PicCropFragment.newInstance();
        } else {
            mCropFragment.onShow();
        }
        showFragment(mCropFragment);
    }

    /**
     * The argument is not used. This hides the two function-bar views and shows the editing panel;
     * showFunc reverses exactly these three changes.
     */
    private void showEdit(String editTypeStr) {
        mDataBinding.i.setVisibility(View.GONE);
        mDataBinding.h.setVisibility(View.GONE);
        mDataBinding.g.setVisibility(View.VISIBLE);
    }

    private void showFilterListFragment() {
        if (mFilterListFragment == null) {
            mFilterListFragment = PicFilterFragment.newInstance();
        } else {
            mFilterListFragment.onShow();
        }
        showFragment(mFilterListFragment);
    }

    /**
     * replace removes whichever editing fragment is in the container, and commit schedules the
     * swap rather than running it at once.
     */
    private void showFragment(BaseEditPicFragment baseEditPicFragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.flFragmentContainer, baseEditPicFragment);
        beginTransaction.commit();
    }

    /**
     * A null item is ignored. An item with an unknown func code still hides the function bar but
     * shows no fragment.
     */
    private void showFragmentByFunc(FuncBean bean) {
        if (bean == null) {
            return;
        }
        showEdit(bean.getName());
        switch (bean.getFunc()) {
            case 2:
                showFilterListFragment();
                break;
            case 5:
                showAddTextFragment();
                break;
            case 8: {
                showColorTuneFragment();
                break;
            }
            case 6: {
                showPaintFragment();
                break;
            }
            case 3:
                showCropFragment();
                break;
        }
    }

    private void showPaintFragment() {
        if (mPaintFragment == null) {
            mPaintFragment = PicPaintFragment.newInstance();
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
    }

    /**
     * A null bitmap is ignored, and passing the current instance again skips the refresh. A new
     * bitmap is shown and fitted to the screen.
     */
    public void changeMainBitmap(Bitmap newBit, boolean isRecycleOld) {
        if (newBit == null) {
            return;
        }
        if (mRetBitmap != newBit) {
            mRetBitmap = newBit;
            mImgView.setImageBitmap(mRetBitmap);
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    /**
     * Returns null until the background load in initView delivers the first bitmap.
     */
    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_pic;
    }

    @Override
    public void initView() {
        hasEdit = false;

        mImgView = mDataBinding.c;
        mTextStickerView = mDataBinding.l;
        mPaintView = mDataBinding.b;
        mCropView = mDataBinding.a;

        showDialog(getString(R.string.loading));
        // The loading dialog stays up until the decoded bitmap arrives in accept on the main
        // thread.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The decode is bounded by half the screen size; for example, a 1080x2340 screen
                // passes bounds of 540x1170 to ImageUtils.getBitmap.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                emitter.onNext(ImageUtils.getBitmap(editPicPath, width, height));
            }

            @Override
            public void accept(Bitmap t) {
                dismissDialog();
                // The field is set directly instead of through changeMainBitmap, but the result is
                // the same: the view shows the bitmap fitted to the screen.
                mRetBitmap = t;
                mDataBinding.c.setImageBitmap(t);
                mDataBinding.c.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            }
        });

        mDataBinding.f.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        // Five columns fit the five function items in one row.
        mDataBinding.j.setLayoutManager(new GridLayoutManager(mContext, 5));
        mPicFuncAdapter = new b21();
        mDataBinding.j.setAdapter(mPicFuncAdapter);
        mPicFuncAdapter.setList(getFuncData());
        // The activity is the item listener; onItemClickCallback below maps the tapped position to
        // its function.
        mPicFuncAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.ivEditPicBack) {
            // Leaves without saving or asking, even when hasEdit is true.
            finish();
        } else if (id == R.id.ivCancel) {
            onClickCancel();
        } else if (id == R.id.ivApply) {
            clickApply();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        // Saving is refused until some apply has run, and again after a successful save until the
        // next apply.
        if (v.getId() == R.id.tvEditPicComplete) {
            if (!hasEdit) {
                ToastUtils.showShort("你还没有进行任何编辑功能");
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    // JPEG quality is 90. The private work file is copied to public storage and
                    // then passed to FileUtils.delete, whether or not compress succeeded.
                    Bitmap bitmap = mRetBitmap;
                    // Stays null when compress returns false or the output file cannot be opened;
                    // in the latter case the delete call is skipped too.
                    Uri selectUri = null;
                    try {
                        String generateJpgFilePath = WorkPathUtil.generateJpgFilePath();
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(generateJpgFilePath))) {
                            selectUri = FileP2pUtil.copyPrivateImgToPublic(mContext, generateJpgFilePath);
                        }
                        FileUtils.delete(generateJpgFilePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    emitter.onNext(selectUri);
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    // A null uri marks a failed save; hasEdit is kept so the user can retry.
                    if (uri == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    // Cleared so that completing again without a new apply only shows the toast
                    // instead of writing a second copy.
                    hasEdit = false;
                }
            });

        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter holds the list from getFuncData, so the position indexes that same five-item
        // list.
        FuncBean item = mPicFuncAdapter.getItem(position);
        showFragmentByFunc(item);
    }

    @Override
    public void setStatusBar() {
        // Sets a black status bar and changes the status text colour through the shared status-bar
        // helpers.
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    /**
     * Public, so it can be called from outside this class once editing ends to bring the function
     * bar back.
     */
    public void showFunc() {
        mDataBinding.g.setVisibility(View.GONE);
        mDataBinding.i.setVisibility(View.VISIBLE);
        mDataBinding.h.setVisibility(View.VISIBLE);
    }
}
