/*
 * Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget; the library is not served): what
 * an IndicatorSeekBar reports while it is dragged.
 */
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    /** The index of the tick the thumb is on. */
    public int thumbPosition;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
