/*
 * Holds ARouter path strings and static go helpers. The helpers build a route for a path, attach
 * an optional Bundle and navigate, like BaseFragment's path-based go methods.
 */
package com.model.common.utils;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 跳转统一用这个进行处理路由跳转
 */
public class RouteHelper {
    public static final String PhoneLoginActivity = "/login/PhoneLoginActivity";

    public static final String ClickLoginActivity = "/login/ClickLoginActivity";

    //全能浏览
    public static final String TbsReaderActivity = "/app/TbsReaderActivity";


    public static void go(String path) {
        go(path, null);
    }

    public static void go(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

}
