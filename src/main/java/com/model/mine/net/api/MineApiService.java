package com.model.mine.net.api;

import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.model.mine.net.data.UseNumberBean;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account requests for the mine module. getCode, register and bindPhone hit the same endpoints as
 * LoginApiService. queryUserNumber (GET) and UserNumber (POST) share v1/event.consume: one reads
 * the remaining counts, the other reports a use. UserNumber sends number as a float field, so 1f
 * goes out as "1.0". logout has no fields and posts an empty body.
 */
public interface MineApiService {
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
    CompletableCall<LoginBean> register(@Field("phone") String phone,
                                        @Field("code") String code);

    /**
     * 微信登录绑定手机号
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("v1/passport.regBind ")
    CompletableCall<LoginBean> bindPhone(@Field("phone") String phone, @Field("code") String code);


    /**
     * 更换手机号
     *
     * @param newPhone 新手机号码
     * @param code     验证码
     */
    @FormUrlEncoded
    @POST("v1/user.replacePhone")
    CompletableCall<Object> changePhone(@Field("phone") String newPhone, @Field("code") String code);

    /**
     * 退出登录
     */
    @POST("v1/user.cancel ")
    CompletableCall<Object> logout();

    /**
     * 用户登录
     */
    @POST("/v1/passport.login")
    CompletableCall<LoginBean> login(@Body LoginBody loginBody);

    /**
     * 用户剩余次数查询
     * @param useType 使用类型
     * */
    @GET("v1/event.consume")
    CompletableCall<UseNumberBean> queryUserNumber(@Query("use_type") String useType);

    /**
     * 用户使用次数
     * @param number 使用次数
     * @param useType 使用类型
     * */
    @FormUrlEncoded
    @POST("v1/event.consume")
    CompletableCall<Object> UserNumber(@Field("number") float number, @Field("use_type") String useType);
}
