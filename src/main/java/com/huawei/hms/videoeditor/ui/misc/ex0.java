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
 * The phone's pictures (type 18) and videos (type 19) from the media store, grouped by the day they
 * were taken ("yyyy/MM/dd"), newest day first.
 */
public class ex0 {
    private static final ex0 INSTANCE = new ex0();

    public static ex0 a() {
        return INSTANCE;
    }

    /** The callers' flag (true from the phone tab, false from the backup picker) changes nothing here. */
    public List<PhoneAlbumBean> b(boolean flag) {
        Map<String, List<PhoneAlbumBean.ClassBean>> days = new LinkedHashMap<>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 18, days);
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 19, days);
        List<PhoneAlbumBean> list = new ArrayList<>();
        for (Map.Entry<String, List<PhoneAlbumBean.ClassBean>> day : days.entrySet()) {
            list.add(new PhoneAlbumBean(day.getKey(), day.getValue()));
        }
        me1.b(list);
        return list;
    }

    private void query(Uri table, int type, Map<String, List<PhoneAlbumBean.ClassBean>> days) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DURATION};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(table, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                long time = cursor.getLong(3) > 0 ? cursor.getLong(3) : cursor.getLong(4) * 1000;
                PhoneAlbumBean.ClassBean bean = new PhoneAlbumBean.ClassBean(cursor.getString(1), "", "", (int) id,
                        type == 19 ? cursor.getLong(5) : 0, type, "", 0);
                bean.setUriString(ContentUris.withAppendedId(table, id).toString());
                bean.setSize(cursor.getLong(2));
                bean.setShootTime(time);
                String day = TimeUtils.millis2String(time, "yyyy/MM/dd");
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<>());
                }
                days.get(day).add(bean);
            }
        }
    }
}
