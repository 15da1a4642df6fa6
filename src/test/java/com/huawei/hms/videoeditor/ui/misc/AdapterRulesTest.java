/*
 * Each test fills an adapter and shows it through show, in a RecyclerView inside a Robolectric
 * activity. It then reads the laid-out child views, either clicking them or checking their
 * selected state. Listeners append what they receive to clicks, and grid finds the nested list
 * inside a given row.
 */
package com.huawei.hms.videoeditor.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.valtaza.imgedit.model.RatioItem;

import dshark.mine.album.R;

import flc.ast.bean.PhoneAlbumBean;
import flc.ast.bean.ResourceBean;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list; entries
     * are read by index in the order they were added.
     */
    private final List<Object> clicks = new ArrayList<>();

    /**
     * Only the path and the type vary; every other argument stays fixed.
     */
    private static PhoneAlbumBean.ClassBean item(String path, int type) {
        return new PhoneAlbumBean.ClassBean(path, "", "", 1, 0, type, "", 0);
    }

    private static RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending layout so the list has child views; without it, getChildAt returns
        // null.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static RecyclerView grid(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void aDaysGridsHandTheirClicksToTheDaysListenerWithThemselves() {
        w11 adapter = new w11();
        adapter.a = 2;
        // Each click adds two entries: the adapter passed in and the position.
        adapter.setOnItemClickListener((a, v, position) -> clicks.addAll(Arrays.asList(a, position)));
        adapter.setList(Arrays.asList(new PhoneAlbumBean("2024/01/02",
                Arrays.asList(item("/a.jpg", 18), item("/v.mp4", 19), item("/b.jpg", 18)))));
        RecyclerView list = show(adapter);

        RecyclerView images = grid(list, 0, R.id.rvPhoneAlbumImage);
        // Expected to be /b.jpg: the image grid is expected to list /a.jpg and /b.jpg, with /v.mp4
        // in the video grid.
        images.getChildAt(1).performClick();
        grid(list, 0, R.id.rvPhoneAlbumVideo).getChildAt(0).performClick();

        // Entries 0 and 1 come from the image tap, and entries 2 and 3 from the video tap. The
        // listener is expected to receive the inner grid's own adapter, not the day adapter.
        assertTrue(clicks.get(0) instanceof k6);
        assertSame(images.getAdapter(), clicks.get(0));
        assertEquals("/b.jpg", ((k6) clicks.get(0)).getItem((Integer) clicks.get(1)).getPath());
        assertTrue(clicks.get(2) instanceof m6);
        assertEquals(0, clicks.get(3));
    }

    @Test
    public void theDaySelectorFollowsWhetherAllOfItsItemsAreSelected() {
        n51 adapter = new n51();
        adapter.a = 2;
        PhoneAlbumBean day = new PhoneAlbumBean("2024/01/02", new ArrayList<>(Arrays.asList(item("/a.jpg", 18), item("/b.mp4", 19))));
        adapter.setList(Arrays.asList(day));
        RecyclerView list = show(adapter);
        k6 images = (k6) grid(list, 0, R.id.rvPhoneAlbumImage).getAdapter();

        // What the screens do on a tap in select mode: flip the item, set the day's selector, redraw the days.
        for (PhoneAlbumBean.ClassBean bean : images.getData()) {
            bean.setSelected(true);
        }
        images.a_4.setSelected(true);
        // The test expects the redraw of the days to bring the day and its selector view in line
        // with the items.
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertTrue(day.isSelected());
        assertTrue(list.getChildAt(0).findViewById(R.id.ivPhoneAlbumSelector).isSelected());

        // Unselecting the second item, /b.mp4, is expected to clear both the day and its selector
        // again on the next redraw.
        day.getClassBeanList().get(1).setSelected(false);
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertFalse(day.isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.ivPhoneAlbumSelector).isSelected());
    }

    @Test
    public void aPickerGridTellsTheRowItBelongsTo() {
        ResourceAdapter adapter = new ResourceAdapter();
        // Records the a_4 of the inner adapter that was clicked.
        adapter.setOnItemClickListener((a, v, position) -> clicks.add(((q71) a).a_4));
        adapter.setList(Arrays.asList(
                new ResourceBean("2024年01/01", Arrays.asList(new ResourceBean.ClassBean("/a.jpg", 0))),
                new ResourceBean("2024年01/02", Arrays.asList(new ResourceBean.ClassBean("/b.jpg", 0)))));
        RecyclerView list = show(adapter);

        // This is the only tile of the second row, so the recorded value is expected to be 1.
        grid(list, 1, R.id.rvResourceChild).getChildAt(0).performClick();

        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void theRatioAtTheChosenIndexIsTheOneShownChosen() {
        f21 adapter = new f21();
        adapter.setList(Arrays.asList(new RatioItem("free", -1f, R.drawable.adapters_add),
                new RatioItem("1:1", 1f, R.drawable.adapters_add),
                new RatioItem("4:3", 4f / 3f, R.drawable.adapters_add)));
        RecyclerView list = show(adapter);

        // The adapter is redrawn after a changes, and only the row at index 2 is expected to show
        // as selected.
        adapter.a = 2;
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();

        List<Boolean> chosen = new ArrayList<>();
        // All three rows are read in child order, with child i standing for row i.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            chosen.add(row.isSelected());
        }
        assertEquals(Arrays.asList(false, false, true), chosen);
    }
}
