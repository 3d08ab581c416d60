/*
 * Builds a centred dialog from the settings a Builder has collected. The constructor inflates
 * DialogNormalBinding, sets the title, shows either the tip text or the input line according to
 * the type, hides the centre button and wires both side buttons. The negative button only
 * dismisses. The positive one dismisses and then calls the listener with this dialog, so the
 * listener can still call getInputText() on the binding held in the field. Builder setters may run
 * in any order and return the Builder for chaining.
 */
package com.model.common.utils.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.model.common.R;
import com.model.common.databinding.DialogNormalBinding;

/**
 * The app's plain centred dialog: a title, then a tip (type 1) or an input line (type 2), and
 * the buttons 取消 / positive. Made through its Builder.
 */
public class NormalDialog extends Dialog {

    public static final int TYPE_TIP = 1;
    public static final int TYPE_INPUT = 2;

    private final DialogNormalBinding binding;

    private NormalDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.customDialog);
        binding = DialogNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.txtDialogTitle.setText(builder.title);
        // Any type other than TYPE_INPUT, including unknown values such as 0 or 3, gets the tip
        // layout.
        boolean input = builder.dialogType == TYPE_INPUT;
        binding.txtDialogTip.setVisibility(input ? View.GONE : View.VISIBLE);
        binding.txtInput.setVisibility(input ? View.VISIBLE : View.GONE);
        binding.txtDialogTip.setText(builder.tip);
        if (input) {
            binding.txtInput.setHint(builder.inputHint);
            if (builder.inputContent != null) {
                binding.txtInput.setText(builder.inputContent);
                // Moves the cursor to the end of the prefilled text; for example, inputContent
                // "abc" puts it at index 3, so typing appends.
                binding.txtInput.setSelection(builder.inputContent.length());
            }
        }
        // Only the two side buttons are used; the centre button stays hidden for both types.
        binding.btnCenter.setVisibility(View.GONE);
        binding.btnSelectPositive.setText(builder.positiveName);
        binding.btnSelectNegative.setOnClickListener(v -> dismiss());
        binding.btnSelectPositive.setOnClickListener(v -> {
            // Dismisses before the listener runs, so the listener always sees a closed dialog; to
            // keep it up, the listener would have to show it again.
            dismiss();
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(this, v);
            }
        });
    }

    /** The trimmed text of the input line (type 2). */
    public String getInputText() {
        // Trimming makes an input of only spaces come back as an empty string; on a tip dialog
        // this returns whatever the hidden field holds.
        return binding.txtInput.getText().toString().trim();
    }

    public interface OnButtonClickListener {
        void onClick(NormalDialog dialog, View view);
    }

    public static class Builder {
        /**
         * With no setters called, build() gives a tip dialog with an empty title and tip and a 确定
         * positive button; inputContent stays null, so no prefill or cursor move happens.
         */
        private int dialogType = TYPE_TIP;
        private String title = "";
        private String tip = "";
        private String positiveName = "确定";
        private String inputContent;
        private String inputHint = "";
        private OnButtonClickListener positiveListener;

        /** TYPE_TIP (1) or TYPE_INPUT (2). */
        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder setPositiveName(String positiveName) {
            this.positiveName = positiveName;
            return this;
        }

        /** The text the input line starts with. */
        public Builder setInputContent(String inputContent) {
            this.inputContent = inputContent;
            return this;
        }

        public Builder setInputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        /** Runs on the positive button, after the dialog closed. */
        public Builder setPositiveListener(OnButtonClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public NormalDialog build(Context context) {
            return new NormalDialog(context, this);
        }
    }
}
