package com.cynemex.utils.imagebitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** A copy of the bitmap turned clockwise by the given degrees. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
