package com.model.mine.pay.alipay;

import com.model.mine.pay.IPay;

/**
 * Alipay order: the signed order string the server returns, handed to PayTask.payV2 as is.
 */
public class AliPayImpl implements IPay {
    private String payForm;

    public String getPayForm() {
        return payForm;
    }

    public void setPayForm(String payForm) {
        this.payForm = payForm;
    }
}
