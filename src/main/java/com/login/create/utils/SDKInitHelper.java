/*
 * Starts the OpenInstall, TBS reader and Umeng SDKs in that order, but only when the "isNewApp"
 * preference holds exactly "true". With the default "false", or any other value, nothing is
 * started. The preference is read through CommonApplication.context and the SDKs receive
 * LoginApplication.context, so both need to be set when initSDK runs.
 */
package com.login.create.utils;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.login.create.base.LoginApplication;
import com.login.create.utils.umeng.UmInitConfig;
import com.model.common.base.CommonApplication;
import com.model.common.utils.DevicesUtils;
import com.model.network.utils.SharedPreferencesUtil;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.umeng.commonsdk.UMConfigure;

public class SDKInitHelper {
    private static final String TAG = "ActivityName:init";

    public static void initSDK() {
        // The default "false" is passed for a missing key. The cast expects the stored value to be
        // a String.
        String isNewApp = (String) SharedPreferencesUtil.getData(CommonApplication.context, "isNewApp", "false");
        if (isNewApp != null && isNewApp.equals("true")) {
            initOpenInstall();
            initTbs();
            initUM();
        }
    }

    private static void initUM() {
        // The preInit with key and channel comes before the full initialisation in
        // UmInitConfig.UMInit, which gets the same channel.
        UMConfigure.preInit(LoginApplication.context, "YOUR_UMENG_APP_KEY",
                DevicesUtils.getChannel(LoginApplication.context));
        // Umeng logging is on in every build, while LogUtils below logs only in debug builds.
        UMConfigure.setLogEnabled(true);
        new UmInitConfig().UMInit(LoginApplication.context, DevicesUtils.getChannel(LoginApplication.context));

        // This LogUtils setup sits inside initUM, so it applies only when the preference check
        // passes.
        LogUtils
                .getConfig()
                .setGlobalTag("LOG-TAG:::")
                .setBorderSwitch(false)
                .setLogSwitch(AppUtils.isAppDebug());
    }

    private static void initTbs() {
        TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY");
        // Codes other than 7002 log extra as an error. A non-zero result for 7002 logs a failure.
        ITbsReaderCallback callback = (code, result, extra) -> {
            // 7002: engine initialisation finished, result 0 means success
            if (7002 == code) {
                if ((int) result == 0) {
                    Log.i(TAG, "initTbs: success");
                } else {
                    Log.e(TAG, "initTbs: fail");
                }
            } else {
                Log.e(TAG, "initTbs: error" + extra);
            }
        };
        // A second call while the engine is loaded starts no new initialisation.
        if (!TbsFileInterfaceImpl.isEngineLoaded()) {
            TbsFileInterfaceImpl.initEngineAsync(LoginApplication.context, callback);
        }
    }

    private static void initOpenInstall() {
        OpenInstall.preInit(LoginApplication.context);
        // Enables ads and passes the Android ID and IMEI explicitly. preInit above runs before
        // init.
        Configuration configuration = new Configuration.Builder()
                .adEnabled(true)
                .androidId(DevicesUtils.getAndroidId(LoginApplication.context))
                .imei(DevicesUtils.getDeviceIMEI(LoginApplication.context))
                .build();
        OpenInstall.init(LoginApplication.context, configuration);
    }
}
