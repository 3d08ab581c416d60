/*
 * Phone-binding screen: the user enters a number, requests an SMS code, then submits the number
 * and code. Requesting a code starts a countdown on the button. A Runnable posted on the button
 * once a second redraws the label, and a Handler either decrements the counter or restores the
 * button. A successful bind saves the returned token, queries user info and closes the screen.
 * Closing the screen any other way goes through finish(), which logs the user out.
 */
package com.model.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.LoginBean;
import com.model.common.BaseAppActivity;
import com.model.mine.R;
import com.model.mine.biz.UserBiz;
import com.model.mine.databinding.ActivityBindPhoneBinding;
import com.model.mine.net.api.LoginApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.StringUtils;

import retrofit2.Call;

public class BindPhoneActivity extends BaseAppActivity<ActivityBindPhoneBinding> {

    /**
     * The Runnable is created in doInit, so startCountdown must not run before init.
     */
    private Runnable mRunnable;
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    private int timeCount;
    /**
     * This flag is set only after a successful bind; finish() logs out while it is false.
     */
    private boolean isBind = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages are handled on the UI thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    // Each COUNTDOWN is queued before the next run, one second later, so every
                    // label shows the value already decremented.
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void doListener() {
        binding.getCode.setOnClickListener(this);
        binding.btnBind.setOnClickListener(this);
    }

    @Override
    protected void doInit() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace from 60: the label shows 60s, 59s, down to 0s. The counter then becomes
                // -1, so the next run shows -1s and sends RESET, which restores the label after
                // about 61 seconds.
                binding.getCode.setText("重新发送 | " + String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    binding.getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    protected void onWidgetClick(View view) {
        String phone = StringUtils.getEditString(binding.editPhone);
        String code = StringUtils.getEditString(binding.editCode);

        // The number is validated before either button acts, so an invalid number blocks both
        // binding and code requests. The code field itself is never checked here.
        if (!StringUtils.isValidatedPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (view.getId() == R.id.btn_bind) {
            bindPhone(phone, code);
        }
        if (view.getId() == R.id.get_code) {
            // The countdown starts before the request is sent, so the button stays disabled even
            // when sending fails.
            startCountdown();
            getCode(phone);
        }
    }

    private void bindPhone(String phone, String code) {
        showLoading("账号绑定中...");
        RetrofitHelper.create(LoginApiService.class)
                .bindPhone(phone, code)
                .enqueue(
                        this,
                        new NetWorkCallback<LoginBean>(mContext) {
                            @Override
                            protected void onSuccess(Call<LoginBean> call, LoginBean loginBean) {
                                hideLoading();
                                showToast("绑定成功");
                                // Only the token from the response goes into a fresh UserModel;
                                // the profile is then requested separately through queryUserInfo.
                                UserModel userModel = new UserModel();
                                userModel.token = loginBean.token;
                                UserBiz.get().save(userModel);
                                GetAppConfigNet.queryUserInfo(mContext);
                                // The flag is set before finish() so the override below does not
                                // log out the user who was just bound.
                                isBind = true;
                                finish();
                            }

                            @Override
                            protected void onError(int errorCode, String errorMsg) {
                                hideLoading();
                                showToast(errorMsg);
                            }
                        }
                );
    }

    @Override
    public void finish() {
        // Any exit other than a successful bind, such as pressing back, clears the login.
        if (!isBind) {
            UserBiz.get().logout();
        }
        super.finish();
    }

    private void getCode(String phone) {
        showLoading("发送中...");
        RetrofitHelper.create(LoginApiService.class)
                .getCode(phone)
                .enqueue(
                        this,
                        new NetWorkCallback<Object>(mContext) {
                            @Override
                            protected void onSuccess(Call<Object> call, Object object) {
                                hideLoading();
                                showToast("验证码已发送");
                            }

                            @Override
                            protected void onError(int errorCode, String errorMsg) {
                                hideLoading();
                                showToast(errorMsg);
                            }
                        }
                );
    }

    /**
     * 开始计时
     */
    private void startCountdown() {
        timeCount = 60;
        // Disabling clicks blocks a second countdown and duplicate code requests until reset()
        // runs.
        binding.getCode.setClickable(false);
        binding.getCode.setTextColor(getResources().getColor(com.model.common.R.color.colorMain));
        binding.getCode.post(mRunnable);
    }

    /**
     * 计时完毕，恢复发送验证码的原始状态
     */
    private void reset() {
        binding.getCode.setClickable(true);
        binding.getCode.setTextColor(getResources().getColor(com.model.common.R.color.colorMain));
        timeCount = 0;
        binding.getCode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        if (mRunnable != null) {
            // This removes any pending countdown step so the Runnable does not update the view
            // after destruction.
            binding.getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
