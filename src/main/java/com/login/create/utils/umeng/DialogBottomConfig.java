/*
 * Shows the one-tap login page as a bottom dialog half the screen tall, with its vertical
 * positions scaled from that height. It also adds a custom layout whose two buttons leave the page
 * for other login routes. configAuthPage clears earlier custom views, fixes the orientation, sizes
 * the screen through updateScreenSize and sets the UI config, then registers the layout. The
 * helper, context and activity it uses come from BaseUIConfig.
 */
package com.login.create.utils.umeng;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;

import com.login.create.R;
import com.login.create.dialog.LoginDialog;
import com.model.common.utils.RouteHelper;
import com.model.network.base.basic.Constants;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class DialogBottomConfig extends BaseUIConfig {

    private final String TAG = "ActivityName:Login";

    public DialogBottomConfig(Activity activity, UMVerifyHelper mAuthHelper) {
        super(activity, mAuthHelper);
    }

    public void configAuthPage() {
        //底部弹框-Activity窗口
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Clears custom views from an earlier configuration so the layout added below is the only
        // one registered.
        mAuthHelper.removeAuthRegisterViewConfig();
        int supportedOrientation;
        // Only API 26 takes SCREEN_ORIENTATION_BEHIND, which follows the activity beneath; every
        // other level gets sensor portrait. The same value goes to updateScreenSize and to the UI
        // config.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            supportedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            supportedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        updateScreenSize(supportedOrientation);

        //登录弹窗高度
        int dialogHeight = (int) (mScreenHeightDp * 0.5F);

        // A tenth of the height left after 50dp, used as the unit for vertical positions. A 900dp
        // screen gives a 450dp dialog and a unit of 40, so the number sits at 50, the button at
        // 100 and the button is 48dp tall.
        int topMargin50 = (dialogHeight - 50) / 10;
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()

                //导航栏
                .setNavHidden(false)
                .setNavText("请登录后使用")
                .setNavTextColor(mContext.getResources().getColor(R.color.color_333333))
                .setNavReturnImgPath("ic_close_dialog")

                //隐私协议
                .setPrivacyState(false)
                .setAppPrivacyOne("《用户服务协议》", Constants.ProtocolValue.protocolUrl)
                .setAppPrivacyTwo("《隐私政策》", Constants.ProtocolValue.concealUrl)

        //号码模块
                .setNumFieldOffsetY(topMargin50 + 10)
                .setNumberSizeDp(17)
        //登录按钮
                .setLogBtnOffsetY((int) (topMargin50 * 2.5D))
                .setLogBtnHeight((int) (topMargin50 * 1.2D))      //登录按钮高度
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSizeDp(20)
                .setLogBtnBackgroundPath("bg_btn_sure_20")          //登录按钮背景

                .setDialogHeight(dialogHeight)
                .setDialogBottom(true)
                .setScreenOrientation(supportedOrientation)

                //页面是否点击空白部分关闭页面，默认false 不关闭
                .setTapAuthPageMaskClosePage(true)
                .create());


        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_other_login, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Quits the auth page first, then starts WeChat login through a new
                        // LoginDialog on the host activity.
                        findViewById(R.id.login_phone).setOnClickListener(view1 -> {
                            mAuthHelper.quitLoginPage();
                            LoginDialog loginDialog = new LoginDialog(mActivity, true);
                            loginDialog.loginWeChat();
                        });
                        findViewById(R.id.login_sms).setOnClickListener(view1 -> {
                            mAuthHelper.quitLoginPage();
                            RouteHelper.go("/login/PhoneLoginActivity");
                        });
                    }
                }).build());
    }
}
