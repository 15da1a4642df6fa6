package stark.common.basic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.videoeditor.ui.misc.s1;

import dshark.mine.album.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePagesTest {
    public static class Page extends BaseNoModelFragment<s1> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int onCreate() {
            return R.layout.activity_guide;
        }

        @Override
        public void initView() {
            calls.add("initView " + (mDataBinding.getRoot() == getView()) + " " + (mContext == getActivity()));
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void onClickCallback(View v) {
            calls.add("click " + v.getId());
        }

        @Override
        public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            calls.add("item " + position);
        }
    }

    static class Sheet extends BaseSmartDialog<s1> {
        View root;

        Sheet(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_guide;
        }

        @Override
        public void initView(View root) {
            this.root = root;
        }

        @Override
        public int getGravity() {
            return Gravity.BOTTOM;
        }
    }

    static class Ask extends BaseEventDialog<s1> {
        View root;

        Ask(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.activity_guide;
        }

        @Override
        public void initContentView(View root) {
            this.root = root;
        }
    }

    @Test
    public void fragmentBindsItsLayoutThenRoutesClicksToCallbacks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(Arrays.asList("initView true true", "initData"), page.calls);

        page.mDataBinding.b.setOnClickListener(page);
        page.mDataBinding.b.performClick();
        BaseQuickAdapter<String, BaseViewHolder> rows = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
            }
        };
        page.onItemClick(rows, new View(host), 2);
        page.onItemChildClick(rows, new View(host), 3);
        assertEquals(Arrays.asList("click " + R.id.tvGuideConfirm, "item 2", "item 3"), page.calls.subList(2, 5));
    }

    @Test
    public void dialogsBindTheirLayoutWhenFirstShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Sheet sheet = new Sheet(host);
        Ask ask = new Ask(host);
        assertEquals(null, sheet.mDataBinding);
        sheet.show();
        ask.show();
        assertSame(sheet.mDataBinding.getRoot(), sheet.root);
        assertSame(ask.mContentDataBinding.getRoot(), ask.root);
        assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
        assertTrue(sheet.isShowing() && ask.isShowing());
    }
}
