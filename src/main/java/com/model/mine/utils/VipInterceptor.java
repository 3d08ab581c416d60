/*
 * Gates navigation to route targets marked with RouteVipAnnotation. Targets that are unmarked or
 * whose value is false pass straight through, as do VIP users and calls made with no top activity.
 * For other users it asks the server how many uses of the annotated benefit remain. If any remain,
 * it spends the annotated number and then continues the route. Every other outcome (null result,
 * zero remainder, or either request failing) opens the VIP page through RouteHelper.goVip instead
 * of continuing.
 */
package com.model.mine.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.model.mine.biz.UserBiz;
import com.model.mine.net.api.MineApiService;
import com.model.mine.net.data.UseNumberBean;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.RouteHelper;

import retrofit2.Call;

public class VipInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback)  {

        // The top activity is the context given to the network callbacks; when there is none, the
        // whole check is skipped and navigation proceeds.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity==null){
            callback.onContinue(postcard);
            return;
        }

        final Class<?> destination = postcard.getDestination();
        // getDestination is the class the route resolves to; the annotation is visible through
        // reflection only because it has RUNTIME retention.
        RouteVipAnnotation routeVipAnnotation = destination.getAnnotation(RouteVipAnnotation.class);
        if (routeVipAnnotation != null) {
            boolean value = routeVipAnnotation.value();
            int number = routeVipAnnotation.number();
            if (value) {//表示需要执行
                // VIP users skip both server calls and spend nothing.
                if (UserBiz.get().isVip()) {
                    callback.onContinue(postcard);
                } else {
                    String type = routeVipAnnotation.type();
                    RetrofitHelper.create(MineApiService.class).queryUserNumber(type).enqueue(new NetWorkCallback<UseNumberBean>(activity) {
                        @Override
                        protected void onSuccess(Call<UseNumberBean> call, UseNumberBean result) {
                            if (result == null) {
                                RouteHelper.goVip();
                            } else {
                                // Only remainder > 0 is checked here, not remainder >= number. For
                                // example, remainder 1 with number 3 still calls UserNumber with
                                // 3, and that call's success or error decides the outcome.
                                int remainder = result.remainder;
                                if (remainder > 0) {
                                   //使用权限
                                    RetrofitHelper.create(MineApiService.class).UserNumber(number,type).enqueue(new NetWorkCallback<Object>(activity) {
                                        @Override
                                        protected void onSuccess(Call<Object> call, Object result) {
                                            // The route continues only after the spend request
                                            // succeeds, so the benefit is used before the page
                                            // opens.
                                            callback.onContinue(postcard);
                                        }

                                        @Override
                                        protected void onError(int code, String msg) {
                                            RouteHelper.goVip();
                                        }
                                    });
                                } else {
                                    RouteHelper.goVip();
                                }
                            }

                        }

                        @Override
                        protected void onError(int code, String msg) {
                            RouteHelper.goVip();
                        }
                    });


                }
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }


    }
}
