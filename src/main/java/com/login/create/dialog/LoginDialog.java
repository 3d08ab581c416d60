/*
 * Runs a login bottom sheet that offers WeChat OAuth, carrier one-tap login through
 * UMVerifyHelper, and a jump to the SMS phone login screen. loginWeChat builds and shows the sheet
 * and can start one-tap setup. sdkInit creates the verify helper and UI config, and getLoginToken
 * opens the auth page and turns a returned token into a server login. WeChat results arrive
 * through the UMAuthListener callbacks, chiefly onComplete. Both routes end in login(), which
 * sends the request, stores the returned token as the current user and posts an event. The helper,
 * UI config and loading dialog are created lazily and shared across these paths.
 */
package com.login.create.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonObject;
import com.login.create.R;
import com.login.create.network.GetAppConfigNet;
import com.login.create.utils.LoginRequestUtils;
import com.login.create.utils.ProtocolUtils;
import com.login.create.utils.umeng.AuthPageConfig;
import com.login.create.utils.umeng.BaseUIConfig;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.utils.RouteHelper;
import com.model.network.model.UserModel;
import com.model.util.ToastUtils;
import com.model.network.utils.loading.LoadingDialog;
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

import org.greenrobot.eventbus.EventBus;

public class LoginDialog implements UMAuthListener {

    private final String TAG = "ActivityName:Login";
    private final Activity mActivity;
    /**
     * Created only by loginWeChat. The one-tap callbacks and a successful login dismiss it again.
     */
    private Dialog loginDialog;
    /**
     * Set in sdkInit together with mUIConfig; getLoginToken and accelerateLoginPage dereference
     * them, so sdkInit must run first.
     */
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private AuthPageConfig mUIConfig;
    /**
     * Built on first use by initLoading inside login(), so it stays null until a login request has
     * started.
     */
    private LoadingDialog loadingDialog;
    /**
     * Only ever switched from true to false, by a failed environment check in sdkInit; it is never
     * reset on this object.
     */
    private boolean sdkAvailable = true;
    /**
     * When true, loginWeChat does not start one-tap login by itself; the user has to tap the phone
     * icon.
     */
    private boolean isBack = false;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Makes sure the lifecycle observer in clearOnDestroy is registered at most once.
     */
    private boolean clearsOnDestroy = false;

    public LoginDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public LoginDialog(Activity mActivity, boolean isBack) {
        this.mActivity = mActivity;
        this.isBack = isBack;
    }

