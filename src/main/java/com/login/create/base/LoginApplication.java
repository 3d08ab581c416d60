/*
 * Application class that initializes the SDKs right after the base application's setup.
 */
package com.login.create.base;

import com.login.create.utils.SDKInitHelper;
import com.model.common.base.CommonApplication;

public class LoginApplication extends CommonApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitHelper.initSDK();
    }

}
