package com.model.util;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.model.common.utils.common.dialog.NormalDialog;

/**
 * Glue for the app's popups (XPopup), confirm and input dialogs and the sliding bottom panels.
 */
public class ViewUtils {

    /**
     * A popup builder. cancelable false keeps the popup open on the back key (it must be closed
     * by its own buttons).
     */
    public static XPopup.Builder showPopup(Context context, boolean cancelable) {
        XPopup.Builder builder = new XPopup.Builder(context);
        if (!cancelable) {
            builder.setPopupCallback(new SimpleCallback() {
                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return true;
                }
            });
        }
        return builder;
    }

    /**
     * A centred "取消 / 确定" popup; confirm runs on 确定. Call show() on the result.
     */
    public static BasePopupView showConfirmPopup(Context context, String title, String content, OnConfirmListener confirm) {
        return new XPopup.Builder(context)
                .asConfirm(title, content, "取消", "确定", confirm, null, false, R.layout.dialog_center_confirm);
    }

    /**
     * A dialog with one input line; listener gets the entered text on 确定. Call show() on the
     * result.
     */
    public static NormalDialog showInputConfirm(Context context, boolean cancelable, String title, String hint,
                                                OnInputConfirmListener listener) {
        NormalDialog dialog = new NormalDialog.Builder()
                .setDialogType(NormalDialog.TYPE_INPUT)
                .setTitle(title)
                .setInputHint(hint)
                .setPositiveListener((d, v) -> {
                    if (listener != null) listener.onConfirm(d.getInputText());
                })
                .build(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /** Slides a bottom panel up into view. */
    public static void showMoveView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtil.moveBottomToViewLocation());
        }
    }

    /** Slides a bottom panel down out of view. */
    public static void hideMoveView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.startAnimation(AnimationUtil.moveToViewBottom());
        }
        view.setVisibility(View.GONE);
    }

    /**
     * The "no files" view for an adapter already set on its RecyclerView.
     */
    public static void setAdapterEmptyView(BaseQuickAdapter<?, ?> adapter) {
        adapter.setEmptyView(R.layout.root_nodata_empty);
    }

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }
}
