/*
 * Bottom-anchored dialog that shows one image loaded from a URL above a block of text. Callers
 * construct it, fill it with setImage, then show it.
 */
package com.model.camera.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.model.camera.R;
import com.model.util.GlideUtils;

public class CompareWordDialog extends Dialog {
    private final ImageView image;
    private final TextView tvContent;

    public CompareWordDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_compare_word);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The height is 80% of the screen, multiplied before dividing so integer math keeps
            // precision; for example, a 2340 px tall screen gives 1872 px.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 8 / 10);
        }
        image = findViewById(R.id.popup_image);
        tvContent = findViewById(R.id.popupText);
    }

    public void setImage(String url, String text) {
        GlideUtils.showImg(image, url);
        tvContent.setText(text);
    }
}
