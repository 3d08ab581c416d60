// Stand-in for me.jessyan.autosize.AutoSize of AndroidAutoSize (not served by any registry): reads the
// configuration (design size from the manifest, screen size and system density) once.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    /** There is one process here; this reads the configuration as in the main process. */
    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context.getApplicationContext());
    }

    public static void checkAndInit(Application application) {
        AutoSizeConfig.getInstance().init(application);
    }
}
