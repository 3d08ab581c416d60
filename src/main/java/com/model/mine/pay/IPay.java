package com.model.mine.pay;

/**
 * 支付订单信息的标记接口
 */
public interface IPay {
}