    public void loginWeChat() {
        // A new Dialog is built on every call, and the field is pointed at the latest one.
        loginDialog = new Dialog(mActivity, R.style.customDialog);
        loginDialog.setContentView(R.layout.dialog_login);
        loginDialog.setCanceledOnTouchOutside(true);
        loginDialog.setCancelable(true);
        Window window = loginDialog.getWindow();
        if (window != null) {
            // Pins the sheet to the bottom at full width and content height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tv_check = loginDialog.findViewById(R.id.idLoginCheckTv);
        initProtocol(tv_check);
        ImageView iv_back = loginDialog.findViewById(R.id.image_close);
        ConstraintLayout statement_layout = loginDialog.findViewById(R.id.layout_login_we_chat);
        ImageView statement_other_login = loginDialog.findViewById(R.id.login_phone);
        statement_other_login.setImageResource(R.drawable.ic_check_phone_login);

        iv_back.setOnClickListener((view) -> loginDialog.dismiss());

        //拉取手机号登录界面，取消弹框
        statement_other_login.setOnClickListener((view -> {
            // The sheet closes before one-tap setup starts, so the auth page does not appear on
            // top of it.
            loginDialog.dismiss();
            sdkInit();
        }));

        statement_layout.setOnClickListener((view -> {
            // The agreement checkbox is read at click time, so its current checked state decides
            // the route taken in isLoginCheck.
            AppCompatCheckBox mCheckBox = loginDialog.findViewById(R.id.idLoginCheck);
            isLoginCheck(mCheckBox);
        }));

        //手机号验证码登录
        loginDialog.findViewById(R.id.login_sms).setOnClickListener((view) -> {
            loginDialog.dismiss();
            RouteHelper.go("/login/PhoneLoginActivity");
        });

        loginDialog.show();

        // Without isBack, sdkInit runs at once. While sdkAvailable is still true it calls
        // getLoginToken, which dismisses this sheet again in favour of the one-tap auth page.
        if (!isBack) sdkInit();
    }

    /**
     * Chooses one of three outcomes: a toast if WeChat is not installed; the agreement sheet if
     * the box is unticked, which ticks it and starts OAuth on agree; or OAuth straight away.
     */
    private void isLoginCheck(AppCompatCheckBox item) {
        if (!WXPay.isWeChatInstalled(mActivity)) {
            ToastUtils.showMessage(mActivity, "未安装微信客户端");
        } else if (!item.isChecked()) {
            ViewUtils.showPopup(mActivity, true)
                    .asCustom(new AgreeLoginDialog(mActivity, () -> {
                        item.setChecked(true);
                        // This object is the auth listener, so the OAuth result comes back through
                        // onComplete or onCancel.
                        UMShareAPI.get(mActivity).doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, LoginDialog.this);
                    })).show();
        } else {
            UMShareAPI.get(mActivity).doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, LoginDialog.this);
        }
    }

    /**
     * loginType is "umeng" with a one-tap token and an empty JsonObject, or "wechat" with an empty
     * token and the OAuth fields. Observable.just plus flatMap builds the request only when the
     * chain is subscribed.
     */
    private void login(String loginType, String umVerifyToken, JsonObject jsonObject) {
        initLoading();
        loadingDialog.show("登录中...", true);
        Disposable disposable = Observable
                .just(jsonObject)
                .flatMap(param -> LoginRequestUtils.login(mActivity, loginType, "", umVerifyToken, param))
                .compose(LoginRequestUtils.applySchedulers())
                .subscribe(
                        loginBean -> {
                            // Only an is_register value of 1 is reported as a new registration.
                            if (loginBean.is_register == 1) {
                                OpenInstall.reportRegister();
                            }
                            // The new user holds only the token at first; queryUserInfo is then
                            // called to load the rest.
                            UserModel newUser = new UserModel();
                            newUser.token = loginBean.token;
                            CommonApplication.setUser(newUser);
                            GetAppConfigNet.queryUserInfo(mActivity);
                            ToastUtils.showMessage(mActivity, "登录成功");
                            EventBus.getDefault().post(new EventBean<>(257));
                            loadingDialog.dismiss();
                            loginDialog.dismiss();
                            // The helper is null when this object has only used WeChat, so there
                            // is no auth page to close.
                            if (mPhoneNumberAuthHelper != null) {
                                //授权页退出、清理内存
                                mPhoneNumberAuthHelper.quitLoginPage();
                                mUIConfig.release();
                            }
                        },
                        throwable -> {
                            loadingDialog.dismiss();
                            if (mPhoneNumberAuthHelper != null) {
                                //授权页退出、清理内存
                                mPhoneNumberAuthHelper.quitLoginPage();
                                mUIConfig.release();
                            }
                            // The error's own message is shown when there is one; otherwise a
                            // generic failure toast.
                            if (throwable.getMessage() != null) {
                                ToastUtils.showMessage(mActivity, throwable.getMessage());
                            } else {
                                ToastUtils.showMessage(mActivity, "登录失败");
                            }
                        }
                );

        compositeDisposable.add(disposable);
        // Registers the destroy hook on the first login request; later calls return early.
        clearOnDestroy();
    }

    private void sdkInit() {
        // Handles the environment check. On success it dismisses the sheet and, for code 600024,
        // starts preloading with a timeout of 5000. A parse error closes the auth page.
        UMTokenResultListener mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }
                try {
                    Log.i(TAG, "checkEnvAvailable：" + s);
                    UMTokenRet umTokenRet = UMTokenRet.fromJson(s);
                    // 600024: 终端支持认证
                    if ("600024".equals(umTokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // loadingDialog is null unless a login request has run before.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Marks the environment as unusable for the rest of this object's life; later
                // sdkInit calls then take the fallback branch.
                sdkAvailable = false;
                Log.e(TAG, "checkEnvAvailable：" + s);
                //拉取手机号失败，自动转到手机号登录界面
                loginDialog.dismiss();
                RouteHelper.go("/login/PhoneLoginActivity");
            }
        };
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(mActivity, mTokenListener);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        // mUIConfig must exist before getLoginToken, which calls configAuthPage on it first.
        mUIConfig = BaseUIConfig.init(mActivity, mPhoneNumberAuthHelper, "dialog");
        // Opens the auth page unless an earlier check on this object reported failure; otherwise
        // it closes the page and falls back to the SMS login screen.
        if (sdkAvailable) {
            getLoginToken(5000);
        } else {
            mPhoneNumberAuthHelper.quitLoginPage();
            mUIConfig.release();
            loginDialog.dismiss();
            //拉取手机号失败，自动转到手机号登录界面
            RouteHelper.go("/login/PhoneLoginActivity");
        }
    }

    /**
     * Needs sdkInit to have run, because it uses mUIConfig and the helper. setAuthListener
     * replaces the environment-check listener, so later token results come here.
     */
    public void getLoginToken(int timeOut) {
        mUIConfig.configAuthPage();
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        UMTokenResultListener mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                try {
                    UMTokenRet umTokenRet = UMTokenRet.fromJson(s);
                    // 600001 is only logged. 600000 carries the token that is passed to login().
                    if ("600001".equals(umTokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(umTokenRet.getCode())) {
                        Log.i(TAG, "获取token成功：" + s);
                        login("umeng", umTokenRet.getToken(), new JsonObject());
                        mUIConfig.release();
                    }
                } catch (Exception e) {
                    // A result that cannot be parsed closes the auth page and both dialogs, then
                    // falls back to the SMS login screen.
                    Log.e(TAG, "获取token失败--->" + e);
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                    loginDialog.dismiss();
                    loadingDialog.dismiss();
                    //拉取手机号失败，自动转到手机号登录界面
                    RouteHelper.go("/login/PhoneLoginActivity");
                }
            }

            @Override
            public void onTokenFailed(final String s) {
                Log.e(TAG, "获取token失败：" + s);
                try {
                    UMTokenRet umTokenRet = UMTokenRet.fromJson(s);
                    // 600007 and 600015 show the no-SIM toast, and 600008 shows the mobile-network
                    // toast. Each of these routes to the SMS login screen.
                    if (umTokenRet.getCode().equals("600007") || umTokenRet.getCode().equals("600015")) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                        ToastUtils.showMessage(mActivity, "未检测到SIM卡,请使用手机号登录");
                        RouteHelper.go("/login/PhoneLoginActivity");
                    }
                    if (umTokenRet.getCode().equals("600008")) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                        ToastUtils.showMessage(mActivity, "移动网络未开启,请使用手机号登录");
                        RouteHelper.go("/login/PhoneLoginActivity");
                    }
                    // 700000: 用户取消登录
                    if (!"700000".equals(umTokenRet.getCode())) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                    }
                } catch (Exception e) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                    ToastUtils.showMessage(mActivity, "一键登录失败,请使用手机号登录");
                    RouteHelper.go("/login/PhoneLoginActivity");
                }
                // Runs after every failure path, so even 700000 ends with the auth page closed and
                // the config released.
                mPhoneNumberAuthHelper.quitLoginPage();
                mUIConfig.release();
            }
        };
        mPhoneNumberAuthHelper.setAuthListener(mTokenListener);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullScreen(true);
        // The timeout that getLoginToken was called with is passed straight to the SDK.
        mPhoneNumberAuthHelper.getLoginToken(mActivity, timeOut);
    }

    private void initLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(mActivity);
    }

    /** The login request is released when the activity that shows the sheet is destroyed. */
    private void clearOnDestroy() {
        // If the activity is not a LifecycleOwner, no hook is added and pending requests are never
        // cleared automatically.
        if (clearsOnDestroy || !(mActivity instanceof LifecycleOwner)) return;
        clearsOnDestroy = true;
        ((LifecycleOwner) mActivity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // clear() disposes the current subscriptions but leaves the container usable for
                // later requests.
                compositeDisposable.clear();
            }
        });
    }

    /**
     * Preloads the number for the auth page; both outcomes only log and then release the pre-login
     * listener.
     */
    public void accelerateLoginPage(int timeOut) {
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

    /**
     * Builds the consent line as plain text, a user agreement link, a joining word and a privacy
     * policy link.
     */
    private void initProtocol(TextView tvContent) {
        tvContent.setLineSpacing(8f, 1f);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText("");
        tvContent.append("已阅读并同意");
        tvContent.append(ProtocolUtils.userAgreementSpan());
        tvContent.append("及");
        tvContent.append(ProtocolUtils.privacyPolicySpan());
        tvContent.setHighlightColor(ContextCompat.getColor(mActivity, com.model.common.R.color.colorTransparent));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Copies six fields from the OAuth result map; a key that is missing is added as JSON null
        // by Gson.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("access_token", map.get("access_token"));
        jsonObject.addProperty("refresh_token", map.get("refresh_token"));
        jsonObject.addProperty("unionid", map.get("unionid"));
        jsonObject.addProperty("openid", map.get("openid"));
        jsonObject.addProperty("scope", map.get("scope"));
        jsonObject.addProperty("expires_in", map.get("expires_in"));
        login("wechat", "", jsonObject);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // Closes the loading dialog only if a login request created it earlier.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showMessage(mActivity, "取消登录");
    }
}
