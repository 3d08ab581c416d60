/*
 * Runs the launch flow: it asks for privacy consent on first run, registers the device with the
 * server, reports a page event, and then routes to the VIP or main screen. The stored "isNewApp"
 * flag decides whether consent is needed. Confirming consent reports the grant to Umeng,
 * initializes the SDKs and fetches the OAID before registration. Cancelling reports the refusal
 * and closes the screen. Registration and the event upload both continue whether they succeed or
 * fail, so chooseGo is reached either way. chooseGo schedules the routing two seconds later and
 * also pulls OpenInstall wake-up and install data; onDestroy removes the pending routing task.
 */
package com.login.create.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallRetryAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.login.create.R;
import com.login.create.base.LoginApplication;
import com.login.create.databinding.ActivitySplashBinding;
import com.login.create.dialog.OnDialogClickListener;
import com.login.create.dialog.PrivacyDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.utils.LoginRequestUtils;
import com.login.create.utils.SDKInitHelper;
import com.model.common.BaseAppActivity;
import com.model.common.network.entity.DevicesBean;
import com.model.common.network.entity.DevicesBody;
import com.model.common.network.url.CommonApiService;
import com.model.common.utils.DevicesUtils;
import com.model.util.StringUtils;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.KVUtils;
import com.model.util.RouteHelper;
import com.model.util.UIHandler;
import com.model.util.ViewUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import retrofit2.Call;

public class SplashActivity extends BaseAppActivity<ActivitySplashBinding> {
    /**
     * Holds the delayed routing task so onDestroy can take it off the UIHandler queue.
     */
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, because a theme set after views are inflated
        // does not affect them.
        setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void doInit(){
        // The value defaults to "false" when nothing is saved, and only onConfirm writes "true". A
        // first launch therefore reads "false" and shows the dialog, while a launch after consent
        // reads "true" and registers directly.
        String isNewApp = (String) SharedPreferencesUtil.getData(mContext,"isNewApp","false");
        if (isNewApp != null && isNewApp.equals("false")){
            showPrivacyDialog();
        } else {
            runOnUiThread(this::queryDevices);
        }
    }

    private void showPrivacyDialog() {
        ViewUtils.showPopup(this, false).asCustom(new PrivacyDialog(this, new OnDialogClickListener() {
            @Override
            public void onCancel() {
                // Refusal is reported and the screen closes; "isNewApp" stays "false", so the
                // dialog appears again on the next launch.
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
                finish();
            }

            @Override
            public void onConfirm() {
                // The flag is saved first, so later launches skip the dialog even if a later step
                // fails. The grant is also submitted before SDKInitHelper.initSDK runs.
                SharedPreferencesUtil.saveData(mContext, "isNewApp", "true");
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                SDKInitHelper.initSDK();
                queryUmOA();
            }
        })).show();
    }

    private void queryUmOA() {
        // An empty id is not stored, and device registration goes ahead without an OAID.
        UMConfigure.getOaid(mContext, id -> {
            if (!StringUtils.isEmpty(id)) {
                SharedPreferencesUtil.saveData(mContext, "oaId", id);
            }
            // runOnUiThread makes queryDevices run on the main thread, whichever thread delivers
            // the OAID callback.
            runOnUiThread(this::queryDevices);
        });
    }

