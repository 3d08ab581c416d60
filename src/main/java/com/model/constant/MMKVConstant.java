/*
 * Defines shared string constants that name user, device and app-state entries: token, user info,
 * device identifiers, first-run and privacy flags, payment type, photo quality and coupon state.
 * Each constant's value is its own name.
 */
package com.model.constant;

public class MMKVConstant {

    /**
     * The values are plain literals, so two constants with equal strings would name the same
     * entry; every value here is distinct.
     */
    public final static String USER_INFO = "USER_INFO";
    public final static String USER_TOKEN = "USER_TOKEN";
    public final static String IS_FIRST_RUN = "IS_FIRST_RUN";
    public final static String PRIVACY = "PRIVACY";
    public final static String USER_PAYMENT_TYPE = "USER_PAYMENT_TYPE";
    public final static String UUID_STR = "UUID_STR";
    public final static String AUTHORIZATION = "AUTHORIZATION";
    public final static String PUSH_ID = "PUSH_ID";
    public final static String ANDROID_ID = "ANDROID_ID";
    public final static String IMEI = "IMEI";
    public final static String OAID = "OAID";
    public final static String BAIDU_TOKEN = "BAIDU_TOKEN";
    public final static String TAKE_HD_QUALITY = "TAKE_HD_QUALITY";//拍照是否高清
    public final static String USER_COUPON_MONEY = "USER_COUPON_MONEY";
    public final static String USER_SHOW_COUPON_DIALOG = "USER_SHOW_COUPON_DIALOG";
}
