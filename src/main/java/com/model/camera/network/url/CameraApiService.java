/*
 * Declares Retrofit calls to the app's own v1 endpoints, which take no access token and set no
 * extra headers. mattingSeal, scanCount and photoCardMark all send a link to an uploaded picture
 * as the url form field rather than image data. uploadToken takes no arguments and returns a
 * CameraBean. Heart-rate records are read one page at a time through page and limit, and written
 * one value per call.
 */
package com.model.camera.network.url;

import com.model.camera.network.entity.CameraBean;
import com.model.camera.network.entity.CountNumberBean;
import com.model.camera.network.entity.MeasureHistoryBean;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CameraApiService {
    /**
     * 上传token
     */
    @POST("v1/user.uploadToken")
    CompletableCall<CameraBean> uploadToken();

    /**
     * 图章前置类扣图
     *
     * @param path 上传图片的链接
     */
    @FormUrlEncoded
    @POST("v1/imageai.mattingSeal")
    CompletableCall<CameraBean> mattingSeal(@Field("url") String path);

    /**
     * 统计
     *
     * @param path 上传图片的链接
     */
    @FormUrlEncoded
    @POST("v1/countpt.prod ")
    CompletableCall<CountNumberBean> scanCount(@Field("url") String path, @Field("pt") String pt);

    /**
     * 心率测量记录
     */
    @GET("v1/user.heartrateLog")
    CompletableCall<MeasureHistoryBean> queryMeasureHistory(@Query("page") int page, @Query("limit") int pageSize);

    /**
     * Posts to the same path that queryMeasureHistory reads with GET, sending one heart-rate value
     * as the value form field. The reply body is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("v1/user.heartrateLog")
    CompletableCall<Object> uploadHeart(@Field("value") int heartBeat);

    /**
     * 证件照换底
     *
     * @param width      输出图片宽度
     * @param height     输出图片高度
     * @param background 底色
     * @param filter     滤镜
     * @param offset     调整中心偏移
     * @param buffing    美颜强度
     * @param whitening  美白强度
     * @param thinface   瘦脸强度
     * @param redlips    红唇强度
     * @param path       上传图片的链接
     */
    @FormUrlEncoded
    @POST("v1/photo.card")
    CompletableCall<CameraBean> photoCardMark(@Field("width") int width,
                                              @Field("height") int height,
                                              @Field("background") String background,
                                              @Field("filter") int filter,
                                              @Field("offset") int offset,
                                              @Field("buffing") int buffing,
                                              @Field("whitening") int whitening,
                                              @Field("thinface") int thinface,
                                              @Field("redlips") int redlips,
                                              @Field("url") String path);
}
