// Stand-in for com.taobao.sophix.SophixManager of Aliyun Sophix hotfix (not served by any registry).
// There is no patch server, so initialize() loads nothing and reports "no patch" (code 6).
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** Mode of a load at start-up. */
    private static final int MODE_LOAD = 0;
    /** Status code: there is no new patch. */
    private static final int CODE_NO_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private boolean usingEnhance;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        context = application;
        return this;
    }

    public SophixManager setUsingEnhance(boolean enhance) {
        usingEnhance = enhance;
        return this;
    }

    public SophixManager setAppVersion(String version) {
        appVersion = version;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        enableDebug = debug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener statusListener) {
        listener = statusListener;
        return this;
    }

    public void initialize() {
        if (listener != null) {
            listener.onLoad(MODE_LOAD, CODE_NO_PATCH, "no patch for version " + appVersion, 0);
        }
    }
}
