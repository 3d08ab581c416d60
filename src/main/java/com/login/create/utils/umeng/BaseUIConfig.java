package com.login.create.utils.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Shared part of the one-tap login page styles: the page's activity and helper, the screen size,
 * and the release of what a style registered. Subclasses set the style in configAuthPage().
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected UMVerifyHelper mAuthHelper;
    /**
     * Screen height in dp for the orientation the page is shown in; set by updateScreenSize.
     */
    protected int mScreenHeightDp;

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 根据样式创建授权页配置："dialog" 为底部弹框样式，其余为全屏样式
     */
    public static AuthPageConfig init(Activity activity, UMVerifyHelper authHelper, String type) {
        if ("dialog".equals(type)) {
            return new DialogBottomConfig(activity, authHelper);
        }
        return new QuickLoginUI(activity, authHelper);
    }

    /**
     * Reads the screen height in dp. A portrait page takes the longer side, a landscape page the
     * shorter; other orientations (e.g. SCREEN_ORIENTATION_BEHIND) keep the current height.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        int width = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mActivity));
        int height = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mActivity));
        switch (authPageScreenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                mScreenHeightDp = Math.max(width, height);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                mScreenHeightDp = Math.min(width, height);
                break;
            default:
                mScreenHeightDp = height;
                break;
        }
    }

    /**
     * Drops the views, click listener and token listener this style left on the helper.
     */
    @Override
    public void release() {
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

    /**
     * The styles keep no page state of their own, so nothing is set again here.
     */
    @Override
    public void onResume() {
    }
}
