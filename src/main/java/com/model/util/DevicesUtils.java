/*
 * Collects date, channel and device identifiers for the app. Android ID, OAID, the generated UUID
 * and IMEI are cached in the KVUtils store under fixed keys and read back from it on later calls.
 * The Android ID and OAID lookups run only when PrivacyHelper.isAgree allows it, and IMEI only
 * when the phone permission group is granted on SDK below 29. getUUID calls getAndroidId, so the
 * ID gate also decides whether the UUID carries an Android ID prefix.
 */
package com.model.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.Calendar;
import java.util.UUID;

/**
 * 设备信息
 */

public class DevicesUtils {

    /**
     * 获取当前时间
     * 格式“yyyyMMdd”,如：20220101
     * @return yyyyMMdd
     */
    public static String getNowTimer(){
     //获取当前时间
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);//get方法用来获取指定值
        int month = date.get(Calendar.MONTH) + 1;//获取月份（由于Calendar中月份是从0开始的，
        // 即：January为0，February为1，所以通常要+1）
        int day = date.get(Calendar.DATE);
        String m="";
        String d="";
        // Pads month and day to two digits, so 5 March 2022 becomes "20220305".
        if(month<10){
            m="0"+month;
        }else {
            m=""+month;
        }
        if(day<10){
            d="0"+day;
        }else {
            d=""+day;
        }
        return year+""+m+""+d;
    }

    /**
     * 获取当前渠道，没有获取到，默认为:develop
     */
    public static String getChannel() {
        String channel = ChannelReaderUtil.getChannel(Utils.getApp());
        // Falls back to "develop" when the channel reader returns null or an empty string.
        if(TextUtils.isEmpty(channel)){
            channel = "develop";
        }
        return channel;
    }

    /**
     * 获取AndroidId，只有同意协议才能获取
     */
    public static String getAndroidId() {
        //只有同意协议之后才会有
        if (PrivacyHelper.isAgree()) {
            // The cached value is checked first, so the system ID is fetched once and reused
            // afterwards.
            String androidID = KVUtils.get().getString("ANDROID_ID");
            if (TextUtils.isEmpty(androidID)) {
                androidID = DeviceUtils.getAndroidID();
                KVUtils.get().putString("ANDROID_ID",androidID);
            }
            return androidID;
        }
        // Returns an empty string, not null, when the agreement has not been given.
        return "";
    }

    /**
     * 获取oaid，只有同意协议才能获取
     */
    public static String getOaId() {
        String oaid = KVUtils.get().getString("OAID");
        // The OAID arrives asynchronously through the callback, so this call returns whatever is
        // already stored. A later call sees the saved ID. A stored value is returned even without
        // agreement.
        if (PrivacyHelper.isAgree() && TextUtils.isEmpty(oaid)) {
            UMConfigure.getOaid(Utils.getApp(), id -> {
                KVUtils.get().putString("OAID",id);
            });
        }
        return oaid;
    }

    /***
     * 获取一个唯一的设备信息
     */
    public static String getUUID() {
        String uuid = KVUtils.get().getString("UUID_STR");
        // Runs even when a UUID is already cached, so it can also store ANDROID_ID as a side
        // effect.
        String androidId = getAndroidId();
        if(TextUtils.isEmpty(uuid)){
            if(TextUtils.isEmpty(androidId)){
                uuid = UUID.randomUUID().toString();
            }else {
                // Produces the form "<androidId>_<random uuid>". Once saved under UUID_STR, it
                // stays the same on later calls.
                uuid = androidId+"_"+UUID.randomUUID().toString();
            }
            KVUtils.get().putString("UUID_STR",uuid);
        }
        return uuid;
    }


    /**
     * 获取IMEI,系统版本小于29能获取
     * @return imei
     */
    public static String getDeviceIMEI() {
        String imei = KVUtils.get().getString("IMEI");
        if(TextUtils.isEmpty(imei)){
            // When the permission is missing or SDK is 29 or above, the method returns whatever
            // was stored before, which may be empty.
            if (PermissionsHelper.isGranted(Utils.getApp(), PermissionsHelper.GROUP_PHONE)) {
                if (Build.VERSION.SDK_INT<29) {
                    TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp()
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    imei = telephonyManager.getDeviceId();
                    KVUtils.get().putString("IMEI",imei);
                }
            }
        }
        return imei;
    }
}
