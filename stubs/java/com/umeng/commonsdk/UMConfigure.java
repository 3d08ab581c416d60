/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common, served, but not usable here): the real
 * one reports to Umeng's servers, which no run may reach, and takes the OAID from the phone
 * maker's ID service, which this host lacks, so its getOaid never answers. This plays a device:
 * the OAID is an id made once and kept, and nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + appKey + " channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        log("init " + appKey + " channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        log("processEvent " + enabled);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        prefs(context).edit().putBoolean("policy_granted", granted).apply();
    }

    /** Answers on the main looper with this device's OAID, made once and kept. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        SharedPreferences prefs = prefs(context);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        String id = oaid;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(id));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (logEnabled) {
            Log.i(TAG, msg);
        }
    }
}
