// Stand-in for com.umeng.umverify.UMVerifyHelper of Umeng one-tap login (uverify, not served by any
// registry). It plays a phone with a SIM whose user agrees on the auth page: the environment check
// passes (600024), the page opens (600001) and a fresh token follows (600000). Every result is a
// UMTokenRet JSON delivered on the main looper, as the SDK does.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UMVerifyHelper {
    private static final String TAG = "UMVerifyHelper";
    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMTokenResultListener authListener;
    private UMPreLoginResultListener preLoginListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private String authSDKInfo;
    private boolean loggerEnable;
    private boolean landscapeFullScreen;
    private boolean pageShown;

    private UMVerifyHelper() {
    }

    /** One helper per process; each call replaces its result listener. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
        log("auth UI config: " + config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** No custom views are registered through this stand-in, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
        landscapeFullScreen = keep;
    }

    /** Reports 600024 (terminal supports authentication) to the listener set when it was asked. */
    public void checkEnvAvailable(int type) {
        final UMTokenResultListener listener = authListener;
        final String ret = new UMTokenRet("600024", "终端支持认证", null).toJson();
        main.post(() -> {
            if (listener != null) {
                listener.onTokenSuccess(ret);
            }
        });
    }

    /** Pre-fetches the number: reports success to the given listener unless it is released first. */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        final String ret = new UMTokenRet("600000", "预取号成功", null).toJson();
        main.post(() -> {
            UMPreLoginResultListener l = preLoginListener;
            if (l != null) {
                l.onTokenSuccess(ret);
            }
        });
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    /**
     * Opens the auth page (600001), then the user agrees and a new token comes (600000), unless the
     * page was quit in between.
     */
    public void getLoginToken(Context context, int timeout) {
        pageShown = true;
        main.post(() -> deliver(new UMTokenRet("600001", "唤起授权页成功", null)));
        main.post(() -> {
            if (pageShown) {
                String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
                deliver(new UMTokenRet("600000", "获取token成功", token));
            }
        });
    }

    public void quitLoginPage() {
        pageShown = false;
    }

    public void hideLoginLoading() {
        log("hideLoginLoading");
    }

    private void deliver(UMTokenRet ret) {
        UMTokenResultListener l = authListener;
        if (l != null) {
            l.onTokenSuccess(ret.toJson());
        }
    }

    private void log(String msg) {
        if (loggerEnable) {
            Log.d(TAG, msg);
        }
    }
}
