package com.huawei.hms.videoeditor.ui.misc;

import java.util.Comparator;

import flc.ast.bean.LocalPhotoBean;

/** Orders a local album's day groups ("yyyy/MM/dd") newest first. */
public class ne1 implements Comparator<LocalPhotoBean> {
    @Override
    public int compare(LocalPhotoBean o1, LocalPhotoBean o2) {
        // The arguments are swapped to give newest first. The yyyy/MM/dd form makes string order
        // match date order.
        return o2.getDate().compareTo(o1.getDate());
    }
}
