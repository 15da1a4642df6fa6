/*
 * Tests the local album screens reached from the home tab. The tests create albums, guard a
 * private one with a question and answer, and fill, rename, move, view, download and delete files
 * in an album. Robolectric starts no activity by itself, so open follows each intent a screen
 * records and keeps it in STARTED. back later returns the finished child's result code and intent
 * to the parent under that same intent. Each test prepares the phone's media first. Afterwards it
 * forgets that media, saves an empty album list and empties STARTED, so one test's albums do not
 * show in the next.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static flc.ast.fragment.LocalFragmentTest.DAY1;
import static flc.ast.fragment.LocalFragmentTest.DAY2;
import static flc.ast.fragment.LocalFragmentTest.media;
import static flc.ast.AppStart.waitFor;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.huawei.hms.videoeditor.ui.misc.LocalFileSelection;
import com.huawei.hms.videoeditor.ui.misc.u20;

import dshark.mine.album.R;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.Toasts;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.LocalPhotoBean;
import flc.ast.fragment.LocalFragmentTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // tells pictures from videos by decoding them
public class LocalAlbumActivityTest {
    @Before
    public void phoneWithMedia() {
        LocalFragmentTest.phone();
    }

    @After
    public void forgetAlbums() {
        LocalFragmentTest.forget();
        AlbumListStore.saveAlbums(new ArrayList<>());
        // Keys are activities from the test just run; clearing drops them before the next test.
        STARTED.clear();
    }

    /** Follows the screen that parent started for a result. */
    private static Activity open(Activity parent) {
        // Idling first lets any posted start run before the shadow is asked for the next intent.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(parent).getNextStartedActivity();
        Activity child = AppStart.follow(intent);
        // The intent is kept because receiveResult matches a result to its request by that intent.
        STARTED.put(child, intent);
        return child;
    }

    private static final Map<Activity, Intent> STARTED = new HashMap<>();

    /** Hands the finished child's result back to parent, as the system does. */
    private static void back(Activity parent, Activity child) {
        // A child that has not finished has no result to hand back, so this fails the test early.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(STARTED.get(child), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static CreateAlbumActivity createScreen(HomeActivity home) {
        home.mDataBinding.c.performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ivAlbumLocalCreate).performClick();
        return (CreateAlbumActivity) open(home);
    }

    private static void name(CreateAlbumActivity create, String name) {
        create.mDataBinding.b.setText(name);
        create.mDataBinding.d.performClick();
    }

    private static RecyclerView.ViewHolder row(Activity screen, int list, int n) {
        // Idling lets adapter updates settle first. The result is null while the position has no
        // bound holder, which the waits rely on.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(n);
    }

    private static File[] files(String album) {
        // listFiles returns null for a folder not yet made; an empty array lets a missing album
        // count as zero files.
        File[] files = new File(PathUtils.getFilesPathExternalFirst() + "/app/" + album).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void emptyAlbumNameIsRefusedWithItsTip() throws Exception {
        CreateAlbumActivity create = createScreen((HomeActivity) AppStart.launch());
        name(create, "");
        assertEquals("Please enter an album name", Toasts.latest());
        assertFalse(create.isFinishing());
    }

    @Test
    public void privateAlbumOpensOnlyWithTheRightAnswer() throws Exception {
        // The question and answer are stored before launch; the answer screen later shows this
        // question.
        SPUtils.getInstance().put("problem", "Lucky digit?");
        SPUtils.getInstance().put("answer", "seven");
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.c.performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ivAlbumLocalPrivacy).performClick();
        LocalPrivacyAlbumActivity privacy = (LocalPrivacyAlbumActivity) open(home);
        privacy.findViewById(R.id.ivLocalPrivacyAlbumCreate).performClick();
        CreateAlbumActivity create = (CreateAlbumActivity) open(privacy);
        name(create, "Secret");
        // Returning the create result puts the new album in the privacy list at row 0.
        back(privacy, create);
        row(privacy, R.id.rvLocalPrivacyAlbumList, 0).itemView.findViewById(R.id.llLocal).performClick();
        InputPasswordActivity ask = (InputPasswordActivity) open(privacy);
        assertEquals("Lucky digit?", ask.mDataBinding.f.getText().toString());

        // A wrong answer shows a toast and keeps the screen open; the right answer finishes it and
        // starts the album.
        ask.mDataBinding.b.setText("six");
        ask.mDataBinding.d.performClick();
        assertEquals("Wrong answer", Toasts.latest());
        assertFalse(ask.isFinishing());

        ask.mDataBinding.b.setText("seven");
        ask.mDataBinding.d.performClick();
        assertTrue(ask.isFinishing());
        // The album is started by the answer screen, not the privacy list, so it is followed from
        // there.
        LocalAlbumActivity album = (LocalAlbumActivity) open(ask);
        assertEquals(35, LocalAlbumActivity.localAlbumType);
        assertEquals("Secret", album.mDataBinding.q.getText().toString());
    }

    @Test
    public void albumIsCreatedFilledRenamedMovedFromViewedAndDownloaded() throws Exception {
        // One picture and one video on different days give two day rows on the add screen.
        media("a.png", DAY1);
        media("c.mp4", DAY2);
        HomeActivity home = (HomeActivity) AppStart.launch();

        // Create: the album tab's local page names a new album.
        CreateAlbumActivity create = createScreen(home);
        name(create, "Trip");
        back(home, create);
        assertEquals("Trip", ((TextView) row(home, R.id.rvAlbumLocal, 0).itemView.findViewById(R.id.tvLocalName)).getText().toString());
        row(home, R.id.rvAlbumLocal, 0).itemView.findViewById(R.id.llLocal).performClick();
        LocalAlbumActivity album = (LocalAlbumActivity) open(home);

        // Fill from the gallery: pick the picture and the video.
        album.mDataBinding.a.performClick();
        AddAlbumActivity add = (AddAlbumActivity) open(album);
        // Row 0 holds the video and row 1 the picture, so each pick comes from its own grid.
        waitFor(() -> row(add, R.id.rvAddAlbum, 1) != null);
        ((RecyclerView) row(add, R.id.rvAddAlbum, 0).itemView.findViewById(R.id.rvPhoneAlbumVideo)).getChildAt(0).performClick();
        ((RecyclerView) row(add, R.id.rvAddAlbum, 1).itemView.findViewById(R.id.rvPhoneAlbumImage)).getChildAt(0).performClick();
        add.mDataBinding.ivAddAlbumConfirm.performClick();
        back(album, add);
        // The counts change only after the files are copied in the background, hence the wait.
        waitFor(() -> "1".equals(album.mDataBinding.p.getText().toString()) && "1".equals(album.mDataBinding.r.getText().toString()));
        // Both picks were copied into the album's folder under the app's files path.
        assertEquals(2, files("Trip").length);

        // Rename (after filling, so that the cover and the listed files must follow): the folder,
        // the stored album, its cover and the list take the new name.
        album.mDataBinding.i.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreRename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRename)).setText("Holiday");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivRenameConfirm).performClick();
        assertEquals("Holiday", album.mDataBinding.q.getText().toString());
        AlbumBean stored = AlbumListStore.loadAlbums().get(0);
        assertEquals("Holiday", stored.getAlbumName());
        assertEquals(2, files("Holiday").length);
        // The cover file must still exist after the folder was renamed, so its stored path had to
        // change as well.
        assertTrue("cover " + stored.getAlbumCover(), new File(stored.getAlbumCover()).exists());
        // The list reloads asynchronously, so the test waits until its first path shows the new
        // folder.
        waitFor(() -> shown(album).get(0).contains("/Holiday/"));

        // Move one item to a second album, made from the move screen.
        item(album, 0).performLongClick();
        item(album, 0).performClick();
        String movedPath = LocalFileSelection.c.a.get(0).getPath();
        // The bytes of the file that is not moved are read now, because after the move it is the
        // only file left to download.
        byte[] kept = FileIOUtils.readFile2BytesByStream(files("Holiday")[0].getPath().equals(movedPath)
                ? files("Holiday")[1] : files("Holiday")[0]);
        album.mDataBinding.g.performClick();
        MoveActivity move = (MoveActivity) open(album);
        move.findViewById(R.id.ivMoveCreate).performClick();
        CreateAlbumActivity second = (CreateAlbumActivity) open(move);
        name(second, "Second");
        back(move, second);
        // Row 0 is taken to be the new album. The click moves the selection and finishes the
        // screen, which back checks.
        row(move, R.id.rvMoveAlbum, 0).itemView.performClick();
        back(album, move);
        assertEquals(1, files("Second").length);
        assertEquals(1, files("Holiday").length);
        // The move removes the source file; it does not copy it.
        assertFalse(new File(movedPath).exists());
        waitFor(() -> shown(album).size() == 1);

        // View the item left in the album and download it to the phone's gallery.
        album.mDataBinding.c.performClick();
        item(album, 0).performClick();
        SeeActivity see = (SeeActivity) open(album);
        // The new gallery row should get the next id, rows + 1. A stream is registered under that
        // id in both the image and video collections, because the kept file may be either kind.
        int rows = PhoneMedia.rows.size();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            shadowOf(see.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(collection, rows + 1), saved);
        }
        see.findViewById(R.id.ivSeeDownload).performClick();
        // The download finishes asynchronously; the bytes written must then match the kept file
        // exactly.
        waitFor(() -> "Downloaded".equals(Toasts.latest()));
        assertEquals(rows + 1, PhoneMedia.rows.size());
        assertArrayEquals(kept, saved.toByteArray());
        // One download counts one use under download_photo in the usersys_free_num preferences.
        assertEquals(1, see.getSharedPreferences("usersys_free_num", Context.MODE_PRIVATE).getInt("download_photo", 0));

        // Deleted to the recycle bin, the last item leaves the album's list empty.
        see.findViewById(R.id.ivSeeDelete).performClick();
        // Confirming the recycle dialog finishes the viewer, whose result makes the album reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycleConfirm).performClick();
        back(album, see);
        assertEquals(List.of(), shown(album));
    }

    /** The paths of the files the album screen lists. */
    private static List<String> shown(LocalAlbumActivity album) {
        List<String> paths = new ArrayList<>();
        // The adapter is cast to read its data: one bean per day, each holding the paths of that
        // day's files.
        for (LocalPhotoBean day : ((u20) album.mDataBinding.n.getAdapter()).getData()) {
            for (LocalPhotoBean.ClassBean bean : day.getClassBeanList()) {
                paths.add(bean.getPath());
            }
        }
        return paths;
    }

    /** The n-th file view of the album screen's first day. */
    private static View item(LocalAlbumActivity album, int n) {
        // Only child views that exist can be reached by index, so n must be among the laid-out
        // views of the first day's grid.
        return ((RecyclerView) row(album, R.id.rvLocalAlbumList, 0).itemView.findViewById(R.id.rvFileChild)).getChildAt(n);
    }
}
