/*
 * Logs in with a phone number and an SMS code. The send-code button checks the number with
 * RegexUtils.isMobileExact, requests a code and starts the countdown on sentCode. The login button
 * needs a valid number, a non-empty code and the agreement checkbox before calling the phone
 * login. A successful login stores the token, routes to binding or refreshes user info depending
 * on status, and posts EventBean 257 so ClickLoginActivity closes too.
 */
package com.login.create.activity;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonObject;
import com.login.create.databinding.ActivityPhoneLoginBinding;
import com.login.create.dialog.AgreeLoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.LoginBean;
import com.login.create.utils.LoginRequestUtils;
import com.login.create.utils.ProtocolUtils;
import com.model.common.EventBean;
import com.model.common.R;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.network.model.UserModel;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity<ActivityPhoneLoginBinding> {

    @Override
    protected void initViewsAndEvents() {
        initProtocol();
    }

    @Override
    protected void addListener() {
        binding.btnLogin.setOnClickListener(this);
        binding.sentCode.setOnClickListener(this);
        binding.actionbarBack.setOnClickListener(this);
    }

    /**
     * Builds the same agreement line as the one-tap screen: plain text plus privacy and
     * user-agreement spans, made clickable by LinkMovementMethod and shown with a transparent tap
     * highlight.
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
        if (view == binding.actionbarBack) {
            finish();
        }
        // The phone is trimmed before the exact-mobile check; an invalid number only shows a toast
        // and sends no request.
        if (view == binding.sentCode) {
            String phone = binding.editPhone.getText().toString().trim();
            if (RegexUtils.isMobileExact(phone)) {
                showLoading("验证码发送中...");
                final Disposable disposable = Observable.just(phone)
                        .flatMap((phoneNew) -> LoginRequestUtils.getCode(mContext, phoneNew))
                        .compose(LoginRequestUtils.applySchedulers())
                        .subscribe((result) -> {
                            hideLoading();
                            showToast("验证码已发送");
                            // The countdown starts only after the server confirms the send; on
                            // failure the button stays usable and any non-null error message is
                            // shown.
                            binding.sentCode.start();
                        }, (err) -> {
                            hideLoading();
                            if (err.getMessage() != null) {
                                showToast(err.getMessage());
                            }
                        });
                compositeDisposable.add(disposable);
            } else {
                showToast("请输入正确的手机号");
            }
        }
        // Checks run in order: phone format, then a non-empty code, then the agreement; the first
        // failing check shows its toast and stops.
        if (view == binding.btnLogin) {
            String phone = binding.editPhone.getText().toString().trim();
            if (RegexUtils.isMobileExact(phone)) {
                String code = binding.editCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    isLoginCheck(phone, code);
                } else {
                    showToast("请输入验证码");
                }
            } else {
                showToast("请输入正确的手机号");
            }
        }

    }
    /**
     * An unchecked agreement opens AgreeLoginDialog, whose confirm ticks the box and logs in with
     * the phone and code captured at click time.
     */
    private void isLoginCheck(String phone, String code) {
        if (!binding.idLoginCheck.isChecked()) {
            ViewUtils.showPopup(this, true).asCustom(new AgreeLoginDialog(this, () -> {
                binding.idLoginCheck.setChecked(true);
                login(phone, code);
            })).show();
        } else {
            login(phone, code);
        }
    }

    /**
     * Logs in with type "phone", the phone and code and an empty body. The value emitted by
     * Observable.just is ignored because the lambda reads the captured phone. The user is set here
     * and again in loginSuccess with the same token.
     */
    private void login(String phone, String code) {
        showLoading("登录中...");
        final Disposable disposable = Observable.just(phone)
                .flatMap((map) -> LoginRequestUtils.login(mContext, "phone", phone, code,new JsonObject()))
                .compose(LoginRequestUtils.applySchedulers())
                .subscribe((resultBean) -> {
                    if (resultBean.is_register == 1) {
                        OpenInstall.reportRegister();
                    }
                    final UserModel userInfoBean = new UserModel();
                    userInfoBean.token = resultBean.token;
                    CommonApplication.setUser(userInfoBean);
                    showToast("登录成功");
                    loginSuccess(resultBean);
                }, (err) -> {
                    hideLoading();
                    if (err.getMessage() != null) {
                        ToastUtils.showMessage(PhoneLoginActivity.this, err.getMessage());
                    } else {
                        ToastUtils.showMessage(PhoneLoginActivity.this, "登录失败");
                    }
                });

        compositeDisposable.add(disposable);
    }
    /**
     * A status other than "finish" opens the bind-phone route, and user info is refreshed
     * otherwise. The 257 event is posted before finishing so ClickLoginActivity, which subscribes
     * to it, closes as well.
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

        //发送广播
        EventBus.getDefault().post(new EventBean<>(257));
        finish();
    }
    @Override
    protected void onDestroy() {
        // Stops the countdown that a successful code send started, before the base class teardown
        // runs.
        binding.sentCode.stop();
        super.onDestroy();
    }

}
