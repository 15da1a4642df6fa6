package com.huawei.hms.videoeditor.ui.misc;

/**
 * The video editor the tool screens hold in {@link dy#a}; they cast it to {@link pz} to call its jobs.
 */
public interface xf0 {
}
