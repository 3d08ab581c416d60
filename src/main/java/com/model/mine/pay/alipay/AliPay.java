/*
 * Runs an Alipay payment off the main thread and reports the outcome to an IPayCallback on the
 * main thread. pay stores the order and callback, then starts a worker thread. That thread calls
 * PayTask.payV2 with the order's pay form and posts the result map to a main-looper Handler. The
 * Handler turns the result status into a success, cancel or failure call.
 */
package com.model.mine.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.model.mine.pay.IPayStrategy;
import com.model.mine.pay.PayHelper;
import com.model.mine.pay.callback.IPayCallback;

import java.util.Map;

public class AliPay implements IPayStrategy<AliPayImpl> {
    /**
     * Static so the static Handler can reach it. Each pay call replaces it, so an earlier result
     * still pending goes to the newest callback.
     */
    private static IPayCallback callback;
    private Activity mActivity;
    private AliPayImpl aliPay;

    /**
     * Tags the posted message so the handler ignores messages with any other what value.
     */
    private static final int SDK_PAY_FLAG = 6406;
    private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                String resultStatus = new AliPayResult((Map<String, String>) msg.obj).getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (callback != null) {
                        callback.success();
                    }
                }else if (TextUtils.equals(resultStatus, "6001")) {
                    if (callback != null) {
                        callback.cancel();
                    }
                } else {
                    if (callback != null) {
                        // Any status other than 9000 or 6001 ends here; ResultCode turns the
                        // status string into an int code and a text for the failure call.
                        callback.failed(ResultCode.getIntCodeByString(resultStatus), ResultCode.getTextByCode(resultStatus));
                    }
                }
            }
        }
    };

    @Override
    public void pay(Activity activity, AliPayImpl orderInfo, IPayCallback ipayCallback) {
        mActivity = activity;
        aliPay = orderInfo;
        callback = ipayCallback;

        Runnable payRun = () -> {
            Map<String, String> result = new PayTask(mActivity).payV2(aliPay.getPayForm(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRun);
        payThread.start();

    }

    /**
     * 判断手机是否安装支付宝客户端
     */
    public static boolean isAlipayInstalled(Context context){
        return PayHelper.isAppInstalled(context,"com.eg.android.AlipayGphone");
    }

}
