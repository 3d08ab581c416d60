/*
 * Retrofit endpoint declarations. getDevicesAccess posts a DevicesBody as JSON body to
 * v1/event.start and eventPage posts form-encoded visit_page and is_start fields to
 * v1/event.visit.
 */
package com.model.common.network.url;

import com.model.common.network.entity.DevicesBean;
import com.model.common.network.entity.DevicesBody;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonApiService {
    @POST("v1/event.start")
    CompletableCall<DevicesBean> getDevicesAccess(@Body DevicesBody devicesBody);

    @POST("v1/event.visit")
    @FormUrlEncoded
    CompletableCall<Object> eventPage(@Field("visit_page") String visit_page,@Field("is_start") int is_start);
}
