/*
 * Checks that an action on one screen refreshes a list on another through the app's refresh
 * broadcasts. Each test first seeds data, such as a cloud login, backed-up pictures and gallery
 * entries. It then launches the app through AppStart, opens screens by clicking views and lets the
 * acting screen finish. Where that screen was started for a result, its result is handed back with
 * receiveResult, using the intent that was peeked before it was taken. setUp and forget reset the
 * static AppPrefs preferences and the paid flag, which would otherwise carry from one test into
 * the next.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;

import dshark.mine.album.R;
import flc.ast.activity.CloudSeeActivity;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.fragment.HomeFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.event.usersys.UserSysEventProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Each refresh broadcast, sent by what the user does on one screen, reloads the list of another. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BroadcastsTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    @Before
    public void setUp() throws Exception {
        // AppPrefs holds the preferences of the first app made in this JVM; the favourites are written
        // to the present app's, so the holder is pointed at them as it is in the running app.
        Field prefs = AppPrefs.Config.class.getField("a");
        // getField only finds public fields, so the field on AppPrefs.Config is reached by name
        // and set on the instance AppPrefs.a.
        prefs.setAccessible(true);
        // forget clears this same SharedPreferences object, so favourites written in one test do
        // not reach the next.
        prefs.set(AppPrefs.a, RuntimeEnvironment.getApplication().getSharedPreferences("sp_config", 0));
        PhoneMedia.install();
        // Robolectric reports this permission as granted to the app from now on, so permission
        // checks for it succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forget() {
        // The recovery test turns the paid flag on through a static method, so it is turned off
        // again here.
        UserSysEventProxy.setPaidForTest(false);
        AppPrefs.a.a.edit().clear().commit();
    }

    /** A picture in the phone's gallery. */
    private static File picture(String name, int color) throws Exception {
        // Writes a solid 24×16 PNG to the app's files directory, then inserts a MediaStore images
        // row pointing at it by path, with its byte size and a DATE_ADDED value shared by every
        // picture made here.
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the paused main looper by 100 ms, running whatever falls due, then
        // sleeps 5 ms so background threads can progress. After 1000 rounds the assertion fails if
        // the condition still does not hold.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The items of a day-grouped list (gallery or cloud space). */
    private static List<PhoneAlbumBean.ClassBean> items(Activity activity, int list) {
        // The adapter holds one PhoneAlbumBean per day, and their ClassBean lists are joined in
        // adapter order, so index 0 is the first item of the first day.
        List<PhoneAlbumBean.ClassBean> items = new ArrayList<>();
        RecyclerView view = activity.findViewById(list);
        for (Object day : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData()) {
            items.addAll(((PhoneAlbumBean) day).getClassBeanList());
        }
        return items;
    }

    /** Lays the view out on a phone-sized screen. */
    private static <T extends View> T laidOut(T view) {
        // The view is measured at exactly 1080×1920 and laid out, because a RecyclerView only
        // creates its child views during layout and getChildAt finds nothing before this.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Lays the list out and taps the first item of its first day's grid. */
    private static void tapFirst(RecyclerView days, int grid) {
        // The outer list's first child is the first day's row, and its nested grid is laid out
        // along with it, so the grid's first child is the first picture.
        laidOut(days);
        ((RecyclerView) days.getChildAt(0).findViewById(grid)).getChildAt(0).performClick();
    }

    @Test
    public void deletingACloudPhotoInTheViewerRefreshesTheGalleryAndTheCloudAlbums() throws Exception {
        // The cloud state is built before launch: an account, an album named Trip (data asserts
        // code 0 and returns its id) and one picture backed up into it.
        CloudAccount.login("13900017001");
        int albumId = CloudAccount.<Integer>data(cb -> CloudAlbumModule.b().createAlbum(null, "Trip", "", "", cb));
        CloudAccount.backUp(albumId, picture("red.png", Color.RED), 1);
        HomeActivity home = (HomeActivity) AppStart.launch();
        // Status 1 is expected while the picture is backed up, and the end of the test waits for
        // it to become 0.
        waitFor(() -> items(home, R.id.rvLocalList).size() == 1 && items(home, R.id.rvLocalList).get(0).getStatus() == 1);
        home.mDataBinding.c.performClick();
        laidOut(home.getWindow().getDecorView());
        RecyclerView albums = home.findViewById(R.id.rvCloudAlbum);
        // A total of 1 shows the backup was counted in the album, and the end of the test waits
        // for it to fall to 0.
        waitFor(() -> albums.getAdapter().getItemCount() == 1 && ((Album) ((BaseQuickAdapter<?, ?>) albums.getAdapter()).getItem(0)).total == 1);

        home.mDataBinding.d.performClick();
        home.findViewById(R.id.ivLocalSpace).performClick();
        // Waits for the cloud space to list the one backed-up picture before tapping it.
        waitFor(() -> items(home, R.id.rvSpace).size() == 1);
        tapFirst(home.findViewById(R.id.rvSpace), R.id.rvPhoneAlbumImage);
        // The intent is peeked first so it stays queued and can be named in receiveResult later;
        // getNextStartedActivity then takes it from the queue.
        Intent opened = shadowOf(home).peekNextStartedActivity();
        CloudSeeActivity viewer = (CloudSeeActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        viewer.findViewById(R.id.ivCloudSeeDelete).performClick();
        // The confirm button belongs to the dialog that the delete tap opened, found as
        // ShadowDialog's latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycleConfirm).performClick();
        waitFor(viewer::isFinishing);
        // Activities built one by one do not deliver results to each other, so the viewer's result
        // code and intent are handed to home as the answer to the peeked intent.
        shadowOf(home).receiveResult(opened, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        // cloudDeleteSuccess and albumDeleteSuccess: the gallery reloads and no longer marks the picture backed up.
        waitFor(() -> items(home, R.id.rvLocalList).size() == 1 && items(home, R.id.rvLocalList).get(0).getStatus() == 0);
        // mineAlbumUpdateSuccess: the cloud albums reload and the album is empty.
        waitFor(() -> ((Album) ((BaseQuickAdapter<?, ?>) albums.getAdapter()).getItem(0)).total == 0);
    }

    @Test
    public void favouritingInTheViewerRefreshesTheFavourites() throws Exception {
        // There is no login here, because the favourite is of a gallery picture; the favourites
        // screen is opened and left open before the picture is favourited.
        File red = picture("red.png", Color.RED);
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.e.performClick();
        home.findViewById(R.id.tvMineCollection).performClick();
        Activity favourites = AppStart.follow(shadowOf(home).getNextStartedActivity());
        RecyclerView favoured = favourites.findViewById(R.id.rvCollection);
        // The list starts empty, so a single entry later can only come from the reload.
        assertEquals(0, favoured.getAdapter().getItemCount());

        home.mDataBinding.d.performClick();
        waitFor(() -> items(home, R.id.rvLocalList).size() == 1);
        tapFirst(home.findViewById(R.id.rvLocalList), R.id.rvPhoneAlbumImage);
        CloudSeeActivity viewer = (CloudSeeActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        viewer.findViewById(R.id.ivCloudSeeCollection).performClick();
        // One pass of the main looper is expected to be enough for the refresh to reach the
        // still-open favourites screen.
        ShadowLooper.idleMainLooper();

        // collectionChangeSuccess: the open favourites screen reloads and lists the picture.
        List<?> listed = ((BaseQuickAdapter<?, ?>) favoured.getAdapter()).getData();
        // The adapter's data is read only after that pass, because the reload may hand it a new
        // list.
        assertEquals(1, listed.size());
        assertEquals(red.getPath(), ((PhoneAlbumBean.ClassBean) listed.get(0)).getPath());
    }

    @Test
    public void recoveringACloudPhotoFromTheBinRefreshesTheCloudSpace() throws Exception {
        CloudAccount.login("13900017003");
        // The picture is backed up without an album, read back from the photo list and deleted
        // with the flag set to true, which the test expects to put it in the cloud recycle bin.
        CloudAccount.backUp(null, picture("red.png", Color.RED), 1);
        List<Photo> inCloud = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoList(null, 1, 100, cb));
        CloudAccount.data(cb -> CloudAlbumModule.b().deletePhoto(null, Collections.singletonList(inCloud.get(0).id), true, cb));
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.findViewById(R.id.ivLocalSpace).performClick();
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // The cloud space shows its empty-state view, which confirms the deleted photo is gone
        // before recovery.
        waitFor(() -> page.mSpaceFragment.getView().findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE);

        home.mDataBinding.e.performClick();
        home.findViewById(R.id.tvMineRecycleBin).performClick();
        Activity bin = AppStart.follow(shadowOf(home).getNextStartedActivity());
        ((TabLayout) bin.findViewById(R.id.tabRecycleBin)).getTabAt(1).select();
        // Tab 1, the second tab, was just selected, and laying the screen out gives its cloud list
        // child views to tap.
        laidOut(bin.getWindow().getDecorView());
        waitFor(() -> items(bin, R.id.rvRecycleCloud).size() == 1);
        tapFirst(bin.findViewById(R.id.rvRecycleCloud), R.id.rvPhoneAlbumImage);
        Intent opened = shadowOf(bin).peekNextStartedActivity();
        CloudSeeActivity viewer = (CloudSeeActivity) AppStart.follow(shadowOf(bin).getNextStartedActivity());
        // The paid flag is turned on just before the tap, and forget turns it off after the test.
        UserSysEventProxy.setPaidForTest(true);
        // The test expects this tap, in a viewer opened from the bin, to recover the photo and
        // finish the viewer.
        viewer.findViewById(R.id.ivCloudSeeShare).performClick();
        waitFor(viewer::isFinishing);
        shadowOf(bin).receiveResult(opened, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        // localUploadSuccess: the cloud space reloads and lists the recovered picture.
        waitFor(() -> items(home, R.id.rvSpace).size() == 1);
        // The recovered item is expected to keep the id the photo had before deletion.
        assertEquals(inCloud.get(0).id, items(home, R.id.rvSpace).get(0).getImageId());
    }

    /** Names a new album in the create screen that the activity opens; returns the screen left. */
    private static void createAlbum(Activity from, String name) throws InterruptedException {
        // Uses the same peek-then-take order as the tests, so the create screen's result can be
        // handed back to whichever screen opened it.
        Intent opened = shadowOf(from).peekNextStartedActivity();
        Activity create = AppStart.follow(shadowOf(from).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.etCreateAlbumName)).setText(name);
        create.findViewById(R.id.ivCreateAlbumConfirm).performClick();
        // The confirm tap must finish the screen before its result code and intent are read.
        waitFor(create::isFinishing);
        shadowOf(from).receiveResult(opened, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
    }

    @Test
    public void creatingAnAlbumWhileMovingRefreshesTheLocalAlbums() throws Exception {
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.c.performClick();
        laidOut(home.getWindow().getDecorView());
        home.findViewById(R.id.ivAlbumLocalCreate).performClick();
        createAlbum(home, "Trip");
        RecyclerView albums = laidOut(home.findViewById(R.id.rvAlbumLocal));
        AlbumBean trip = (AlbumBean) ((BaseQuickAdapter<?, ?>) albums.getAdapter()).getItem(0);
        // The album's files live under the first external files path joined with the album path,
        // and mkdirs makes that folder in case creating the album did not.
        File inTrip = new File(PathUtils.getFilesPathExternalFirst() + trip.getAlbumPath(), "red.png");
        inTrip.getParentFile().mkdirs();
        FileUtils.copy(picture("red.png", Color.RED), inTrip);
        // The album is opened only after the file is copied in, so its list shows the picture.
        albums.getChildAt(0).findViewById(R.id.llLocal).performClick();
        Activity album = AppStart.follow(shadowOf(home).getNextStartedActivity());

        // Select the picture (a long press starts selecting) and move it into a new album.
        RecyclerView files = laidOut(album.findViewById(R.id.rvLocalAlbumList));
        View picture = ((RecyclerView) files.getChildAt(0).findViewById(R.id.rvFileChild)).getChildAt(0);
        picture.performLongClick();
        picture.performClick();
        album.findViewById(R.id.ivLocalAlbumMove).performClick();
        // The move screen can create an album itself, so createAlbum hands the result back to the
        // move screen, not to home.
        Activity move = AppStart.follow(shadowOf(album).getNextStartedActivity());
        move.findViewById(R.id.ivMoveCreate).performClick();
        createAlbum(move, "Beach");

        // createLocalAlbumSuccess: the album page reloads and lists the new album.
        BaseQuickAdapter<?, ?> listed = (BaseQuickAdapter<?, ?>) albums.getAdapter();
        // Two albums means Beach was added after Trip, so Beach is expected at index 1.
        waitFor(() -> listed.getData().size() == 2);
        assertEquals("Beach", ((AlbumBean) listed.getItem(1)).getAlbumName());
    }

    @Test
    public void renamingAPrivateCloudAlbumRefreshesThePrivateAlbums() throws Exception {
        CloudAccount.login("13900017005");
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.c.performClick();
        laidOut(home.getWindow().getDecorView());
        home.findViewById(R.id.ivCloudPrivacyAlbum).performClick();
        Activity privacy = AppStart.follow(shadowOf(home).getNextStartedActivity());
        // The first private album asks for the question and answer that guard private albums.
        privacy.findViewById(R.id.ivSpacePrivacyCreate).performClick();
        Activity question = AppStart.follow(shadowOf(privacy).getNextStartedActivity());
        ((EditText) question.findViewById(R.id.etSetProblem)).setText("Colour?");
        ((EditText) question.findViewById(R.id.etSetAnswer)).setText("blue");
        ((EditText) question.findViewById(R.id.etProtectionAnswer)).setText("cat");
        question.findViewById(R.id.tvSetPasswordPreserve).performClick();
        // With the question saved, the same button now opens the create screen that createAlbum
        // follows.
        privacy.findViewById(R.id.ivSpacePrivacyCreate).performClick();
        createAlbum(privacy, "Secret");
        RecyclerView albums = privacy.findViewById(R.id.rvSpacePrivacy);
        // A reload hands the adapter a new list, so each check reads the adapter's data anew; a
        // refresh still running would swallow the one the rename asks for.
        BaseQuickAdapter<?, ?> listed = (BaseQuickAdapter<?, ?>) albums.getAdapter();
        SmartRefreshLayout refresh = privacy.findViewById(R.id.refresh);
        waitFor(() -> listed.getData().size() == 1 && refresh.getState() == RefreshState.None);

        laidOut(albums).getChildAt(0).findViewById(R.id.llSpaceAlbum).performClick();
        Activity answer = AppStart.follow(shadowOf(privacy).getNextStartedActivity());
        ((EditText) answer.findViewById(R.id.etInputAnswer)).setText("blue");
        // blue is the answer given on the question screen, so confirming opens the album's
        // details.
        answer.findViewById(R.id.tvInputPasswordConfirm).performClick();
        Activity details = AppStart.follow(shadowOf(answer).getNextStartedActivity());
        details.findViewById(R.id.ivAlbumDetailsSet).performClick();
        // Each dialog step reads ShadowDialog's latest dialog: first the settings menu, then the
        // rename dialog that its rename item opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreRename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRename)).setText("Vault");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivRenameConfirm).performClick();

        // privacyAlbumSuccess: the private albums reload and show the new name.
        waitFor(() -> listed.getData().size() == 1 && "Vault".equals(((Album) listed.getItem(0)).name));
    }
}
