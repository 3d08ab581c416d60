// Stand-in for com.hjq.toast.Toaster of Toaster >= 12 (not served by any registry): keeps the
// application its toasts are shown with.
package com.hjq.toast;

import android.app.Application;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }
}
