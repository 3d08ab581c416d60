package com.model.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Bitmap loading for the edit screens.
 */
public class BitmapUtils {

    /** Longest side a decoded picture keeps; larger files are sampled down by powers of two. */
    private static final int MAX_SIDE = 4096;

    /**
     * Decodes the image file at path, or returns null when it is missing or not an image.
     */
    public static Bitmap fileToBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
