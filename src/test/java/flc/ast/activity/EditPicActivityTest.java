/*
 * Tests the picture editor as the app reaches it. Each test stores one 300 by 200 single-colour
 * picture through PhoneMedia, launches home, taps the first picture to open the viewer and opens
 * the editor from there. The helpers tap positions in the editor's lists, replay touch gestures
 * and wait on asynchronous work. apply runs one tool and returns the bitmap it produced. The tests
 * check three things: saving with no edit is refused, a chain of crop, filter, brush, text and
 * brightness edits carries into the saved gallery row, and picking the original filter after
 * another leaves the picture unchanged.
 */
package flc.ast.activity;

import static flc.ast.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.usersys.lib.UserModule;

import dshark.mine.album.R;

import org.junit.After;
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

/**
 * The picture editor as the app reaches it: the home tab lists the phone's pictures, a tap opens
 * the viewer (CloudSeeActivity in its phone mode, 21: the cloud modes hide edit, so no login is
 * needed), and its edit opens EditPicActivity on the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {
    /**
     * All three channels differ (60, 120, 200), so the grey and sepia checks can see a change and
     * the last test can compare pixels exactly.
     */
    private static final int SOURCE = Color.rgb(60, 120, 200);

    @Before
    public void setUp() throws Exception {
        PhoneMedia.install();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(SOURCE);
        PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.png", picture, 1700000000L);
    }

    /** The viewer stays open under the editor; like its destruction, this ends its watch on the shared user. */
    @After
    public void closeViewer() {
        UserModule.userManager().getUserLiveData().removeObservers(viewer);
    }

    private CloudSeeActivity viewer;

    private EditPicActivity openEditor() throws InterruptedException {
        HomeActivity home = (HomeActivity) AppStart.launch();
        RecyclerView days = home.findViewById(R.id.rvLocalList);
        // The day list and its picture grid both fill after asynchronous loads, so each wait must
        // pass before a first child is read.
        waitFor(() -> days.getChildCount() > 0);
        RecyclerView grid = days.getChildAt(0).findViewById(R.id.rvPhoneAlbumImage);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Kept in a field so the @After step can detach it from the user live data.
        viewer = (CloudSeeActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        viewer.findViewById(R.id.tvCloudSeeEdit).performClick();
        EditPicActivity editor = (EditPicActivity) AppStart.follow(shadowOf(viewer).getNextStartedActivity());
        // The editor loads its bitmap after starting, so nothing may act on it until getMainBit
        // returns one.
        waitFor(() -> editor.getMainBit() != null);
        return editor;
    }

    @Test
    public void savingWithoutAnEditIsRefused() throws Exception {
        EditPicActivity editor = openEditor();
        editor.findViewById(R.id.tvEditPicComplete).performClick();
        ShadowLooper.idleMainLooper();
        // Besides the refusal toast, no gallery row is added; only the seeded picture remains.
        assertEquals("你还没有进行任何编辑功能", Toasts.latest());
        assertEquals(1, PhoneMedia.rows.size());
    }

    private static void tap(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getChildCount() > 0);
        // Scrolling first lets an off-screen position get a bound holder, which the wait then
        // observes.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, float... xy) {
        // Each x, y pair becomes one event sharing the same down time. The first pair is DOWN, the
        // last pair is UP and any pairs between are MOVE. For example, three pairs give DOWN at
        // now, MOVE at now+2 and UP at now+4. A single pair sends only DOWN, because the DOWN
        // check comes first.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, action, xy[i], xy[i + 1], 0));
        }
    }

    /** Opens the tool at this place of the tool list, lets the user act in it, applies and returns the new picture. */
    private static Bitmap apply(EditPicActivity editor, int tool, Step act) throws Exception {
        // tool is a position in the editor's tool list; the tests use 0 to 4 for crop, filter,
        // brush, text and brightness in that order.
        tap(editor.mDataBinding.j, tool);
        act.run();
        // Holding the current bitmap lets the wait spot the new one by identity. Waiting for mode
        // to return to 0 keeps the next tool from being tapped too early.
        Bitmap before = editor.getMainBit();
        editor.findViewById(R.id.ivApply).performClick();
        waitFor(() -> editor.getMainBit() != before && editor.mode == 0);
        return editor.getMainBit();
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Picks the filter at this place of the filter list and waits for its preview. */
    private static void filter(EditPicActivity editor, int position) throws Exception {
        // Position 0 is the original, whose preview need not change, so only other positions wait
        // for a new drawable.
        Object shown = editor.mImgView.getDrawable();
        tap(editor.findViewById(R.id.rvPicFilter), position);
        if (position > 0) {
            waitFor(() -> editor.mImgView.getDrawable() != shown);
        }
    }

    /** The pixels darker than half the picture's corner: those of the black text. */
    private static int darkPixels(Bitmap bitmap) {
        // Only the red channel is compared, against half the red at (1, 1). For example, a corner
        // red of 120 counts the pixels whose red is below 60.
        int dark = 0, corner = Color.red(bitmap.getPixel(1, 1));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                dark += Color.red(bitmap.getPixel(x, y)) < corner / 2 ? 1 : 0;
            }
        }
        return dark;
    }

    @Test
    public void cropFiltersBrushTextAndBrightnessAreSavedInTheGallery() throws Exception {
        EditPicActivity editor = openEditor();

        // Crop option 1 must give a square result.
        Bitmap cropped = apply(editor, 0, () -> tap(editor.findViewById(R.id.rvPicCrop), 1));
        assertEquals("crop to 1:1", cropped.getWidth(), cropped.getHeight());

        // Each apply works on the previous result, so sepia is laid over the grey picture, and its
        // corner tone is kept for the brightness check.
        Bitmap grey = apply(editor, 1, () -> filter(editor, 6));
        int centre = grey.getPixel(grey.getWidth() / 2, grey.getHeight() / 2);
        assertTrue("black and white", Color.red(centre) == Color.green(centre) && Color.green(centre) == Color.blue(centre));
        Bitmap sepia = apply(editor, 1, () -> filter(editor, 7));
        int tone = sepia.getPixel(1, 1);
        assertTrue("sepia", Color.red(tone) > Color.green(tone) && Color.green(tone) > Color.blue(tone));

        Bitmap stroked = apply(editor, 2, () -> {
            RectF shown = editor.mImgView.getBitmapRect();
            // The stroke runs along a quarter of the shown image's height, from 2 px inside its
            // left edge to 2 px inside its right, in view coordinates taken from the image rect.
            float row = shown.top + shown.height() / 4;
            touch(editor.mPaintView, shown.left + 2, row, shown.centerX(), row, shown.right - 2, row);
        });
        // The bitmap's own quarter height matches the row drawn in view coordinates, so the
        // stroke's middle is sampled.
        assertEquals("white stroke", Color.WHITE, stroked.getPixel(stroked.getWidth() / 2, stroked.getHeight() / 4));

        Bitmap texted = apply(editor, 3, () -> {
            ((EditText) editor.findViewById(R.id.etPicText)).setText("Hello");
            editor.findViewById(R.id.tvPicTextConfirm).performClick();
        });
        // The stroked picture has no dark pixel, so any dark pixels in the texted one come from
        // the text.
        assertTrue("black text", darkPixels(texted) > 0 && darkPixels(stroked) == 0);

        Bitmap brighter = apply(editor, 4, () -> {
            View bar = editor.findViewById(R.id.csbTuneBrightness);
            // A single DOWN at three quarters of the bar's width sets the level; no move is sent.
            touch(bar, bar.getWidth() * 0.75f, bar.getHeight() / 2f);
        });
        // The brighter corner's red must beat the sepia corner's red by more than 30.
        assertTrue("brighter", Color.red(brighter.getPixel(1, 1)) > Color.red(tone) + 30);

        editor.findViewById(R.id.tvEditPicComplete).performClick();
        waitFor(() -> editor.getString(R.string.save_album_success).equals(Toasts.latest()));
        // The saved picture is expected as id 2 of the image collection, after the seeded picture.
        ContentValues row2 = PhoneMedia.row(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2));
        assertEquals("Pictures", row2.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // An IS_PENDING of 0 means the row is published and visible to other apps.
        assertEquals("shown in the gallery", 0, (int) row2.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        Bitmap saved = BitmapFactory.decodeFile(row2.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(brighter.getWidth(), saved.getWidth());
        assertEquals(brighter.getHeight(), saved.getHeight());
        // Encoding when saving may shift tones slightly, so the corner may differ by less than 8.
        assertTrue("saved tone", Math.abs(Color.red(saved.getPixel(1, 1)) - Color.red(brighter.getPixel(1, 1))) < 8);
        // A near-white stroke keeps a blue channel above 240 after saving.
        assertTrue("saved stroke", Color.blue(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4)) > 240);
        assertTrue("saved text", darkPixels(saved) > 0);
    }

    @Test
    public void choosingTheOriginalAfterAFilterAppliesNoFilter() throws Exception {
        EditPicActivity editor = openEditor();
        // The filter tool is opened directly rather than through apply, so two filters can be
        // picked before the one apply.
        tap(editor.mDataBinding.j, 1);
        filter(editor, 6);
        filter(editor, 0);
        editor.findViewById(R.id.ivApply).performClick();
        waitFor(() -> editor.mode == 0);
        // An exact match with SOURCE shows that no filter was applied to the picture.
        assertEquals(SOURCE, editor.getMainBit().getPixel(1, 1));
    }
}
