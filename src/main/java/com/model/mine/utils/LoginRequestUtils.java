/*
 * Wraps the login network request in an RxJava Observable. login builds a body whose credential
 * fields depend on the login type. On subscription it enqueues the Retrofit call and forwards the
 * returned bean, or the error message, to the subscriber. applySchedulers is a reusable
 * transformer that moves the subscription work to the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.model.mine.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonObject;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;

public class LoginRequestUtils {
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<LoginBean> login(Context context,String type,String phone,String uid){
        LoginBody loginBody = new LoginBody();
        JsonObject jsonObject = new JsonObject();
        // type.equals needs a non-null type. Any type other than "phone" or "umeng" leaves the
        // JSON object empty, but it is still sent under that type.
        if (type.equals("phone")) {
            jsonObject.addProperty("phone",phone);
            jsonObject.addProperty("code",uid);
        }else if (type.equals("umeng")){
            jsonObject.addProperty("token",uid);
        }

        loginBody.code=jsonObject;
        loginBody.type=type;
        // Nothing is sent until subscription. Each subscription enqueues its own call, all of them
        // using the same prepared loginBody.
        return Observable.create(new ObservableOnSubscribe<LoginBean>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(ObservableEmitter<LoginBean> e) {

                RetrofitHelper.create(LoginApiService.class).login(loginBody).enqueue(new NetWorkCallback<LoginBean>(context) {

                    @Override
                    protected void onSuccess(Call<LoginBean> call, LoginBean loginBean) {
                        e.onNext(loginBean);
                        e.onComplete();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Only the message is passed on and the numeric code is dropped, so
                        // subscribers see a plain Exception.
                        e.onError(new Exception(msg));
                    }
                });
            }
        });
    }


}
