/*
 * Keeps app-wide key strings as public static constants so other classes read them from one place.
 */
package com.model.common.constant;

/**
 * 常用的参数放这
 */
public class AppConstant {
    public static final String Tbskey = "YOUR_TBS_KEY";
    public static final String buglyID = "YOUR_BUGLY_APP_ID";
    public static final String UMkey = "YOUR_UMENG_APP_KEY";

}
