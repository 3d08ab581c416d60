package com.model.camera.network.url;

import com.model.camera.network.entity.TextInBean;
import com.model.network.mvc.CompletableCall;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * TextIn recognition: the image is the raw request body, url the api path with its query.
 */
public interface TextInService {

    @Headers("BaseUrlName:textin")
    @POST
    CompletableCall<TextInBean> TextInRequest(@Url String url, @Body RequestBody body);
}
