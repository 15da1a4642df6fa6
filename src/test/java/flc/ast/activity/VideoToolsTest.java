/*
 * Runs each video tool end to end with real MP4 files made by jcodec and listed in the media
 * store, then reads the saved result back with jcodec or ImageIO. open launches the home screen
 * and taps a tool in the tool list. It hands the started intent to pick, which chooses a video in
 * ResourceActivity and follows on to the tool's screen. Shadow player and retriever settings made
 * in setUp, video and list give the app the sizes, durations and bitrates it reads. saved waits
 * for the success toast and takes the newest media store row, which must come after the listed
 * rows and belong to the expected collection.
 */
package flc.ast.activity;

import static flc.ast.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import dshark.mine.album.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.Toasts;

/**
 * The video tools from the app's start: the tool tab, the picker over the media store's videos, the
 * tool's controls, the engine, and the result saved to the gallery. The videos are 64x48 MP4s made
 * here; frame k of n has red 200*k/n, green 4*y and blue 4*x.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToolsTest {
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /** How many media store rows the test listed; the app's saves come after them. */
    private static int listed;

    @Before
    public void setUp() {
        PhoneMedia.install();
        // listed is reset before each test because saved and the refusal checks compare the row
        // count with it.
        listed = 0;
        // The player knows every file and reports the test videos' frame size, as a device's does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each new player's shadow is given 64x48 through its private fields, the size of the
        // videos made here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 64);
            ReflectionHelpers.setField(shadow, "videoHeight", 48);
        });
    }

    @After
    public void forgetTheGuide() {
        // Clears the stored preferences so that one test's state does not carry into the next.
        AppPrefs.a.a.edit().clear().commit();
    }

    /** A video of n frames at fps, listed in the media store. */
    private static String video(String name, int n, int fps) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".mp4");
        SequenceEncoder enc = SequenceEncoder.createSequenceEncoder(file, fps);
        for (int k = 0; k < n; k++) {
            Picture p = Picture.create(64, 48, ColorSpace.RGB);
            byte[] d = p.getPlaneData(0);
            for (int i = 0; i < 64 * 48; i++) {
                // jcodec's native RGB planes hold signed bytes offset by 128, so 128 is taken off
                // each value. For n=4, frame 3 has red 150, stored as 22.
                d[3 * i] = (byte) (200 * k / n - 128);
                // Green is 4 times the row (i/64, 0..47) and blue 4 times the column (i%64,
                // 0..63), so all frames share one gradient and only red changes over time.
                d[3 * i + 1] = (byte) (i / 64 * 4 - 128);
                d[3 * i + 2] = (byte) (i % 64 * 4 - 128);
            }
            enc.encodeNativeFrame(p);
        }
        enc.finish();
        // Bitrate in bits per second is the file's bits over its length in seconds, n/fps. A
        // 5-frame clip at 10 fps lasts 0.5 s, so its bitrate is twice its bit count.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(file.length() * 8 * fps / n));
        // The duration is in ms: 10 frames at 10 fps give 1000.
        return list(file, 1000L * n / fps);
    }

    /** Lists the file in the media store with the duration that the platform reads of it. */
    private static String list(File file, long ms) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        // Each call takes one more second off the date, so videos made earlier are newer and come
        // first in the picker; the same increment counts the rows.
        values.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L - listed++);
        values.put(MediaStore.Video.VideoColumns.DURATION, ms);
        RuntimeEnvironment.getApplication().getContentResolver().insert(VIDEOS, values);
        // The retriever is told the same duration for the path, so the app sees it both in the
        // store row and in the metadata.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return file.getPath();
    }

    /** Taps the picker's video at the grid place, confirms and follows to what it starts. */
    private static Activity pick(Intent open, int place) throws InterruptedException {
        ResourceActivity picker = (ResourceActivity) AppStart.follow(open);
        waitFor(() -> picker.mDataBinding.d.getChildCount() > 0);
        RecyclerView grid = picker.mDataBinding.d.getChildAt(0).findViewById(R.id.rvResourceChild);
        // Waits until the grid has a child at place before tapping it.
        waitFor(() -> grid.getChildCount() > place);
        grid.getChildAt(place).performClick();
        picker.mDataBinding.c.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // When the confirm starts nothing, as with a picker opened for a result, the picker itself
        // is returned so that its result intent can be read.
        return next == null ? picker : AppStart.follow(next);
    }

    /** From the app's start: the tool tab, the tool (types 10..17 follow the 7 picture tools), the first video. */
    private static Activity open(int tool) throws InterruptedException {
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.g.performClick();
        RecyclerView tools = home.findViewById(R.id.rvTool);
        // Tool types 10 to 17 sit at places 7 to 14 of the list, so type 12 is child 9.
        waitFor(() -> tools.getChildCount() > tool - 3);
        tools.getChildAt(tool - 3).performClick();
        return pick(shadowOf(home).getNextStartedActivity(), 0);
    }

    /** The player has prepared the video (Robolectric's VideoView has no player of its own). */
    private static void prepared(VideoView player, String path) throws Exception {
        // A MediaPlayer prepared on the path, through the setUp shadow settings, is handed to the
        // listener that the screen set on its VideoView.
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(path);
        mp.prepare();
        shadowOf(player).getOnPreparedListener().onPrepared(mp);
    }

    /** Waits for the save's toast; gives the saved file and checks it went to the collection. */
    private File saved(Activity screen, Uri collection) throws Exception {
        waitFor(() -> screen.getString(R.string.save_album_success).equals(Toasts.latest()));
        // The last row is the newest insert. row[0] holds its URI and row[1] its values, whose
        // data column names the written file.
        Object[] row = PhoneMedia.rows.get(PhoneMedia.rows.size() - 1);
        // More rows than listed means the app inserted one, and the URI prefix checks the
        // collection.
        assertTrue(row[0].toString(), PhoneMedia.rows.size() > listed && row[0].toString().startsWith(collection.toString()));
        return new File(((ContentValues) row[1]).getAsString(MediaStore.MediaColumns.DATA));
    }

    private static double duration(File mp4) throws Exception {
        try (FileChannelWrapper ch = NIOUtils.readableChannel(mp4)) {
            // The total duration of the video track, in seconds, since the asserts compare it with
            // 0.5 and 0.8.
            return MP4Demuxer.createMP4Demuxer(ch).getVideoTrack().getMeta().getTotalDuration();
        }
    }

    private static List<Picture> frames(File mp4) throws Exception {
        List<Picture> list = new ArrayList<>();
        try (FileChannelWrapper ch = NIOUtils.readableChannel(mp4)) {
            FrameGrab grab = FrameGrab.createFrameGrab(ch);
            // Keeps a cropped copy of each decoded frame until getNativeFrame returns null at the
            // end of the track.
            for (Picture p = grab.getNativeFrame(); p != null; p = grab.getNativeFrame()) list.add(p.cloneCropped());
        }
        return list;
    }

    /** Mean of a plane (0 = Y, 2 = Cr) over rows [from, to). */
    private static double mean(Picture p, int plane, int from, int to) {
        int w = p.getPlaneWidth(plane);
        long sum = 0;
        // Adds 128 back to each signed sample, then divides by the (to - from) rows times the
        // plane width.
        for (int i = from * w; i < to * w; i++) sum += p.getPlaneData(plane)[i] + 128;
        return sum / (double) ((to - from) * w);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp, so the drag happens at a single instant; the idle
        // afterwards runs what the views posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void trimRefusesBothHandlesAtZeroThenGivesTheShorterClip() throws Exception {
        video("a", 10, 10);
        VideoTailorActivity screen = (VideoTailorActivity) open(12);
        View track = screen.mDataBinding.a.getClipVideoTrackView();
        // Each handle is 12 dp, converted to pixels; inner is the stretch of track between the two
        // handles.
        float handle = 12 * screen.getResources().getDisplayMetrics().density, inner = track.getWidth() - 2 * handle;
        // both handles at 0: refused with its tip
        drag(track, track.getWidth() - handle / 2, 5, 0, 5);
        // The drag took the right handle from its centre to x 0. With no length between the
        // handles, the save is refused and no row is added.
        screen.mDataBinding.d.performClick();
        assertEquals(screen.getString(R.string.video_tailor_tips), Toasts.latest());
        assertEquals(listed, PhoneMedia.rows.size());
        // the right handle to the middle: the first half is saved
        drag(track, handle * 1.5f, 5, handle * 1.5f + inner / 2, 5);
        screen.mDataBinding.d.performClick();
        assertEquals(0.5, duration(saved(screen, VIDEOS)), 0.15);
    }

    @Test
    public void mergeGivesOneClipOfTheSummedLength() throws Exception {
        video("a", 5, 10);
        video("b", 3, 10);
        VideoSplitActivity screen = (VideoSplitActivity) open(14);
        // Waits for two children: the picked clip and the add tile.
        waitFor(() -> screen.mDataBinding.f.getChildCount() == 2);
        // the add tile picks the second video
        screen.mDataBinding.f.getChildAt(1).findViewById(R.id.ivVideoSplitImage).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        // pick at place 1 chooses b, which lists after a because it was made later and dated one
        // second earlier; its result is fed back as the answer to the add request.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(pick(add, 1)).getResultIntent());
        screen.mDataBinding.d.performClick();
        File out = saved(screen, VIDEOS);
        // 5 + 3 frames at 10 fps make 0.8 s and 8 frames.
        assertEquals(0.8, duration(out), 0.01);
        assertEquals(8, frames(out).size());
    }

    @Test
    public void compressGivesASmallerFrameSize() throws Exception {
        String src = video("a", 5, 10);
        VideoCompressActivity screen = (VideoCompressActivity) open(16);
        prepared(screen.mDataBinding.q, src);
        // the resolution bar tapped at its middle; the progress dialog closes when it is done
        SeekBar bar = screen.mDataBinding.f;
        // A drag that starts and ends at the bar's middle acts as a tap there.
        drag(bar, bar.getWidth() / 2f, bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        screen.mDataBinding.n.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.mDataBinding.c.performClick();
        Picture p = frames(saved(screen, VIDEOS)).get(0);
        // On failure the message gives the actual size.
        assertTrue(p.getWidth() + "x" + p.getHeight(), p.getWidth() < 64 && p.getHeight() < 48);
    }

    @Test
    public void cropGivesTheCroppedSize() throws Exception {
        String src = video("a", 5, 10);
        VideoCutActivity screen = (VideoCutActivity) open(13);
        prepared(screen.mDataBinding.k, src);
        // the crop frame's top left corner to the middle of the picture
        VideoView player = screen.mDataBinding.k;
        // Moving the top-left corner from the player's corner to its centre leaves the
        // bottom-right quarter, half of 64x48 on each side.
        drag(screen.mDataBinding.b, player.getLeft(), player.getTop(), player.getLeft() + player.getWidth() / 2f, player.getTop() + player.getHeight() / 2f);
        screen.mDataBinding.h.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.mDataBinding.e.performClick();
        Picture p = frames(saved(screen, VIDEOS)).get(0);
        assertEquals(32, p.getWidth());
        assertEquals(24, p.getHeight());
    }

    @Test
    public void reverseGivesTheFramesInReverseOrder() throws Exception {
        // 4 frames at 2 fps, with red rising by frame: 0, 50, 100 and 150.
        video("a", 4, 2);
        VideoInvertedActivity screen = (VideoInvertedActivity) open(11);
        screen.mDataBinding.f.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.mDataBinding.c.performClick();
        List<Picture> frames = frames(saved(screen, VIDEOS));
        assertEquals(4, frames.size());
        // Rows 0 to 24 of plane 2 follow the red that rises by frame, so once reversed each
        // frame's mean must be below the one before.
        for (int k = 1; k < 4; k++) assertTrue(mean(frames.get(k), 2, 0, 24) < mean(frames.get(k - 1), 2, 0, 24));
    }

    @Test
    public void reverseOfAnUnreadableVideoSaysItFailedAndLeavesNothingToSave() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bad.mp4");
        // 100 zero bytes are not a readable MP4, though the file is listed with a 3000 ms
        // duration.
        Files.write(bad.toPath(), new byte[100]);
        list(bad, 3000);
        VideoInvertedActivity screen = (VideoInvertedActivity) open(11);
        screen.mDataBinding.f.performClick();
        waitFor(() -> screen.getString(R.string.video_invert_fail).equals(Toasts.latest()));
        // Confirming with no reversed result gives the inverted tips toast and adds no row.
        screen.mDataBinding.c.performClick();
        assertEquals(screen.getString(R.string.video_inverted_tips), Toasts.latest());
        assertEquals(listed, PhoneMedia.rows.size());
    }

    @Test
    public void speedChangesTheDuration() throws Exception {
        video("a", 10, 10);
        VideoSpeedActivity screen = (VideoSpeedActivity) open(10);
        // the last tick: 2x
        ((SeekBar) screen.mDataBinding.b.getChildAt(0)).setProgress(3);
        screen.mDataBinding.d.performClick();
        File out = saved(screen, VIDEOS);
        assertEquals(0.5, duration(out), 0.01);
        assertEquals(10, frames(out).size());
    }

    @Test
    public void addTextChangesTheFramesUnderTheText() throws Exception {
        String src = video("a", 3, 10);
        VideoTextActivity screen = (VideoTextActivity) open(15);
        prepared(screen.mDataBinding.l, src);
        screen.mDataBinding.b.setText("WWWWWWWW");
        screen.mDataBinding.f.performClick();
        // Runs the work posted by the tap before the save is tapped.
        ShadowLooper.idleMainLooper();
        screen.mDataBinding.d.performClick();
        Picture before = frames(new File(src)).get(0), after = frames(saved(screen, VIDEOS)).get(0);
        // the text is white at the middle: brighter there, the same at the top
        assertTrue(mean(after, 0, 20, 28) > mean(before, 0, 20, 28) + 20);
        assertEquals(mean(before, 0, 0, 8), mean(after, 0, 0, 8), 6);
    }

    @Test
    public void gifGivesAnAnimatedGifWithFrames() throws Exception {
        String src = video("a", 5, 10);
        VideoGifActivity screen = (VideoGifActivity) open(17);
        prepared(screen.mDataBinding.k, src);
        screen.mDataBinding.e.performClick();
        // a picture: saved with the pictures
        File out = saved(screen, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // ImageIO picks a reader from the file's bytes, so the format name checks the content and
        // not the extension. More than one image means an animation, kept at the source's 64 px
        // width.
        try (ImageInputStream in = ImageIO.createImageInputStream(out)) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            assertEquals("gif", reader.getFormatName());
            assertTrue(reader.getNumImages(true) > 1);
            assertEquals(64, reader.read(0).getWidth());
        }
    }

    @Test
    public void templatesTabShowsTheTemplateStandIn() {
        HomeActivity home = (HomeActivity) AppStart.launch();
        // Taps f, then idles so that the tab's content is shown before the visible texts are read.
        home.mDataBinding.f.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.visibleTexts(home).contains(home.getString(R.string.template_unavailable)));
    }
}
