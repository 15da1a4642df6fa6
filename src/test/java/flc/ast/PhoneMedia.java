/*
 * Serves as the MediaStore-authority content provider in tests and keeps every inserted row in the
 * static rows list. A row's id is its list position plus one, and its Uri is the collection Uri
 * with that id appended. install clears the list, registers the provider, grants the media read
 * permissions and sets the guide flag. add writes a file in the app's files dir and inserts a row
 * that points at it. query returns one collection's rows sorted by DATE_ADDED descending, openFile
 * opens the file at a row's DATA path and update merges values into a row, while delete and
 * getType do nothing.
 */
package flc.ast;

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

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's media store in tests: rows per collection, listed newest first, each item's file at
 * its DATA path (Pictures/… for what the app saves).
 */
public class PhoneMedia extends ContentProvider {
    /**
     * Each entry is {collection Uri, ContentValues}. The list is static, so rows outlive provider
     * instances until install clears them. Ids come from list positions, so removing an entry
     * would shift every later row's id.
     */
    public static final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values so that changing them afterwards does not alter the stored
        // row.
        ContentValues row = new ContentValues(values);
        // A row inserted without DATA, as when the app saves with RELATIVE_PATH and DISPLAY_NAME,
        // gets a path in the public directory for that relative path. For example, RELATIVE_PATH
        // Pictures and DISPLAY_NAME a.png give the a.png file there.
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            File dir = Environment.getExternalStoragePublicDirectory(row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            row.put(MediaStore.MediaColumns.DATA, new File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        }
        // The id is the new row's 1-based position: with 2 rows stored, this row gets _ID 3 and
        // the returned Uri ends in /3.
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(new Object[]{uri, row});
        return ContentUris.withAppendedId(uri, rows.size());
    }

    public static ContentValues row(Uri uri) {
        // Reverses the id scheme, so id 3 reads entry 2, and an id past the end throws
        // IndexOutOfBoundsException. The Uri's collection is not compared, so only the id picks
        // the row.
        return (ContentValues) rows.get((int) ContentUris.parseId(uri) - 1)[1];
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns the mode string, such as r or rw, into open flags for the file at the
        // row's DATA path.
        return ParcelFileDescriptor.open(new File(row(uri).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] a) {
        // Merges the values into the stored row and reports one row changed, whatever the
        // selection arguments.
        row(uri).putAll(values);
        return 1;
    }

    /** The collection's rows, newest first. */
    @Override
    public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
        // With no projection, five fixed columns are returned. A named column the row lacks gives
        // null in that cell.
        String[] names = columns != null ? columns : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION};
        MatrixCursor cursor = new MatrixCursor(names);
        List<ContentValues> found = new ArrayList<>();
        for (Object[] row : rows) {
            // Uri equality selects exactly one collection, so a collection Uri with an id appended
            // matches no rows.
            if (row[0].equals(uri)) {
                found.add((ContentValues) row[1]);
            }
        }
        // Sorts newest first: rows added at seconds 1 and 0 come out 1, then 0.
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
    public static void install() {
        // Clearing first restarts ids at 1 for each test, since the list is static.
        rows.clear();
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Also sets the guide flag, so a launch after install opens HomeActivity rather than the
        // guide.
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
    }

    /** Writes the file (a picture when one is given) and puts its row, added at the given second, in the store. */
    public static String add(Uri collection, String name, Bitmap picture, long added) throws IOException {
        // The file goes in the app's files dir rather than a public directory, and the DATA value
        // below points to it.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture != null) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // Without a picture, four fixed bytes become the file body, and the row below gets
                // DURATION 3000.
                out.write(new byte[]{0, 0, 0, 24});
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DATE_ADDED, added);
        // The file length is read after try-with-resources has closed the stream, so it counts
        // every byte written.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // A null picture gives DURATION 3000 and a picture gives 0.
        values.put(MediaStore.Video.VideoColumns.DURATION, picture == null ? 3000L : 0L);
        // The insert goes through the content resolver, so it reaches this provider once install
        // has registered it under MediaStore's authority.
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        return file.getPath();
    }
}
