package com.model.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread Handler.
 */
public class UIHandler extends Handler {

    private static final UIHandler INSTANCE = new UIHandler();

    private UIHandler() {
        super(Looper.getMainLooper());
    }

    public static UIHandler get() {
        return INSTANCE;
    }

    /**
     * Runs r at once when called on the main thread, else posts it there.
     */
    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }
}
