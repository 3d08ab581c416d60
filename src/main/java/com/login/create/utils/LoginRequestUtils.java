/*
 * Builds RxJava Observables around the SMS-code and login requests. Each request is sent when an
 * observer subscribes, and sent again for each further subscriber. applySchedulers is a
 * transformer that callers compose onto these streams to subscribe on the io scheduler and observe
 * on the main thread. Errors carry only the server message, wrapped in a plain Exception.
 */
package com.login.create.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;

public class LoginRequestUtils {
    private static final String TAG = "ActivityName:Login";

    /**
     * Observable的统一线程处理
     *
     * @param <T> 指定的泛型类型
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn decides the thread on which the create lambda runs and calls enqueue.
        // observeOn moves every emission to the main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * On success emits the fixed text "验证码已发送" (the code has been sent) and completes. The
     * response body is ignored.
     */
    public static Observable<String> getCode(Context context, String phone) {
        return Observable.<String>create(
                emitter -> RetrofitHelper.create(LoginApiService.class).getCode(phone)
                        .enqueue(new NetWorkCallback<Object>(context) {
                            @Override
                            protected void onSuccess(Call<Object> call, Object login) {
                                emitter.onNext("验证码已发送");
                                emitter.onComplete();
                            }

                            @Override
                            protected void onError(int code, String message) {
                                // Plain onError is used, so a failure that arrives after the
                                // subscriber has disposed goes to RxJavaPlugins.onError.
                                emitter.onError(new Exception(message));
                            }
                        }));
    }

    /**
     * 登录
     *
     * @param type 登录类型
     * @param code code
     */
    public static Observable<LoginBean> login(Context context, String type, String phone, String credential, JsonObject code) {


        // The body is built when login is called, not at subscription, and every subscription
        // sends this same LoginBody.
        LoginBody loginBody = new LoginBody();
        JsonObject object = new JsonObject();
        // A null type makes this switch throw NullPointerException before any request is built.
        switch (type) {
            // For phone login, code becomes {"phone": phone, "code": credential}.
            case "phone":
                object.addProperty("phone", phone);
                object.addProperty("code", credential);
                loginBody.code = object;
                break;
            // For umeng login, code becomes {"token": credential}, and phone is not used.
            case "umeng":
                object.addProperty("token", credential);
                loginBody.code = object;
                break;
            // For wechat login, the caller's JsonObject is passed through as is, and phone and
            // credential are not used.
            case "wechat":
                loginBody.code = code;
                break;
            // Any other type leaves code untouched, so the request carries only the type.
            default:
                break;
        }
        // type is set for every branch, unknown ones included, so the server receives the value as
        // given.
        loginBody.type = type;
        return Observable.<LoginBean>create(
                emitter -> RetrofitHelper.create(LoginApiService.class).login(loginBody)
                        .enqueue(new NetWorkCallback<LoginBean>(context) {
                            @Override
                            protected void onSuccess(Call<LoginBean> call, LoginBean login) {
                                emitter.onNext(login);
                                emitter.onComplete();
                            }

                            @Override
                            protected void onError(int code, String message) {
                                emitter.onError(new Exception(message));
                            }
                        }));
    }


}
