/*
 * Sets up the app's third-party SDKs at startup, with initSdk fixing the order. Logging, key-value
 * storage, toasts and routing are set up first. Umeng, the push hook and Bugly run only when the
 * stored isNewApp flag reads "true". initArouter applies its debug options before ARouter.init,
 * and umInit stores the OAID in KVUtils once Umeng delivers it asynchronously.
 */
package com.symerel.ocrsm.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.Toaster;
import com.login.create.utils.umeng.UmInitConfig;
import com.model.common.base.CommonApplication;
import com.model.common.utils.DevicesUtils;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.KVUtils;
import com.symerel.ocrsm.base.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class InitHelper {

    public static void initSdk() {
        // LogUtils output is switched on only for debug builds.
        LogUtils.getConfig()
                .setGlobalTag("LOG-TAG:::")
                .setBorderSwitch(false)
                .setLogSwitch(AppUtils.isAppDebug());

        KVUtils.get().init(Utils.getApp());

        Toaster.init(Utils.getApp());

        //阿里arouter 框架初始化
        initArouter();
        //友盟预初始化
        String isNewApp = (String) SharedPreferencesUtil.getData(CommonApplication.context, "isNewApp", "false");
        // The flag is read as a string that defaults to "false". Umeng, push and crash reporting
        // therefore stay off until "true" has been stored under isNewApp.
        if (isNewApp != null && isNewApp.equals("true")) {
            UMConfigure.preInit(Utils.getApp(), "UMENG_APP_KEY_PLACEHOLDER", DevicesUtils.getChannel(MyApplication.context));
            //友盟全盟统计SDK初始化
            umInit();
            //极光推送
            initJPush();
            CrashReport.initCrashReport(Utils.getApp(), "BUGLY_APP_ID_PLACEHOLDER", false);

        }
    }

    public static void initJPush() {
    }


    public static void initArouter() {
        if (AppUtils.isAppDebug()) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();                     // 打印日志
            ARouter.openDebug();                   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
            ARouter.printStackTrace();
        }

        // Route registration comes before ARouter.init, so the routes exist when the router
        // starts.
        ArouterRoutes.register();
        ARouter.init(Utils.getApp());
    }

    public static void umInit() {
        UMConfigure.setLogEnabled(AppUtils.isAppDebug());

        UmInitConfig umInit = new UmInitConfig();
        umInit.UMInit(Utils.getApp(), DevicesUtils.getChannel(MyApplication.context));
        //采用异步获取OAID，传入获取到OAID时的回调
        UMConfigure.getOaid(Utils.getApp(), oaid -> {
            // A null or empty OAID is skipped, which leaves any previously stored value in place.
            if (!TextUtils.isEmpty(oaid)) {
                KVUtils.get().putString("OAID", oaid);
            }
        });
    }

}
