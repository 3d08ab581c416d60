/*
 * Shows a bottom sheet that asks the user to accept the user agreement and the privacy policy.
 * onCreate binds the layout, fills the text with tappable links and wires the two buttons. The
 * agree button closes the sheet and then runs the confirm callback, while cancel only closes it.
 */
package com.login.create.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;

import androidx.core.content.ContextCompat;

import com.login.create.R;
import com.login.create.databinding.DialogLoginAgreeBinding;
import com.login.create.utils.ProtocolUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AgreeLoginDialog extends BottomPopupView {

    /**
     * May be null; the agree button then only dismisses the sheet.
     */
    private final OnConfirmListener listener;

    private DialogLoginAgreeBinding binding;

    public AgreeLoginDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_agree;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding exists only from this point, so initProtocol and the click wiring must run
        // after it.
        binding = DialogLoginAgreeBinding.bind(getPopupImplView());

        initProtocol();

        binding.btnAgree.setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });

        binding.btnCancel.setOnClickListener(view -> dismiss());
    }

    private void initProtocol() {
        binding.tvContent.setLineSpacing(8f, 1f);
        // Without LinkMovementMethod, the clickable spans from ProtocolUtils would not react to
        // taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing first keeps the appends from stacking onto text already in the view.
        binding.tvContent.setText("");
        binding.tvContent.append("为了更好的保护您的合法权益，请您阅读并同意以下协议");
        binding.tvContent.append(ProtocolUtils.userAgreementSpan());
        binding.tvContent.append("及");
        binding.tvContent.append(ProtocolUtils.privacyPolicySpan());
        // A transparent highlight hides the coloured block a TextView otherwise draws behind a
        // pressed link.
        binding.tvContent.setHighlightColor(ContextCompat.getColor(getContext(),
                com.model.common.R.color.colorTransparent));
    }
}
