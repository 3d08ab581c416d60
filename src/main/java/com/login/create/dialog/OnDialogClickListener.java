package com.login.create.dialog;

/**
 * The two buttons of a two-choice dialog.
 */
public interface OnDialogClickListener {

    void onCancel();

    void onConfirm();
}
