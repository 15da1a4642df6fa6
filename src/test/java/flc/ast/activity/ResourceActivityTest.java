/*
 * Drives the media picker from the home screen's tool list, against rows added to the media store
 * through PhoneMedia before launch. picker taps a tool, follows the intent that the home screen
 * starts and waits until the picker's list has rows. listed then turns the adapter's day rows into
 * lists of paths that can be compared directly. One test checks which media each kind of tool
 * lists, in what order, and that a missing file is left out. The other checks the puzzle tool's
 * two-picture minimum before it starts PicPuzzleActivity.
 */
package flc.ast.activity;

import static flc.ast.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.ResourceAdapter;

import dshark.mine.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.Toasts;
import flc.ast.bean.ResourceBean;

/** The picker as the tool tab opens it: a picture tool lists the pictures, a video tool the videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceActivityTest {
    @Before
    public void setUp() {
        // Installed before each test, ahead of every PhoneMedia.add call and the launch.
        PhoneMedia.install();
    }

    /** Taps the tool at the given place of the tool tab and returns the picker it opens, once listed. */
    private static ResourceActivity picker(HomeActivity home, int tool) throws InterruptedException {
        home.mDataBinding.g.performClick();
        // Lets the click's work finish on the main looper so the tool list has children before one
        // is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView tools = home.findViewById(R.id.rvTool);
        tools.getChildAt(tool).performClick();
        // follow turns the started intent into the running picker; the wait below covers the time
        // media loading takes to fill its list.
        ResourceActivity picker = (ResourceActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        waitFor(() -> picker.mDataBinding.d.getChildCount() > 0);
        return picker;
    }

    /** The picker's listed paths, day by day. */
    private static List<List<String>> listed(HomeActivity home, int tool) throws InterruptedException {
        List<List<String>> days = new ArrayList<>();
        // Each adapter row is one day and its class beans are that day's items, so the result
        // keeps both the day order and the order within a day.
        for (ResourceBean row : ((ResourceAdapter) picker(home, tool).mDataBinding.d.getAdapter()).getData()) {
            List<String> paths = new ArrayList<>();
            for (ResourceBean.ClassBean item : row.getClassBeanList()) {
                paths.add(item.getPath());
            }
            days.add(paths);
        }
        return days;
    }

    @Test
    public void pictureToolsListThePicturesAndVideoToolsTheVideos() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        long day = 24 * 3600;
        // Dates are in seconds, as the media store's date-added column keeps them: older is on the
        // base day, clip one day later, newer two days later and gone three days later.
        String older = PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "older.png", red, 1700000000L);
        String newer = PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "newer.png", red, 1700000000L + 2 * day);
        String gone = PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "gone.png", red, 1700000000L + 3 * day);
        // gone's file is deleted after its row is added, so the row stays and only the picker's
        // own file check can leave it out of the expected lists.
        assertTrue(new File(gone).delete());
        String clip = PhoneMedia.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", null, 1700000000L + day);
        HomeActivity home = (HomeActivity) AppStart.launch();

        // The first tool (tailor) picks pictures: newest day first, a missing file left out.
        assertEquals(Arrays.asList(Arrays.asList(newer), Arrays.asList(older)), listed(home, 0));
        // The eighth (the first video tool) picks videos.
        assertEquals(Arrays.asList(Arrays.asList(clip)), listed(home, 7));
    }

    @Test
    public void thePuzzleTakesNoFewerThanTwoPictures() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The two pictures are one second apart, so they share one day row and the first grid
        // holds both.
        PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png", red, 1700000000L);
        PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", red, 1700000001L);
        HomeActivity home = (HomeActivity) AppStart.launch();
        ResourceActivity picker = picker(home, 5);
        RecyclerView grid = picker.mDataBinding.d.getChildAt(0).findViewById(R.id.rvResourceChild);
        waitFor(() -> grid.getChildCount() == 2);

        // With one picture chosen, confirming shows the minimum tip formatted with 2 and starts
        // nothing; after the second picture it opens the puzzle.
        grid.getChildAt(0).performClick();
        picker.mDataBinding.c.performClick();
        assertEquals(picker.getString(R.string.min_select_resource_tips, 2), Toasts.latest());
        assertNull(shadowOf(picker).getNextStartedActivity());
        grid.getChildAt(1).performClick();
        picker.mDataBinding.c.performClick();
        assertEquals(PicPuzzleActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
