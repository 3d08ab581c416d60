/*
 * Response bean for the payment detail page. It holds a total, the list of purchasable VipItemBean
 * entries, and a public paytools list of payment options, each with an id, name and appid.
 */
package com.model.mine.net.data;

import java.util.List;

/**
 * @Description: 用户支付详情页（v1.1版本）
 */
public class UserPaymentType {

    private int total;

    private List<VipItemBean> list;

    public List<PayTypeBean> paytools;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VipItemBean> getList() {
        return list;
    }

    public void setList(List<VipItemBean> list) {
        this.list = list;
    }

    public static class PayTypeBean {
        public int id;
        public String name;
        public String appid;
    }

}
