/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget; the library is not served): a SeekBar that
 * runs from isb_min to isb_max and, with isb_ticks_count ticks, stops only on the ticks.
 */
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import dshark.mine.album.R;

/**
 * Unlike the library's IndicatorSeekBar, which draws its own track with an indicator bubble over
 * the thumb and moves smoothly between isb_min and isb_max, this stub wraps a platform SeekBar, so
 * no indicator or tick marks show, and without ticks it moves in 1000 steps.
 */
public class IndicatorSeekBar extends FrameLayout {
    private static final int STEPS = 1000;
    private final SeekBar seekBar;
    private final float min;
    private final float max;
    private final int tickCount;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100);
        tickCount = a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 0);
        float progress = a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min);
        a.recycle();
        seekBar = new SeekBar(context);
        seekBar.setMax(tickCount > 1 ? tickCount - 1 : STEPS);
        seekBar.setProgress(Math.round((progress - min) / (max - min) * seekBar.getMax()));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                if (listener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = getProgress();
                    params.thumbPosition = tickCount > 1 ? position : 0;
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public int getProgress() {
        return Math.round(min + (max - min) * seekBar.getProgress() / seekBar.getMax());
    }

    public float getMax() {
        return max;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
