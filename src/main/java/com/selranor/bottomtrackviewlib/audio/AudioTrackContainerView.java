/*
 * Sizes a RelativeLayout to a timeline width passed in through a(size, timelineDuration), and
 * handles touches in one of two modes that editMode selects on each event. Outside edit mode, it
 * records where a press started and whether the finger stayed within touch slop. It collapses the
 * track unless the release is a tap that began inside the measured width, then calls the listener.
 * In edit mode, a long-press drag slides the RectF of currentEditAudioInfo sideways at a fixed
 * width. On release it turns the rect edges back into times with oneSecondPx, stores them in the
 * entity and passes them to listener.c.
 */
package com.selranor.bottomtrackviewlib.audio;

import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.huawei.hms.videoeditor.ui.misc.ao;
import com.huawei.hms.videoeditor.ui.misc.s9;
import com.blankj.utilcode.util.Utils;

import io.reactivex.disposables.Disposable;

public class AudioTrackContainerView extends RelativeLayout implements ao {
    
    //总音轨时长
    public long durationMs;
    //音轨总宽度
    public int totalWidth;
    //时间轴对应的宽度
    public int layoutWidth;
    //上一次测量的宽度
    public int measuredWidth;
    //是否处于长按拖动状态
    public boolean longPressing;
    //是否允许触摸
    public boolean enableTouch;
    //按下时的坐标
    public float touchDownX;
    /**
     * touchDownX is reset to 0 on every ACTION_UP and, during an edit-mode drag, moves to the
     * latest x; touchDownY changes only on ACTION_DOWN.
     */
    public float touchDownY;

    //是否是点内;点击以展开音轨View
    public boolean touchedInside;
    //是否展开音轨View
    public boolean expanded;
    //是否编辑模式
    public boolean editMode;
    //拖动方向
    public boolean dragLeft;
    /**
     * dragLeft and dragRight are always assigned as an opposite pair; on release they are worked
     * out again from the rect position, so the last move's direction does not decide which time
     * update runs.
     */
    public boolean dragRight;
    //拖拽范围的偏移量
    public int dragOffset;

    public boolean drawEnabled;
    //当前编辑的音频
    public AudioInfoEntity currentEditAudioInfo;
    //记录是否正在播放视频
    public boolean videoPlaying;
    //事件监听
    public s9 listener;

    /**
     * Scale from the entity's time units to pixels: durations are multiplied by it to get widths,
     * and rect edges are divided by it to get times back.
     */
    public float oneSecondPx;

    /**
     * Disposed, if non-null, on ACTION_CANCEL in both modes, on every edit-mode ACTION_UP, and on
     * an edit-mode move of 8 px or more when no long press is active.
     */
    public Disposable subscription;



