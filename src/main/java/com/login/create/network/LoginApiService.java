/*
 * Declares the Retrofit endpoints of the login module, each returning a CompletableCall that
 * callers enqueue. The form-encoded POSTs send fields, the two protocol GETs return a DevicesBean
 * whose body carries the link, and login posts a LoginBody as the JSON body.
 */
package com.login.create.network;

import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.model.common.network.entity.DevicesBean;
import com.model.network.model.UserModel;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginApiService {

    /**
     * 点击合作统计
     */
    @FormUrlEncoded
    @POST("v2/event.click")
    CompletableCall<Object> uploadClick(@Field("fun") String fun);

    /**
     * 协议链接
     */
    @GET("v1/page.youthProtocol")
    CompletableCall<DevicesBean> queryYoungstersUrl();

    /**
     * 协议链接
     */
    @GET("v1/page.vipProtocol/{type}")
    CompletableCall<DevicesBean> queryVipProtocol(@Path("type") String type);


    /**
     * 获取用户信息
     */
    @GET("v1/user.info")
    CompletableCall<UserModel.UserDTO> queryUserInfo();

    /**
     * 针对userInfo 只支持昵称、头像
     */
    @FormUrlEncoded
    @POST("v1/user.info")
    CompletableCall<UserModel.UserDTO> updateUserInfo(@Field("avatar") String avatar, @Field("nick") String nick);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/v1/passport.smscode")
    CompletableCall<Object> getCode(@Field("phone") String phone);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the v1 and v2 paths without it. type and code are filled in by
     * LoginRequestUtils.login.
     */
    @POST("/v1/passport.login")
    CompletableCall<LoginBean> login(@Body LoginBody body);

}
