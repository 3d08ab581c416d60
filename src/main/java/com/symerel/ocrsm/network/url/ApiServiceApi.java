/*
 * Declares a Retrofit multipart POST to v2/docs.webOffice that sends one file part and delivers
 * the parsed WebOfficeBean through a CompletableCall.
 */
package com.symerel.ocrsm.network.url;

import com.model.network.mvc.CompletableCall;
import com.symerel.ocrsm.network.entity.WebOfficeBean;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiServiceApi {

    @Multipart
    @POST("v2/docs.webOffice")
    CompletableCall<WebOfficeBean> uploadFile(@Part MultipartBody.Part file);
}
