/*
 * Draws a video's timeline as frame thumbnails between two handles and lets the user drag either
 * handle to choose a range in ms. setVideo stores the times and, when asked, starts a thread that
 * loads thumbnails and swaps them in. onDraw turns times into pixels with x, onTouchEvent turns
 * pixels back into times with time, and each handle move is passed to listener when one is set.
 */
package com.selranor.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.hj;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of frame thumbnails with a left and a right handle; the part between them is framed by the
 * border colour and the rest is shaded. Dragging a handle tells the listener the new start and end.
 */
public class ClipVideoTrackView extends View {
    private static final int THUMBS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    /**
     * Written by the loader thread and read by onDraw on the UI thread; the list is replaced whole
     * and never changed in place, so a draw sees one complete list.
     */
    private volatile List<Bitmap> thumbs = new ArrayList<>();
    private long duration, start, end;
    private int borderColor = Color.WHITE;
    /** 0 none, 1 the left handle, 2 the right one. */
    private int dragging;
    hj listener;

    public ClipVideoTrackView(Context context) {
        super(context);
        // Handle width in pixels is 12 dp, so 36 px at density 3. The track lies between one
        // handle width in from each side.
        handle = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    void setVideo(String path, long duration, boolean showFrames, long start, long end) {
        // The duration is at least 1, so x and time never divide by zero.
        this.duration = Math.max(1, duration);
        this.start = Math.max(0, start);
        this.end = Math.min(this.duration, end);
        invalidate();
        if (showFrames) new Thread(() -> loadThumbs(path)).start();
    }

    private void loadThumbs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        List<Bitmap> list = new ArrayList<>();
        try {
            retriever.setDataSource(path);
            for (int i = 0; i < THUMBS; i++) {
                // getFrameAtTime takes microseconds, hence ms times 1000. For 8000 ms the frames
                // come near 0, 1 s, and so on up to 7 s, each from the nearest sync frame. A null
                // frame is skipped, so later frames shift one slot left.
                Bitmap b = retriever.getFrameAtTime(duration * 1000 * i / THUMBS, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (b != null) list.add(b);
            }
        } catch (RuntimeException e) {
            // an unreadable video shows without thumbnails
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        thumbs = list;
        // postInvalidate is used because this runs off the UI thread.
        postInvalidate();
    }

    private float x(long time) {
        // Example: width 1000, handle 36, duration 10000 ms: time 5000 maps to 36 + 928 × 0.5 =
        // 500.
        return handle + (getWidth() - 2 * handle) * time / duration;
    }

    private long time(float x) {
        // The inverse of x, clamped to 0..duration; max(1, …) covers a view not yet laid out,
        // whose width is 0.
        long t = (long) ((x - handle) * duration / Math.max(1, getWidth() - 2 * handle));
        return Math.max(0, Math.min(duration, t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        List<Bitmap> list = thumbs;
        float slot = (getWidth() - 2 * handle) / THUMBS;
        for (int i = 0; i < list.size(); i++) {
            canvas.drawBitmap(list.get(i), null, new RectF(handle + i * slot, 0, handle + (i + 1) * slot, h), paint);
        }
        float left = x(start), right = x(end);
        paint.setColor(0x99000000);
        canvas.drawRect(handle, 0, left, h, paint);
        canvas.drawRect(right, 0, getWidth() - handle, h, paint);
        paint.setColor(borderColor);
        canvas.drawRect(left - handle, 0, left, h, paint);
        canvas.drawRect(right, 0, right + handle, h, paint);
        canvas.drawRect(left, 0, right, handle / 4, paint);
        canvas.drawRect(left, h - handle / 4, right, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(ex - (x(start) - handle / 2)), toRight = Math.abs(ex - (x(end) + handle / 2));
                // The nearest handle centre must lie within two handle widths or the touch is
                // refused. Returning false on ACTION_DOWN means the rest of that gesture is not
                // sent here. A tie picks the right handle.
                dragging = Math.min(toLeft, toRight) > 2 * handle ? 0 : toLeft < toRight ? 1 : 2;
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging == 1) {
                    // The finger is on the handle's centre, half a handle left of start, so half a
                    // handle is added back; start cannot pass end.
                    start = Math.min(time(ex + handle / 2), end);
                    if (listener != null) listener.clipLeftSliderChange(start, start, end, end - start, duration);
                } else if (dragging == 2) {
                    end = Math.max(time(ex - handle / 2), start);
                    if (listener != null) listener.clipRightSliderChange(end, start, end, end - start, duration);
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) dragging = 0;
                return true;
            default:
                dragging = 0;
                return true;
        }
    }
}
