/*
 * Shows a modal spinner with an optional message over a screen. It builds its views in code the
 * first time show is called and reuses the same dialog and message view afterwards. show can be
 * called again while the dialog is open to change the text or whether back closes it. dismiss and
 * isShowing do nothing harmful on a dialog that was never made.
 */
package com.model.network.utils.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message. The dialog is made at the first show, so
 * one can be created early in a screen's life.
 */
public class LoadingDialog {

    private final Context context;
    private Dialog dialog;
    private TextView message;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog with msg (hidden when empty). cancelable: back closes it.
     * Does nothing when the screen is finishing.
     */
    public void show(String msg, boolean cancelable) {
        if (context == null) return;
        // A dialog on a finishing or destroyed activity cannot be shown, so the call is dropped
        // silently.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // create() also sets message, so it must run before the first setText.
        if (dialog == null) {
            create();
        }
        message.setText(msg);
        message.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        // Repeated show calls only update the text and flags of the dialog that is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                // Dismissing after the activity's window was torn down throws
                // IllegalArgumentException, which is swallowed here.
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window is already gone with its screen
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void create() {
        // Sizes are given in dp and converted to pixels: at density 2, pad is 40 px and the
        // minimum width is 220 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setPadding(0, pad / 2, 0, 0);
        box.addView(message);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window itself is transparent and undimmed, so only the rounded box shows and the
            // screen behind is not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }
}
