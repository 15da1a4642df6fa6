/*
 * Lets the user preview a filter from a horizontal list on the editor's main bitmap and then
 * commit it. Picking an item marks it selected. For any item but the first, it runs
 * PhotoProcessing.filterPhoto in the background on a copy of the main bitmap, then keeps and shows
 * the result as mFilterBitmap. applyFilterImage hands that preview to the editor as the new main
 * bitmap, and backToMain recycles any leftover preview and restores the main view. The fragment
 * shares the editor's image view and mode field, setting mode to 2 on show and 0 on return.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.w60;
import com.huawei.hms.videoeditor.ui.misc.z11;
import com.valtaza.imgedit.fliter.PhotoProcessing;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import dshark.mine.album.R;

import flc.ast.bean.FilterBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicFilterFragment extends BaseEditPicFragment<w60> {

    public static final int INDEX = 2;//当前fragment索引值
    /**
     * Filled by getFilterData; an item's position in this list is also the filter number passed to
     * filterPhoto.
     */
    private List<FilterBean> mFilterBeanList;
    private z11 mPicFilterAdapter;
    /**
     * Index of the currently selected item, kept so the next click can deselect it without
     * scanning the list.
     */
    private int tmpPos;
    /**
     * Null when the original is chosen or after backToMain has recycled it.
     */
    private Bitmap mFilterBitmap; //当前选择的滤镜预览的bitmap

    private void getFilterData() {
        // Entry 0 is the unfiltered original with an empty name, so names[0] is not read; entries
        // 1 to 11 take names[1] to names[11], so the array must hold at least 12 strings.
        String[] names = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean("", R.drawable.awu));
        mFilterBeanList.add(new FilterBean(names[1], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[2], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[3], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[4], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[5], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[6], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[7], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[8], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[9], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[10], R.drawable.aaren));
        mFilterBeanList.add(new FilterBean(names[11], R.drawable.aaren));
        mFilterBeanList.get(0).setSelected(true);
        mPicFilterAdapter.setList(mFilterBeanList);
    }

    public static PicFilterFragment newInstance() {
        return new PicFilterFragment();
    }

    /**
     * 应用滤镜到图片
     */
    public void applyFilterImage() {
        //切换到主图
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit()) {
            // Skipped when there is no preview or the preview already is the main bitmap, so
            // applying with the original selected leaves the main image as it is.
            mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
        }
        backToMain();
        ToastUtils.showShort(R.string.filter_success);
    }

    @Override
    public void backToMain() {
        // The identity check stops a preview that has just become the main bitmap from being
        // recycled; only a discarded preview is freed.
        if (mFilterBitmap != null
            && mFilterBitmap != mImgEditActivity.getMainBit()
            && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
            mFilterBitmap = null;
        }
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        // Mode 0 and re-enabled scaling hand the shared image view back to the main screen after
        // onShow set mode 2 and turned scaling off.
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }

    @Override
    public void initData() {
        // onShow resets the selection to item 0, so it must run after the list is filled; both
        // rely on initView having created the list and adapter.
        getFilterData();
        onShow();
    }

    @Override
    public void initView() {
        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        mDataBinding.a.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFilterAdapter = new z11();
        mDataBinding.a.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is deselected by its remembered index before the new one is selected, and
        // then the whole list is redrawn.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicFilterAdapter.notifyDataSetChanged();
        // Choosing the original shows the main bitmap directly and drops the last preview, so
        // applying after this keeps the main bitmap.
        if (position == 0) {
            mFilterBitmap = null;
            mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
            return;
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The main bitmap is copied so the filter never touches it; a click on item 5, for
                // example, runs filterPhoto(outBitmap, 5) on the copy.
                Bitmap copyBitmap = mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
                Bitmap outBitmap = Bitmap.createBitmap(copyBitmap);
                PhotoProcessing.filterPhoto(outBitmap, position);
                emitter.onNext(outBitmap);
            }

            @Override
            public void accept(Bitmap outBitmap) {
                dismissDialog();
                if (outBitmap != null) {
                    //释放之前的预览图
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != mImgEditActivity.getMainBit()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = outBitmap;
                    mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    @Override
    public void onShow() {
        // The adapter check covers a call before initView; otherwise the selection goes back to
        // the original at index 0 each time the fragment is shown.
        if (mPicFilterAdapter != null) {
            mPicFilterAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mPicFilterAdapter.getItem(0).setSelected(true);
            mPicFilterAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mode = 2;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        // Fit-to-screen with scaling off keeps the image still while filters are previewed.
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_filter;
    }
}
