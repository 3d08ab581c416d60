/*
 * A bottom sheet as wide as the screen that takes its text from the app name and gives each of its
 * two buttons one outcome. A confirm click sets confirmed before dismissing, so onDismiss, which
 * runs on every close, skips the cancel listener. PermissionInterceptor uses the sheet either to
 * start a MANAGE_EXTERNAL_STORAGE request or to stop the route.
 */
package com.model.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.model.util.databinding.PopupNotificationBtuBinding;

/**
 * A bottom sheet that asks for confirmation before a storage request. Either listener may be null;
 * the cancel listener hears every other way the sheet closes.
 */
@SuppressLint("ViewConstructor")
public class NotificationPopup extends BottomPopupView {
    OnConfirmListener listener;
    OnCancelListener cancelListener;
    /**
     * Stays false unless the confirm button was pressed; only onDismiss reads it.
     */
    private boolean confirmed;
    public NotificationPopup(@NonNull Context context, OnConfirmListener listener, OnCancelListener cancelListener) {
        super(context);
        this.listener=listener;
        this.cancelListener=cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_btu;
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopupNotificationBtuBinding binding=PopupNotificationBtuBinding.bind(getPopupImplView());
        binding.popText.setText("为了保证正常打开、编辑和保存文档、照片，请允许"+ AppUtils.getAppName()+"访问设备上的文件");
        binding.btnSure.setOnClickListener(view -> {
            confirmed=true;
            dismiss();
            // The confirm listener runs after dismiss() has started, so the sheet is already
            // closing when the permission request begins.
            if (listener!=null)
            {
                listener.onConfirm();
            }
        });
        // Cancel only closes the sheet. The confirm listener is not called.
        binding.btnCancel.setOnClickListener(view -> {
            dismiss();
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!confirmed && cancelListener!=null)
        {
            cancelListener.onCancel();
        }
    }
}
