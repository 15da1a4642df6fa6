/*
 * Shows a three-page swipeable guide with a row of dot indicators and, on the last page only, the
 * R.id.tvGuideConfirm view that records the guide as seen and opens HomeActivity. initView creates
 * the page list and registers the click listener; initData then builds one ImageView page and one
 * dot per drawable, attaches the adapter and listens for page changes. Each page change
 * re-highlights the matching dot and shows or hides the confirm view. The adapter hands the same
 * prebuilt ImageViews to the pager, adding and removing them as it asks.
 */
package flc.ast.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.s1;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseAc<s1> {

    /**
     * The array order sets the page order, and its length sets how many pages and dots are built.
     */
    private final int[] mImageIds = {
            R.drawable.ayindy1,
            R.drawable.ayindy2,
            R.drawable.ayindy3};
    /**
     * Created in initView and filled in initData, so initView must run first or the add fails.
     */
    private List<ImageView> mImageViewList;

    @Override
    public int onCreate() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        mImageViewList = new ArrayList<>();
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Clears dots already in the container before adding one per page.
        mDataBinding.a.removeAllViews();
        ImageView[] imageViews = new ImageView[mImageIds.length];
        for (int i = 0; i < mImageIds.length; i++) {
            // 步骤1：初始化界面
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(mImageIds[i]);
            mImageViewList.add(imageView);

            // 步骤2：初始化引导条
            imageViews[i] = new ImageView(mContext);
            // The first dot starts highlighted because the pager opens on page 0.
            if (i == 0) {
                imageViews[i].setImageResource(R.drawable.shape_point2);
            } else {
                imageViews[i].setImageResource(R.drawable.shape_point1);
            }
            // setPadding takes pixels, so each dot gets 8 px on every side.
            imageViews[i].setPadding(8, 8, 8, 8);
            mDataBinding.a.addView(imageViews[i]);
        }

        // 步骤3：设置适配器
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        mDataBinding.c.setAdapter(imagePagerAdapter);

        // 步骤4：设置滑动时监听
        mDataBinding.c.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every dot is reset on each change so exactly one stays highlighted; selecting
                // page 2 of 3 highlights dot 2 and clears dots 0 and 1.
                for (int j = 0; j < mImageIds.length; j++) {
                    if (j == i) {
                        imageViews[j].setImageResource(R.drawable.shape_point2);
                    } else {
                        imageViews[j].setImageResource(R.drawable.shape_point1);
                    }
                }
                // With three pages the last index is 2, so the confirm view shows only there and
                // hides when the user swipes back.
                if (i == mImageViewList.size() - 1) {
                    mDataBinding.b.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.b.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGuideConfirm) {
            // The flag is written before leaving; apply saves it in the background, so the write
            // does not block the move to HomeActivity.
            AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
            startActivity(HomeActivity.class);
            finish();
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() { //必须实现
            return mImageViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {//必须实现
            // Each page key is its own ImageView, so identity comparison matches a view to its
            // page.
            return view == o;
        }

        //  获取要滑动的控件
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the same view each time for a position; destroyItem must remove it from the
            // container first, since adding a view that already has a parent throws
            // IllegalStateException.
            ImageView imageView = mImageViewList.get(position);
            container.addView(imageView);
            return imageView;
        }

        //  销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
