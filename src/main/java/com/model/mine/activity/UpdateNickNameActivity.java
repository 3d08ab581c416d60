/*
 * Edits the user's nickname: the field is prefilled from the logged-in user, and the confirm
 * button sends the new name to the server, then on success triggers a user-info reload, broadcasts
 * a refresh event and closes.
 */
package com.model.mine.activity;

import android.view.View;

import com.login.create.base.LoginApplication;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.EventConstant;
import com.model.common.BaseAppActivity;
import com.model.common.EventBean;
import com.model.mine.biz.UserBiz;
import com.model.mine.databinding.ActivityUpdateNickNameBinding;
import com.model.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateNickNameActivity extends BaseAppActivity<ActivityUpdateNickNameBinding> {


    @Override
    protected void doInit() {
        binding.editNickName.setText(LoginApplication.getUser_2().user.nick);
    }

    @Override
    protected void doListener() {
        binding.btnSure.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.btnSure) {
            // Trimmed, so a name of only spaces counts as empty, and the current nick typed with
            // surrounding spaces is rejected as unchanged by the next check.
            String name = binding.editNickName.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                showToast("请输入昵称");
                return;
            }
            if (name.equals(UserBiz.get().getNick())) {
                showToast("请输入新的昵称");
                return;
            }
            showLoading("修改中...");
            // finish is called only from this success callback, so the screen stays open unless
            // the update succeeds.
            GetAppConfigNet.updateUserInfo(mContext, "", name, dto -> {
                showToast("修改成功");
                GetAppConfigNet.queryUserInfo(mContext);
                // 256: user info updated
                EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                finish();
            });
        }
    }
}