    /**
     * After the base draw, fills a rect from x 0 to measuredWidth over the full view height with a
     * default Paint.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both values are written by a(); while durationMs is 0, onDraw returns right after the
        // base draw and fills nothing.
        if (0 == durationMs) {
            return;
        }
        android.graphics.Rect rect = new android.graphics.Rect();
        rect.left = 0;
        rect.top = 0;
        rect.bottom = getHeight();
        rect.right = measuredWidth + 0;
        canvas.drawRect(rect, new android.graphics.Paint());
        if (!drawEnabled) {
            int min = Math.abs(dragOffset);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Keeps the laid-out width in totalWidth, which getTotalWidth and getRightInterval read.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        totalWidth = getWidth();
        int height = getHeight();
    }

    /**
     * Lets RelativeLayout measure its children, then replaces its own size with layoutWidth by 0
     * height, so the parent's width spec has no effect; e.g. layoutWidth 1200 gives a measured
     * size of 1200×0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = layoutWidth;
        int heightSpec = 0;
        setMeasuredDimension(measuredWidth + 0, heightSpec);
    }

    /**
     * Always returns true, so the view consumes every event. With enableTouch false or
     * videoPlaying true, events are dropped before any state changes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) return true;
        if (videoPlaying) return true;
        if (!editMode) {
            Log.d(null, "当前的模式是否展开：" + expanded + "是否是编辑模式：" + editMode);
            float x = 0.0f;
            float y;
            // Masking with 0xff keeps only the action code and drops the pointer-index bits.
            switch (event.getAction() & 0xff) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    touchDownX = x;
                    y = event.getY();
                    touchDownY = y;
                    // Claims the gesture so the parent cannot intercept before tap and drag can be
                    // told apart.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    // The bounds are strict: with measuredWidth 500, x 499.5 is inside, while x 0
                    // and x 500 are outside.
                    if (touchDownX > 0 && touchDownX < 0 + this.measuredWidth) {
                        this.touchedInside = true;
                    } else {
                        Log.d(null, "触摸了音轨外的区域-------------------------未编辑时的模式");
                        this.touchedInside = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float tmpX2 = event.getX() - touchDownX;
                    float tmpY2 = event.getY() - touchDownY;
                    Boolean isTapGesture = isTapGesture(tmpX2, tmpY2);
                    if (isTapGesture) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Once movement passes the slop on either axis, touchedInside is cleared,
                        // so the release can no longer count as an inside tap even if the finger
                        // comes back, and the parent is allowed to intercept.
                        this.expanded = true;
                        this.touchedInside = false;
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    int tmpX = (int) (event.getX() - touchDownX);
                    int tmpY = (int) (event.getY() - touchDownY);
                    // Measures total travel from the down point, truncated to int, so a tap means
                    // both axes stay within slop from the press to the release.
                    Boolean isTapGesture2 = isTapGesture(tmpX, tmpY);
                    // Stays true unless the release is a tap that started inside the track, so
                    // outside taps and drags both end in collapseTrack().
                    boolean canCollapse = true;
                    if (isTapGesture2) {
                        if (this.touchedInside) {
                            canCollapse = false;
                            if (this.expanded) {
                                // For an inside tap on an expanded track, listener.b() runs only
                                // at height 0; otherwise the height is set to 0 when the params
                                // are RelativeLayout.LayoutParams.
                                if (getHeight() == 0) {
                                    this.listener.b();
                                }

                                int heightSpec = 0;
                                if (getHeight() != 0) {
                                    if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                        layoutParams.height = heightSpec;
                                        setLayoutParams(layoutParams);
                                    }
                                }
                            }
                        }
                    }
                    if (canCollapse) {
                        collapseTrack();
                    }
                    // editMode was false on entry to this branch and collapseTrack sets it false,
                    // so on the collapse path false is passed here.
                    if (this.listener != null) {
                        listener.a(this.editMode);//恢复其他的文字贴纸音轨区域的模式
                    }
                    this.touchDownX = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    disposeSubscription();
                    break;
                default:
                    break;
            }
            return true;
        } else {
            int action = event.getAction() & 0xff;
            float x;
            float distanceX;
            float y;
            long startTime;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    touchDownX = x;
                    y = event.getY();
                    touchDownY = y;
                    // Every edit-mode gesture starts without a long press; moves only drag once
                    // longPressing becomes true after this point.
                    longPressing = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    distanceX = event.getX() - touchDownX;
                    if (null != this.currentEditAudioInfo && longPressing) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                        //移动点正在向左侧拖动
                        if (distanceX < 0) {
                            Log.d(null, "正在长按向左拖动-----------");
                            dragRight = false;
                            dragLeft = true;
                            //裁剪时长对应的像素宽度
                            int change = (int) (this.currentEditAudioInfo.getCutDuration() * oneSecondPx);
                            // Moves left by the magnitude of the delta and clamps at
                            // getCanDragMinX(); e.g. left 250 with dx −40 gives 210, and dx −300
                            // gives −50, which clamps to 0 with right 300.
                            int left = (int) (this.currentEditAudioInfo.getRectF().left - Math.abs(distanceX));
                            if (left < getCanDragMinX())
                                left = getCanDragMinX();
                            int right = left + change;
                            this.currentEditAudioInfo.getRectF().left = left;
                            this.currentEditAudioInfo.getRectF().right = right;
                        } else {
                            dragRight = true;
                            dragLeft = false;
                            Log.d(null, "正在长按向右拖动-----------");
                            //裁剪时长对应的像素宽度
                            int change = (int) (this.currentEditAudioInfo.getCutDuration() * oneSecondPx);
                            // A zero delta also lands here. The rect grows rightward from its
                            // right edge, is capped at getCanDragMaxX(), and left is derived as
                            // right minus the fixed width.
                            int right = (int) (this.currentEditAudioInfo.getRectF().right + Math.abs(distanceX));
                            if (right > getCanDragMaxX())
                                right = getCanDragMaxX();
                            int left = right - change;
                            this.currentEditAudioInfo.getRectF().left = left;
                            this.currentEditAudioInfo.getRectF().right = right;
                        }
                        // Re-anchors so the next move adds only the new delta; without this the
                        // offset would add up again on every event.
                        touchDownX = event.getX();

                    } else {
                        // The 8 px threshold is raw pixels, not scaled touch slop; the parent may
                        // intercept either way.
                        if (Math.abs(distanceX) >= 8.0F && null != this.currentEditAudioInfo) {
                            disposeSubscription();
                        }
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    disposeSubscription();
                    if (longPressing) {
                        longPressing = false;
                        //根据拖动后的左边界与原插入位置判断拖动方向
                        startTime = 0;
                        // Insert time converted to pixels; e.g. insertTime 2 with oneSecondPx 100
                        // gives 200, so a left edge of 250 counts as a right drag, and 200 or less
                        // counts as a left drag.
                        long time = (long) (this.currentEditAudioInfo.getInsertTime() * oneSecondPx);
                        if (startTime + time < this.currentEditAudioInfo.getRectF().left) {
                            dragRight = true;
                            dragLeft = false;
                        } else {
                            dragRight = false;
                            dragLeft = true;
                        }

                        if (dragLeft) {
                            //根据像素来计算时长
                            startTime = (long) ((this.currentEditAudioInfo.getRectF().left - 0) / oneSecondPx);
                            //更新最大时间值
                            long endTime = startTime + this.currentEditAudioInfo.getOriginTrimOut() - this.currentEditAudioInfo.getTrimIn();
                            // Example: left 250 with oneSecondPx 100 gives startTime 2 (truncated
                            // from 2.5); with originTrimOut 10 and trimIn 3, endTime is 9. endTime
                            // is computed before this clamp, so it keeps any negative start.
                            if (startTime < 0) {
                                startTime = 0;
                            }
                            //拖拽时赋值起始时间
                            this.currentEditAudioInfo.setOriginEndTime(endTime);
                            this.currentEditAudioInfo.setOriginInsertTime(startTime);
                            this.currentEditAudioInfo.setInsertTime(startTime);

                            // Copies the current trim-in into the origin field, making it the
                            // baseline for the next drag.
                            this.currentEditAudioInfo.setOriginTrimIn(this.currentEditAudioInfo.getTrimIn());
                            Log.d(null, "长按向左拖动的参数：" + this.currentEditAudioInfo.getTrimIn() + "---" + this.currentEditAudioInfo.getTrimOut() + "原始裁剪：" + this.currentEditAudioInfo.getOriginTrimIn() + "----" + this.currentEditAudioInfo.getOriginTrimOut() + "插入时间：" + startTime);
                        } else if (dragRight) {
                            //根据像素来计算时长
                            startTime = (long) ((this.currentEditAudioInfo.getRectF().right - 0) / oneSecondPx);
                            // startTime here holds the end time taken from the right edge.
                            // Example: right 800 with oneSecondPx 100 gives 8; cutDuration 3 gives
                            // insert time 5; trimOut 7 and originTrimIn 2 give origin insert time
                            // 3.
                            long previousStartTime = startTime - this.currentEditAudioInfo.getCutDuration();
                            long endTime = startTime - (this.currentEditAudioInfo.getTrimOut() - this.currentEditAudioInfo.getOriginTrimIn());
                            // Both derived times are taken before this clamp, so they use the
                            // unclamped end value.
                            if (startTime < 0) {
                                startTime = 0;
                            }
                            //拖拽时赋值终点时间
                            this.currentEditAudioInfo.setEndTime(startTime);
                            this.currentEditAudioInfo.setOriginEndTime(startTime);

                            this.currentEditAudioInfo.setInsertTime(previousStartTime);
                            this.currentEditAudioInfo.setOriginInsertTime(endTime);

                            this.currentEditAudioInfo.setOriginTrimOut(this.currentEditAudioInfo.getTrimOut());
                            Log.d(null, "长按向右拖动的参数：" + this.currentEditAudioInfo.getTrimIn() + "---" + this.currentEditAudioInfo.getTrimOut() + "原始裁剪：" + this.currentEditAudioInfo.getOriginTrimIn() + "----" + this.currentEditAudioInfo.getOriginTrimOut() + "插入时间：" + previousStartTime);
                        }
                        //回调更新后的时间
                        if (null != this.currentEditAudioInfo && null != listener) {
                            // In the left-drag branch only originEndTime is written, so
                            // getEndTime() reports whatever end time the entity already held.
                            listener.c(this.currentEditAudioInfo, this.currentEditAudioInfo.getInsertTime(), this.currentEditAudioInfo.getEndTime());
                        }
                    } else {
                        //点击事件
                        int tmpX = (int) (event.getX() - touchDownX);
                        int tmpY = (int) (event.getY() - touchDownY);
                        isTapGesture(tmpX, tmpY);
                        // A release with no long press lets the parent intercept again and passes
                        // the current editMode to the listener.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        if (this.listener != null) {
                            this.listener.a(this.editMode);
                        }
                    }
                    //处理事件完要重置触摸起始位置
                    this.touchDownX = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    disposeSubscription();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Requires layout params that are already set and of type RelativeLayout.LayoutParams, or the
     * cast or field write throws. Example: size 1500 and duration 30000 give a width of 1500, and
     * onDraw stops returning early.
     */
    @Override
    public void a(int size, long timelineDuration) {
        Log.d(null, "观察者模式回调：" + size + "----" + timelineDuration);
        this.durationMs = timelineDuration;
        this.layoutWidth = size;
        measuredWidth = size;
        int heightSpec = 0;
        setMeasuredDimension(measuredWidth + 0, heightSpec);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = measuredWidth + 0;
        //改变长度的时候同时也需要将初始的UI更新
        setLayoutParams(layoutParams);
        invalidate();
    }

