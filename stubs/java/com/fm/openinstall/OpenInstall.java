// Stand-in for com.fm.openinstall.OpenInstall of the OpenInstall SDK (a downloaded jar, not served by
// any registry). There is no install-attribution service here: install and wake-up queries answer
// on the main looper with empty channel and data, and reports are only logged.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallRetryAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static final String TAG = "OpenInstall";
    private static Context appContext;
    private static Configuration configuration;

    public static void preInit(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void init(Context context, Configuration config) {
        appContext = context.getApplicationContext();
        configuration = config;
    }

    /** sdkCanRetry is false: the (empty) answer is final. */
    public static void getInstallCanRetry(AppInstallRetryAdapter adapter, int timeoutSeconds) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", ""), false));
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (adapter != null) {
            new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(new AppData("", "")));
        }
    }

    public static void reportRegister() {
        Log.i(TAG, "reportRegister");
    }

    public static void reportEffectPoint(String pointId, long value) {
        Log.i(TAG, "reportEffectPoint " + pointId + "=" + value);
    }
}