    /**
     * Builds a DevicesBody from device identifiers, app version, brand, channel and push id, then
     * posts it through getDevicesAccess. Both outcomes call uploadEvent, so a failed registration
     * does not stop the splash.
     */
    private void queryDevices(){
        DevicesBody devicesBody = new DevicesBody();
        devicesBody.imei = DevicesUtils.getDeviceIMEI(mContext);
        devicesBody.oaid = DevicesUtils.getOaId(mContext);
        devicesBody.android_id = DevicesUtils.getAndroidId(mContext);
        devicesBody.version = AppUtils.getAppVersionName();
        devicesBody.device_os = "android";
        devicesBody.device_brand = android.os.Build.BRAND;
        devicesBody.channel = DevicesUtils.getChannel(mContext);
        devicesBody.push_id = KVUtils.get().getString("PUSH_ID");
        devicesBody.install = DevicesUtils.getUUID(mContext);
        devicesBody.unit_type = DevicesUtils.getDeviceModel(mContext);
        devicesBody.ua = DevicesUtils.getUserAgent(mContext);
        RetrofitHelper.create(CommonApiService.class).getDevicesAccess(devicesBody).enqueue(this, new NetWorkCallback<DevicesBean>(mContext) {
            @Override
            protected void onSuccess(Call<DevicesBean> call, DevicesBean data) {
                // The pop_open value saved as "isGoVip" is what chooseGo later reads to pick the
                // VIP or main screen.
                SharedPreferencesUtil.saveData(mContext, "authorization", data.authorization);
                SharedPreferencesUtil.saveData(mContext, "isGoVip", data.pop_open);
                SharedPreferencesUtil.saveData(mContext, "isRelease", data.version.is_release);
                uploadEvent();
            }

            @Override
            protected void onError(int code, String msg) {
                // On failure nothing is overwritten, so values saved on an earlier launch stay in
                // effect for routing.
                uploadEvent();
            }
        });
    }

    /**
     * Sends the "SplashActivity" page event; success and error both call chooseGo once.
     */
    private void uploadEvent() {
        RetrofitHelper.create(CommonApiService.class).eventPage("SplashActivity", 1).enqueue(new NetWorkCallback<Object>(mContext) {
            @Override
            protected void onSuccess(Call<Object> call, Object data) {
                chooseGo();
            }

            @Override
            protected void onError(int code, String msg) {
                chooseGo();
            }
        });
    }


    private void chooseGo(){
        // Without a user, the task routes to the VIP page. With a user, it first loads user info.
        // For example, a user who is not a lifelong VIP and has "isGoVip" true goes to the VIP
        // page; with false, to main.
        mRunnable = () -> {
            PushAgent.getInstance(mContext).onAppStart();
            // Read when the task runs, not when it is scheduled; with nothing saved the default
            // false sends non-lifelong users to main.
            boolean pop_open = (boolean) SharedPreferencesUtil.getData(mContext, "isGoVip",false);
            if (LoginApplication.getUser_2() == null) {
                RouteHelper.goVip();
                finish();
            } else {
                //获取用户信息
                compositeDisposable.add(GetAppConfigNet.queryUserInfo()
                        .compose(LoginRequestUtils.applySchedulers())
                        .subscribe(dto -> {
                            // Lifelong VIPs always go to main, whatever pop_open says.
                            if (LoginApplication.isLifelongVip()) {
                                RouteHelper.goMain();
                                finish();
                            } else {
                                if (pop_open){
                                    RouteHelper.goVip();
                                    finish();
                                } else {
                                    RouteHelper.goMain();
                                    finish();
                                }
                            }
                        }, throwable -> {
                            // If loading user info fails, the screen falls back to main.
                            RouteHelper.goMain();
                            finish();
                        }));
            }

        };
        // Routing runs at least 2000 ms after chooseGo; if the activity is destroyed first,
        // onDestroy removes the task.
        UIHandler.get().postDelayed(mRunnable, 2000);

        // OpenInstall
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // Both branches only log the install data returned by OpenInstall.
        OpenInstall.getInstallCanRetry(new AppInstallRetryAdapter() {
            @Override
            public void onInstall(AppData appData, boolean sdkCanRetry) {
                if (sdkCanRetry) {
                    Log.v(TAG, "getWakeUp : wakeupData = " + appData);
                } else {
                    String channelCode = appData.getChannel();
                    String bindData = appData.getData();
                    Log.v(TAG, "getWakeUp : wakeupData = " + appData);
                }
            }
        }, 5);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity is checked for wake-up data through the
        // same adapter as the launching intent.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task keeps routing and finish from running after the activity is
        // destroyed.
        if (mRunnable != null){
            UIHandler.get().removeCallbacks(mRunnable);
        }
        super.onDestroy();
        wakeUpAdapter = null;
    }

    /**
     * 唤醒参数拉取接口回调
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            // Only logs the wake-up data; the channel and bind data go no further.
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d(TAG, "getWakeUp : wakeupData = " + appData);
        }
    };

}
