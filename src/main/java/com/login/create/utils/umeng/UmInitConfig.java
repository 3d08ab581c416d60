/*
 * Starts the analytics, sharing, push and one-tap verification SDKs in one pass through UMInit,
 * which calls UMConfigure.init before any other setup and runs initUpush partway through.
 * initUpush creates the main-thread Handler kept in the handler field. It then installs a message
 * handler that draws builder_id 1 notifications from a custom layout and posts custom messages to
 * that Handler. Last, it installs a notification click handler and registers the device for push.
 */
package com.login.create.utils.umeng;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.model.common.R;
import com.model.common.base.CommonApplication;
import com.model.util.KVUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UmInitConfig {

    /**
     * Action string of the registration broadcast; a receiver must filter on this exact value to
     * hear it.
     */
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    private static final String TAG = "ActivityName:UM";

    public void UMInit(Context context, String channelName) {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", channelName, UMConfigure.DEVICE_TYPE_PHONE, "");

        // Builds the provider authority from the package name, so a package com.example.app gives
        // com.example.app.FileProvider. Both the share config and WeChat use it, so it has to
        // match the FileProvider authority the app declares.
        String filePath = Utils.getApp().getApplicationContext().getPackageName() + ".FileProvider";
        //设置相应的fileprovider path
        PlatformConfig.setFileProvider(filePath);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //微信使用的FileProvider
        PlatformConfig.setWXFileProvider(filePath);
        //关闭友盟的崩溃捕获
        MobclickAgent.setCatchUncaughtExceptions(false);

        //推送初始化
        initUpush(context);

        UMConfigure.setProcessEvent(true);
        //页面采集模式：自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // getInstance receives the application-wide context from CommonApplication, not the
        // context argument. Both token callbacks only log, so pre-fetch and token results are not
        // acted on here.
        UMVerifyHelper mAuthHelper = UMVerifyHelper.getInstance(CommonApplication.context, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                //执行预取号或获取token成功时的回调函数。
                Log.w(TAG, "onTokenSuccess");
            }

            @Override
            public void onTokenFailed(String ret) {
                //执行预取号或获取token失败时的回调函数。
                Log.e(TAG, "onTokenFailed: " + ret);
            }
        });
        //打开日志
        mAuthHelper.setLoggerEnable(true);
        //设置一键登录SDK的授权信息
        mAuthHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
    }

    /**
     * Assigned at the start of initUpush, before the message handler that uses it is installed, so
     * it is set whenever a custom message arrives.
     */
    private Handler handler;

    /**
     * 友盟推送基本设置
     *
     * @param context 全局Context
     */
    private void initUpush(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        handler = new Handler(Looper.getMainLooper());
        //通知提示音模式
        mPushAgent.setNotificationPlaySound(1);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                //调用super，会展示通知，不调用super，则不展示通知。
                super.dealWithNotificationMessage(context, msg);
            }

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Push callbacks may arrive off the main thread. The click tracking and the Toast
                // are therefore posted to the main-looper Handler, since a Toast needs a looper
                // thread.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        //自定义消息的点击统计
                        UTrack.getInstance().trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // builder_id 1 selects a RemoteViews notification built from notification_view
                // with the message's title, text and both icons; it cancels itself when tapped.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder;
                        // From API 26 on, a notification needs a channel, so the SDK's default
                        // channel id is used; older levels use the channel-less constructor.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = UPushNotificationChannel.getDefaultMode(context);
                            builder = new Notification.Builder(context, channel.getId());
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        // getSmallIconId is called twice, once for the layout's icon and once for
                        // the status-bar icon, which Android requires on every notification.
                        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //其他builder_id使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        /**
         * 自定义通知点击行为的回调处理
         */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // Launch, URL and activity actions keep the SDK's default behaviour. Only the custom
            // action differs: it shows the message's custom payload as a long Toast.
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        /**
         * 注册推送服务，每次调用register方法都会回调该接口
         */
        mPushAgent.register(new UPushRegisterCallback() {

            // Success and failure send the same broadcast with no extras, so a receiver can't tell
            // the outcome from the intent. The device token is kept as KV PUSH_ID, which the splash sends.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                KVUtils.get().putString("PUSH_ID", deviceToken);
                context.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }

            @Override
            public void onFailure(String s, String s1) {
                context.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }
        });
    }

}
