/*
 * Builds one SelectMediaEntity per media store row from the path and date-added columns, and adds
 * the duration column only for videos.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/** Reads the phone's pictures (type 1) or videos (type 2) from the media store, newest first. */
public class rt0 {
    public static List<SelectMediaEntity> a(Context context, int type) {
        // Any type other than 2, not only 1, reads images.
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = type == 2
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        List<SelectMediaEntity> list = new ArrayList<>();
        // The try-with-resources closes the cursor even if reading a row throws. A null cursor,
        // which the resolver can return, yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 path, 1 date added, 2 duration.
                // Images get duration 0.
                list.add(new SelectMediaEntity(cursor.getString(0), cursor.getLong(1), type == 2 ? cursor.getLong(2) : 0));
            }
        }
        return list;
    }
}
