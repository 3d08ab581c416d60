package com.model.common.utils.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.model.util.PermissionsHelper;
import com.model.util.ToastUtils;

import java.util.List;

/**
 * Permission checks before a button's job. Each check answers true when the permission is held;
 * otherwise it asks for it and, once granted, clicks the view again so the job goes on.
 */
public final class CheckPermissions {

    public static final CheckPermissions INSTANCE = new CheckPermissions();

    private CheckPermissions() {
    }

    public boolean checkCamera(Context context, View view) {
        return check(context, view, PermissionsHelper.GROUP_CAMERA, "相机");
    }

    public boolean checkStorage(Context context, View view) {
        return check(context, view, PermissionsHelper.GROUP_STORAGE, "存储");
    }

    /** Reading pictures of the album needs the storage permission. */
    public boolean checkPicture(Context context, View view) {
        return check(context, view, PermissionsHelper.GROUP_STORAGE, "存储");
    }

    private boolean check(Context context, View view, String[] group, String name) {
        if (PermissionsHelper.isGranted(context, group)) {
            return true;
        }
        PermissionsHelper.permission(context, new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    if (view != null) view.performClick();
                } else {
                    ToastUtils.showToast("请授予" + name + "权限");
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝,请手动授予" + name + "权限");
                    XXPermissions.startPermissionActivity(context, permissions);
                } else {
                    ToastUtils.showToast("获取" + name + "权限失败");
                }
            }
        }, group);
        return false;
    }
}
