package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.misc.s1;

import dshark.mine.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    @Test
    public void mapBindingsFindsViewsByIdAtAnyDepthAndBindsAnInclude() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        row.setId(android.R.id.list);
        TextView deep = new TextView(context);
        deep.setId(android.R.id.text1);
        row.addView(deep);
        root.addView(row);
        View included = LayoutInflater.from(context).inflate(R.layout.activity_guide, root, false);
        included.setTag("activity_guide");
        root.addView(included);

        SparseIntArray ids = new SparseIntArray();
        ids.put(android.R.id.list, 1);
        ids.put(android.R.id.text1, 2);
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"activity_guide"}, new int[]{3}, new int[]{R.layout.activity_guide});
        Object[] found = ViewDataBinding.mapBindings(null, root, 4, includes, ids);

        assertSame(root, found[0]);
        assertSame(row, found[1]);
        assertSame(deep, found[2]);
        s1 guide = (s1) found[3];
        assertSame(included, guide.getRoot());
        assertEquals(R.id.vpGuide, guide.c.getId());
    }
}
