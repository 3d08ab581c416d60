/*
 * Final confirmation for cancelling the account. Tapping confirm shows a second confirmation
 * popup, and only its confirm action calls the logout API. On success the code clears the stored
 * login state, posts an event of type 257 so the agreement page closes, routes to the login screen
 * and finishes. On error it only shows the message.
 */
package com.model.mine.activity;

import android.view.View;

import com.login.create.base.LoginApplication;
import com.model.common.BaseAppActivity;
import com.model.common.EventBean;
import com.model.common.R;
import com.model.common.utils.RouteHelper;
import com.model.mine.biz.UserBiz;
import com.model.mine.databinding.ActivityLogoutSureBinding;
import com.model.mine.net.api.MineApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.SaveUserTool;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LogoutSureActivity extends BaseAppActivity<ActivityLogoutSureBinding> {

    @Override
    protected void doInit() {
    }

    @Override
    protected void doListener() {
        binding.tvGiveUp.setOnClickListener(this);
        binding.tvSureLogout.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.tvGiveUp) {
            finish();
        }
        if (view == binding.tvSureLogout) {
            sureLogout();
        }
    }

    private void sureLogout() {
        // The popup's confirm button runs logout(); the cancel action is an empty lambda with no
        // effect of its own.
        ViewUtils.showPopup(
                this,
                false
        )
                .asConfirm(
                        "请再次确认",
                        "注销后，将无法找回该账户所有个人信息，无法使用未到期的会员服务",
                        "取消注销",
                        "确认注销",
                        this::logout,
                        () -> {
                        },
                        false,
                        R.layout.dialog_center_confirm
                )
                .show();
    }

    private void logout() {
        RetrofitHelper.create(MineApiService.class)
                .logout()
                .enqueue(
                        this,
                        new NetWorkCallback<Object>(mContext) {
                            @Override
                            protected void onSuccess(Call<Object> call, Object result) {
                                showToast("账号已注销");
                                // Login state is cleared in four places: the user biz, the
                                // application's user, the saved user object and the saved user
                                // info. This runs only after the server reports success.
                                UserBiz.get().logout();
                                LoginApplication.setUser(null);
                                SaveUserTool.saveObject(null);
                                SaveUserTool.deleteUserInfo();
                                // 257: tells the other logout pages to close
                                EventBus.getDefault().post(new EventBean<>(257));
                                // The event is posted before routing, so the agreement page closes
                                // too and the login screen opens on top.
                                RouteHelper.go("/login/ClickLoginActivity");
                                finish();
                            }

                            @Override
                            protected void onError(int errorCode, String errorMsg) {
                                // Nothing is cleared on failure, so the user stays signed in and
                                // can retry.
                                showToast(errorMsg);
                            }
                        }
                );
    }

}
