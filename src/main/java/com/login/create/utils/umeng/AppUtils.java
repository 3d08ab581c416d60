/*
 * Converts between dp and pixels with the display density, and reads the screen's pixel width and
 * height from the WindowManager; the four static methods are independent of each other.
 */
package com.login.create.utils.umeng;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 一些辅助方法类
 */
public class AppUtils{
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
     * + 0.5, cast to 28px. If reading the density throws, the dp value comes back truncated and
     * unscaled.
     */
    public static int dp2px(Context context,float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }catch (Exception e){
            return (int) dpValue;
        }
    }
    /**
     * Same rounding in reverse: 28px at density 2.75 gives 10.18 + 0.5, cast to 10dp.
     */
    public static int px2dp(Context context, float pxValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }catch (Exception e){
            return (int) pxValue;
        }
    }
    /**
     * With no WindowManager the new DisplayMetrics is never filled, so its int fields stay 0 and
     * the result is 0; the height method below behaves the same.
     */
    public static int getPhoneWidthPixels(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if(windowManager != null){
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int getPhoneHeightPixels(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if(windowManager != null){
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

}
