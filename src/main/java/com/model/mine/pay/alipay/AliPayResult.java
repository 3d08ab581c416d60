package com.model.mine.pay.alipay;

import java.util.Map;

/**
 * Reads the result map PayTask.payV2 returns; resultStatus is the code ResultCode explains.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
