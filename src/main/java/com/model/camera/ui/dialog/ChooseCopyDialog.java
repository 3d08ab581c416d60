/*
 * Shows a full-width dialog pinned to the bottom of the screen with two choices and a close image,
 * and reports the choice through OnDialogClickListener. The copyAll view calls onCancel and the
 * copyCurrent view calls onConfirm. Both then dismiss the dialog, and the listener may be null.
 */
package com.model.camera.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.login.create.dialog.OnDialogClickListener;
import com.model.camera.R;
import com.model.camera.databinding.DialogChooseCopyBinding;

public class ChooseCopyDialog extends Dialog {
    private final DialogChooseCopyBinding binding;
    private final OnDialogClickListener listener;
    public ChooseCopyDialog(Context context, OnDialogClickListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
        binding = DialogChooseCopyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initView();

    }

    private void initView() {
        // Closing through the image only dismisses and calls no listener method, so the caller
        // cannot tell it apart from a back press.
        binding.imageClose.setOnClickListener(v -> dismiss());
        binding.copyAll.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        binding.copyCurrent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

}
