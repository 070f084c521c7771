package com.syrelio.driver.module.amap.assist;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap adjustment for the navigation view's icons.
 */
public class ImageUtil {

    /**
     * The bitmap turned by the given degrees; 0 gives the bitmap itself.
     */
    public static Bitmap adjustBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
