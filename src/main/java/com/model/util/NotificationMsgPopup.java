/*
 * A positioned popup as wide as the screen that explains, using the app's name, why file and
 * camera access are asked for; PermissionInterceptor shows it while a non-storage permission
 * request runs and dismisses it when the request ends.
 */
package com.model.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.model.util.databinding.PopupNotificationMsgBinding;

@SuppressLint("ViewConstructor")
public class NotificationMsgPopup extends PositionPopupView {
    public NotificationMsgPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The binding wraps the view inflated from popup_notification_msg, and both texts are
        // filled with the app name at creation.
        PopupNotificationMsgBinding binding = PopupNotificationMsgBinding.bind(getPopupImplView());
        binding.popText.setText("为了确保您可以正常打开、编辑和保存文档或照片，请允许"+ AppUtils.getAppName()+"访问您设备上的文件。");
        binding.popText1.setText("为了确保您可以正常拍摄照片、扫描文件，请允许"+AppUtils.getAppName()+"访问您的摄像头。");

    }
}
