/*
 * Drags a CenterSeekBar laid out 216 px wide and records each value passed to the callback set in
 * w, expecting -100 at the left end, 0 at the centre and 100 at the right.
 */
package com.valtaza.imgedit.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CenterSeekBarTest {
    @Test
    public void dragReportsProgressFromTheCentreHeldWithinTheRange() {
        CenterSeekBar bar = new CenterSeekBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 216, 24);
        List<Integer> told = new ArrayList<>();
        bar.w = told::add;
        long now = SystemClock.uptimeMillis();
        // The thumb's radius (8 px at density 1) is kept free at both ends, so 108 is the centre.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 108, 12, 0));
        // With the track running from 8 to 208, 158 is 50 px right of 108, half of the 100 px
        // half-track, so 50 is reported.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 158, 12, 0));
        // 400 lies beyond the track, so the value is held at 100.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 400, 12, 0));
        assertEquals(List.of(0, 50, 100), told);
        // 8 is the track's left end, so a new press there is expected to report -100 as the fourth
        // value.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 8, 12, 0));
        assertEquals(-100, (int) told.get(3));
    }
}
