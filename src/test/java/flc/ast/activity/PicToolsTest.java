/*
 * Runs each picture tool from the app's start against media store rows faked by PhoneMedia.
 * picture adds one-colour pictures and counts them in ours. pick opens the tool tab, taps the tool
 * whose type value is given and selects grid cells in the picker. confirm follows to the tool's
 * screen. savedPicture waits for a row past ours and decodes the file it points at. The tests then
 * check the saved pixels: colour changed, brighter, framed, combined, cropped, text drawn or
 * stroke drawn. After each test, the guide flag is cleared by wiping the prefs.
 */
package flc.ast.activity;

import static flc.ast.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.l3;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import dshark.mine.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.PhoneMedia;
import flc.ast.Toasts;

/**
 * The picture tools from the app's start: the tool tab opens the picker, the test picks pictures
 * that it put in the media store, edits, confirms, and checks the picture the tool saves to the
 * gallery.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicToolsTest {
    /** How many media store rows the test put there; the app's saves come after them. */
    private int ours;
    /**
     * The application context for the test, set in setUp.
     */
    private Context app;

    @After
    public void forgetTheGuide() {
        // commit writes at once, so the next test starts with no guide flag.
        AppPrefs.a.a.edit().clear().commit();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Installed before each test, because picture and savedPicture both go through PhoneMedia.
        PhoneMedia.install();
    }

    /** A picture file of one colour, with its media store row. */
    private String picture(String name, int color, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ours++;
        // The last argument grows with ours, so each picture gets a distinct, increasing value.
        return PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name + ".png", bitmap, 1700000000L + ours);
    }

    /**
     * From the app's start: taps the tool tab, the tool of the given type, then the pictures at
     * the given places of the picker's grid.
     */
    private ResourceActivity pick(int type, int... places) throws InterruptedException {
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.g.performClick();
        RecyclerView tools = home.findViewById(R.id.rvTool);
        // Lets the tool list fill before its adapter data is read.
        ShadowLooper.idleMainLooper();
        // The adapter data holds type values, and a tool's index there is the child to tap; a type
        // missing from the data gives -1 and no child to click.
        tap(tools, ((BaseQuickAdapter<?, ?>) tools.getAdapter()).getData().indexOf(type));
        ResourceActivity picker = (ResourceActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        l3 binding = picker.mDataBinding;
        // Waits for the picker's first page, then for enough grid cells to cover the places asked
        // for; places address laid-out children.
        waitFor(() -> binding.d.getChildCount() > 0);
        RecyclerView grid = binding.d.getChildAt(0).findViewById(R.id.rvResourceChild);
        waitFor(() -> grid.getChildCount() >= places.length);
        for (int place : places) {
            grid.getChildAt(place).performClick();
            // Idles after each pick so the selection is recorded before the next cell is tapped.
            ShadowLooper.idleMainLooper();
        }
        return picker;
    }

    /** Confirms in the picker and follows to the tool it starts. */
    private Activity confirm(ResourceActivity picker) {
        picker.mDataBinding.c.performClick();
        return AppStart.follow(shadowOf(picker).getNextStartedActivity());
    }

    private Bitmap savedPicture() throws InterruptedException {
        // A one-slot array carries the bitmap out of the lambda, which can only capture
        // effectively final locals.
        Bitmap[] out = new Bitmap[1];
        // The save writes from a background thread: the picture is there once its bytes decode.
        waitFor(() -> {
            // Row ids here equal the row count, so the newest row's id is the current size. For
            // example, with one picture, ours is 1 and the first save is row 2.
            int last = PhoneMedia.rows.size();
            // decodeFile returns null until the file is fully written, so the wait goes on until
            // the bytes decode.
            return last > ours && (out[0] = BitmapFactory.decodeFile(PhoneMedia.row(ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, last)).getAsString(MediaStore.MediaColumns.DATA))) != null;
        });
        return out[0];
    }

    private static void tap(RecyclerView list, int position) {
        // getChildAt counts visible children, which matches adapter positions while the list sits
        // at its top.
        list.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void filterScreenSavesThePictureInOtherColours() throws Exception {
        picture("red", Color.RED, 40, 40);
        PicFilterActivity screen = (PicFilterActivity) confirm(pick(5, 0));
        waitFor(() -> screen.mDataBinding.picFilterImageView.getDrawable() != null);

        tap(screen.mDataBinding.rvPicFilter, 2);
        waitFor(() -> screen.mDataBinding.picFilterImageView.getDrawable() != null);
        // The filter is applied off the main thread; the pause and the idle let its result reach
        // the view before confirm.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        screen.mDataBinding.ivPicFilterConfirm.performClick();

        Bitmap out = savedPicture();
        int pixel = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
        assertNotEquals(Color.RED, pixel);
        // Red and green are equal in the centre pixel, which the solid red source does not have.
        assertEquals(Color.red(pixel), Color.green(pixel));
        waitFor(screen::isFinishing);
    }

    @Test
    public void toneScreenRefusesAnUntouchedPictureThenSavesItBrighter() throws Exception {
        picture("grey", Color.rgb(100, 100, 100), 40, 40);
        PicTonalActivity screen = (PicTonalActivity) confirm(pick(8, 0));
        waitFor(() -> screen.mDataBinding.b.getDrawable() != null);

        screen.mDataBinding.d.performClick();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // The row count is unchanged, so an untouched picture saved nothing.
        assertEquals(ours, PhoneMedia.rows.size());
        assertEquals(screen.getString(R.string.pic_tonal_tips), Toasts.latest());

        // Calls e.w.onProgress(60) directly in place of a drag.
        screen.mDataBinding.e.w.onProgress(60);
        screen.mDataBinding.d.performClick();

        int pixel = savedPicture().getPixel(20, 20);
        // Each channel is above the source's 100, so the saved picture is brighter.
        assertTrue(Color.red(pixel) > 100 && Color.green(pixel) > 100 && Color.blue(pixel) > 100);
    }

    @Test
    public void frameScreenRefusesNoFrameThenSurroundsThePicture() throws Exception {
        picture("blue", Color.BLUE, 60, 80);
        PicFrameActivity screen = (PicFrameActivity) confirm(pick(36, 0));
        waitFor(() -> screen.mDataBinding.picFrameView.getTfImgView().getDrawable() != null);

        screen.mDataBinding.ivPicFrameConfirm.performClick();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // No frame chosen: nothing saved, only the toast.
        assertEquals(ours, PhoneMedia.rows.size());
        assertEquals("请先选择一个相框", Toasts.latest());

        tap(screen.mDataBinding.rvPicFrame, 1);
        // The frame image is laid out to the frame view's size so it has bounds when the picture
        // is drawn.
        screen.mDataBinding.picFrameView.getModelImgView().layout(0, 0, screen.mDataBinding.picFrameView.getWidth(), screen.mDataBinding.picFrameView.getHeight());
        screen.mDataBinding.ivPicFrameConfirm.performClick();

        Bitmap out = savedPicture();
        // The left edge at x = 1 takes the frame colour, while the centre stays the source's blue.
        assertEquals(Color.parseColor("#E53935"), out.getPixel(1, out.getHeight() / 2));
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void puzzleOfThreePicturesHoldsAllThree() throws Exception {
        picture("r", Color.RED, 40, 40);
        picture("g", Color.GREEN, 40, 40);
        picture("b", Color.BLUE, 40, 40);
        PicPuzzleActivity screen = (PicPuzzleActivity) confirm(pick(9, 0, 1, 2));
        waitFor(() -> screen.mBmpList.size() == 3);
        ShadowLooper.idleMainLooper();

        screen.mDataBinding.confirmButton.performClick();

        Bitmap out = savedPicture();
        boolean red = false, green = false, blue = false;
        // Samples every second pixel in each direction and needs an exact match for each of the
        // three colours.
        for (int x = 0; x < out.getWidth(); x += 2) {
            for (int y = 0; y < out.getHeight(); y += 2) {
                int p = out.getPixel(x, y);
                red |= p == Color.RED;
                green |= p == Color.GREEN;
                blue |= p == Color.BLUE;
            }
        }
        assertTrue(red && green && blue);
    }

    @Test
    public void tailorScreenCropsToTheChosenRatio() throws Exception {
        picture("wide", Color.GREEN, 80, 40);
        PicTailorActivity screen = (PicTailorActivity) confirm(pick(4, 0));
        waitFor(() -> screen.mDataBinding.imageView.getDrawable() != null);
        ShadowLooper.idleMainLooper();

        tap(screen.mDataBinding.ratioRecycler, 1); // 1:1
        screen.mDataBinding.confirmButton.performClick();

        Bitmap out = savedPicture();
        // An 80 by 40 picture cropped to 1:1 keeps the shorter side: 40 by 40.
        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
    }

    @Test
    public void textScreenTipsOnNoTextThenWritesTheTextOnThePicture() throws Exception {
        picture("black", Color.BLACK, 80, 80);
        PicTextActivity screen = (PicTextActivity) confirm(pick(6, 0));
        waitFor(() -> screen.mDataBinding.d.getDrawable() != null);

        // With a empty, e only shows the tip; once a holds HELLO, e is clicked again and c saves.
        screen.mDataBinding.e.performClick();
        assertEquals(screen.getString(R.string.et_text_content_tips), Toasts.latest());
        screen.mDataBinding.a.setText("HELLO");
        screen.mDataBinding.e.performClick();
        screen.mDataBinding.c.performClick();

        Bitmap out = savedPicture();
        int lit = 0;
        for (int x = 0; x < out.getWidth(); x++) {
            // Counts pixels across the middle row whose red is above 128 on a black picture; more
            // than three means text was drawn.
            lit += Color.red(out.getPixel(x, out.getHeight() / 2)) > 128 ? 1 : 0;
        }
        assertTrue("the white text is drawn across the middle", lit > 3);
    }

    @Test
    public void brushScreenDrawsTheStrokeOnThePicture() throws Exception {
        picture("blue", Color.BLUE, 80, 80);
        PicPaintBrushActivity screen = (PicPaintBrushActivity) confirm(pick(7, 0));
        waitFor(() -> screen.mDataBinding.imageView.getDrawable() != null);

        View paint = screen.mDataBinding.paintView;
        float y = paint.getHeight() / 2f;
        // A horizontal stroke at half height from the left edge to the right; obtain takes down
        // time, event time, action, x, y and meta state.
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, paint.getWidth(), y, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, paint.getWidth(), y, 0));
        screen.mDataBinding.confirmButton.performClick();

        Bitmap out = savedPicture();
        assertEquals("the white stroke crosses the middle", Color.WHITE, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        // Ten pixels from the top stays blue, so the stroke lies across the middle only.
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2, 10));
    }
}
