package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Matrix;

/**
 * The nine values of a 3x3 image matrix. invert() gives the inverse matrix, which maps view
 * coordinates back into the bitmap's pixels.
 */
public class MatrixValues {
    private final float[] values;

    public MatrixValues(float[] values) {
        // Copies the array, so later changes to the caller's array do not show here.
        this.values = values.clone();
    }

    public MatrixValues invert() {
        Matrix m = new Matrix();
        m.setValues(values);
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, invert() returns false and leaves inverse as the
        // identity. The identity is then returned.
        m.invert(inverse);
        float[] out = new float[9];
        inverse.getValues(out);
        return new MatrixValues(out);
    }

    public float[] toArray() {
        return values.clone();
    }
}
