package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.annotation.NonNull;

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
public class BaseAcTest {
    public static class Probe extends BaseAc<s1> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int onCreate() {
            return R.layout.activity_guide;
        }

        @Override
        public void initView() {
            calls.add("initView " + (mDataBinding != null));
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
            calls.add("item " + view.getId() + " " + position);
        }
    }

    @Test
    public void bindsThenRoutesClicksAndListItemClicksToCallbacks() {
        Probe ac = Robolectric.buildActivity(Probe.class).setup().get();
        assertEquals(Arrays.asList("initView true", "initData"), ac.calls);
        ac.calls.clear();

        ac.mDataBinding.b.setOnClickListener(ac);
        ac.mDataBinding.b.performClick();

        // BRVAH calls these listener methods (its own click binding needs a newer RecyclerView).
        BaseQuickAdapter<String, BaseViewHolder> rows = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
            }
        };
        View row = new View(ac);
        View child = new View(ac);
        child.setId(android.R.id.text1);
        ac.onItemClick(rows, row, 1);
        ac.onItemChildClick(rows, child, 1);

        assertEquals(Arrays.asList("click " + R.id.tvGuideConfirm, "item " + View.NO_ID + " 1",
                "item " + android.R.id.text1 + " 1"), ac.calls);
        assertSame(ac, ac.mContext);
    }
}
