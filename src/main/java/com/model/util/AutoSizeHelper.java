/*
 * Configures the AndroidAutoSize library and picks a design size that fits the current
 * orientation. init must run first with the Application. It installs a listener so that
 * setDesignSize runs before every adaptation. setDesignSize works out portrait and landscape
 * design dimensions once from the screen's aspect ratio, keeps them in static fields, and then
 * applies the pair for the current orientation. adapterDensity applies the same size on the UI
 * thread to a given Resources. check turns adaptation off for near-square screens and back on for
 * all others.
 */
package com.model.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.onAdaptListener;

public class AutoSizeHelper {
    /**
     * The two bounds are reciprocals (about 5/3 and 3/5), so the near-square band is the same
     * whether the screen is measured in portrait or landscape.
     */
    public static final float MAX_RATIO = 1.6666666F;
    public static final float MIN_RATIO = 0.6F;

    static double screen_width;
    static double screen_height;
    /**
     * A value of -1 marks the sizes as not yet computed. They are filled once and then reused for
     * the rest of the process.
     */
    static int port_width = -1;
    static int port_height = -1;
    static int land_width = -1;
    static int land_height = -1;

    public static void init(Application context) {
        AutoSizeConfig.getInstance().setLog(AppUtils.isAppDebug());

        AutoSize.initCompatMultiProcess(context);
        AutoSize.checkAndInit(context);//如果在 Application#onCreate 中初始化, 则需要调用 checkAndInit() 触发 ContentProvider 中的初始化

        //额外处理启用了 android:configChanges="fontScale", 适配失效的问题
        AutoSizeConfig.getInstance().setExcludeFontScale(true);

        // Resets the design width and height before each adaptation, so an activity in landscape
        // is scaled against the landscape pair.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                setDesignSize(activity);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    /**
     * 保证尺寸。设置竖屏分辨率高大于横屏分辨率
     */
    private static void setDesignSize(Context activity) {
        AutoSizeConfig autoSizeConfig = AutoSizeConfig.getInstance();
        // Runs only the first time. Later rotations just swap between the cached pairs.
        if (port_width < 0 || port_height < 0 || land_width < 0 || land_height < 0) {
            int designWidthInDp = autoSizeConfig.getDesignWidthInDp();
            int designHeightInDp = autoSizeConfig.getDesignHeightInDp();
            screen_height =  AutoSizeConfig.getInstance().getScreenHeight();
            screen_width =  AutoSizeConfig.getInstance().getScreenWidth();
            // Stretches the design height to the screen's shape only when the screen is taller
            // than wide. For a design width of 360 dp on a 1080x2340 screen, the ratio is 2.1667
            // and the height becomes 780. A screen that is wider than tall at this moment keeps
            // the configured design height.
            if (screen_height > screen_width) {
                double ratio = screen_height/screen_width;
                designHeightInDp = (int) (designWidthInDp*ratio);
            }
            // Taking min and max makes the portrait width the smaller side whatever order the
            // values came in. The example gives 360x780 for portrait and 780x360 for landscape.
            port_width = Math.min(designWidthInDp, designHeightInDp);
            port_height = Math.max(designWidthInDp, designHeightInDp);

            land_width = Math.max(designWidthInDp, designHeightInDp);
            land_height = Math.min(designWidthInDp, designHeightInDp);
        }
        // Any orientation other than portrait, including an undefined one, uses the landscape
        // pair.
        if (activity.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            autoSizeConfig.setDesignWidthInDp(port_width);
            autoSizeConfig.setDesignHeightInDp(port_height);
        } else {
            autoSizeConfig.setDesignWidthInDp(land_width);
            autoSizeConfig.setDesignHeightInDp(land_height);
        }

    }

    public static void adapterDensity(Context context, Resources resources) {
        // The stop flag is read before posting, so a stop that happens between posting and running
        // is not checked again.
        if (AutoSizeConfig.getInstance().isStop()) {
            return;
        }
        UIHandler.get().runOnUiThread(() -> {
            // Skips a null context and any context marked CancelAdapt. Otherwise it refreshes the
            // design size and then converts the global density of the given resources.
            if (context!=null && !(context instanceof CancelAdapt)) {
                setDesignSize(context);
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            }
        });
    }

    /**
     * 检查当前设备是pad还是不规则折叠屏,如果是则停止适配,否则恢复适配
     */
    public static void check(Activity activity) {
        if (activity == null) {
            return;
        }
        AutoSizeConfig autoSize = AutoSizeConfig.getInstance();
        // Stops adaptation for this activity on a near-square screen. On any other screen it
        // restarts adaptation only if it had been stopped.
        if (isPadOrUnFold(activity)) {
            autoSize.stop(activity);
        } else {
            if (autoSize.isStop()) {
                autoSize.restart();
            }
        }
    }

    public static boolean isPadOrUnFold(Context context) {
        DisplayMetrics metrics = getAppDisplayMetrics(context);
        // Converting both sizes to float avoids integer division. A 2560x1600 display held in
        // landscape gives 0.625, which is inside the band, while a 1080x2340 phone gives 2.17,
        // which is outside.
        float ratio = Float.parseFloat(String.valueOf(metrics.heightPixels))/
                Float.parseFloat(String.valueOf(metrics.widthPixels));
        // Both bounds are strict, so a ratio of exactly 0.6 does not count.
        return ratio<MAX_RATIO && ratio>MIN_RATIO;
    }


    public static DisplayMetrics getAppDisplayMetrics(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }

}
