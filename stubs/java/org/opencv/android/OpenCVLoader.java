// Stand-in for org.opencv.android.OpenCVLoader of OpenCV 3.x for Android (the served 4.9+ dropped
// initAsync and the version constants). It loads the native library that the served
// org.openpnp:opencv jar carries for this machine.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";
    private static boolean loaded;

    /** Loads the library bundled with the app; true when OpenCV is usable. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                Log.e("OpenCVLoader", "cannot load OpenCV", t);
            }
        }
        return loaded;
    }

    /**
     * There is no OpenCV Manager app here: this tries the bundled library and reports the outcome to
     * callback on the main looper. Returns true when the answer was queued.
     */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        boolean ok = initDebug();
        return new Handler(Looper.getMainLooper()).post(() -> callback.onManagerConnected(
                ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED));
    }
}
