/*
 * Declares the three outcomes a payment flow reports: success, cancellation, or failure with a
 * numeric type and message.
 */
package com.model.mine.pay.callback;

/**
 * ================================================
 * 描述：支付结果回调
 * ================================================
 */
public interface IPayCallback {
    void success();

    void cancel();

    void failed(int type, String error);
}
