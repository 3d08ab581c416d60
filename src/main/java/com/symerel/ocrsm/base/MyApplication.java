/*
 * Extends the login application with startup work. It starts the TBS document reader engine only
 * when the stored "isNewApp" preference is exactly the string "true", and then always runs
 * InitHelper.initSdk. The reader engine starts asynchronously, and its callback only logs the
 * outcome.
 */
package com.symerel.ocrsm.base;

import android.util.Log;

import com.login.create.base.LoginApplication;
import com.model.network.utils.SharedPreferencesUtil;
import com.symerel.ocrsm.utils.InitHelper;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

public class MyApplication extends LoginApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Defaults to "false" when the key is absent, so the reader engine is skipped unless the
        // flag has been saved as "true".
        String isNewApp = (String) SharedPreferencesUtil.getData(context, "isNewApp", "false");
        if (isNewApp != null && isNewApp.equals("true")) {
            initTbs();
        }
        InitHelper.initSdk();

    }


    /**
     * 加载TBS阅读器组件
     */
    private void initTbs() {
        TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY");
        // Logs success only for the tagged result with code 0. Any other tag is logged as an error
        // together with its extra info.
        ITbsReaderCallback callback = (tbsReaderTag, code, extraInfo) -> {
            //读取内核初始化结果
            if (7002 == tbsReaderTag.intValue()) {
                if (((Integer) code).intValue() == 0) {
                    Log.i("ActivityName:application", "initTbs: success");
                } else {
                    Log.e("ActivityName:application", "initTbs: fail");
                }
            } else {
                Log.e("ActivityName:application", "initTbs: error" + extraInfo);
            }
        };
        // Skips starting the engine when it is already loaded, so repeated calls do not start it
        // twice.
        if (!TbsFileInterfaceImpl.isEngineLoaded()) {
            TbsFileInterfaceImpl.initEngineAsync(this, callback);
        }
    }

}
