/*
 * Caches the logged-in user in a process-wide singleton backed by key-value storage: the token and
 * a JSON copy of the whole UserModel are written on save, cleared on logout, and lazily reloaded
 * by getUserDTO. The accessors all go through isLogin, which triggers that reload, so they work
 * after a restart without an explicit load. It also wraps code, login and profile requests, and
 * exposes Rx streams that check or consume the server's free-use count for a feature type.
 */
package com.model.mine.biz;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.login.create.network.entity.EventConstant;
import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.model.common.EventBean;
import com.model.mine.net.api.LoginApiService;
import com.model.mine.net.api.MineApiService;
import com.model.mine.net.data.UseNumberBean;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.KVUtils;
import com.model.util.ToastUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UserBiz {

    private static final String KEY_TOKEN = "USER_TOKEN";
    private static final String KEY_USER_INFO = "USER_INFO";

    /**
     * userModel and userDTO are kept in step, userDTO being the model's user; getUserDTO reloads
     * both when either is null.
     */
    private UserModel userModel;
    private UserModel.UserDTO userDTO;

    private UserBiz() {
    }


    public static UserBiz get() {
        return UserBizHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when get first touches this class, which the JVM does once
     * under its own class-init locking.
     */
    private static class UserBizHolder {
        private final static UserBiz INSTANCE = new UserBiz();


    }

    public void save(UserModel userModel) {
        if (userModel == null) return;
        this.userModel = userModel;
        KVUtils.get().put(KEY_TOKEN, userModel.token);
        // Delegates so the user part is cached and the JSON written in one place; a null user
        // leaves the token saved but USER_INFO unchanged.
        save(userModel.user);
    }

    public void save(UserModel.UserDTO userDTO) {
        if (userDTO == null) return;
        this.userDTO = userDTO;
        // Writes the whole model, not just the DTO, so the stored JSON also carries the token for
        // getUserDTO to restore.
        userModel.user = userDTO;
        KVUtils.get().put(KEY_USER_INFO, GsonUtils.toJson(userModel));
    }

    public void logout() {
        userDTO = null;
        userModel = null;
        // Empty strings instead of removal; getUserDTO treats an empty USER_INFO as no stored
        // user.
        KVUtils.get().put(KEY_TOKEN, "");
        KVUtils.get().put(KEY_USER_INFO, "");
    }


    public boolean isLogin() {
        getUserDTO();
        return userDTO != null;
    }

    public boolean isVip() {
        // With no stored user this returns true, so queryUserFreeNumber skips its quota check;
        // otherwise any type above 0 counts.
        if (!isLogin()) return true;
        return userDTO.type > 0;
    }


    public UserModel.UserDTO getUserDTO() {
        // Lazily restore the cached user from storage
        if (userModel == null || userDTO == null) {
            String s = KVUtils.get().getString(KEY_USER_INFO);
            if (!TextUtils.isEmpty(s)) {
                userModel = GsonUtils.fromJson(s, UserModel.class);
                if (userModel != null) {
                    userDTO = userModel.user;
                }
            }
        }
        return userDTO;
    }

    public String getAvatar() {
        // Each accessor returns a fallback, empty or a placeholder nick, when no user is stored.
        return isLogin() ? userDTO.avatar : "";
    }

    public String getNick() {
        return isLogin() ? userDTO.nick : "未登录";
    }

    public String getVipType() {
        return isLogin() ? userDTO.vip_type : "";
    }

    public String getPhone() {
        return isLogin() ? userDTO.phone : "";
    }

    public void sendCode(LifecycleOwner owner, String phone, NetWorkCallback<Object> callback) {
        LoginApiService service = RetrofitHelper.create(LoginApiService.class);
        service.getCode(phone).enqueue(owner, callback);
    }

    public void phoneLogin(LifecycleOwner owner, String authType, String phone, String code, NetWorkCallback<LoginBean> callback) {
        LoginBody body = new LoginBody();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("code", code);
        // The login body nests phone and code as a JSON object in its code field, with the auth
        // type beside it.
        body.code = jsonObject;
        body.type = authType;

        com.login.create.network.LoginApiService service = RetrofitHelper.create(com.login.create.network.LoginApiService.class);
        service.login(body).enqueue(owner, callback);

    }

    public void queryUserInfo(Context context) {
        com.login.create.network.LoginApiService apiService = RetrofitHelper.create(com.login.create.network.LoginApiService.class);
        apiService.queryUserInfo().enqueue(new NetWorkCallback<UserModel.UserDTO>(context) {
            @Override
            protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO result) {
                // Caches the fresh profile before posting the refresh event, so listeners such as
                // the phone screen read the new data through UserBiz.
                UserBiz.get().save(result);
                // 256: user info updated
                EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                ToastUtils.showToast(errMsg);
            }
        });

    }


    /**
     * VIP users pass directly; others consume free uses if any remain.
     */
    public Observable<Boolean> queryUserFreeNumber(Context context, float costNum, String type) {
        // The VIP check happens once at call time, not when the returned stream is subscribed.
        if (UserBiz.get().isVip()) {
            return Observable.just(true);
        }
        return Observable.just(costNum).flatMap(task -> {
            return Observable.create(emitter -> {
                MineApiService mineApiService = RetrofitHelper.create(MineApiService.class);
                // Nothing runs until subscription; the query then chains into the UserNumber call,
                // e.g. remainder 3 leads to UserNumber(costNum, type) and then true, while
                // remainder 0, a null result or any request failure ends the stream with the same
                // error message.
                mineApiService.queryUserNumber(type).enqueue(new NetWorkCallback<UseNumberBean>(context) {
                    @Override
                    protected void onSuccess(Call<UseNumberBean> call, UseNumberBean result) {
                        if (result != null && result.remainder > 0) {
                            mineApiService.UserNumber(costNum, type).enqueue(new NetWorkCallback<Object>(context) {
                                @Override
                                protected void onSuccess(Call<Object> call, Object result) {
                                    emitter.onNext(true);
                                    emitter.onComplete();
                                }

                                @Override
                                protected void onError(int errCode, String errMsg) {
                                    emitter.onError(new Throwable("开通会员,继续体验"));
                                }
                            });
                            return;
                        }
                        emitter.onError(new Throwable("开通会员,继续体验"));
                    }

                    @Override
                    protected void onError(int errCode, String errMsg) {
                        emitter.onError(new Throwable("开通会员,继续体验"));
                    }
                });
            });
        });
    }


    /**
     * Emits the remaining count as text and completes, e.g. remainder 5 gives "5"; a null result
     * or request failure gives "0", so this stream never signals an error.
     */
    public Observable<String> queryUserFreeNumber(Context context, String type) {
        return Observable.create(emitter -> {
            MineApiService mineApiService = RetrofitHelper.create(MineApiService.class);
            mineApiService.queryUserNumber(type).enqueue(new NetWorkCallback<UseNumberBean>(context) {
                @Override
                protected void onSuccess(Call<UseNumberBean> call, UseNumberBean result) {
                    String str = "0";
                    if (result != null) {
                        str = String.valueOf(result.remainder);
                    }
                    emitter.onNext(str);
                    emitter.onComplete();
                }

                @Override
                protected void onError(int errCode, String errMsg) {
                    emitter.onNext("0");
                    emitter.onComplete();
                }
            });
        });
    }
}
