/*
 * Stand-in for stark.common.basic's StkPagerLayoutManager (the library is not served): a list
 * that snaps one full page at a time and reports the page that settles and the page that leaves.
 */
package stark.common.basic.view.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a linear list one page at a time using a PagerSnapHelper that is attached with the
 * RecyclerView. The scroll methods store the latest delta, whose sign gives the direction. A child
 * detached while that delta is nonzero is reported as released. When scrolling goes idle, the
 * snapped page is reported if it changed, and the first laid-out child is reported once.
 */
public class StkPagerLayoutManager extends LinearLayoutManager {
    public interface OnPageChangeListener {
        /** isBottom: position is the last page. */
        void onPageSelected(int position, boolean isBottom);

        /** isNext: the page left towards the end of the list. */
        void onPageRelease(boolean isNext, int position);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener listener;
    private int selected = RecyclerView.NO_POSITION;
    private int drift;

    public StkPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (listener != null && drift != 0) {
                    listener.onPageRelease(drift > 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (selected == RecyclerView.NO_POSITION && getChildCount() > 0) {
            select(getPosition(getChildAt(0)));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                select(getPosition(page));
            }
            drift = 0;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private void select(int position) {
        if (position != selected && listener != null) {
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
        selected = position;
    }
}
