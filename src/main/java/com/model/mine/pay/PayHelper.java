package com.model.mine.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.model.mine.pay.callback.IPayCallback;

/**
 * Entry point for paying through one channel, and the installed-app check the channels share.
 */
public class PayHelper {

    private PayHelper() {
    }

    /**
     * 发起支付：交给对应渠道的策略执行，结果通过 callback 返回
     */
    public static <T extends IPay> void pay(IPayStrategy<T> strategy, Activity activity, T orderInfo, IPayCallback callback) {
        strategy.pay(activity, orderInfo, callback);
    }

    /**
     * 判断手机是否安装了指定包名的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
