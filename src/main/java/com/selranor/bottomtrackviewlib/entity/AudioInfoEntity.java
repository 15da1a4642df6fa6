/*
 * Holds the drawing rectangle and the timing values of one audio clip on a track, as plain fields
 * with getters and some setters and no checks between them.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.RectF;

/**
 * One audio on the audio track: where it is drawn, where it is inserted and ends, and its trims
 * (now and as first set), in ms.
 */
public class AudioInfoEntity {
    /**
     * getRectF returns this same instance, so a caller that changes it changes the area stored for
     * the clip.
     */
    private final RectF rectF = new RectF();
    private long cutDuration, insertTime, endTime, trimIn, trimOut;
    /**
     * The origin values are separate fields; setting one leaves the matching current value, such
     * as insertTime, unchanged.
     */
    private long originTrimIn, originTrimOut, originEndTime, originInsertTime;

    public RectF getRectF() {
        return rectF;
    }

    public long getCutDuration() {
        return cutDuration;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getOriginTrimIn() {
        return originTrimIn;
    }

    public void setOriginTrimIn(long originTrimIn) {
        this.originTrimIn = originTrimIn;
    }

    public long getOriginTrimOut() {
        return originTrimOut;
    }

    public void setOriginTrimOut(long originTrimOut) {
        this.originTrimOut = originTrimOut;
    }

    public void setOriginEndTime(long originEndTime) {
        this.originEndTime = originEndTime;
    }

    public void setOriginInsertTime(long originInsertTime) {
        this.originInsertTime = originInsertTime;
    }
}
