/*
 * Horizontal scroll view that splits each scroll change by direction. It sends the change to
 * BottomTrackView's onScrollForward or onScrollBackward through the CustomScrollListener, then
 * passes the raw positions to an optional ScrollChangedListener. setCanScroll(false) makes
 * onTouchEvent swallow touches, while scrolls made in code still report to both listeners.
 */
package com.selranor.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.huawei.hms.videoeditor.ui.misc.CustomScrollListener;

public class CustomHorizontalView extends HorizontalScrollView {
    /**
     * When false, touches are consumed without reaching the scroll handling, so the user cannot
     * drag the content.
     */
    public boolean canScroll;
    public CustomScrollListener scrollListener;
    public ScrollChangedListener scrollChangedListener;

    public interface ScrollChangedListener {
        void onScrollPositionChanged(int x, int y, int oldX, int oldY);
    }

    public CustomHorizontalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.canScroll = true;
        // No edge glow or overscroll effect is shown.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    public void onOverScrolled(int x, int y, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(x, y, clampedX, clampedY);
    }

    @Override // android.view.View
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Equal positions, e.g. x and oldX both 0, count as forward.
        if (x >= oldX) {
            CustomScrollListener customListener = this.scrollListener;
            // The CustomScrollListener listener is cast to BottomTrackView, so any other
            // implementation fails with ClassCastException.
            if (customListener != null) {
                ((BottomTrackView) customListener).onScrollForward(x, oldX);
            }
        } else {
            CustomScrollListener customListener2 = this.scrollListener;
            if (customListener2 != null) {
                ((BottomTrackView) customListener2).onScrollBackward(x, oldX);
            }
        }
        // The position listener runs after the direction callback, whichever direction was taken.
        ScrollChangedListener scrollChangedListener = this.scrollChangedListener;
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollPositionChanged(x, y, oldX, oldY);
        }
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true without calling the superclass consumes the event, so the scroll view
        // never starts a drag from it.
        return this.canScroll ? super.onTouchEvent(motionEvent) : true;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnCustomScrollChangeListener(CustomScrollListener customListener) {
        this.scrollListener = customListener;
    }

    public void setOnScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    /**
     * Same setup as the two-argument constructor, with a default style attribute supplied by the
     * caller.
     */
    public CustomHorizontalView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.canScroll = true;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
