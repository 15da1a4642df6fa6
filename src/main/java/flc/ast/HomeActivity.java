package flc.ast;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.fragment.AlbumFragmentBack;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.VideoTemplateFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.u1;

import dshark.mine.album.R;

/**
 * The home screen: the phone gallery and cloud space, the albums, the tools, the video templates
 * and the mine page, switched by the bottom bar. Back twice within two seconds leaves the app.
 */
public class HomeActivity extends BaseAc<u1> {
    /** The tab pages in bar order. */
    static final Class<?>[] PAGES = {HomeFragment.class, AlbumFragmentBack.class, ToolFragment.class,
            VideoTemplateFragment.class, MineFragment.class};
    /** The bottom bar, hidden while the gallery or the cloud space selects items. */
    public View mLlHomeBottom;
    private TextView[] mTabs;
    private Fragment mCurrent;
    private long mLastBack;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mLlHomeBottom = mDataBinding.b;
        // Order must match PAGES: tab i shows PAGES[i].
        mTabs = new TextView[]{mDataBinding.d, mDataBinding.c, mDataBinding.g, mDataBinding.f, mDataBinding.e};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        showPage(0);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showPage(i);
            }
        }
    }

    /** Shows the page of tab {@code index}, creating it the first time. */
    public void showPage(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every page that exists, including those restored with the activity.
        for (Class<?> page : PAGES) {
            Fragment fragment = manager.findFragmentByTag(page.getName());
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Tags are class names, so each page exists at most once and is found again after the
        // activity is restored.
        String tag = PAGES[index].getName();
        mCurrent = manager.findFragmentByTag(tag);
        if (mCurrent != null) {
            transaction.show(mCurrent);
        } else {
            // Made from its class name through the fragment factory, the same way the system makes
            // it on restore.
            mCurrent = manager.getFragmentFactory().instantiate(getClassLoader(), tag);
            transaction.add(R.id.flHome, mCurrent, tag);
        }
        // Applied before returning, so a following showPage finds the added page by its tag.
        transaction.commitNow();
    }

    @Override
    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no earlier press; elapsedRealtime keeps counting through sleep and ignores
        // changes of the wall clock.
        if (mLastBack != 0 && now - mLastBack < 2000) {
            finish();
        } else {
            mLastBack = now;
            ToastUtils.showShort(R.string.again_to_exit);
        }
    }
}
