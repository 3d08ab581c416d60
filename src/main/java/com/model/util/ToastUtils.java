package com.model.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts, shown from any thread. Empty messages are skipped.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        showMessage(null, msg);
    }

    /**
     * Shows msg; context may be any context of the app (null: the application).
     */
    public static void showMessage(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Context app = context != null ? context.getApplicationContext() : Utils.getApp();
        UIHandler.get().runOnUiThread(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }
}
