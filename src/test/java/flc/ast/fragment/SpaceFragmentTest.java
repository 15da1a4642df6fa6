/*
 * Robolectric tests for the home screen's cloud space list. They stage pictures and videos through
 * UploadActivityTest's helpers, back them all up and follow the upload screen until the items
 * appear in the space list. days reads what the list shows as item types per day, and filter
 * drives the range dialog. deleteFirst then removes an item through the page's delete button and
 * the recycle-bin dialog.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.w11;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;
import flc.ast.activity.BackupsActivity;
import flc.ast.activity.UploadActivityTest;
import flc.ast.bean.PhoneAlbumBean;

/** The cloud space tab: backed-up items listed by shooting day; the range filter narrows them; select all toggles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceFragmentTest {

    @After
    public void reset() {
        // Delegates to the upload tests' reset so state left by one test does not leak into the
        // next.
        new UploadActivityTest().reset();
    }

    /** Item types per shown day. */
    private static List<List<Integer>> days(HomeActivity home) {
        List<List<Integer>> days = new ArrayList<>();
        // Reads the adapter's data rather than the drawn views, so days that are not laid out on
        // screen are still counted.
        for (PhoneAlbumBean day : ((w11) ((RecyclerView) home.findViewById(R.id.rvSpace)).getAdapter()).getData()) {
            List<Integer> types = new ArrayList<>();
            for (PhoneAlbumBean.ClassBean item : day.getClassBeanList()) {
                types.add(item.getType());
            }
            days.add(types);
        }
        return days;
    }

    private static void filter(HomeActivity home, int option) {
        home.findViewById(R.id.ivHomeRange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rvSeeRange);
        // The dialog's list is never laid out under Robolectric, so it is measured and laid out
        // here. Without this, findViewHolderForAdapterPosition returns null and the click throws.
        options.measure(0, 0);
        options.layout(0, 0, 900, 300);
        // Option positions as these tests use them: 0 lists everything, 1 keeps photos only, and 2
        // leaves just the 19-type item.
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        dialog.findViewById(R.id.ivSeeRangeConfirm).performClick();
    }

    @Test
    public void listsBackedUpItemsByDayAndTheFilterNarrowsThem() throws Exception {
        UploadActivityTest.picture("day0a", 0xffff0000, 0);
        UploadActivityTest.picture("day0b", 0xff00ff00, 0);
        UploadActivityTest.picture("day1", 0xff0000ff, 1);
        UploadActivityTest.video("day1clip", 1);
        HomeActivity home = UploadActivityTest.start("13900008001");
        BackupsActivity backups = UploadActivityTest.backUpAll(home);
        Activity upload = AppStart.follow(shadowOf(backups).getNextStartedActivity());
        // The upload finishes asynchronously, so this waits until all four staged items are listed
        // before asserting.
        UploadActivityTest.waitFor(() -> days(home).stream().mapToInt(List::size).sum() == 4);

        // Newest day first; a pull to refresh lists the same days again.
        assertEquals(List.of(List.of(19, 18), List.of(18, 18)), days(home));
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        // The refresh layout is first allowed to go idle; autoRefresh returns false if a refresh
        // is already running.
        UploadActivityTest.waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        UploadActivityTest.waitFor(() -> refresh.getState() == RefreshState.None);
        // Counts cover the backed-up items: three pictures and one clip.
        assertEquals("3 photos, 1 videos", ((TextView) home.findViewById(R.id.tvSpaceCount)).getText().toString());

        filter(home, 2);
        assertEquals(List.of(List.of(19)), days(home));
        // The chosen option is stored under this key; the default of 23 makes the check fail if
        // nothing was stored.
        assertEquals(19, AppPrefs.a.a.getInt("key_range_name", 23));
        filter(home, 0);
        assertEquals(List.of(List.of(19, 18), List.of(18, 18)), days(home));

        // Back from the upload and backup screens: long press, then select all and clear, as on
        // the gallery page.
        new Instrumentation().callActivityOnDestroy(upload);
        new Instrumentation().callActivityOnDestroy(backups);
        RecyclerView space = home.findViewById(R.id.rvSpace);
        UploadActivityTest.waitFor(() -> space.getChildCount() > 0);
        // A long press puts the list into selection mode, which select all and deleteFirst both
        // rely on.
        space.getChildAt(0).performLongClick();
        LocalFragmentTest.selectAllThenClear(home, R.id.rvSpace);

        // The video is deleted to the cloud recycle bin; the other three stay listed.
        deleteFirst(home, space, R.id.rvPhoneAlbumVideo);
        // The first day drops to its remaining picture, while the older day keeps both pictures.
        assertEquals(List.of(List.of(18), List.of(18, 18)), days(home));
    }

    /** Selects the first shown day's first picture or video (grid) and deletes it to the cloud recycle bin. */
    private static void deleteFirst(HomeActivity home, RecyclerView space, int grid) {
        ((RecyclerView) space.getChildAt(0).findViewById(grid)).getChildAt(0).performClick();
        View page = space;
        // The delete button sits outside the list, so the search climbs parent views until one
        // contains it.
        while (page.findViewById(R.id.ivDelete) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.ivDelete).performClick();
        // The delete only goes ahead once the recycle-bin dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycleConfirm).performClick();
        // The success toast marks the end of the asynchronous delete.
        UploadActivityTest.waitFor(() -> home.getString(R.string.delete_success).equals(Toasts.latest()));
    }

    @Test
    public void aDeleteUnderTheFilterKeepsTheOtherTypeListed() throws Exception {
        UploadActivityTest.picture("shot", 0xffff0000, 0);
        UploadActivityTest.video("clip", 0);
        HomeActivity home = UploadActivityTest.start("13900008002");
        BackupsActivity backups = UploadActivityTest.backUpAll(home);
        Activity upload = AppStart.follow(shadowOf(backups).getNextStartedActivity());
        // Two items, one picture and one clip, both staged for the same day.
        UploadActivityTest.waitFor(() -> days(home).stream().mapToInt(List::size).sum() == 2);
        new Instrumentation().callActivityOnDestroy(upload);
        new Instrumentation().callActivityOnDestroy(backups);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        UploadActivityTest.waitFor(() -> refresh.getState() == RefreshState.None);

        // Photos only: the photo is deleted, the filter stays, and "all" lists the video again.
        filter(home, 1);
        RecyclerView space = home.findViewById(R.id.rvSpace);
        UploadActivityTest.waitFor(() -> space.getChildCount() > 0);
        space.getChildAt(0).performLongClick();
        deleteFirst(home, space, R.id.rvPhoneAlbumImage);
        // With the photo gone and only photos shown, the day holding just the video is not listed
        // at all.
        assertEquals(List.of(), days(home));
        filter(home, 0);
        // Switching back to everything brings the video's day back.
        assertEquals(List.of(List.of(19)), days(home));
    }
}
