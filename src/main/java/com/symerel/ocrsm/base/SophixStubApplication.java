/*
 * Sets up the Sophix hot-patch manager in attachBaseContext, before the real application runs. It
 * names MyApplication as that real application through the annotated stub class. Patch results
 * come back to onPatchLoadStatus, which logs them and closes every open activity after a
 * successful load.
 */
package com.symerel.ocrsm.base;

import android.content.Context;
import android.util.Log;

import com.model.util.ActivityUtil;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initSophix();
    }

    private void initSophix(){
        // Kept as the version when the package lookup throws, since that exception is swallowed.
        String appVersion="0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // All settings are chained onto the singleton before initialize(), which must come last so
        // it starts with them in place.
        instance.setContext(this)
                .setUsingEnhance(true)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null,null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(this::onPatchLoadStatus)
                .initialize();
    }

    private void onPatchLoadStatus(int mode, int code, String info, int handlePatchVersion) {
        String msg = "Mode:" + mode + " Code:" + code + " Info:" + info + " HandlePatchVersion:" + handlePatchVersion;
        Log.i(TAG, "SophixStubApplication.initSophix.msg: "+msg);
        // 1 / 100: patch loaded, 12: patch preloaded and needs a restart
        if (code == 1 || code == 100) {
            Log.i(TAG, "sophix load patch success!");
            // Closes every open activity when code 1 or 100 arrives, so no screen stays open from
            // before the patch.
            ActivityUtil.closeAllActivity();
        } else if (code == 12) {

            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
        }
    }


    /**
     * The annotation points Sophix at MyApplication as the application to run. The class body is
     * intentionally empty.
     */
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {

    }
}
