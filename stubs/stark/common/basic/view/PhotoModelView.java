/*
 * Stand-in for stark.common.basic's PhotoModelView (the library is not served): a photo under a
 * frame ("model") picture. The photo moves with one finger and scales with two; getRetBitmap gives
 * what the view shows, cut to the frame picture's displayed bounds when one is set.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoModelView extends FrameLayout {
    private final ImageView tfImgView;
    private final ImageView modelImgView;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tfImgView = new ImageView(context);
        tfImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        modelImgView = new ImageView(context);
        modelImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(tfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(modelImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float s = detector.getScaleFactor();
                tfImgView.setScaleX(tfImgView.getScaleX() * s);
                tfImgView.setScaleY(tfImgView.getScaleY() * s);
                return true;
            }
        });
    }

    /** The photo, which the user moves and scales. */
    public ImageView getTfImgView() {
        return tfImgView;
    }

    /** The frame drawn over the photo. */
    public ImageView getModelImgView() {
        return modelImgView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            tfImgView.setTranslationX(tfImgView.getTranslationX() + event.getX() - lastX);
            tfImgView.setTranslationY(tfImgView.getTranslationY() + event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public Bitmap getRetBitmap() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        if (modelImgView.getDrawable() != null) {
            RectF frame = new RectF(modelImgView.getDrawable().getBounds());
            Matrix m = new Matrix(modelImgView.getImageMatrix());
            m.postTranslate(modelImgView.getLeft() + modelImgView.getPaddingLeft(), modelImgView.getTop() + modelImgView.getPaddingTop());
            m.mapRect(frame);
            if (!frame.isEmpty() && frame.intersect(bounds)) {
                bounds = frame;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(bounds.width())), Math.max(1, Math.round(bounds.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-bounds.left, -bounds.top);
        draw(canvas);
        return bitmap;
    }
}
