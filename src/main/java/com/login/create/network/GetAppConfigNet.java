/*
 * Wraps the login module's API calls in static helpers that enqueue asynchronous Retrofit calls
 * through NetWorkCallback and pass results to small callback interfaces or an RxJava Observable.
 * Protocol lookups store the returned body in shared Constants.ProtocolValue fields. The
 * youth-protocol link is fetched only while its field is empty, so later calls answer from that
 * field at once. Both user-info queries replace the user held by CommonApplication, save it
 * through setUser and post a REFRESH_USER EventBus event so other screens can reload. On failure
 * the helpers show the server message as a toast, except the click upload, which only logs.
 */
package com.login.create.network;

import android.content.Context;
import android.util.Log;

import com.login.create.base.LoginApplication;
import com.login.create.network.entity.EventConstant;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.network.entity.DevicesBean;
import com.model.network.base.basic.Constants;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.StringUtils;
import com.model.util.ToastUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class GetAppConfigNet {
    private static final String TAG = "ActivityName:GetAPP";

    public GetAppConfigNet() {
    }

    /**
     * Sends fun as a form field to the click-statistics endpoint. The outcome is only logged under
     * TAG, and the caller gets no result either way.
     */
    public static void uploadClick(Context context, String fun) {
        RetrofitHelper.create(LoginApiService.class)
                .uploadClick(fun)
                .enqueue(new NetWorkCallback<Object>(context) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object response) {
                        Log.w(TAG, "onSuccess: 上传成功--->" + fun
                        );
                    }

                    @Override
                    protected void onError(int code, String message) {
                        Log.e(TAG, "onError: 上传失败--->" + message);
                    }
                });
    }

    public static void queryYoungstersUrl(Context context, final CallBackUrl callback) {
        // A one-element array lets the anonymous callback write the fetched URL back, because a
        // captured local must be effectively final.
        final String[] contentUrl = {Constants.ProtocolValue.youngstersUrl};
        // While the cached value holds text, the else branch calls back synchronously and sends no
        // request.
        if (StringUtils.isEmpty(contentUrl[0])) {
            RetrofitHelper.create(LoginApiService.class)
                    .queryYoungstersUrl()
                    .enqueue(new NetWorkCallback<DevicesBean>(context) {
                        @Override
                        protected void onSuccess(Call<DevicesBean> call, DevicesBean bean) {
                            // Writes the body to the shared field, so the next call skips the
                            // network, and to the local slot that is handed to the callback.
                            Constants.ProtocolValue.youngstersUrl = contentUrl[0] = bean.body;
                            if (callback != null) {
                                callback.success(contentUrl[0]);
                            }
                        }

                        @Override
                        protected void onError(int code, String message) {
                            // On error the callback is never invoked, so a caller waiting on it
                            // gets only the toast.
                            ToastUtils.showToast(message);
                        }
                    });
        } else {
            if (callback != null) {
                callback.success(contentUrl[0]);
            }
        }
    }

    /**
     * Always sends a request, with no cache check. type goes into the URL path, for example
     * "other" or "logout" from ProtocolUtils.
     */
    public static void queryVipProtocol(Context context, String type, final CallBackUrl callback) {
        RetrofitHelper.create(LoginApiService.class)
                .queryVipProtocol(type)
                .enqueue(new NetWorkCallback<DevicesBean>(context) {
                    @Override
                    protected void onSuccess(Call<DevicesBean> call, DevicesBean bean) {
                        // Every type writes its result into the same logoutUrl field, replacing
                        // the previous value. The callback receives the value just written.
                        Constants.ProtocolValue.logoutUrl = bean.body;
                        if (callback != null) {
                            callback.success(Constants.ProtocolValue.logoutUrl);
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }


    /**
     * Posts avatar and nick as form fields and passes on the user the server returns. It does not
     * update CommonApplication's user or post an event.
     */
    public static void updateUserInfo(Context context, String avatar, String nick, final CallUserBack callUserBack) {
        RetrofitHelper.create(LoginApiService.class).updateUserInfo(avatar, nick)
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(context) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO userDTO) {
                        if (callUserBack != null) {
                            callUserBack.success(userDTO);
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * Each subscription sends its own request. On success the cached user is replaced,
     * REFRESH_USER is posted, and then the user is emitted and the stream completes. On failure
     * a toast is shown, and the stream ends with the error.
     */
    public static Observable<UserModel.UserDTO> queryUserInfo() {
        // Observable.create defers the request until subscription, so nothing is sent without a
        // subscriber. LoginApplication.context is used because no Context is passed in.
        return Observable.create(emitter -> RetrofitHelper.create(LoginApiService.class).queryUserInfo()
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(LoginApplication.context) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO userDTO) {
                        UserModel userModel = CommonApplication.getUser_2();
                        // If the cached model has no user, an empty one is created first. The
                        // response replaces it on the next line.
                        if (userModel.user == null) {
                            userModel.user = new UserModel.UserDTO();
                        }
                        CommonApplication.getUser_2().user = userDTO;
                        // The model goes to setUser before REFRESH_USER is posted and before the
                        // emission, and that order is kept for listeners.
                        CommonApplication.setUser(CommonApplication.getUser_2());
                        EventBus.getDefault().post(new EventBean<UserModel>(EventConstant.REFRESH_USER));
                        emitter.onNext(CommonApplication.getUser_2().user);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtils.showToast(message);
                        // tryOnError drops the error when the subscriber has already disposed,
                        // rather than routing it to RxJavaPlugins' global handler.
                        emitter.tryOnError(new Exception(message));
                    }
                }));
    }

    /**
     * Makes the same cache update and event post as the Observable version, without returning
     * anything. Results reach other code only through the cached user and the REFRESH_USER event.
     */
    public static void queryUserInfo(Context context) {
        RetrofitHelper.create(LoginApiService.class).queryUserInfo()
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(context) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO userDTO) {
                        UserModel userModel = CommonApplication.getUser_2();
                        if (userModel.user == null) {
                            userModel.user = new UserModel.UserDTO();
                        }
                        CommonApplication.getUser_2().user = userDTO;
                        CommonApplication.setUser(CommonApplication.getUser_2());
                        EventBus.getDefault().post(new EventBean<UserModel>(EventConstant.REFRESH_USER));
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * Receives a protocol link or body text, and is called on success only.
     */
    public interface CallBackUrl {
        void success(String url);
    }

    /**
     * Receives the user returned by updateUserInfo, and is called on success only.
     */
    public interface CallUserBack {
        void success(UserModel.UserDTO user);
    }
}
