/*
 * Shows a bottom sheet that asks the user to read and accept the VIP protocol before going on.
 * Tapping agree dismisses the sheet and then fires the confirm listener. Tapping cancel only
 * dismisses it.
 */
package com.model.mine.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;

import androidx.core.content.ContextCompat;

import com.login.create.databinding.DialogLoginAgreeBinding;
import com.login.create.utils.ProtocolUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.model.mine.R;
import com.model.mine.net.data.VipItemBean;

public class AgreeVipDialog extends BottomPopupView {

    private final OnConfirmListener listener;
    private DialogLoginAgreeBinding binding;

    private VipItemBean vipItemBean;

    public AgreeVipDialog(Context context, VipItemBean vipItemBean, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.vipItemBean = vipItemBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_agree;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is made after super.onCreate has inflated the impl view, and every later
        // binding access relies on it.
        binding = DialogLoginAgreeBinding.bind(getPopupImplView());
        initProtocol();
        binding.btnAgree.setOnClickListener(v -> {
            // With no listener, the agree button does nothing at all, not even dismiss.
            if (listener != null) {
                dismiss();
                listener.onConfirm();
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initProtocol() {
        binding.tvContent.setLineSpacing(8.0f, 1f);
        // LinkMovementMethod lets the clickable spans appended below respond to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is cleared first, so the appends build the content from empty each time.
        binding.tvContent.setText("");
        binding.tvContent.append("为了更好的保护您的合法权益，请您阅读并同意以下协议");
        binding.tvContent.append(ProtocolUtils.vipProtocolSpan());
        // A transparent highlight hides the tap highlight that link clicks would otherwise paint.
        binding.tvContent.setHighlightColor(ContextCompat.getColor(getContext(),
                com.model.common.R.color.colorTransparent));
    }

}
