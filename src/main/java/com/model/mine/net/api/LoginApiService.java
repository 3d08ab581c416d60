package com.model.mine.net.api;

import com.login.create.network.entity.LoginBean;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Phone login requests. In Retrofit, paths that start with a slash resolve from the host root, and
 * the others resolve against the base URL's path.
 */
public interface LoginApiService {
    /**
     * 发送验证码
     *
     * @param phone 手机号码
     */
    @FormUrlEncoded
    @POST("/v1/passport.smscode")
    CompletableCall<Object> getCode(@Field("phone") String phone);

    /**
     * 登录注册
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("/v1/passport.regBind")
    CompletableCall<LoginBean> register(@Field("phone") String phone, @Field("code") String code);

    /**
     * 微信登录绑定手机号
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("v1/passport.regBind ")
    CompletableCall<LoginBean> bindPhone(@Field("phone") String phone, @Field("code") String code);

}
