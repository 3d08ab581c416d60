/*
 * Retrofit GET endpoint that returns the latest version record.
 */
package com.model.mine.version;

import com.model.network.mvc.CompletableCall;

import retrofit2.http.GET;

public interface VersionUrl {

    @GET("v1/page.version")
    CompletableCall<VersionBean> queryVersion();

}