    /**
     * Does nothing on null and keeps the reference, so later calls dispose the same object again.
     */
    public final void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * 是否为点击手势：横纵移动距离都不超过系统的触摸阈值
     */
    public Boolean isTapGesture(float x, float y) {
        // Movement exactly equal to the slop still counts as a tap; with a slop of 24, dx 24
        // returns true and 25 returns false.
        if (Math.abs(x) > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                Math.abs(y) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 压缩音轨View
     */
    public final void collapseTrack() {
        //重置条件
        this.expanded = true;
        // Clearing the edited entity means later edit-mode moves have nothing to drag; note that
        // expanded is set to true here.
        this.editMode = false;
        this.currentEditAudioInfo = null;

        int heightSpec = 0;
        // Changes the height only when it differs, which avoids a needless relayout; needs
        // RelativeLayout.LayoutParams.
        if (getHeight() != heightSpec) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.height = heightSpec;
            setLayoutParams(layoutParams);
        }
        invalidate();
    }

    public float getOneSecondsPx() {
        return oneSecondPx;
    }

    public long getMaxEndTime() {
        long endTime = 0;
        return endTime;
    }

    public int getCurrentEditPosition() {
        if (editMode) {
            return -1;
        } else {
            return -1;
        }
    }

    public float getTotalWidth() {
        return totalWidth;
    }

    /**
     * 获取拖动时最小的绘制框的横坐标X
     */
    private int getMoveMinLeft() {
        return 0;
    }

    /**
     * Lower bound for the left edge in a left drag; getMoveMinLeft returns 0, so a rect stops at x
     * 0.
     */
    public int getCanDragMinX() {
        return this.getMoveMinLeft();
    }

    /**
     * 获取拖动时最大的绘制框的横坐标X
     */
    private int getMoveMaxRight() {
        return 0;
    }

    /**
     * Upper bound for the right edge in a right drag; getMoveMaxRight returns 0.
     */
    public int getCanDragMaxX() {
        return this.getMoveMaxRight();
    }

    public float getLeftInterval() {
        float ret = 0 / 2f;
        return ret;
    }

    public float getRightInterval() {
        // By operator precedence this is totalWidth − (0 / 2f), which is just totalWidth.
        float ret = getTotalWidth() - 0 / 2f;
        return ret;
    }

    public AudioInfoEntity getCurrentEditAudioInfoEntity() {
        return currentEditAudioInfo;
    }

    public void setAudioTrackListener(s9 listener) {
        this.listener = listener;
    }

    /**
     * Stores the flag; in either branch the layout height is set to 0 when the current height
     * differs.
     */
    public void setModeExp(boolean expandState) {
        this.expanded = expandState;
        if (expandState) {
            int heightSpec = 0;
            if (getHeight() != heightSpec) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.height = heightSpec;
                setLayoutParams(layoutParams);
            }
        } else {
            int heightSpec = 0;
            if (getHeight() != heightSpec) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.height = heightSpec;
                setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * While true, onTouchEvent ignores every event in both modes.
     */
    public void setVideoPlay(boolean play) {
        this.videoPlaying = play;
    }

    /**
     * The field starts false, so no touch is handled until this is called with true.
     */
    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * Uses the application Context from Utils.getApp() rather than an Activity context.
     */
    protected AudioTrackContainerView() {
        super(Utils.getApp());
    }
}
