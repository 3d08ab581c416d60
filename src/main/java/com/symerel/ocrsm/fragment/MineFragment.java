/*
 * Shows the user's profile and membership state, and routes taps to the account, login,
 * membership, about, permission and customer-service screens. refreshUser reads the user held by
 * MyApplication and switches between the logged-in and not-logged-in layouts. It then fills the
 * membership banner according to the user's type. It runs once from initViewsAndEvents and again
 * whenever a matching EventBean reaches refreshMember. Clicks on the views wired in addListener
 * arrive in onWidgetClick, where each view leads to its own destination.
 */
package com.symerel.ocrsm.fragment;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.base.LoginApplication;
import com.login.create.network.entity.EventConstant;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.base.fragment.BaseFragment;
import com.model.mine.databinding.FragmentMineBinding;
import com.model.mine.pay.wxpay.WXPay;
import com.model.network.model.UserModel;
import com.model.util.ToastUtils;
import com.model.util.GlideUtils;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.activity.mine.AccountActivity;
import com.symerel.ocrsm.base.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Delivered on the main thread because refreshUser touches views. Only
     * EventConstant.REFRESH_USER and type 257 trigger a refresh; any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMember(EventBean<Object> bean) {
        if (bean.type == EventConstant.REFRESH_USER || bean.type == 257) {
            refreshUser();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        refreshUser();
    }

    /**
     * Both the login flag and a non-null user object are required. A logged-in state whose user is
     * null falls to the else branch and shows the not-logged-in layout with the purchase banner.
     */
    private void refreshUser() {
        Log.d(TAG, "refreshUser: " + MyApplication.isLogin());
        if (MyApplication.isLogin() && MyApplication.getUser_2().user != null) {
            UserModel.UserDTO userDTO = MyApplication.getUser_2().user;
            binding.notLogin.setVisibility(View.GONE);
            binding.layoutUser.setVisibility(View.VISIBLE);

            // A null avatar is replaced with an empty string before it reaches GlideUtils, with
            // ic_user_normal passed as the default drawable.
            GlideUtils.circleImg(binding.userHeader, R.drawable.ic_user_normal, userDTO.avatar == null ? "" : userDTO.avatar);
            binding.userName.setText(userDTO.nick);

            binding.memberStatus.setText(userDTO.vip_type);

            // Type 99 shows the end label with fixed text and hides both the member row and the
            // button. Type 1 shows the expiry date with a renew button. Any other type gets the
            // same purchase banner as a logged-out user.
            if (userDTO.type == 99) {


                binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
                binding.layoutTopVip.tvMemberEnd.setText("终身会员");
                binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
                binding.layoutTopVip.btnVip.setVisibility(View.GONE);

                binding.layoutTopVip.layoutMemberEnd.setVisibility(View.VISIBLE);
            } else if (userDTO.type == 1) {

                binding.layoutTopVip.tvMemberEnd.setVisibility(View.GONE);
                binding.layoutTopVip.layoutMember.setVisibility(View.VISIBLE);
                binding.layoutTopVip.tvMemberType.setText(userDTO.vip_type);
                // vip_endtime is multiplied by 1000L to turn seconds into milliseconds, and the
                // long literal keeps the product in long arithmetic. For example, 1700000000
                // becomes 1700000000000 ms before it is formatted as yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                binding.layoutTopVip.tvMemberTimer.setText(
                        TimeUtils.millis2String(userDTO.vip_endtime * 1000L, sdf)
                );
                binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
                binding.layoutTopVip.btnVip.setText("立即续费");
                binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);

            } else {

                binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
                binding.layoutTopVip.tvMemberEnd.setText("终身会员 限时优惠");
                binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
                binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
                binding.layoutTopVip.btnVip.setText("立即购买");
                binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);

            }
        } else {
            // When logged out, the user details are hidden, the purchase banner is shown, and the
            // avatar is loaded from the default drawable with no URL.
            binding.notLogin.setVisibility(View.VISIBLE);
            binding.layoutUser.setVisibility(View.GONE);

            binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
            binding.layoutTopVip.tvMemberEnd.setText("终身会员 限时优惠");
            binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
            binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
            binding.layoutTopVip.btnVip.setText("立即购买");
            binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);

            GlideUtils.circleImg(binding.userHeader, R.drawable.ic_user_normal);
        }


    }

    /**
     * Every view registered here calls back into this fragment, so onWidgetClick has to recognise
     * each one; a view added here without a matching branch does nothing.
     */
    @Override
    protected void addListener() {
        binding.userRl.setOnClickListener(this);
        binding.layoutTopVip.btnVip.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
        binding.tvAccount.setOnClickListener(this);
        binding.tvPermission.setOnClickListener(this);
        binding.tvCustomer.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {

        // The account entry checks only that CommonApplication holds a user object, not the login
        // flag. Without one it routes to login by path.
        if (v == binding.userRl || v == binding.tvAccount) {
            if (CommonApplication.getUser_2() != null && CommonApplication.getUser_2().user != null) {
                go(AccountActivity.class);
            } else {
                go("/login/ClickLoginActivity");
            }
        }
        // When LoginApplication reports logged out, the membership button opens login instead, and
        // the early return stops the VIP route from opening as well.
        if (v == binding.layoutTopVip.btnVip) {
            if (!LoginApplication.isLogin()){
                go(ClickLoginActivity.class);
                return;
            }
            go("/mine/VipActivity");
        }
        if (v == binding.tvAbout) {
            go("/mine/AboutActivity");
        }

        if (v == binding.tvPermission) {
            go("/mine/PermissionActivity");
        }
        if (v == binding.tvCustomer) {
            showDialog();
        }
    }

    /**
     * The dialog can only be closed through image_close or layout_call, because outside-touch and
     * back-key cancelling are both disabled.
     */
    private void showDialog() {
        Dialog mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_server);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.findViewById(R.id.image_close).setOnClickListener(view -> {
            mDialog.dismiss();
        });
        // Dismisses the dialog first, so it closes even when the client is missing or too old,
        // then checks that the client is installed before creating the API object.
        mDialog.findViewById(R.id.layout_call).setOnClickListener(v -> {
            mDialog.dismiss();
            if (!WXPay.isWeChatInstalled(mContext)) {
                ToastUtils.showMessage(mContext, "未安装微信客户端");
            } else {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                //检查微信版本信息
                boolean isOpenCustomerService = wxapi.getWXAppSupportAPI() >= 0x2800073A;
                // A customer-service chat request is sent only when the client's supported API
                // level reaches the threshold above; otherwise a toast asks the user to upgrade.
                if (isOpenCustomerService) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";  // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";  // 客服URL
                    wxapi.sendReq(req);
                } else {
                    showToast("请升级到最新版的微信客户端~");
                }

            }
        });


    }

    /**
     * Returning true opts this fragment into the base class's EventBus binding, which
     * refreshMember depends on to receive events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


}
