package com.model.mine.pay;

import android.app.Activity;

import com.model.mine.pay.callback.IPayCallback;

/**
 * One implementation per payment channel, and T fixes the order type it accepts.
 */
public interface IPayStrategy<T extends IPay> {
    /**
     * 支付接口
     * @param activity 活动页
     * @param orderInfo 订单对象
     */
    void pay(Activity activity, T orderInfo, IPayCallback callback);
}
