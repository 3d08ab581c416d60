/*
 * Declares Retrofit calls for Baidu image, face, OCR and translation endpoints, each returning a
 * CompletableCall. Every call but advancedGeneral wraps a BdOcrBean, and advancedGeneral wraps a
 * list of its PictureResultDTO. Most calls pass access_token as a query parameter and send the
 * image and options as form fields, while picTranslate sends multipart parts instead.
 * getAccessToken takes only an appid, and its reply type has an access_token field, which is the
 * value the other Baidu calls take. Document conversion runs in two calls: uploadDocConvert starts
 * the job, and getDocConvert asks for the result by the task_id that BdOcrBean can carry back.
 */
package com.model.camera.network.url;

import com.model.camera.network.entity.BdOcrBean;
import com.model.network.mvc.CompletableCall;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BaiDuApiService {
    String headerName = "BaseUrlName:baidu";

    /**
     * 获取token
     *
     * @param appid
     */
    @GET("/v1/baiduOcr.accessToken")
    CompletableCall<BdOcrBean> getAccessToken(@Query("appid") String appid);

    /**
     * 图片除雾
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/dehaze")
    CompletableCall<BdOcrBean> Defogging(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 人脸检测
     *
     * @param access_token
     * @param image_type
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/face/v3/detect")
    CompletableCall<BdOcrBean> detectUser(@Query("access_token") String access_token,
                                          @Field("image") String image,
                                          @Field("image_type") String image_type,
                                          @Field("max_face_num") int MaxFaceNum);

    /**
     * 图像文档校正
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/doc_repair")
    CompletableCall<BdOcrBean> doc_repair(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 图像对比度增强
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/contrast_enhance")
    CompletableCall<BdOcrBean> contrast_enhance(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 图像清晰度增强 百度
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/image_definition_enhance")
    CompletableCall<BdOcrBean> image_definition_enhance(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 黑白图像上色
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/colourize")
    CompletableCall<BdOcrBean> blackToColoring(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 图片去摩尔纹
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/remove_moire")
    CompletableCall<BdOcrBean> removeMoire(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 图片去噪
     *
     * @param access_token
     * @param image        图片
     * @param option       去噪强度
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-process/v1/denoise")
    CompletableCall<BdOcrBean> removeNoise(@Query("access_token") String access_token, @Field("image") String image, @Field("option") int option);

    /**
     * 图片去手写文字
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/ocr/v1/remove_handwriting")
    CompletableCall<BdOcrBean> removeWord(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 人像分割
     *
     * @param access_token
     * @param image        图片
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/image-classify/v1/body_seg")
    CompletableCall<BdOcrBean> getUserPic(@Query("access_token") String access_token, @Field("image") String image);

    /**
     * 高精度通用物体识别
     *
     * @param url
     * @param access_token
     * @param image        图片
     * @param baike_num
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST
    CompletableCall<List<BdOcrBean.PictureResultDTO>> advancedGeneral(@Url String url, @Query("access_token") String access_token, @Field("image") String image, @Field("baike_num") int baike_num);

    /**
     * 智能图片翻译
     *
     * @param access_token
     * @param partList
     */
    @Multipart
    @Headers(headerName)
    @POST("file/2.0/mt/pictrans/v1")
    CompletableCall<BdOcrBean> picTranslate(@Query("access_token") String access_token, @Part List<MultipartBody.Part> partList);

    /**
     * 后台进行擦除
     *
     * @param appid
     * @param image
     */
    @FormUrlEncoded
    @POST("v1/baiduOcr.imgInpainting")
    CompletableCall<BdOcrBean> paintPicture(@Field("appid") String appid, @Field("rectangle") JSONObject jsonString, @Field("image") String image);

    /**
     * 文档格式转换v2
     *
     * @param access_token
     * @param image
     * @param pdf_file
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/ocr/v1/doc_convert/request")
    CompletableCall<BdOcrBean> uploadDocConvert(@Query("access_token") String access_token, @Field("image") String image, @Field("pdf_file") String pdf_file);

    /**
     * 文档格式转换获取结果v2
     *
     * @param access_token
     * @param task_id
     */
    @FormUrlEncoded
    @Headers(headerName)
    @POST("rest/2.0/ocr/v1/doc_convert/get_request_result")
    CompletableCall<BdOcrBean> getDocConvert(@Query("access_token") String access_token, @Field("task_id") String task_id);
}
