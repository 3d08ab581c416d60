/*
 * An ARouter interceptor that holds a navigation until the destination's permissions are granted.
 * It reads RoutePermissAnnotation on the destination class, and the route continues at once when
 * there is no annotation, the list is empty or every listed permission is already granted.
 * Otherwise a request through PermissionsHelper runs. When MANAGE_EXTERNAL_STORAGE is listed,
 * NotificationPopup asks the user first; for other permissions, NotificationMsgPopup stays on
 * screen during the request. A denial ends the route through onInterrupt.
 */
package com.model.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;
import java.util.List;

public class PermissionInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The top activity hosts the popups and the permission request; with no activity, the
        // route goes ahead without any check.
        Activity activity=ActivityUtils.getTopActivity();
        if (null==activity)
        {
            //有些时候，调用的时候，activity已经销毁，为了避免出现错误，建议判断下
            callback.onContinue(postcard);
            return;
        }
        Class destination=postcard.getDestination();
        // getAnnotation finds it only because RoutePermissAnnotation is retained at runtime; an
        // unannotated class gives null.
        RoutePermissAnnotation routePermissAnnotation= (RoutePermissAnnotation) destination.getAnnotation(RoutePermissAnnotation.class);
        if (null!=routePermissAnnotation)
        {
            String[] scope=routePermissAnnotation.value();
            if (scope.length>0)
            {
                //有需要权限
                if (PermissionsHelper.isGranted(activity,scope))
                {
                    //已经授权
                    callback.onContinue(postcard);

                }else
                {
                    //创建Popup
                    //是否需要存储权限
                    boolean isStoragePermissinon=Arrays.asList(scope).contains(Permission.MANAGE_EXTERNAL_STORAGE);
                    // For MANAGE_EXTERNAL_STORAGE, the request starts only after the user confirms
                    // in the bottom sheet; closing it otherwise stops the route.
                    if (isStoragePermissinon)
                    {
                        // The first lambda is the confirm listener, so the request starts only
                        // after the user taps confirm, and a full grant continues the route.
                        NotificationPopup notificationPopup=new NotificationPopup(activity,()->{
                            PermissionsHelper.permission(activity, new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    if (all)
                                    {
                                        callback.onContinue(postcard);

                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    callback.onInterrupt(new RuntimeException("Permission denied"));
                                }
                            },scope);
                        },()->callback.onInterrupt(new RuntimeException("Permission denied")));
                        new XPopup.Builder(activity)
                                .asCustom(notificationPopup)
                                .show();
                    }else
                    {
                        // This popup is shown before the request starts and stays up while the
                        // system dialog is answered; each callback below dismisses it.
                        NotificationMsgPopup notificationPopup=new NotificationMsgPopup(activity);
                        BasePopupView basePopupView=new XPopup.Builder(activity)
                                .asCustom(notificationPopup)
                                .show();
                        PermissionsHelper.permission(activity, new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all)
                                {
                                    // The route continues before the popup is dismissed; on a
                                    // partial grant the popup only closes.
                                    callback.onContinue(postcard);
                                    basePopupView.dismiss();
                                }else
                                {
                                    basePopupView.dismiss();
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                basePopupView.dismiss();
                                callback.onInterrupt(new RuntimeException("Permission denied"));
                            }
                        },scope);
                    }

                }
            }else {
                callback.onContinue(postcard);

            }
        }else {
            callback.onContinue(postcard);

        }

    }

    /**
     * No setup is needed, because all the work happens per navigation in process.
     */
    @Override
    public void init(Context context) {

    }
}
