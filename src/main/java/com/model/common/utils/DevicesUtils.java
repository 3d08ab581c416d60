/*
 * Collects device and install identifiers: user agent, model, OAID, IMEI, Android ID, manifest
 * channel and a per-install UUID. Each getter first reads a cached string from
 * SharedPreferencesUtil under its own key and only asks the system when that string is empty.
 * Every getter except getUserAgent stores a fresh value back. Order matters for getUUID, which
 * takes its prefix from the cached Android ID that getAndroidId writes.
 */
package com.model.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.model.util.StringUtils;
import com.model.network.utils.SharedPreferencesUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class DevicesUtils {
    private static final String TAG = "ActivityName:Devices";

    public static String getUserAgent(Context context) {
        // Nothing in this class writes the userAgent key, so with an empty cache each call builds
        // a new WebView just to read its default user agent string.
        String userAgent = (String) SharedPreferencesUtil.getData(context, "userAgent", "");
        if (StringUtils.isEmpty(userAgent)) {
            userAgent = new WebView(context).getSettings().getUserAgentString();
        }
        Log.i(TAG, "getUserAgent: " + userAgent);
        return userAgent;
    }

    public static String getDeviceModel(Context context) {
        String str = (String) SharedPreferencesUtil.getData(context, "deviceModel", "");
        if (StringUtils.isEmpty(str)) {
            str = Build.MODEL;
            SharedPreferencesUtil.saveData(context, "deviceModel", str);
        }

        Log.v(TAG, "设备型号：" + str);
        return str;
    }

    public static String getOaId(Context context) {
        /* OAID（匿名设备标识符）
         * ps：oaid是指设备的匿名设备标识符，不以明文方式提供IMEI、AndroidID等设备信息。
         */
        String oaId = (String) SharedPreferencesUtil.getData(context, "oaId", "");
        // A one-element array lets the lambda write the result, since captured locals must be
        // effectively final.
        String[] id = {oaId};
        if (StringUtils.isEmpty(id[0])) {
            // The callback may run after this method returns, and the value returned is whatever
            // id[0] holds at that moment. A first call can therefore return the empty cached
            // string, while a later call gets the value the callback saved.
            UMConfigure.getOaid(context, oaid -> {
                if (null != oaid && !StringUtils.isEmpty(oaid)) {
                    id[0] = oaid;
                    SharedPreferencesUtil.saveData(context, "oaId", id[0]);
                }
            });
        }

        Log.v(TAG, "oaId==" + id[0]);
        return id[0];
    }

    public static String getDeviceIMEI(Context context) {
        String str = (String) SharedPreferencesUtil.getData(context, "IMEI", "");
        // The phone is queried only when READ_PHONE_STATE is granted and, below, only before
        // Android 10 (Q). Otherwise the cached value is returned as read.
        if (TextUtils.isEmpty(str) && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                str = tm.getDeviceId();
                SharedPreferencesUtil.saveData(context, "IMEI", str);
            }
        }
        Log.v(TAG, "IMEI==" + str);
        return str;
    }

    public static String getAndroidId(Context context) {
        String str = (String) SharedPreferencesUtil.getData(context, "androidId", "");
        if (StringUtils.isEmpty(str)) {
            str = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferencesUtil.saveData(context, "androidId", str);
        }
        Log.v(TAG, "androidId==" + str);
        return str;
    }

    public static String getChannel(Context context) {
        String value = (String) SharedPreferencesUtil.getData(context, "channel", "");
        if (TextUtils.isEmpty(value)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // CHANNEL_NAME comes from a manifest meta-data entry. A null result is returned
                // without caching, so the lookup repeats on the next call.
                value = appInfo.metaData.getString("CHANNEL_NAME");
                if (null != value) {
                    SharedPreferencesUtil.saveData(context, "channel", value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return value;
    }

    public static String getUUID(Context context) {
        String str = (String) SharedPreferencesUtil.getData(context, "uuid", "");
        // Reads only the cached Android ID, so the prefix appears only if getAndroidId already
        // ran. Once stored, the result stays fixed for later calls.
        String androidId = (String) SharedPreferencesUtil.getData(context, "androidId", "");
        if (StringUtils.isEmpty(str)) {
            if (StringUtils.isEmpty(androidId)) {
                str = UUID.randomUUID().toString();
            } else {
                // For example, a cached Android ID abc gives abc_ followed by a 36-character
                // random UUID. With no cached ID, the result is just the UUID.
                str = androidId + "_" + UUID.randomUUID().toString();
            }

            SharedPreferencesUtil.saveData(context, "uuid", str);
        }

        Log.v(TAG, "UUID==" + str);
        return str;
    }

}
