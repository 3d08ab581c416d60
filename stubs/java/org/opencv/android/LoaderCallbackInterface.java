// Stand-in for org.opencv.android.LoaderCallbackInterface of OpenCV 3.x for Android (removed in the
// served 4.9+; not served at a matching version).
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** The OpenCV library is loaded and usable. */
    int SUCCESS = 0;
    /** The library could not be loaded. */
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
