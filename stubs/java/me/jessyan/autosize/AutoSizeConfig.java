// Stand-in for me.jessyan.autosize.AutoSizeConfig of AndroidAutoSize (not served by any registry):
// the design size, the screen size and the switches, kept as set.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean log;
    private boolean excludeFontScale;
    private boolean stop;
    private onAdaptListener onAdaptListener;
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private int screenWidth;
    private int screenHeight;
    /** The system's own metrics, which every conversion starts from. */
    float initDensity;
    int initDensityDpi;
    float initScaledDensity;
    boolean initialized;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest meta-data design_width_in_dp / design_height_in_dp. */
    synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initDensity = dm.density;
        initDensityDpi = dm.densityDpi;
        initScaledDensity = dm.scaledDensity;
    }

    /**
     * The flag is only stored and nothing in this stub ever logs, whereas AndroidAutoSize prints
     * its adaptation logs when it is on.
     */
    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    /**
     * The listener is only stored and never called in this stub, whereas AndroidAutoSize calls
     * onAdaptBefore and onAdaptAfter around each activity's density change.
     */
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int dp) {
        designWidthInDp = dp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int dp) {
        designHeightInDp = dp;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isStop() {
        return stop;
    }

    /** Stops adapting and gives the activity back the system density. */
    public void stop(Activity activity) {
        stop = true;
        if (initialized) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            dm.density = initDensity;
            dm.densityDpi = initDensityDpi;
            dm.scaledDensity = initScaledDensity;
        }
    }

    public void restart() {
        stop = false;
    }
}
