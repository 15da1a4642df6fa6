/*
 * Arranges the images listed in picPuzzleList into a collage, lets the user switch layouts, and
 * saves the rendered collage to the album. initView sets a first layout chosen from the image
 * count, then loads every image in the background into mBmpList. Once loading is done, it posts a
 * PuzzleShowRunnable to the puzzle view. A style click rebuilds the layout from the clicked item's
 * type and theme and adds the same loaded bitmaps again. Confirm clears the puzzle view's
 * handling, renders the view into a bitmap and saves it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.ActivityPicPuzzleBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.request.FutureTarget;
import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.ui.misc.PuzzleStyleAdapter;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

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

public class PicPuzzleActivity extends BaseAc<ActivityPicPuzzleBinding> {
    /**
     * Its size picks the layouts, both the first one and those in the style list, and its paths
     * are loaded once in initView.
     */
    public static List<String> picPuzzleList;
    /**
     * Filled on the background thread, so it can hold fewer bitmaps than picPuzzleList has paths
     * when some fail to load.
     */
    List<Bitmap> mBmpList;
    private PuzzleStyleAdapter mStyleAdapter;
    private int tmpStylePos;

    private void getPuzzleViewStyleImage() {
        int themeId = 0;
        int puzzleMode = 0;
        // Example: 3 images keep mode 0, and 4 or more switch to mode 1. The theme stays 0.
        if (picPuzzleList.size() > 3) {
            puzzleMode = 1;
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleMode, picPuzzleList.size(), themeId));
        showDialog(getString(R.string.pic_handle_loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                // Bitmaps that load are added in list order; a path that cannot be read is
                // skipped.
                for (String path : picPuzzleList) {
                    Bitmap bitmap = getScaleBitmap(path, width, height);
                    if (bitmap != null) {
                        mBmpList.add(bitmap);
                    }
                }
                // Always emits true, and accept never reads the value.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                // The runnable is posted to the view rather than run here, so it runs from the
                // view's message queue after this callback returns.
                mDataBinding.puzzleView.post(new PuzzleShowRunnable(PicPuzzleActivity.this));
            }
        });

    }

    /**
     * Tries Glide at w by h first, and on Glide failure decodes the file directly. It returns null
     * only when both attempts fail.
     */
    private Bitmap getScaleBitmap(String path, int w, int h) {
        try {
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder =
                    com.bumptech.glide.Glide.with(this).asBitmap().load(path);
            FutureTarget<Bitmap> target = requestBuilder.submit(w, h);
            return (Bitmap) target.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // The fallback stretches to w by h without keeping the aspect ratio, and null is
            // returned for a file that decodeFile cannot read.
            Bitmap decoded = BitmapFactory.decodeFile(path);
            if (decoded == null) {
                return null;
            }
            return Bitmap.createScaledBitmap(decoded, w, h, true);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_puzzle;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        tmpStylePos = 0;
        mBmpList = new ArrayList<>();
        getPuzzleViewStyleImage();
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.styleRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStyleAdapter = new PuzzleStyleAdapter();
        mDataBinding.styleRecycler.setAdapter(mStyleAdapter);
        // selectedPos is set before setList, so the first style starts highlighted.
        mStyleAdapter.selectedPos = tmpStylePos;
        mStyleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picPuzzleList.size()));
        mStyleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicPuzzleBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicPuzzleConfirm) {
            showDialog(getString(R.string.save_loading));
            // clearHandling and invalidate run on the UI thread before the view is captured on the
            // background thread.
            mDataBinding.puzzleView.clearHandling();
            mDataBinding.puzzleView.invalidate();
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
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
        int puzzleMode = 0;
        int themeId = 0;
        // A slant layout keeps mode 0, a straight layout uses mode 1, and any other type falls
        // back to mode 0 with theme 0.
        if (mStyleAdapter.getItem(position) instanceof NumberSlantLayout) {
            themeId = ((NumberSlantLayout) mStyleAdapter.getItem(position)).getTheme();
        } else if (mStyleAdapter.getItem(position) instanceof NumberStraightLayout) {
            puzzleMode = 1;
            themeId = ((NumberStraightLayout) mStyleAdapter.getItem(position)).getTheme();
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleMode, picPuzzleList.size(), themeId));
        // The bitmaps loaded at start are reused, so switching styles does not reload any file.
        mDataBinding.puzzleView.addPieces(mBmpList);
        tmpStylePos = position;
        mStyleAdapter.selectedPos = tmpStylePos;
        mStyleAdapter.notifyDataSetChanged();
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

    }
}
