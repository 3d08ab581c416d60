/*
 * Stand-in for Tencent Bugly (com.tencent.bugly:crashreport, served, but not usable here): the
 * real one uploads crash reports to Bugly's servers, which no run may reach, and loads an
 * Android-only native library. This one only logs that crash reporting is on.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting on for " + appId + " (kept on this device only)");
    }
}
