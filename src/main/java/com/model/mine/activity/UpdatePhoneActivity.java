/*
 * Shows the bound phone number with its middle digits masked and lets the user change it through a
 * popup dialog. The dialog hands the new phone and SMS code to changePhone, which sends them to
 * the server; on success the popup closes, the stored login is cleared in both LoginApplication
 * and SaveUserTool, a logout event is posted, and the login screen opens before this screen
 * finishes. The masked number is redrawn whenever a user-refresh event arrives.
 */
package com.model.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.login.create.base.LoginApplication;
import com.login.create.network.entity.EventConstant;
import com.lxj.xpopup.core.BasePopupView;
import com.model.common.BaseAppActivity;
import com.model.common.EventBean;
import com.model.common.utils.RouteHelper;
import com.model.mine.biz.UserBiz;
import com.model.mine.databinding.ActivityUpdatePhoneBinding;
import com.model.mine.dialog.ChangePhoneDialog;
import com.model.mine.net.api.MineApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.SaveUserTool;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UpdatePhoneActivity extends BaseAppActivity<ActivityUpdatePhoneBinding> {

    /**
     * Holds the popup so the success callback can dismiss it; null until the change button is
     * first tapped.
     */
    BasePopupView custom;

    @Override
    protected void doInit() {
        initUser();
    }

    @Override
    public void handleEvent(EventBean<Object> eventBean) {
        // 256: user info updated
        if (eventBean.type == EventConstant.REFRESH_USER) {
            initUser();
        }
    }

    private void initUser() {
        String phone = UserBiz.get().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Mask the middle four digits
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})",
                    "$1****$2");
        }
        binding.tvBindPhone.setText(phone);
    }

    @Override
    protected void doListener() {
        binding.changePhone.setOnClickListener(v -> {
            // Each tap builds a new dialog and overwrites custom, so only the latest one is
            // dismissed on success.
            custom = ViewUtils.showPopup(mContext, false).asCustom(new ChangePhoneDialog(mContext, this::changePhone));
            custom.show();
        });

    }

    private void changePhone(String phone, String sms_code) {
        MineApiService service = RetrofitHelper.create(MineApiService.class);
        service.changePhone(phone, sms_code).enqueue(this, new NetWorkCallback<Object>(mContext) {
            @Override
            protected void onSuccess(Call<Object> call, Object result) {
                showToast("修改成功");
                if (custom != null) {
                    custom.dismiss();
                }
                //修改成功 退出登录
                LoginApplication.setUser(null);
                SaveUserTool.saveObject(null);
                SaveUserTool.deleteUserInfo();
                // 257: logged out
                EventBus.getDefault().post(new EventBean<>(257));

                RouteHelper.go("/login/ClickLoginActivity");
                finish();
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                // On failure the popup stays open and the user stays logged in.
                showToast(errMsg);
            }
        });
    }


}
