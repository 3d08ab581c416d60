package com.model.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker of a StickerView: the bitmap and the matrix that places it in the view's coordinates.
 * Both fields are public because the save code draws them straight onto the page bitmap.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The four corners in view coordinates, clockwise from the top-left: x0,y0 … x3,y3. */
    float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    /** The centre of the bitmap in view coordinates. */
    float[] center() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    /** Whether the view point (x, y) lies on the (possibly rotated) bitmap. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }
}
