package com.huawei.hms.videoeditor.ui.misc;

import java.util.Collections;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/** Orders day groups ("yyyy/MM/dd") newest first; they come out of a HashMap in no order. */
public class DayGroups {
    /**
     * Sorts in place by comparing the date strings. Zero-padded yyyy/MM/dd sorts the same as text
     * and as dates.
     */
    public static void b(List<PhoneAlbumBean> list) {
        Collections.sort(list, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));
    }
}
