/*
 * Hosts a video track as a RelativeLayout built on the application context and turns touches into
 * edit-state changes and listener callbacks. setVideoTrackModel picks the model and whether touch
 * editing is allowed, while setEnableTouch gates all touch handling. onTouchEvent records the
 * press point in startX/startY and tests later positions against the system touch slop through
 * isWithinTouchSlop. The flags clickPending, dragPending, editing and dragging carry state across
 * the events of one gesture. On release in the editable path it calls the listener with the
 * editing flag and reapplies the view's width; a cancel clears the pending flags and any held
 * Disposable.
 */
package com.selranor.bottomtrackviewlib.video;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.TrackModel;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.videoeditor.ui.misc.bb1;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;
import com.huawei.hms.videoeditor.ui.misc.zq1;
import com.blankj.utilcode.util.Utils;

import io.reactivex.disposables.Disposable;

public class VideoTrackParentView extends RelativeLayout {

    /**
     * Press coordinates saved on ACTION_DOWN; later events subtract them to get the offsets tested
     * against the touch slop.
     */
    public float startX;
    public float startY;
    /**
     * Both indices are reset to -1 when a drag is cancelled.
     */
    public int dragStartIndex;
    public int dragEndIndex;
    public boolean enableTouch;
    /**
     * When set at release the listener is notified whatever the distance moved; release and cancel
     * both clear it.
     */
    public boolean dragPending;
    /**
     * Set on press only when an edit entity exists; a release within slop then consumes it instead
     * of notifying, and a move beyond slop clears it.
     */
    public boolean clickPending;
    /**
     * Set by setVideoStatusIsEdit and passed to the listener on release.
     */
    public boolean editing;
    public boolean dragging;

    public VideoTrackInfoEntity editVideoTrackInfo;
    public TrackModel.VideoTrackModel videoTrackModel;
    /**
     * Chosen by setVideoTrackModel; when false, the non-transition models ignore touches apart
     * from consuming them.
     */
    public boolean touchEditable;
    public zq1 listener;
    /**
     * Released on release, cancel and any move beyond slop through disposeDisposable.
     */
    public Disposable disposable;

    public BottomTrackView bottomTrackView;
    public static final int DEFAULT_STATE = 0;
    public boolean scaleRunning;

    /**
     * Builds the layout on the application context from Utils.getApp(), so no context argument is
     * needed.
     */
    protected VideoTrackParentView() {
        super(Utils.getApp());
    }

