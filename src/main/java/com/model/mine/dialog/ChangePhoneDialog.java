/*
 * Shows a centered popup that collects a new phone number and a verification code. The get-code
 * button checks the number, starts its countdown view and asks the mine API for a code. The change
 * button checks both fields and passes them to the listener, which owns the actual change and any
 * dismissal. Cancel stops the countdown and then dismisses.
 */
package com.model.mine.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.model.mine.R;
import com.model.mine.databinding.PopupChangePhoneBinding;
import com.model.mine.net.api.MineApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.ToastUtils;

import retrofit2.Call;

public class ChangePhoneDialog extends CenterPopupView {

    private final OnChangePhoneClickListener listener;
    private PopupChangePhoneBinding binding;

    public ChangePhoneDialog(Context context, OnChangePhoneClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupChangePhoneBinding.bind(getPopupImplView());
        binding.getCode.setOnClickListener(v -> {
            String phone = binding.editPhone.getText().toString().trim();
            // The number is checked before start(), so invalid input neither starts the countdown
            // nor sends a request.
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showToast("请输入正确的手机号");
                return;
            }
            // The countdown starts before the request is sent, and a failed request only shows a
            // toast, so the countdown keeps running.
            binding.getCode.start();
            getCode(phone);
        });
        binding.btnChange.setOnClickListener(v -> {
            String phone = binding.editPhone.getText().toString().trim();
            String code = binding.editCode.getText().toString().trim();
            // The phone number is checked again here because it may have been edited after the
            // code was requested.
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            // The dialog stays open on confirm, so the listener decides when to dismiss it.
            if (listener != null) {
                listener.onConfirm(phone, code);
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            // The countdown is stopped before dismissing.
            binding.getCode.stop();
            dismiss();
        });
    }

    private void getCode(String phone) {
        RetrofitHelper.create(MineApiService.class)
                .getCode(phone)
                .enqueue(this, new NetWorkCallback<Object>(getContext()) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object response) {
                        ToastUtils.showToast("验证码已发送");
                    }

                    @Override
                    protected void onError(int errorCode, String message) {
                        // The server or error message is shown as is, with no extra text.
                        ToastUtils.showToast(message);
                    }
                });
    }

    public interface OnChangePhoneClickListener {
        void onConfirm(String phone, String code);
    }

}
