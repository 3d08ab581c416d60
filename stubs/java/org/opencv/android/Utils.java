// Stand-in for org.opencv.android.Utils of OpenCV for Android (not in the served org.openpnp:opencv
// jar): copies between a Bitmap and an 8-bit RGBA Mat, as the Android build does, through
// Bitmap.getPixels/setPixels instead of native code.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {

    /** Fills mat with the bitmap as CV_8UC4 (R, G, B, A), reallocating it to the bitmap's size. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0, j = 0; i < pixels.length; i++) {
            int c = pixels[i];
            data[j++] = (byte) (c >> 16);
            data[j++] = (byte) (c >> 8);
            data[j++] = (byte) c;
            data[j++] = (byte) (c >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /**
     * Writes mat into bitmap, which must have the mat's size. CV_8UC4 is read as RGBA, CV_8UC3 as RGB
     * and CV_8UC1 as grey, as in OpenCV's Android build.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols();
        int h = mat.rows();
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat " + w + "x" + h + " does not match bitmap "
                    + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
        Mat rgba = new Mat();
        if (mat.type() == CvType.CV_8UC4) {
            mat.copyTo(rgba);
        } else if (mat.type() == CvType.CV_8UC3) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        } else if (mat.type() == CvType.CV_8UC1) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else {
            throw new IllegalArgumentException("Mat type must be CV_8UC1, CV_8UC3 or CV_8UC4: " + CvType.typeToString(mat.type()));
        }
        byte[] data = new byte[w * h * 4];
        rgba.get(0, 0, data);
        rgba.release();
        int[] pixels = new int[w * h];
        // RGB_565 keeps no alpha: the Android build drops it, so those pixels come out opaque
        int opaque = bitmap.getConfig() == Bitmap.Config.RGB_565 ? 0xff : 0;
        for (int i = 0, j = 0; i < pixels.length; i++, j += 4) {
            pixels[i] = (data[j + 3] & 0xff | opaque) << 24 | (data[j] & 0xff) << 16 | (data[j + 1] & 0xff) << 8 | (data[j + 2] & 0xff);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
