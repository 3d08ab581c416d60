/*
 * Builds and caches the service proxies for the app's HTTP interfaces. create keeps one proxy per
 * interface in a concurrent map, each made from a single lazily built Retrofit whose OkHttp client
 * runs every request through intercept. intercept first moves a request to another host when a
 * header names one, with moveTo keeping the path relative to that host, and then adds the stored
 * credentials. The adapter factory lets service methods return CompletableCall by having Retrofit
 * hand it the raw response body, so the Gson converter here only serialises request bodies.
 */
package com.model.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.network.base.basic.Constants;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.model.network.mvc.CompletableCall;
import com.model.network.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the service interfaces. All requests go to Constants.BASE_URL; a request with header
 * "BaseUrlName: baidu" or "BaseUrlName: textin" is moved to that service's host. Each request
 * carries the device "authorization" and the user's "token" when they are known.
 */
public class RetrofitHelper {

    private static final String HEADER_BASE_URL = "BaseUrlName";

    /**
     * Volatile so the double-checked locking in retrofit() never hands another thread a reference
     * before the built instance is visible.
     */
    private static volatile Retrofit retrofit;
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <S> S create(Class<S> service) {
        // computeIfAbsent builds each interface's proxy at most once, so a second
        // create(FooApi.class) returns the same object.
        return (S) SERVICES.computeIfAbsent(service, c -> retrofit().create(c));
    }

    private static Retrofit retrofit() {
        // Checked again under the lock so that two threads racing on the first call build only one
        // instance.
        if (retrofit == null) {
            synchronized (RetrofitHelper.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(RetrofitHelper::intercept)
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.BASE_URL)
                            .client(client)
                            .addCallAdapterFactory(new CompletableCallAdapterFactory())
                            // request bodies (@Body beans) only; answers are read by CompletableCall
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    private static okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String target = request.header(HEADER_BASE_URL);
        if (target != null) {
            // The routing header is consumed here and is not sent to the server.
            builder.removeHeader(HEADER_BASE_URL);
            // Any value other than the two names falls back to BASE_URL, which keeps the request
            // on the default host.
            HttpUrl host = HttpUrl.get("baidu".equals(target) ? Constants.BAIDU_URL
                    : "textin".equals(target) ? Constants.TEXTIN_URL : Constants.BASE_URL);
            builder.url(moveTo(request.url(), host));
        }
        // Before the application context is set, the stored authorization is skipped and the
        // request goes out without it.
        if (NetworkApplication.context != null) {
            Object authorization = SharedPreferencesUtil.getData(NetworkApplication.context, "authorization", "");
            if (authorization != null && !TextUtils.isEmpty(authorization.toString())) {
                builder.header("authorization", authorization.toString());
            }
        }
        // token is added only for a logged-in user with a non-empty token. header() replaces any
        // value the service method already set.
        UserModel user = NetworkApplication.getUser_2();
        if (user != null && !TextUtils.isEmpty(user.token)) {
            builder.header("token", user.token);
        }
        return chain.proceed(builder.build());
    }

    /**
     * url (made under BASE_URL) with the scheme, host and port of host and its path under host's
     * path.
     */
    private static HttpUrl moveTo(HttpUrl url, HttpUrl host) {
        // Example: with a BASE_URL path of /api/ and a request path of /api/v1/item, path becomes
        // v1/item. Under a host path of /ocr/ the result is /ocr/v1/item, and the query is kept
        // from url.
        String basePath = HttpUrl.get(Constants.BASE_URL).encodedPath();
        String path = url.encodedPath();
        if (path.startsWith(basePath)) {
            path = path.substring(basePath.length());
        } else if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return url.newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .encodedPath(host.encodedPath() + path)
                .build();
    }

    /**
     * Turns service methods returning CompletableCall&lt;T&gt; into a call of the raw answer
     * body, unwrapped into T by CompletableCall.
     */
    private static class CompletableCallAdapterFactory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters for return types that are not
            // CompletableCall.
            if (getRawType(returnType) != CompletableCall.class) {
                return null;
            }
            // A raw CompletableCall without a type argument is parsed as Object.
            Type dataType = returnType instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
            return new CallAdapter<ResponseBody, CompletableCall<?>>() {
                @NonNull
                @Override
                public Type responseType() {
                    // Asking Retrofit for ResponseBody keeps the Gson converter out of responses,
                    // because CompletableCall reads the text itself.
                    return ResponseBody.class;
                }

                @NonNull
                @Override
                public CompletableCall<?> adapt(@NonNull Call<ResponseBody> call) {
                    return new CompletableCall<>(call, dataType);
                }
            };
        }
    }
}
