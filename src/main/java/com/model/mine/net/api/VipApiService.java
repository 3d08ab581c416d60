/*
 * Declares the Retrofit calls for the membership purchase flow. Two GET endpoints load the page
 * and price configuration, and payment posts a PaymentBody as the request body. queryOder looks up
 * an order through the order_id query parameter. Each call returns a CompletableCall typed to its
 * response bean.
 */
package com.model.mine.net.api;

import com.model.mine.net.data.PaymentBean;
import com.model.mine.net.data.PaymentBody;
import com.model.mine.net.data.UserPaymentComment;
import com.model.mine.net.data.UserPaymentType;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VipApiService {
    /**
     * 获取vip配置
     */
    @GET("/v1/page.userPaymentComment")
    CompletableCall<UserPaymentComment> userPaymentComment();

    /**
     * 获取vip付费详情配置
     */
    @GET("/v1.1/page.userPaymentType")
    CompletableCall<UserPaymentType> userPaymentType();

    /**
     * 查询订单
     *
     * @param orderId 订单ID
     */
    @GET("v2/trades.order")
    CompletableCall<PaymentBean> queryOder(@Query("order_id") String orderId);

    /**
     * 订单付费
     */
    @POST("/v1/trades.payment")
    CompletableCall<PaymentBean> payment(@Body PaymentBody paymentBody);

}
