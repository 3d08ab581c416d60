/*
 * Lists three agreements and opens each through the web route. The user agreement opens by URL.
 * The membership and cancellation agreements open with content fetched by queryVipProtocol using
 * the types "other" and "logout".
 */
package com.model.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.login.create.network.GetAppConfigNet;
import com.model.common.BaseAppActivity;
import com.model.mine.R;
import com.model.mine.databinding.ActivityProtocolBinding;
import com.model.network.base.basic.Constants;
import com.model.util.RouteHelper;

public class ProtocolActivity extends BaseAppActivity<ActivityProtocolBinding> {

    @Override
    protected void doInit() {
    }

    @Override
    protected void doListener() {
        binding.userProtocol.setOnClickListener(this);
        binding.vipProtocol.setOnClickListener(this);
        binding.logoutProtocol.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        // A new Bundle is made for each tap. For the fetched agreements it is filled inside the
        // callback, so the web page opens only after the data arrives.
        Bundle bundle = new Bundle();
        int i = view.getId();
        if (i == R.id.user_protocol) {
            bundle.putString("title", "用户协议");
            bundle.putString("url", Constants.ProtocolValue.protocolUrl);
            RouteHelper.goWeb(bundle);
        } else if (i == R.id.vip_protocol) {
            GetAppConfigNet.queryVipProtocol(this, "other", data -> {
                bundle.putString("title", "会员服务协议");
                bundle.putString("content", data);
                RouteHelper.goWeb(bundle);
            });
        } else if (i == R.id.logout_protocol) {
            // This is the same query as for the membership agreement with a different type, and
            // the result goes under "content" instead of "url".
            GetAppConfigNet.queryVipProtocol(this, "logout", data -> {
                bundle.putString("title", "账号注销协议");
                bundle.putString("content", data);
                RouteHelper.goWeb(bundle);
            });
        }
    }
}
