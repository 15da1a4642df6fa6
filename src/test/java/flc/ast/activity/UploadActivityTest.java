/*
 * Runs the backup flow from the cloud space tab to the upload queue, using real media files made
 * in the app's cache directory and rows added to the media store. The helpers make pictures and
 * videos, grant the media permissions, log an account in and skip the guide. They then walk the
 * space tab into BackupsActivity and confirm, which starts UploadActivity. Tests wait on the
 * backup queue with the polling waitFor here, then read the upload rows and the cloud album's
 * photo list. reset clears the media rows, the preferences and the quota property after each test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.Toasts;

/** Backing up phone media from the cloud space tab: BackupsActivity (24), then the UploadActivity queue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest {
    /**
     * Seconds in a day; add multiplies the day index by it to get each row's date-added offset.
     */
    public static final long DAY = 86400L;

    /** A one-colour picture taken on day {@code day} (since 2023-11-14), in the phone's media store. */
    public static File picture(String name, int color, long day) throws Exception {
        // The PNG is written to disk first, so the row's size column gets the real file length.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, day);
        return file;
    }

    /** A two-frame MP4 made with jcodec, in the phone's media store. */
    public static File video(String name, long day) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        // Two blank 16x16 frames at 10 fps give a real MP4 file that the upload can read.
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 10);
        for (int k = 0; k < 2; k++) {
            encoder.encodeNativeFrame(Picture.create(16, 16, ColorSpace.RGB));
        }
        encoder.finish();
        Uri uri = add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, day);
        // Registers a frame at time 0 for the inserted row's URI, so a frame read from the start
        // of this video gets a bitmap.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), 0,
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        return file;
    }

    private static Uri add(Uri table, File file, long day) {
        // The first add of a test installs PhoneMedia. reset empties rows after each test, so the
        // next test's first add installs it again.
        if (PhoneMedia.rows.isEmpty()) {
            PhoneMedia.install();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        // Day 1 gives the base plus 86400 seconds, and day 0 gives the base itself.
        values.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L + day * DAY);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // The duration column is set on picture rows too, at 1000 ms.
        values.put(MediaStore.Video.VideoColumns.DURATION, 1000L);
        // The inserted row's URI is returned so video can register a frame for it.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /** Logs the phone in through the sign-in stand-in and starts the app past the guide, media allowed. */
    public static HomeActivity start(String phone) throws Exception {
        // The media read permissions are granted before launch, so the app reads the store without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        CloudAccount.login(phone);
        // Setting key_has_first_guide to true before launch is what takes the app past the guide.
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        return (HomeActivity) AppStart.launch();
    }

    /** Goes to the space tab: back up, select all, confirm; returns the backup screen. */
    public static BackupsActivity backUpAll(HomeActivity home) {
        home.findViewById(R.id.ivLocalSpace).performClick();
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        // Loaded and settled: a refresh asked for while the last one is still closing is dropped.
        waitFor(() -> (refresh.isShown() || home.findViewById(R.id.ivNoData).isShown()) && refresh.getState() == RefreshState.None);
        home.findViewById(R.id.ivSpaceBackups).performClick();
        BackupsActivity backups = (BackupsActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        // Waits until the backup list has items before the two taps on the screen's bound views.
        waitFor(() -> backups.mDataBinding.e.getAdapter().getItemCount() > 0);
        backups.mDataBinding.d.performClick();
        backups.mDataBinding.c.performClick();
        return backups;
    }

    public static void waitFor(BooleanSupplier done) {
        // Up to 3000 rounds, each running 10 ms of main looper time and sleeping 10 ms so that
        // background threads advance; the sleeps add up to at most 30 seconds.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked because a BooleanSupplier-based wait
                // declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs whatever the final round posted; the assert then fails the test on a
        // timeout instead of letting it go on.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    @After
    public void reset() {
        // Clearing rows makes the next add reinstall PhoneMedia. Clearing the preferences and the
        // quota property keeps the guide flag and the quota from reaching the next test.
        PhoneMedia.rows.clear();
        AppPrefs.a.a.edit().clear().commit();
        System.clearProperty("cloud.quota.bytes");
    }

    @Test
    public void threePicturesAndAVideoReachDone() throws Exception {
        // Two pictures on day 0, and a picture and a video on day 1: four items to back up.
        picture("red", 0xffff0000, 0);
        picture("green", 0xff00ff00, 0);
        picture("blue", 0xff0000ff, 1);
        video("clip", 1);
        HomeActivity home = start("13900007777");

        BackupsActivity backups = backUpAll(home);
        UploadActivity upload = (UploadActivity) AppStart.follow(shadowOf(backups).getNextStartedActivity());
        waitFor(() -> !BackupQueue.b().b);

        RecyclerView list = upload.findViewById(R.id.rvUpload);
        // Measured and laid out at 1000x2000 so that the list binds a child for each of the four
        // rows before their status text is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            states.add(((TextView) list.getChildAt(i).findViewById(R.id.tvUploadStatus)).getText().toString());
        }
        assertEquals(List.of("Done", "Done", "Done", "Done"), states);
        // Page 1 with room for 100 photos, so every backed-up item fits in one answer.
        List<Photo> listed = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoList(null, 1, 100, cb));
        assertEquals(4, listed.size());
    }

    @Test
    public void backupPastTheQuotaIsRefusedWithItsToast() throws Exception {
        File first = picture("first", 0xffff0000, 0);
        // The quota equals the first picture's byte size, so backing it up leaves no room for
        // another.
        System.setProperty("cloud.quota.bytes", String.valueOf(first.length()));
        HomeActivity home = start("13900007778");
        AppStart.follow(shadowOf(backUpAll(home)).getNextStartedActivity());
        waitFor(() -> !BackupQueue.b().b && AppPrefs.c() == first.length());

        // The first picture filled the quota: backing up another is refused.
        picture("second", 0xff00ff00, 1);
        BackupsActivity again = backUpAll(home);
        // The backup screen refuses the second picture by itself: it shows space_tips, starts no
        // upload, and the cloud still lists one photo.
        assertEquals(again.getString(R.string.space_tips), Toasts.latest());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, ((List<?>) CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoList(null, 1, 100, cb))).size());
    }
}
