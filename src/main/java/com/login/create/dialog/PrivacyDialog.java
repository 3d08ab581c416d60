/*
 * Shows a centred popup that asks the user to accept the privacy policy, the user agreement and
 * the youngsters protocol before using the app. onCreate binds the layout and builds the text with
 * the app name and tappable links. It then wires cancel and confirm: each closes the popup and
 * then calls the matching method on the listener, and only does so when a listener was supplied.
 */
package com.login.create.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.login.create.R;
import com.login.create.databinding.DialogShowInitialBinding;
import com.login.create.utils.ProtocolUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyDialog extends CenterPopupView {

    /**
     * May be null; both buttons then only dismiss the popup.
     */
    private final OnDialogClickListener listener;

    private DialogShowInitialBinding binding;

    public PrivacyDialog(Context context, OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_initial;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before initProtocol and the click wiring, which all go through binding.
        binding = DialogShowInitialBinding.bind(getPopupImplView());

        initProtocol();

        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });

        binding.tvSure.setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }

    private void initProtocol() {
        binding.tvContent.setLineSpacing(8f, 1f);
        // LinkMovementMethod lets the three protocol spans respond to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing first stops the appends from stacking onto text already in the view.
        binding.tvContent.setText("");
        // AppUtils.getAppName() is read at build time and placed twice in the opening sentence,
        // inside the brackets.
        binding.tvContent.append("感谢您使用【" + AppUtils.getAppName() + "】！我们非常重视对您的个人隐私保护，" +
                "在您使用【" + AppUtils.getAppName() + "】提供的服务前，请您阅读并同意");
        binding.tvContent.append(ProtocolUtils.privacyPolicySpan());
        binding.tvContent.append("、");
        binding.tvContent.append(ProtocolUtils.userAgreementSpan());
        binding.tvContent.append("与");
        // The links appear in the order privacy policy, user agreement, youngsters protocol,
        // joined by separator characters.
        binding.tvContent.append(ProtocolUtils.youngstersProtocolSpan());
        binding.tvContent.append(AppUtils.getAppName() + "尽全力保障您的合法权益。");
        // A transparent highlight hides the coloured block a TextView otherwise draws behind a
        // pressed link.
        binding.tvContent.setHighlightColor(ContextCompat.getColor(getContext(),
                com.model.common.R.color.colorTransparent));
    }
}
