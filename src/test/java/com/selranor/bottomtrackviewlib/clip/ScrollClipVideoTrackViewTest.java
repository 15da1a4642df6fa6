package com.selranor.bottomtrackviewlib.clip;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.hj;
import com.selranor.bottomtrackviewlib.TrackModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollClipVideoTrackViewTest {
    private final long[] got = new long[5];

    private final hj listener = new hj() {
        private void keep(long... v) {
            System.arraycopy(v, 0, got, 0, 5);
        }

        public void clipLeftSliderChange(long l, long l1, long l2, long l3, long l4) { keep(l, l1, l2, l3, l4); }
        public void clipRightSliderChange(long l, long l1, long l2, long l3, long l4) { keep(l, l1, l2, l3, l4); }
        public void cropFirstLeftSliderChange(long l, long l1, long l2, long l3, long l4) { }
        public void cropFirstRightSliderChange(long l, long l1, long l2, long l3, long l4) { }
        public void cropSecondLeftSliderChange(long l, long l1, long l2, long l3, long l4) { }
        public void cropSecondRightSliderChange(long l, long l1, long l2, long l3, long l4) { }
        public void splitFirstSliderChange(long l, long l1, long l2, long l3, long l4) { }
        public void splitSecondSliderChange(long l, long l1, long l2, long l3, long l4) { }
    };

    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void handlesReportStartAndEnd() {
        ScrollClipVideoTrackView view = new ScrollClipVideoTrackView(RuntimeEnvironment.getApplication());
        view.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        view.setMode(TrackModel.ClipMode.CLIP);
        view.a("/none.mp4", 10000, false, 0, 10000, 1f);
        view.getClipVideoTrackView().setBorderColor(Color.parseColor("#FFFFFF"));
        view.setClipVideoListener(listener);
        view.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1024, 60);
        float h = 12 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        float track = 1024 - 2 * h;

        drag(view, 1024 - h / 2, h + track / 2 + h / 2);
        assertEquals(5000, got[2], 20);
        assertEquals(0, got[1]);
        assertEquals(got[2], got[0]);

        drag(view, h / 2, h + track / 4 - h / 2);
        assertEquals(2500, got[1], 20);
        assertEquals(got[2] - got[1], got[3]);
        assertEquals(10000, got[4]);
        // the left handle cannot pass the right one
        drag(view, h + track / 4 - h / 2, 1000);
        assertEquals(got[2], got[1]);
    }
}
