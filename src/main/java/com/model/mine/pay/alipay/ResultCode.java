/*
 * Maps Alipay resultStatus strings to an int and to a Chinese message for the user.
 */
package com.model.mine.pay.alipay;

/**
 * Alipay resultStatus codes as numbers and as text for the user.
 */
public class ResultCode {
    /**
     * Used when resultStatus is missing or not a number.
     */
    public static final int CODE_UNKNOWN = -1;

    private ResultCode() {
    }

    /**
     * Example: "9000" gives 9000, while null or "abc" make parseInt throw and give CODE_UNKNOWN.
     */
    public static int getIntCodeByString(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return CODE_UNKNOWN;
        }
    }

    /**
     * Null gets its own text; any code not listed, such as "1234" or " 9000" with a leading space,
     * falls to the default failure text.
     */
    public static String getTextByCode(String code) {
        if (code == null) {
            return "支付结果未知";
        }
        switch (code) {
            case "9000":
                return "支付成功";
            case "8000":
                return "正在处理中，支付结果未知";
            case "4000":
                return "订单支付失败";
            case "5000":
                return "重复请求";
            case "6001":
                return "用户中途取消";
            case "6002":
                return "网络连接出错";
            case "6004":
                return "支付结果未知，请查询订单";
            default:
                return "支付失败";
        }
    }
}
