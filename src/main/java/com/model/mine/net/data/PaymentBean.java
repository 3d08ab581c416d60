package com.model.mine.net.data;

import com.google.gson.annotations.SerializedName;

/**
 * Order data from /v1/trades.payment and v2/trades.order. out_trade_no is kept to query the order
 * later; the WeChat fields fill a PayReq, body is the Alipay order string, and total > 0 on a
 * queried order means it has been paid.
 */
public class PaymentBean {
    /**
     * 商户订单号
     */
    public String out_trade_no;
    /**
     * 已支付金额，大于0表示订单已支付
     */
    public int total;
    /**
     * 支付宝订单串
     */
    public String body;

    /**
     * 微信支付参数
     */
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public long timestamp;
    public String sign;
    /**
     * "package" is a Java keyword, so the field carries another name.
     */
    @SerializedName("package")
    public String packageX;
}
