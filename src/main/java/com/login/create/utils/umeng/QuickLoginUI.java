/*
 * Configures the full-screen portrait one-tap login page. A click listener reacts to the SDK's UI
 * event codes. The UI config sets the logo, button and privacy-agreement styling, and a custom
 * layout adds two buttons for other login routes. configAuthPage registers the listener first,
 * then clears earlier custom views and sets the config and the layout. The return button quits the
 * page and posts an EventBean carrying 257 on the default EventBus, and so does any event code the
 * listener does not list.
 */
package com.login.create.utils.umeng;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.login.create.R;
import com.login.create.activity.ClickLoginActivity;
import com.model.common.EventBean;
import com.model.common.utils.RouteHelper;
import com.model.network.base.basic.Constants;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.ToastUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginUI extends BaseUIConfig {

    private final String TAG = "全屏竖屏样式";

    public QuickLoginUI(Activity activity, UMVerifyHelper mAuthHelper) {
        super(activity, mAuthHelper);
    }

    public void configAuthPage() {

        // Each callback parses jsonString before switching on code. The code names the event, as
        // the log lines show, and a parse failure skips the event.
        mAuthHelper.setUIClickListener((code, context, jsonString) -> {
            try {
                JSONObject jObj = new JSONObject(jsonString);
                switch (code) {
                    case "700003":
                        Log.w(TAG, "checkbox状态变为" + jObj.getBoolean("isChecked"));
                        break;
                    case "700004":
                        Log.w(TAG, "点击协议，name: " + jObj.getString("name") + ", url: " + jObj.getString("url"));
                        break;
                    // The login button event carries isChecked. When the agreement box is
                    // unticked, a toast asks the user to agree first, and nothing else is done
                    // here.
                    case "700002":
                        //点击登录按钮
                        if(!jObj.getBoolean("isChecked")){
                            ToastUtils.showMessage(mContext, "请先阅读并同意服务条款");
                        }
                        break;
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        mAuthHelper.quitLoginPage();
                        EventBus.getDefault().post(new EventBean<>(257));

                        break;
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                         break;
                    // Any code not listed above is handled like the return button: the page is
                    // quit and the same 257 event is posted.
                    default:
                        mAuthHelper.quitLoginPage();
                        EventBus.getDefault().post(new EventBean<>(257));

                        break;
                }
            } catch (JSONException e) {
            }
        });

        // Clears earlier custom views so only this style's layout is registered.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int supportedOrientation;
        // As in the bottom-dialog style, API 26 alone follows the activity behind; every other
        // level gets sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            supportedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            supportedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // The agreement box starts unticked, so a first tap on the login button reaches the
        // isChecked check in the listener above.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()

                //导航栏
                .setLightColor(true)
                .setNavColor(mContext.getResources().getColor(R.color.colorTransparent))
                .setNavText("")
                .setNavReturnImgPath("icon_bar_back")//返回图标

                //logo图标
                .setLogoImgPath("icon_logo")
                .setLogoWidth(68)
                .setLogoHeight(68)  //logo控件高度

                //登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundPath("bg_btn_sure_20")

                //隐藏一键登录toast
                .setLogBtnToastHidden(true)

                //隐私协议
                .setPrivacyState(false)
                .setUncheckedImgDrawable(mContext.getResources().getDrawable(R.drawable.ic_login_false))
                .setCheckedImgDrawable(mContext.getResources().getDrawable(R.drawable.ic_login_true))
                .setAppPrivacyOne("用户服务协议", Constants.ProtocolValue.protocolUrl)
                .setAppPrivacyTwo("隐私政策", Constants.ProtocolValue.concealUrl)
                .setProtocolGravity(Gravity.START) //协议左对齐
                .setProtocolLayoutGravity(Gravity.CENTER) //设置协议栏居中

                //切换其他登录方式
                .setSwitchAccHidden(true)

                .setScreenOrientation(supportedOrientation)
                .create());

        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_other_type_login, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.login_phone).setOnClickListener(view1 -> {
                            mAuthHelper.quitLoginPage();

                            // Stores the ClickLoginActivity.isBack preference as the string "true"
                            // before routing there. The SMS button below stores "false", so the
                            // preference records which button opened the next screen.
                            SharedPreferencesUtil.saveData(mContext,  ClickLoginActivity.isBack, "true");
                            RouteHelper.go("/login/ClickLoginActivity");
                        });
                        findViewById(R.id.login_sms).setOnClickListener(view1 -> {
                            mAuthHelper.quitLoginPage();

                            SharedPreferencesUtil.saveData(mContext,  ClickLoginActivity.isBack, "false");
                            RouteHelper.go("/login/PhoneLoginActivity");
                        });
                    }
                }).build());
    }
}
