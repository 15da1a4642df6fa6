/*
 * Runs the cloud album screens end to end under Robolectric. Before each test it logs a new number
 * into CloudAccount and stores the security answer and the guide flag. Each test then launches the
 * app and taps from HomeActivity's album tab into the create, details, picker, move, viewer and
 * privacy screens. Static helpers click a view and follow the activity it starts, hand a finished
 * child's result to its parent, and lay out a RecyclerView at phone size to reach an item. Albums
 * and photos are read through CloudAlbumModule.b() callbacks wrapped by CloudAccount.data, and
 * background loads are awaited with UploadActivityTest.waitFor.
 */
package flc.ast.activity;

import static flc.ast.activity.UploadActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.huawei.hms.videoeditor.ui.misc.ye1;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.Toasts;

/**
 * The cloud album jobs from the app's start, logged in through the sign-in stand-in: the album tab,
 * its cloud page, and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudAlbumJobsTest {
    /**
     * Counts logins across the class, so no two tests in a run log in the same number.
     */
    private static int users;
    private HomeActivity home;
    private int trip;
    private int other;

    @Before
    public void logIn() throws Exception {
        // The suffix is 10 plus the count: the first test uses suffix 10 and the next 11.
        CloudAccount.login("138000000" + (10 + users++));
        // The private album test creates its album with this same answer and must type it to open
        // the album.
        SPUtils.getInstance().put("answer", "blue");
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
    }

    static List<Album> albums() throws Exception {
        List<Album> list = CloudAccount.data(cb -> CloudAlbumModule.b().getAlbumList(null, 1, 100, cb));
        // A null list from the server counts as no albums.
        return list == null ? new ArrayList<>() : list;
    }

    /** Starts the app and opens the album tab's cloud page. */
    private void start() throws Exception {
        home = (HomeActivity) AppStart.launch();
        home.mDataBinding.c.performClick();
        ((TabLayout) home.findViewById(R.id.tabAlbum)).getTabAt(1).select();
        // Idles after the tab selection, so the cloud page's list view exists before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        // The cloud page loads its albums in the background.
        int shown = names(false).size();
        // The expected size is the server's public album count, read first. The wait ends once the
        // adapter holds that many, which is at once when there are none and the adapter is already
        // empty.
        RecyclerView list = home.findViewById(R.id.rvCloudAlbum);
        waitFor(() -> ((ye1) list.getAdapter()).getData().size() == shown);
    }

    @After
    public void forget() {
        // Clears every stored preference, so this class's guide flag does not reach tests that
        // expect the guide.
        AppPrefs.a.a.edit().clear().commit();
    }

    /** Taps the view and returns the activity it starts. */
    static Activity tap(Activity from, int id) {
        // Delegates to the view overload, which clicks, idles the main looper and follows the
        // start the click recorded.
        return tap(from.findViewById(id), from);
    }

    static Activity tap(View view, Activity from) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the recorded intent, so each tap reads only the start it
        // caused.
        return AppStart.follow(shadowOf(from).getNextStartedActivity());
    }

    /** Hands the finished child's result back to the activity that started it; the child ends. */
    static void back(Activity from, Activity child) {
        // The child must already be finishing, so a result is never handed back from a screen that
        // has not ended.
        assertTrue(child.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(child);
        // The parent receives the child's own start intent together with the result code and data
        // the child set, as if the child had returned.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Creates an album on the create screen that the tap on {@code id} opens. */
    static CreateAlbumActivity create(Activity from, int id, String name) throws Exception {
        return create(from.findViewById(id), from, name);
    }

    static CreateAlbumActivity create(View button, Activity from, String name) throws Exception {
        CreateAlbumActivity create = (CreateAlbumActivity) tap(button, from);
        // The screen counts the cloud albums in the background before it lets one more be made.
        int kept = albums().size();
        // The count is read from the server first. The wait ends when the screen's public and
        // private lists together hold that many albums, so the name is entered only after both are
        // loaded.
        waitFor(() -> ReflectionHelpers.<List<?>>getField(create, "mSpaceOpenBeanList").size()
                + ReflectionHelpers.<List<?>>getField(create, "mSpacePrivacyBeanList").size() == kept);
        ((EditText) create.findViewById(R.id.etCreateAlbumName)).setText(name);
        // Resetting toasts lets the wait below tell a new toast apart from earlier ones.
        ShadowToast.reset();
        create.findViewById(R.id.ivCreateAlbumConfirm).performClick();
        // Either outcome ends the wait: the screen finishing on success, or any toast, such as the
        // empty-name or payment refusal, when it stays open.
        waitFor(() -> create.isFinishing() || ShadowToast.shownToastCount() > 0);
        return create;
    }

    /** The view of the list's item at position, laid out as on a phone screen. */
    static View item(RecyclerView list, int position) {
        // EXACTLY 1080 by 4000 gives a phone-width list tall enough for the early positions to get
        // holders, since findViewHolderForAdapterPosition returns null for positions that are not
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Creates an album through the server API; returns its id. */
    static int album(String name, String password) throws Exception {
        // Returns the id the create call reports. With a non-empty password the album is made
        // private, as the private album test relies on.
        return CloudAccount.<Integer>data(cb -> CloudAlbumModule.b().createAlbum(null, name, "", password, cb));
    }

    static int count(int albumId) throws Exception {
        List<?> photos = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoListByAlbum(null, albumId, 1, 100, cb));
        // A null photo list counts as zero.
        return photos == null ? 0 : photos.size();
    }

    /** Opens the cloud page's album of that name. */
    AlbumDetailsActivity open(String name) {
        RecyclerView list = home.findViewById(R.id.rvCloudAlbum);
        List<Album> albums = ((ye1) list.getAdapter()).getData();
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).name.equals(name)) {
                // Goes through item() so the matching row is laid out before it is clicked, and
                // the start it causes is followed below.
                item(list, i).findViewById(R.id.llSpaceAlbum).performClick();
            }
        }
        return (AlbumDetailsActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
    }

    static List<String> names(boolean isPrivate) throws Exception {
        List<String> names = new ArrayList<>();
        for (Album album : albums()) {
            if (album.isPrivate() == isPrivate) {
                names.add(album.name);
            }
        }
        return names;
    }

    @Test
    public void createsTwoOfAKindAndTheThirdAsksForPayment() throws Exception {
        start();
        // The empty name goes first, so the wait inside create ends on the hint toast rather than
        // on the screen finishing.
        CreateAlbumActivity empty = create(home, R.id.ivCloudAlbumCreate, "");
        assertEquals("empty name", home.getString(R.string.et_album_name_tips), Toasts.latest());
        assertFalse(empty.isFinishing());
        // The add button opens a dialog whose cloud album entry is a second way to reach the
        // create screen.
        home.findViewById(R.id.ivAlbumAdd).performClick();
        back(home, create(ShadowDialog.getLatestDialog().findViewById(R.id.ivCreateCloudAlbum), home, "Trip"));
        assertEquals("云相册创建成功", Toasts.latest());
        back(home, create(home, R.id.ivCloudAlbumCreate, "Home"));
        // With two public albums, the third is refused with the payment toast and its screen stays
        // open.
        CreateAlbumActivity third = create(home, R.id.ivCloudAlbumCreate, "Third");
        assertEquals("third public album: unpaid", "Payment is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        assertEquals(List.of("Trip", "Home"), names(false));

        // Private albums are counted apart from public ones: two more are allowed on the privacy
        // screen even with two public albums, and a third is refused.
        Activity privacy = tap(home, R.id.ivCloudPrivacyAlbum);
        for (String name : new String[]{"Secret", "Diary"}) {
            back(privacy, create(privacy, R.id.ivSpacePrivacyCreate, name));
        }
        assertFalse("third private album: unpaid", create(privacy, R.id.ivSpacePrivacyCreate, "More").isFinishing());
        assertEquals(List.of("Secret", "Diary"), names(true));
    }

    private static void putTwoPicturesOnThePhone() throws Exception {
        PhoneMedia.install();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            // Both pictures are dated second 0, so the picker lists them as a single group.
            UploadActivityTest.picture("pic" + color, color, 0);
        }
    }

    /** Opens album Trip (beside album Home) and adds the two pictures the test put on the phone. */
    private AlbumDetailsActivity openTripAndAddTwoPictures() throws Exception {
        // The fields keep both ids so the move test can count each album afterwards.
        trip = album("Trip", "");
        other = album("Home", "");
        putTwoPicturesOnThePhone();
        start();

        AlbumDetailsActivity details = open("Trip");
        assertEquals("open", "Trip", ((TextView) details.findViewById(R.id.tvAlbumDetailsName)).getText().toString());
        details.findViewById(R.id.ivAlbumDetailsAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUploadTipsConfirm).performClick();
        BackupsActivity pick = (BackupsActivity) AppStart.follow(shadowOf(details).getNextStartedActivity());
        RecyclerView days = pick.findViewById(R.id.rvBackups);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        // Selecting the only group picks both pictures at once.
        item(days, 0).findViewById(R.id.ivPhoneAlbumSelector).performClick();
        pick.findViewById(R.id.ivBackupsConfirm).performClick();
        waitFor(pick::isFinishing);
        // The picker's result must reach details before details reloads, and the wait below
        // watches the image count text reach 2.
        back(details, pick);
        TextView images = details.findViewById(R.id.tvAlbumDetailsImageCount);
        waitFor(() -> images.getText().toString().equals("2"));
        assertEquals("add two phone pictures", 2, count(trip));
        return details;
    }

    /** The view of the album's first day's picture at position. */
    private static View picture(AlbumDetailsActivity details, int position) {
        // Position 0 of the details list is the first day, and its inner image list holds that
        // day's pictures.
        return item(item(details.findViewById(R.id.rvAlbumDetails), 0).findViewById(R.id.rvPhoneAlbumImage), position);
    }

    @Test
    public void opensAnAlbumAddsTwoPhonePicturesAndMovesOne() throws Exception {
        AlbumDetailsActivity details = openTripAndAddTwoPictures();
        // The long click and then the click on the same picture select only it, so the move leaves
        // one picture in Trip and puts one in Home.
        picture(details, 0).performLongClick();
        picture(details, 0).performClick();
        AddActivity move = (AddActivity) tap(details, R.id.ivAlbumDetailsMove);
        RecyclerView targets = move.findViewById(R.id.rvAdd);
        // A single target means Trip itself is not offered, so item 0 is Home.
        waitFor(() -> targets.getAdapter().getItemCount() == 1);
        item(targets, 0).performClick();
        waitFor(move::isFinishing);
        back(details, move);
        assertEquals("移动成功", Toasts.latest());
        assertEquals(1, count(trip));
        assertEquals(1, count(other));
    }

    @Test
    public void viewsAPictureSwipesAndDeletesItToTheRecycleBin() throws Exception {
        AlbumDetailsActivity details = openTripAndAddTwoPictures();
        CloudSeeActivity see = (CloudSeeActivity) tap(picture(details, 0), details);
        RecyclerView pages = see.findViewById(R.id.rvCloudSee);
        // The pages need time to lay out before scrolling: a 100 ms idle, a smooth scroll by one
        // page width and a 1 s idle bring the viewer to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pages.smoothScrollBy(pages.getWidth(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("swipe", 1, see.currentIndex);
        // The shown picture's id is read before deleting, so it can be matched with the recycle
        // bin's first entry afterwards.
        int second = CloudSeeActivity.cloudSeeBeanList.get(1).getImageId();
        see.findViewById(R.id.ivCloudSeeDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycleConfirm).performClick();
        waitFor(see::isFinishing);
        back(details, see);
        List<Photo> bin = CloudAccount.data(cb -> CloudAlbumModule.b().getDeletePhotoList(null, 1, 100, cb));
        assertEquals("delete to the recycle bin", second, (int) bin.get(0).id);
        assertEquals(1, count(trip));
    }

    @Test
    public void renamesAnAlbumAndDeletesIt() throws Exception {
        album("Trip", "");
        start();
        RecyclerView list = home.findViewById(R.id.rvCloudAlbum);
        // Position 0 is Trip, the only album. Its more button opens a dialog, and that dialog's
        // rename entry opens a second one.
        item(list, 0).findViewById(R.id.ivSpaceAlbumMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etRename)).setText("Beach");
        rename.findViewById(R.id.ivRenameConfirm).performClick();
        // The rename finishes in the background, and each poll lays the list out again so it reads
        // the row's current text.
        waitFor(() -> ((TextView) item(list, 0).findViewById(R.id.tvSpaceAlbumName)).getText().toString().equals("Beach"));
        assertEquals("rename", List.of("Beach"), names(false));

        AlbumDetailsActivity details = open("Beach");
        details.findViewById(R.id.ivAlbumDetailsSet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreDeleteAlbum).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDeleteAlbumConfirm).performClick();
        waitFor(details::isFinishing);
        back(home, details);
        assertEquals("delete the album", List.of(), names(false));
        // With its last album gone, the cloud list must no longer be shown.
        waitFor(() -> !list.isShown());
    }

    @Test
    public void aPrivateAlbumOpensOnlyWithTheSecurityAnswer() throws Exception {
        album("Secret", "blue");
        start();
        // start() waited for zero public names, so this count is already settled when the private
        // album is checked as missing.
        assertEquals("not on the cloud page", 0, ((RecyclerView) home.findViewById(R.id.rvCloudAlbum)).getAdapter().getItemCount());
        Activity privacy = tap(home, R.id.ivCloudPrivacyAlbum);
        RecyclerView list = privacy.findViewById(R.id.rvSpacePrivacy);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Activity ask = tap(item(list, 0).findViewById(R.id.llSpaceAlbum), privacy);
        EditText answer = ask.findViewById(R.id.etInputAnswer);
        answer.setText("red");
        ask.findViewById(R.id.tvInputPasswordConfirm).performClick();
        // A wrong answer shows the failure toast and starts no screen.
        assertEquals("wrong answer", ask.getString(R.string.answer_fail_tips), Toasts.latest());
        assertNull(shadowOf(ask).getNextStartedActivity());
        answer.setText("blue");
        // The answer stored in logIn opens the album details.
        Activity details = tap(ask, R.id.tvInputPasswordConfirm);
        assertEquals("right answer", "Secret", ((TextView) details.findViewById(R.id.tvAlbumDetailsName)).getText().toString());
    }

    /**
     * The phone's wallpaper as far as the viewer sets it: Robolectric's own WallpaperManager shadow
     * can't load on SDK 35 (it names SDK 36's WallpaperDescription), so this one keeps the picture.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so the test can compare the decoded picture after the viewer sets it.
         */
        static Bitmap picture;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
            // Decodes the stream the viewer passes, so the test can compare pixels with the
            // viewer's file.
            picture = BitmapFactory.decodeStream(data);
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void favouritesAPhonePictureInTheViewerAndSetsItAsWallpaper() throws Exception {
        // The viewer shows its favourite button for phone pictures (type 21), not in cloud albums.
        putTwoPicturesOnThePhone();
        // Two phone pictures are put in place before start, so the local list loads them as one
        // group.
        start();
        home.mDataBinding.d.performClick();
        RecyclerView days = home.findViewById(R.id.rvLocalList);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        // Takes position 1 of the only group's inner image list.
        View picture = item(item(days, 0).findViewById(R.id.rvPhoneAlbumImage), 1);
        CloudSeeActivity see = (CloudSeeActivity) tap(picture, home);
        TextView favourite = see.findViewById(R.id.ivCloudSeeCollection);
        favourite.performClick();
        assertTrue(favourite.isSelected());
        // Saved where SPUtil keeps the favourites, in this test app's prefs.
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("sp_config", 0).getAll().toString();
        // The viewer's current picture path is looked for anywhere in the dumped prefs map.
        assertTrue(saved.contains(CloudSeeActivity.cloudSeeBean.getPath()));

        // Set as the wallpaper: the loading dialog ends and the user is told.
        see.findViewById(R.id.ivCloudSeeSetWallpaper).performClick();
        // The latest dialog right after the click is the loading one: it must be showing first,
        // then close once setting ends.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertEquals("设置壁纸成功", Toasts.latest());
        // Pixel (0, 0) of the viewer's file and of the bitmap the shadow decoded must match.
        int color = BitmapFactory.decodeFile(CloudSeeActivity.cloudSeeBean.getPath()).getPixel(0, 0);
        assertEquals(color, WallpaperShadow.picture.getPixel(0, 0));
        see.findViewById(R.id.ivCloudSeeBack).performClick();
        // The viewer is handed back to home so it ends before the test does.
        back(home, see);
    }
}