    /**
     * Does nothing when no Disposable has been assigned.
     */
    public final void disposeDisposable() {
        if (this.disposable != null) {
            this.disposable.dispose();
        }

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(StringBuilderFactory.create("视频轨bitmap回收异常：").append(e.toString()).toString());
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private long getAllVideoDuration() {
        long duration = 0L;

        return duration;
    }


    private void getImageFrame() {
    }

    private void getFirstFrame() {
    }

    public int getVideoTrackWidth() {
        int videoTrackWidth;

        videoTrackWidth = 0;
        return videoTrackWidth;
    }

    /**
     * Both offsets must be within the scaled touch slop in absolute value. With a slop of 8,
     * offsets (5, -7) give true and (9, 0) give false. The result is a boxed Boolean.
     */
    public Boolean isWithinTouchSlop(float xOffset, float yOffset) {
        int minSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        return Math.abs(xOffset) <= (float)minSlop && Math.abs(yOffset) <= (float)minSlop ? true : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled the event is still consumed, because both branches return true.
        if (this.enableTouch) {
            float downX;
            float downY;
            float diffX;
            float diffY;
            float moveX;
            // This model takes its own simpler branch ahead of the touchEditable check.
            if (this.videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
                switch(event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Stopping the parent from intercepting keeps the gesture here until a
                        // move beyond slop hands it back.
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                        this.startX = event.getX();
                        this.startY = event.getY();
                        // Unlike the editable branch, every press here marks the view as editing.
                        this.setVideoStatusIsEdit(this.editVideoTrackInfo);
                        break;
                    case MotionEvent.ACTION_UP:
                        downX = event.getX();
                        diffY = event.getY();
                        diffX = downX - this.startX;
                        moveX = diffY - this.startY;
                        this.isWithinTouchSlop(diffX, moveX);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        downX = event.getX();
                        downY = event.getY();
                        diffX = downX - this.startX;
                        diffY = downY - this.startY;
                        moveX = event.getX();
                        // Once the finger leaves the slop the parent may intercept again and the
                        // press no longer counts as a click.
                        if (!this.isWithinTouchSlop(diffX, diffY)) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                            this.clickPending = false;
                        }
                    case MotionEvent.ACTION_CANCEL:
                }
            } else if (this.touchEditable) {
                // While dragging, release and cancel both clear dragging and bb1.a; cancel also
                // resets the drag indices to -1 and redraws.
                if (this.dragging) {
                    switch(event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                        default:
                            break;
                        case MotionEvent.ACTION_UP:
                            bb1.a = false;
                            this.dragging = false;
                            downX = event.getX();
                            downY = event.getY();
                            diffX = downX - this.startX;
                            diffY = downY - this.startY;
                            moveX = event.getX();
                            this.isWithinTouchSlop(diffX, diffY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Each move during a drag asserts again that the parent must not
                            // intercept.
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            downX = event.getX();
                            downY = event.getY();
                            diffX = downX - this.startX;
                            diffY = downY - this.startY;
                            moveX = event.getX();
                            this.isWithinTouchSlop(diffX, diffY);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            bb1.a = false;
                            this.dragging = false;
                            this.dragStartIndex = -1;
                            this.dragEndIndex = -1;
                            this.invalidate();
                    }
                } else {
                    switch(event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            this.startX = event.getX();
                            this.startY = event.getY();
                            // True only when an edit entity is present, so the first release
                            // within slop after such a press is swallowed.
                            this.clickPending = this.editVideoTrackInfo != null;
                            // setVideoStatusIsEdit runs only when not already editing, so later
                            // presses keep the current entity.
                            if (!this.editing) {
                                this.setVideoStatusIsEdit(this.editVideoTrackInfo);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            downX = event.getX();
                            downY = event.getY();
                            diffX = downX - this.startX;
                            diffY = downY - this.startY;
                            // Any held Disposable is dropped before deciding what to report.
                            this.disposeDisposable();
                            // Order of checks: a pending drag always notifies; a release within
                            // slop notifies unless clickPending was set; a release beyond slop
                            // always notifies. For example, a press with an entity followed by a
                            // release 3px away, with a slop of 8, clears clickPending and fires no
                            // callback.
                            if (this.dragPending) {
                                this.dragPending = false;
                                if (this.listener != null) {
                                    this.listener.a(this.editing);
                                }
                            } else if (this.isWithinTouchSlop(diffX, diffY)) {
                                if (this.clickPending) {
                                    this.clickPending = false;
                                } else if (this.listener != null) {
                                    this.listener.a(this.editing);
                                }
                            } else if (this.listener != null) {
                                this.listener.a(this.editing);
                            }

                            // Reapplying the current width after release makes the view lay out
                            // again, but only when it currently has a width.
                            if (this.getWidth() != 0) {
                                RelativeLayout.LayoutParams itemLP = (RelativeLayout.LayoutParams)this.getLayoutParams();
                                itemLP.width = this.getWidth();
                                this.setLayoutParams(itemLP);
                            }

                            this.invalidate();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            downX = event.getX();
                            downY = event.getY();
                            diffX = downX - this.startX;
                            diffY = downY - this.startY;
                            moveX = event.getX();
                            if (!this.isWithinTouchSlop(diffX, diffY)) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                                this.clickPending = false;
                                this.disposeDisposable();
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // Clearing both pending flags lets the next gesture start fresh.
                            this.dragPending = false;
                            this.clickPending = false;
                            this.disposeDisposable();
                            this.invalidate();
                    }
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public void setBottomTrackView(BottomTrackView bottomTrackView) {
        this.bottomTrackView = bottomTrackView;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * Redraws only when scaling stops, not when it starts.
     */
    public void setScaleRunning(boolean scaleRunning) {
        this.scaleRunning = scaleRunning;
        if (!scaleRunning) {
            this.invalidate();
        }
    }

    /**
     * Negative positions are ignored without a redraw.
     */
    public void setSelectVideo(int position) {
        if (position >= 0) {
            this.invalidate();
        }
    }

    public void setVideoFilter(int filter) {
        this.invalidate();
    }

    public void setVideoTrackListener(zq1 listener) {
        this.listener = listener;
    }

    /**
     * Each branch stores the model, and only models outside the four listed leave touchEditable
     * false. A null model throws on the equals call.
     */
    public void setVideoTrackModel(TrackModel.VideoTrackModel videoTrackModel) {
        if (videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL)) {
            this.videoTrackModel = videoTrackModel;
            this.touchEditable = true;
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP)) {
            this.videoTrackModel = videoTrackModel;
            this.touchEditable = true;
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF)) {
            this.videoTrackModel = videoTrackModel;
            this.touchEditable = true;
        } else if (videoTrackModel.equals(TrackModel.VideoTrackModel.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
            this.videoTrackModel = videoTrackModel;
            this.touchEditable = true;
        } else {
            this.videoTrackModel = videoTrackModel;
            this.touchEditable = false;
        }

        this.invalidate();
    }

    /**
     * Stores the entity, which is null when a press arrives with no edit entity set, and marks the
     * view as editing.
     */
    private void setVideoStatusIsEdit(VideoTrackInfoEntity editVideoTrackInfo) {
        this.editing = true;
        this.editVideoTrackInfo = editVideoTrackInfo;
        this.invalidate();
    }

    public int getVideoCount() {
        int videoCount = 1;

        return videoCount;
    }

    public int getTransitionCount() {
        int transCount = 0;

        return transCount;
    }

    public long getVideoDuration() {
        long duration = 0L;

        return duration;
    }




    public int getEditVideoPosition() {
        int position = -1;

        return position;
    }

    public VideoTrackInfoEntity getEditVideoTrackInfoEntity() {
        return this.editVideoTrackInfo;
    }

    public int getMaxVideoEditWidth() {
        int maxWidth = 0;

        return maxWidth;
    }
}
