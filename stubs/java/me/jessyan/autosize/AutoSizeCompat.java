// Stand-in for me.jessyan.autosize.AutoSizeCompat of AndroidAutoSize (not served by any registry):
// sets a Resources' density so that the design width fills the screen width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** density = screen width px / design width dp; nothing changes while stopped or before init. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isStop() || !config.initialized || config.getDesignWidthInDp() <= 0 || resources == null) {
            return;
        }
        float density = (float) config.getScreenWidth() / config.getDesignWidthInDp();
        float fontScale = config.isExcludeFontScale() ? 1f : config.initScaledDensity / config.initDensity;
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
    }
}
