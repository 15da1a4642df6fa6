package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.ResourceAdapter;
import com.huawei.hms.videoeditor.ui.misc.n7;

import dshark.mine.album.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;
import flc.ast.bean.ResourceBean;

/** The picker as the tool tab opens it: a picture tool lists the pictures, a video tool the videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceActivityTest {
    /** A media store: rows per collection, each item's file at its DATA path (Pictures/… for the app's own). */
    public static class Media extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
                File dir = Environment.getExternalStoragePublicDirectory(row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
                dir.mkdirs();
                row.put(MediaStore.MediaColumns.DATA, new File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            }
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            rows.add(new Object[]{uri, row});
            return ContentUris.withAppendedId(uri, rows.size());
        }

        static ContentValues row(Uri uri) {
            return (ContentValues) rows.get((int) ContentUris.parseId(uri) - 1)[1];
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(row(uri).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            row(uri).putAll(values);
            return 1;
        }

        /** The collection's rows, newest first. */
        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            String[] names = columns != null ? columns : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION};
            MatrixCursor cursor = new MatrixCursor(names);
            List<ContentValues> found = new ArrayList<>();
            for (Object[] row : rows) {
                if (row[0].equals(uri)) {
                    found.add((ContentValues) row[1]);
                }
            }
            found.sort((x, y) -> Long.compare(y.getAsLong(MediaStore.MediaColumns.DATE_ADDED), x.getAsLong(MediaStore.MediaColumns.DATE_ADDED)));
            for (ContentValues row : found) {
                Object[] values = new Object[names.length];
                for (int i = 0; i < names.length; i++) {
                    values[i] = row.get(names[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        /** Sets up an empty store that the phone's media permissions let the app read. */
        static void install() {
            rows.clear();
            Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
            n7.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        }

        /** Writes the file (a picture when one is given) and puts its row, added at the given second, in the store. */
        static String add(Uri collection, String name, Bitmap picture, long added) throws IOException {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (picture != null) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    out.write(new byte[]{0, 0, 0, 24});
                }
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DATE_ADDED, added);
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.Video.VideoColumns.DURATION, picture == null ? 3000L : 0L);
            RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
            return file.getPath();
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Before
    public void setUp() {
        Media.install();
    }

    /** Taps the tool at the given place of the tool tab and returns the picker it opens, once listed. */
    private static ResourceActivity picker(HomeActivity home, int tool) throws InterruptedException {
        home.mDataBinding.g.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView tools = home.findViewById(R.id.rvTool);
        tools.getChildAt(tool).performClick();
        ResourceActivity picker = (ResourceActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        waitFor(() -> picker.mDataBinding.d.getChildCount() > 0);
        return picker;
    }

    /** The picker's listed paths, day by day. */
    private static List<List<String>> listed(HomeActivity home, int tool) throws InterruptedException {
        List<List<String>> days = new ArrayList<>();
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
        String older = Media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "older.png", red, 1700000000L);
        String newer = Media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "newer.png", red, 1700000000L + 2 * day);
        String gone = Media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "gone.png", red, 1700000000L + 3 * day);
        assertTrue(new File(gone).delete());
        String clip = Media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", null, 1700000000L + day);
        HomeActivity home = (HomeActivity) AppStart.launch();

        // The first tool (tailor) picks pictures: newest day first, a missing file left out.
        assertEquals(Arrays.asList(Arrays.asList(newer), Arrays.asList(older)), listed(home, 0));
        // The eighth (the first video tool) picks videos.
        assertEquals(Arrays.asList(Arrays.asList(clip)), listed(home, 7));
    }

    @Test
    public void thePuzzleTakesNoFewerThanTwoPictures() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png", red, 1700000000L);
        Media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", red, 1700000001L);
        HomeActivity home = (HomeActivity) AppStart.launch();
        ResourceActivity picker = picker(home, 5);
        RecyclerView grid = picker.mDataBinding.d.getChildAt(0).findViewById(R.id.rvResourceChild);
        waitFor(() -> grid.getChildCount() == 2);

        grid.getChildAt(0).performClick();
        picker.mDataBinding.c.performClick();
        assertEquals(picker.getString(R.string.min_select_resource_tips, 2), Toasts.latest());
        assertNull(shadowOf(picker).getNextStartedActivity());
        grid.getChildAt(1).performClick();
        picker.mDataBinding.c.performClick();
        assertEquals(PicPuzzleActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
