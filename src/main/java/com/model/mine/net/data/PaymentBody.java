/*
 * Request body for the payment call; quantity and is_temp start at 1 unless a caller overwrites
 * them.
 */
package com.model.mine.net.data;

public class PaymentBody {
    /**
     * 支付标题
     */
    public String pay_title;
    /**
     * 支付类型
     */
    public String pay_type;
    /**
     * 商品类型
     */
    public String goods_type;
    /**
     * 商品ID
     */
    public int goods_id;

    /**
     * 商品数量
     */
    public int quantity = 1;

    public int is_temp = 1;

}
