package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends ResourceViewTarget {
    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void applyResource(Object obj) {
        // The loaded resource must be a Bitmap, or the cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
