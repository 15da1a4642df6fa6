/*
 * Builds the phone gallery as day groups. b fills one insertion-ordered map, first with images and
 * then with videos, turns each entry into a PhoneAlbumBean and passes the list to DayGroups.b.
 * query reads rows newest first, builds a ClassBean per row and files it under its day key, so a
 * day first seen among images also collects that day's videos.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import flc.ast.bean.PhoneAlbumBean;

/**
 * Loads the phone's pictures (type 18) and videos (type 19) from the MediaStore, grouped by the
 * day they were taken ("yyyy/MM/dd"), newest day first.
 */
public class ex0 {
    /**
     * Created eagerly when the class loads; a() returns this same object on every call.
     */
    private static final ex0 INSTANCE = new ex0();

    public static ex0 a() {
        return INSTANCE;
    }

    /** The day groups. The flag's meaning is not in the tree: both callers get all pictures and videos. */
    public List<PhoneAlbumBean> b(boolean flag) {
        // LinkedHashMap keeps days in the order first met, and the list below follows that order.
        Map<String, List<PhoneAlbumBean.ClassBean>> days = new LinkedHashMap<>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 18, days);
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 19, days);
        List<PhoneAlbumBean> list = new ArrayList<>();
        for (Map.Entry<String, List<PhoneAlbumBean.ClassBean>> day : days.entrySet()) {
            list.add(new PhoneAlbumBean(day.getKey(), day.getValue()));
        }
        DayGroups.b(list);
        return list;
    }

    private void query(Uri uri, int type, Map<String, List<PhoneAlbumBean.ClassBean>> days) {
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, null, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop, and try-with-resources skips close for a null
            // resource, so a failed query adds nothing.
            while (cursor != null && cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a required column is
                // absent.
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // DATE_ADDED is in seconds, so it is multiplied by 1000: 1,000 s becomes 1,000,000
                // ms.
                long time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)) * 1000;
                int durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                // getColumnIndex gives -1 for a missing column, so pictures, and videos without
                // DURATION, get 0 instead of an exception.
                long duration = type == 19 && durationColumn >= 0 ? cursor.getLong(durationColumn) : 0;
                PhoneAlbumBean.ClassBean bean = new PhoneAlbumBean.ClassBean(path, path, path, (int) id, duration, type, "", 0);
                bean.setUriString(ContentUris.withAppendedId(uri, id).toString());
                bean.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)));
                bean.setShootTime(time);
                String day = TimeUtils.millis2String(time, "yyyy/MM/dd");
                // The first row of a day creates its list, and later rows of any type append to
                // it.
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<>());
                }
                days.get(day).add(bean);
            }
        }
    }
}
