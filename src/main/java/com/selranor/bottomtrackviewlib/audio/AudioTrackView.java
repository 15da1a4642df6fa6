/*
 * Stretches a waveform bitmap over its whole bounds and holds a clip's name, path, durations, trim
 * points, insert time and pixel edges as plain fields with getters and setters. onDraw reads
 * fftImgBitmap and onMeasure reads parentView, so setFftImgBitmap and setAudioTrackParentView must
 * both run before the view is measured and drawn. The setters only store values and never update
 * one another.
 */
package com.selranor.bottomtrackviewlib.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class AudioTrackView extends View {

    /**
     * Used in onDraw with no null check, so a null bitmap throws on draw.
     */
    public Bitmap fftImgBitmap;
    /**
     * Dereferenced in every onMeasure call.
     */
    public AudioTrackParentView parentView;
    public String fftImgPath;

    public long duration;
    public long originCutStartTime;//记录原始的开始时间
    public long originCutEndTime;

    /**
     * Stored on its own; it is not derived from cutStartTime and cutEndTime.
     */
    public long cutDuration;
    //已经编辑赋值后的开始和结束时间
    public long cutStartTime;
    public long cutEndTime;

    public long insertTime;
    public long originTrimIn;
    public long originTrimOut;

    public String audioName;
    public String audioPath;

    /**
     * Only the Context constructor exists, so the view cannot be inflated from XML.
     */
    public AudioTrackView(Context context) {
        super(context);
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getOriginCutStartTime() {
        return originCutStartTime;
    }

    public void setOriginCutStartTime(long originCutStartTime) {
        this.originCutStartTime = originCutStartTime;
    }

    public long getOriginCutEndTime() {
        return originCutEndTime;
    }

    public void setOriginCutEndTime(long originCutEndTime) {
        this.originCutEndTime = originCutEndTime;
    }

    //音轨界面的RectF，实际上就是对左右两侧横坐标的赋值，上下默认是最上和最下
    public int realLeft;
    /**
     * Plain stored values; nothing here keeps realWidth equal to realRight minus realLeft.
     */
    public int realRight;
    public int realWidth;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paddings evaluate to 0, and paddingTop serves as the rects' left edge, so src
        // covers the whole bitmap and dst the whole view.
        int paddingTop = (int) (0 + 0 / 5f);
        int paddingBottom = (int) 0;
        int bitmapRealWidth = fftImgBitmap.getWidth();
        android.graphics.Rect src = new android.graphics.Rect(0 + paddingTop, 0 + paddingBottom,
                0 + bitmapRealWidth, fftImgBitmap.getHeight() - paddingBottom);//android.graphics.Rect(int left, int top, int right, int bottom)
        android.graphics.Rect dst = new android.graphics.Rect(0 + paddingTop, 0 + paddingBottom,
                0 + getWidth(), getHeight() - paddingBottom);
        // A null Paint draws with default settings while scaling src into dst; e.g. a 400×100
        // bitmap in an 800×60 view stretches 2× wide and 0.6× tall.
        canvas.drawBitmap(fftImgBitmap, src, dst, null);
    }

    //音轨实际上就是一张频谱图
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec's size whatever its mode; the height stays what View measured.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Reads parentView, so measuring before setAudioTrackParentView throws.
        if (parentView.m) {
        } else {
        }
        setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public Bitmap getFftImgBitmap() {
        return fftImgBitmap;
    }

    /**
     * Does not invalidate; callers need invalidate() for a new bitmap to show.
     */
    public void setFftImgBitmap(Bitmap fftImgBitmap) {
        this.fftImgBitmap = fftImgBitmap;
    }

    public void setAudioTrackParentView(AudioTrackParentView parentView) {
        this.parentView = parentView;
    }

    public String getFftImgPath() {
        return fftImgPath;
    }

    public void setFftImgPath(String fftImgPath) {
        this.fftImgPath = fftImgPath;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Like the other setters, this stores the value only and triggers no relayout or redraw.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCutDuration() {
        return cutDuration;
    }

    public void setCutDuration(long cutDuration) {
        this.cutDuration = cutDuration;
    }

    public long getCutStartTime() {
        return cutStartTime;
    }

    public void setCutStartTime(long cutStartTime) {
        this.cutStartTime = cutStartTime;
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public void setCutEndTime(long cutEndTime) {
        this.cutEndTime = cutEndTime;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public int getRealLeft() {
        return realLeft;
    }

    public void setRealLeft(int realLeft) {
        this.realLeft = realLeft;
    }

    public int getRealRight() {
        return realRight;
    }

    public void setRealRight(int realRight) {
        this.realRight = realRight;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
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
}
