/*
 * Robolectric tests of the home page gallery on an emulated phone. `phone()` installs PhoneMedia,
 * grants all-files access and registers external storage and the app's uid. `media()` writes a
 * file into the app's external DCIM folder and inserts its media store row with a chosen add time.
 * `gallery()` launches the app and waits until the gallery list has data. The tests read that list
 * as "date name" strings and drive the range, selection and delete dialogs by view id. They check
 * the list, the counts, the stored range and the recycle bin folder. `forget()` clears the prefs
 * after each test, and AlbumLocalFragmentTest calls `phone()` and `forget()` too.
 */
package flc.ast.fragment;

import static flc.ast.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.w11;

import dshark.mine.album.R;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.bean.PhoneAlbumBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocalFragmentTest {
    public static final long DAY1 = 1709294400L; // 2024-03-01 12:00 UTC
    /**
     * One day later in seconds, so items added at DAY1 and DAY2 fall into two separate day groups.
     */
    public static final long DAY2 = DAY1 + 86400;

    @Before
    public void phoneWithMedia() {
        phone();
    }

    /** A phone with an empty media store, whose media and storage the app may read; past the guide. */
    public static void phone() {
        PhoneMedia.install();
        Application app = RuntimeEnvironment.getApplication();
        // The grant alone is not enough; the external dir and the uid's package below are set as
        // well.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // All-files access is looked up for the phone's storage and the packages of the app's uid.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
    }

    @After
    public void forgetPrefs() {
        forget();
    }

    public static void forget() {
        // `commit` writes synchronously, so the next test starts with no saved range or other
        // preference.
        AppPrefs.a.a.edit().clear().commit();
    }

    /** A one-colour PNG (or a few bytes named .mp4 for a video) in the phone's camera folder, with its media store row. */
    public static String media(String name, long dateAdded) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        // The kind of media is chosen by the name's extension alone, which also selects the media
        // store table below.
        boolean video = name.endsWith(".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (video) {
                // Not a real video: the bytes are the file name, and the row's `DURATION` of 3000
                // ms stands in for the length.
                out.write(name.getBytes());
            } else {
                Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        // `DATE_ADDED` is in seconds, which is why DAY1 and DAY2 are second counts.
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        if (video) {
            values.put(MediaStore.Video.VideoColumns.DURATION, 3000L);
        }
        // Video rows go to the video table, all others to the images table.
        RuntimeEnvironment.getApplication().getContentResolver().insert(video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /** The app started on its home page, whose gallery has loaded the phone's media. */
    private static HomeActivity gallery() throws InterruptedException {
        HomeActivity home = (HomeActivity) AppStart.launch();
        // Blocks until the gallery list holds at least one day group, so callers can read it at
        // once.
        waitFor(() -> !list(home).getData().isEmpty());
        return home;
    }

    private static w11 list(HomeActivity home) {
        return (w11) ((RecyclerView) home.findViewById(R.id.rvLocalList)).getAdapter();
    }

    private static String day(long seconds) {
        // Seconds are turned into milliseconds and formatted as `yyyy/MM/dd`, the same text
        // expected from each group's `getDate`.
        return TimeUtils.millis2String(seconds * 1000, "yyyy/MM/dd");
    }

    private static List<String> paths(HomeActivity home) {
        List<String> paths = new ArrayList<>();
        for (PhoneAlbumBean group : list(home).getData()) {
            for (PhoneAlbumBean.ClassBean bean : group.getClassBeanList()) {
                // Each entry joins the group's date with the file name, which keeps the check
                // independent of where the files live.
                paths.add(group.getDate() + " " + new File(bean.getPath()).getName());
            }
        }
        return paths;
    }

    @Test
    public void galleryListsThePhonesMediaByDay() throws Exception {
        media("a.png", DAY1);
        media("b.png", DAY2);
        media("c.mp4", DAY2);
        HomeActivity home = gallery();
        // Newest day first; within a day the image b.png comes before the video c.mp4, whatever
        // their insert order.
        assertEquals(List.of(day(DAY2) + " b.png", day(DAY2) + " c.mp4", day(DAY1) + " a.png"), paths(home));
        assertEquals("2 photos, 1 videos", ((TextView) home.findViewById(R.id.tvLocalCount)).getText().toString());
    }

    @Test
    public void rangeFilterNarrowsTheGalleryToVideos() throws Exception {
        media("a.png", DAY1);
        media("c.mp4", DAY2);
        HomeActivity home = gallery();
        // The option is the child position in the range dialog's list.
        range(home, 2);
        assertEquals(List.of(day(DAY2) + " c.mp4"), paths(home));
        // Option 2 stores 19, the value PhoneAlbumBeanTest uses as a video item's type. 23 is only
        // the `getInt` default, so a missing key fails the check.
        assertEquals(19, AppPrefs.a.a.getInt("key_range_name", 23));
    }

    /** The item view of the n-th picture (or video) of the gallery's row. */
    private static View item(HomeActivity home, int row, int grid, int n) {
        // Idling lets the RecyclerViews lay out their children before `getChildAt` is used.
        ShadowLooper.idleMainLooper();
        RecyclerView days = home.findViewById(R.id.rvLocalList);
        // `row` is the day group's child view, `grid` the id of the image or video list inside it,
        // and `n` the child within that list.
        return ((RecyclerView) days.getChildAt(row).findViewById(grid)).getChildAt(n);
    }

    @Test
    public void twoSelectedItemsGoToTheLocalRecycleBinAndLeaveTheGallery() throws Exception {
        media("a.png", DAY1);
        String b = media("b.png", DAY2);
        String c = media("c.mp4", DAY2);
        // The sizes are read before deletion moves the files. They are written so that sorting
        // puts "mp4 …" before "png …", the order `recycled.sort(null)` gives.
        List<String> sizes = List.of("mp4 " + new File(c).length(), "png " + new File(b).length());
        HomeActivity home = gallery();
        item(home, 0, R.id.rvPhoneAlbumImage, 0).performLongClick();
        // Whatever the long click selected, this leaves every item unselected, so only the two
        // clicks below form the selection.
        selectAllThenClear(home, R.id.rvLocalList);
        // Row 0 is DAY2; its first image is b.png and its first video is c.mp4.
        item(home, 0, R.id.rvPhoneAlbumImage, 0).performClick();
        item(home, 0, R.id.rvPhoneAlbumVideo, 0).performClick();
        delete(home, R.id.tvRecycleConfirm);
        assertEquals(List.of(day(DAY1) + " a.png"), paths(home));
        assertFalse(new File(b).exists() || new File(c).exists());
        List<String> recycled = new ArrayList<>();
        // Recycled files are compared by extension and length, not by name.
        for (File file : FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appRecycleBin")) {
            recycled.add(FileUtils.getFileExtension(file) + " " + file.length());
        }
        recycled.sort(null);
        assertEquals(sizes, recycled);
    }

    /** Select all selects every item of the shown page and offers to undo it; pressed again, it clears them. */
    static void selectAllThenClear(HomeActivity home, int list) {
        TextView selectAll = home.findViewById(R.id.tvHomeSelectAll);
        selectAll.performClick();
        assertEquals("Deselect all", selectAll.getText().toString());
        // The values are collected once each, so [true] means every item is selected and [false]
        // means none is.
        assertEquals(List.of(true), selection(home, list));
        selectAll.performClick();
        assertEquals("Select all", selectAll.getText().toString());
        assertEquals(List.of(false), selection(home, list));
    }

    /** Whether the page's items are selected, each value once. */
    private static List<Boolean> selection(HomeActivity home, int list) {
        List<Boolean> selected = new ArrayList<>();
        for (PhoneAlbumBean day : ((w11) ((RecyclerView) home.findViewById(list)).getAdapter()).getData()) {
            for (PhoneAlbumBean.ClassBean bean : day.getClassBeanList()) {
                // A mixed selection would give both values, which fails either assertion above.
                if (!selected.contains(bean.isSelected())) {
                    selected.add(bean.isSelected());
                }
            }
        }
        return selected;
    }

    /** Deletes the selection, answering the recycle question with the given button. */
    private static void delete(HomeActivity home, int answer) {
        home.findViewById(R.id.ivDelete).performClick();
        // The first dialog asks to confirm the delete; the latest dialog after that click is the
        // recycle question.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivPermanentDeleteConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(answer).performClick();
    }

    private static void range(HomeActivity home, int option) {
        home.findViewById(R.id.ivHomeRange).performClick();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvSeeRange)).getChildAt(option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSeeRangeConfirm).performClick();
    }

    @Test
    public void itemDeletedWhileFilteredStaysGoneWhenAllAreShownAgain() throws Exception {
        media("a.png", DAY1);
        media("b.png", DAY2);
        media("c.mp4", DAY2);
        HomeActivity home = gallery();
        // Deleting here happens while the gallery is filtered; `tvRecycleCancel` answers the
        // recycle question.
        range(home, 1);
        item(home, 0, R.id.rvPhoneAlbumImage, 0).performLongClick();
        item(home, 0, R.id.rvPhoneAlbumImage, 0).performClick();
        delete(home, R.id.tvRecycleCancel);
        range(home, 0);
        // After switching back to option 0, b.png must stay gone rather than return from the
        // unfiltered data.
        assertEquals(List.of(day(DAY2) + " c.mp4", day(DAY1) + " a.png"), paths(home));
    }
}
