/*
 * Offers three ways to sign in: carrier one-tap login through the UMVerify SDK, SMS login by
 * handing off to PhoneLoginActivity, and WeChat OAuth. On entry it builds the agreement text and,
 * unless a different value is stored under the isBack key, starts sdkInit. sdkInit runs an
 * environment check, then getLoginToken requests a token whose success path goes through
 * getResultWithToken to loginSuccess. WeChat login needs the agreement checkbox first, then passes
 * the OAuth fields to login(JsonObject). An EventBus event of type 257 from PhoneLoginActivity
 * closes this screen.
 */
package com.login.create.activity;

import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonObject;
import com.login.create.databinding.ActivityClickLoginBinding;
import com.login.create.dialog.AgreeLoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.LoginBean;
import com.login.create.utils.LoginRequestUtils;
import com.login.create.utils.ProtocolUtils;
import com.login.create.utils.umeng.AuthPageConfig;
import com.login.create.utils.umeng.BaseUIConfig;
import com.model.common.EventBean;
import com.model.common.R;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.network.model.UserModel;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.ToastUtils;
import com.model.mine.pay.wxpay.WXPay;
import com.model.util.ViewUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClickLoginActivity extends BaseActivity<ActivityClickLoginBinding> {

    /**
     * Starts true and is set to false only by the environment-check failure callback; sdkInit
     * reads it right after starting the check to choose between requesting a token and closing the
     * auth page.
     */
    private boolean sdkAvailable = true;
    /**
     * Created in sdkInit and stays null if sdkInit never ran, which is why login(JsonObject)
     * checks it before quitting the auth page.
     */
    private UMVerifyHelper mPhoneNumberAuthHelper;
    /**
     * Auth page config built for the helper with the "full" style; the SDK failure paths release
     * it together with quitLoginPage.
     */
    private AuthPageConfig mUIConfig;
    /**
     * Holds the token from the last result with code 600000, which is passed straight to
     * getResultWithToken.
     */
    private String token;
    /**
     * Used as a SharedPreferences key, not as a flag value: the key string is "false", and a
     * stored value of "false" (or none) lets initViewsAndEvents start one-tap login.
     */
    public static String isBack = "false";

    @Override
    protected boolean isBindEventBusHere() {
        // Opts this activity into EventBus delivery so refreshMember can receive the close event.
        return true;
    }
    /**
     * PhoneLoginActivity posts type 257 after a completed phone login, so this screen closes as
     * well; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMember(EventBean<Object> bean) {
        if (bean.type == 257) {
            //此显示关闭
            finish();
        }
    }
    @Override
    protected void initViewsAndEvents() {
        initProtocol();
        // Reads the value under the isBack key, defaulting to "false"; the back and SMS buttons
        // write "false" there. Only null or "false" starts one-tap login automatically, so any
        // other stored value leaves the user on the manual buttons.
        String data = (String) SharedPreferencesUtil.getData(mContext, isBack, "false");
        if (data == null || data.equals("false")) {
            sdkInit();
        }
    }

    @Override
    protected void addListener() {
        binding.actionbarBack.setOnClickListener(this);
        binding.loginPhone.setOnClickListener(this);
        binding.loginSms.setOnClickListener(this);
        binding.layoutLoginWeChat.setOnClickListener(this);
    }

    /**
     * Creates the verify helper with an environment-check listener, runs the check, builds the
     * auth page UI and then either requests a token or tears the page down. It runs on entry and
     * again from the loginPhone button, each time replacing mPhoneNumberAuthHelper and mUIConfig.
     */
    private void sdkInit() {
        UMTokenResultListener tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    Log.i(TAG, "checkEnvAvailable：" + s);
                    UMTokenRet retCode = UMTokenRet.fromJson(s);
                    // Only check result code 600024 triggers a number pre-fetch with a 5000
                    // timeout; any other code is just logged.
                    if ("600024".equals(retCode.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Marks the SDK unusable so that, if this runs before sdkInit tests sdkAvailable,
                // sdkInit takes the teardown branch instead of requesting a token.
                sdkAvailable = false;
                Log.e(TAG, "checkEnvAvailable：" + s);
                mPhoneNumberAuthHelper.quitLoginPage();
                mUIConfig.release();
            }
        };

        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, tokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper, "full");
        // sdkAvailable is read immediately after the check is started, so it is false here only if
        // onTokenFailed has already run.
        if (sdkAvailable) {
            getLoginToken(5000);
        } else {
            mPhoneNumberAuthHelper.quitLoginPage();
            mUIConfig.release();
        }
    }

    /**
     * Configures the auth page, closes this activity and requests a token with timeOut; the result
     * arrives on the listener set below.
     */
    public void getLoginToken(int timeOut) {
        // 获取认证页面UI配置
        mUIConfig.configAuthPage();
        // finish() only schedules the activity to close, so the remaining calls in this method
        // still run, and the callbacks below keep using this instance's fields and context.
        finish();
        mPhoneNumberAuthHelper.setAuthListener(new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // 600001 only logs that the auth page was shown; 600000 carries the token and
                    // starts the server login. The config is released once the login request has
                    // been started, not when it completes.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        token = tokenRet.getToken();
                        //登录
                        getResultWithToken(token);
                        mUIConfig.release();
                    }
                } catch (Exception e) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                }


            }

            @Override
            public void onTokenFailed(String s) {
                //登陆失败
                hideLoading();
                Log.e(TAG, "获取token失败：" + s);
                try {
                    UMTokenRet retCode = UMTokenRet.fromJson(s);
                    // Codes 600007 and 600015 are handled as no SIM card and 600008 as mobile data
                    // off; each closes the auth page and redirects to PhoneLoginActivity with a
                    // toast.
                    if (retCode.getCode().equals("600007") || retCode.getCode().equals("600015")) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                        showToast("未检测到SIM卡,请使用手机号登录");
                        goAndFinish(PhoneLoginActivity.class);
                    }

                    //移动网络未开启
                    if (retCode.getCode().equals("600008")) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                        showToast("移动网络未开启,请使用手机号登录");
                        goAndFinish(PhoneLoginActivity.class);
                    }
                    // Any code other than 700000 also closes the page here; the quit and release
                    // after the try then run for every failure, 700000 included.
                    if (!"700000".equals(retCode.getCode())) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                    }
                } catch (Exception e) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                    showToast("一键登录失败,请使用手机号登录");
                    goAndFinish(PhoneLoginActivity.class);
                }
                mPhoneNumberAuthHelper.quitLoginPage();
                mUIConfig.release();
            }
        });
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullScreen(true);
        // Starts the token request with timeOut (5000 from sdkInit); the listener set above
        // receives the result.
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }


    /**
     * Sends the one-tap token to the server as a login of type "umeng": the token goes in the code
     * argument, the phone argument is empty and the body is an empty JSON object. On success the
     * SDK loading indicator and page are closed and loginSuccess stores the user; on error only a
     * non-null message is shown, and this callback does not close the auth page.
     */
    public void getResultWithToken(String accessToken) {
        Disposable disposable = Observable.just("umeng")
                .flatMap((code) -> LoginRequestUtils.login(mContext, code, "", accessToken, new JsonObject()))
                .compose(LoginRequestUtils.applySchedulers())
                .subscribe((resultBean) -> {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    mPhoneNumberAuthHelper.quitLoginPage();
                    loginSuccess(resultBean);
                }, err -> {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    if (err.getMessage() != null) {
                        showToast(err.getMessage());
                    }
                });
        // Kept in compositeDisposable along with the activity's other requests.
        compositeDisposable.add(disposable);
    }


    /**
     * Builds the agreement line from plain text and the two spans from ProtocolUtils. setText("")
     * clears earlier text so the spans are not appended twice. setLineSpacing(8, 1) adds 8 pixels
     * between lines with no scaling. LinkMovementMethod makes the spans clickable, and the
     * transparent highlight hides the tap colour.
     */
    private void initProtocol() {
        binding.idLoginCheckTv.setLineSpacing(8, 1);
        binding.idLoginCheckTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.idLoginCheckTv.setText("");
        binding.idLoginCheckTv.append("已阅读并同意");
        binding.idLoginCheckTv.append(ProtocolUtils.privacyPolicySpan());
        binding.idLoginCheckTv.append("及");
        binding.idLoginCheckTv.append(ProtocolUtils.userAgreementSpan());
        binding.idLoginCheckTv.setHighlightColor(ContextCompat.getColor(this, R.color.colorTransparent));
    }

    @Override
    protected void onWidgetClick(View view) {

        // Back and SMS both store "false" under the isBack key, which keeps automatic one-tap
        // login on for the next visit; the loginPhone button reruns sdkInit to retry one-tap
        // login.
        if (view == binding.actionbarBack) {
            SharedPreferencesUtil.saveData(mContext,isBack,"false");

            finish();
        }
        if (view == binding.loginPhone) {
            sdkInit();
        }
        if (view == binding.loginSms) {
            SharedPreferencesUtil.saveData(mContext,isBack,"false");
            goAndFinish(PhoneLoginActivity.class);
        }
        // WeChat login first goes through the agreement check.
        if (view == binding.layoutLoginWeChat) {
            isLoginCheck();
        }
    }

    /**
     * With the box unchecked, AgreeLoginDialog is shown, and its confirm callback ticks the box
     * before opening WeChat; without confirmation WeChat is not opened.
     */
    private void isLoginCheck() {
        if (!binding.idLoginCheck.isChecked()) {
            ViewUtils.showPopup(this, true).asCustom(new AgreeLoginDialog(this, () -> {
                binding.idLoginCheck.setChecked(true);
                openWeChat();
            })).show();
        } else {
            openWeChat();
        }
    }
    /**
     * Posts the WeChat OAuth fields as the body of a "wechat" login with empty phone and code. On
     * success it reports a new registration (is_register 1) to OpenInstall, stores a user holding
     * only the token, refreshes user info and finishes. The SDK page is closed only when sdkInit
     * has created the helper.
     */
    private void login(JsonObject body) {
        showLoading("登录中...");
        final Disposable disposable = Observable.just(body)
                .flatMap((map) -> LoginRequestUtils.login(ClickLoginActivity.this, "wechat", "", "", map))
                .compose(LoginRequestUtils.applySchedulers())
                .subscribe((resultBean) -> {
                    if (resultBean.is_register == 1) {
                        OpenInstall.reportRegister();
                    }
                    final UserModel userInfoBean = new UserModel();
                    userInfoBean.token = resultBean.token;
                    CommonApplication.setUser(userInfoBean);
                    GetAppConfigNet.queryUserInfo(ClickLoginActivity.this);
                    showToast("登录成功");
                    if (mPhoneNumberAuthHelper != null) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                    }
                    finish();
                }, (err) -> {
                    hideLoading();
                    if (mPhoneNumberAuthHelper != null) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                    }
                    // Falls back to a generic failure text when the error carries no message.
                    if (err.getMessage() != null) {
                        ToastUtils.showMessage(ClickLoginActivity.this, err.getMessage());
                    } else {
                        ToastUtils.showMessage(ClickLoginActivity.this, "登录失败");
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Stops with a toast if WeChat is not installed; otherwise starts UMeng OAuth for WEIXIN, and
     * a completed authorization is forwarded to login(JsonObject).
     */
    private void openWeChat() {
        if (!WXPay.isWeChatInstalled(mContext)) {
            ToastUtils.showMessage(mContext, "未安装微信客户端");
            return;
        }
        UMShareAPI.get(this).doOauthVerify(
                this,
                SHARE_MEDIA.WEIXIN,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Copies six authorization fields by name; Gson's addProperty stores a
                        // missing (null) value as JSON null rather than skipping the key.
                        JsonObject json = new JsonObject();
                        json.addProperty("access_token", data.get("access_token"));
                        json.addProperty("refresh_token", data.get("refresh_token"));
                        json.addProperty("unionid", data.get("unionid"));
                        json.addProperty("openid", data.get("openid"));
                        json.addProperty("scope", data.get("scope"));
                        json.addProperty("expires_in", data.get("expires_in"));
                        login(json);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        showToast("取消登录");
                    }
                }
        );
    }
    /**
     * Replaces the current user with one holding only the new token and reports a new
     * registration. It then opens the bind-phone route when status is anything but "finish", and
     * refreshes user info otherwise.
     */
    private void loginSuccess(LoginBean authBean) {
        UserModel user = new UserModel();
        user.token = authBean.token;
        CommonApplication.setUser(user);
        if (authBean.is_register == 1) {
            OpenInstall.reportRegister();
        }
        if (!authBean.status.equals("finish")) {
            go("/mine/BindPhoneActivity");
        } else {
            GetAppConfigNet.queryUserInfo(mContext);
        }

        finish();
    }

    /**
     * 预取号接口
     */
    public void accelerateLoginPage(int timeOut) {
        // Pre-fetches the number with the given timeout. Both outcomes only log and release the
        // pre-login listener, so no result is kept here.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                Log.e(TAG, "预取号成功: " + s);
                mPhoneNumberAuthHelper.releasePreLoginResultListener();
            }

            @Override
            public void onTokenFailed(final String s, final String s1) {
                Log.e(TAG, "预取号失败：, " + s1);
                mPhoneNumberAuthHelper.releasePreLoginResultListener();
            }
        });
    }

}
