/*
 * Permission groups and thin wrappers over XXPermissions for checking and requesting them. Varargs
 * of strings or of string arrays are flattened into one list by asArrayList and asArrayLists, then
 * passed to the List overloads, which are the only ones that call XXPermissions. checkCamera,
 * checkStorage and checkPhone share one pattern: they return true when the group is already
 * granted. Otherwise they start a request whose callback writes a one-element flag, shows toasts
 * and, on a permanent denial, opens the settings page.
 */
package com.model.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 权限辅助类
 */

public class PermissionsHelper {

    /**
     * ---------------------------权     限     组---------------------------
     */
    //相机权限
    public static final String[] GROUP_CAMERA = new String[]{
            Permission.CAMERA
    };

    //存储权限
    public static final String[] GROUP_STORAGE = new String[]{
            Permission.MANAGE_EXTERNAL_STORAGE
    };
    //电话权限
    public static final String[] GROUP_PHONE = new String[]{
            Permission.READ_PHONE_STATE
    };

    //是否启用相机
    public static boolean checkCamera(Context context) {
        // A one-element array lets the anonymous callback write the result, since a captured local
        // must be effectively final; the method returns whatever the flag holds when permission()
        // returns.
        final boolean[] isAll = {false};
        if (isGranted(context, GROUP_CAMERA)) {
            isAll[0] = true;
        } else {
            permission(context, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    if (!all) {
                        isAll[0] = false;
                        ToastUtils.showToast("请授予相机权限");
                    } else {
                        isAll[0] = true;
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    isAll[0] = false;
                    // never means the user chose not to be asked again, so the app's permission
                    // settings page is opened for the denied list.
                    if (never) {
                        ToastUtils.showToast("被永久拒绝," + "请手动授予相机权限");
                        XXPermissions.startPermissionActivity(context, permissions);
                    } else {
                        ToastUtils.showToast("获取相机权限失败");
                    }
                }
            }, GROUP_CAMERA);
        }
        return isAll[0];

    }

    //是否启用存储
    public static boolean checkStorage(Context context) {
        final boolean[] isAll = {false};
        if (isGranted(context, GROUP_STORAGE)) {
            isAll[0] = true;
        } else {
            permission(context, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    if (!all) {
                        isAll[0] = false;
                        ToastUtils.showToast("请授予存储权限");
                    } else {
                        isAll[0] = true;
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    isAll[0] = false;
                    if (never) {
                        ToastUtils.showToast("被永久拒绝," + "请手动授予存储权限");
                        XXPermissions.startPermissionActivity(context, permissions);
                    } else {
                        ToastUtils.showToast("获取存储权限失败");
                    }
                }
            }, GROUP_STORAGE);
        }
        return isAll[0];

    }

    //是否启用电话状态
    public static boolean checkPhone(Context context) {
        final boolean[] isAll = {false};
        if (isGranted(context, GROUP_PHONE)) {
            isAll[0] = true;
        } else {
            // Unlike the camera and storage checks, no toast is shown here for a partial grant or
            // a plain denial.
            permission(context, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    if (!all) {
                        isAll[0] = false;
                    } else {
                        isAll[0] = true;
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    isAll[0] = false;
                    if (never) {

                        XXPermissions.startPermissionActivity(context, permissions);
                    }
                }
            }, GROUP_PHONE);
        }
        return isAll[0];

    }
    /**
     * Java also picks this overload for a single String[] argument, such as isGranted(ctx,
     * GROUP_CAMERA), because an array is passed to String... as is.
     */
    public static boolean isGranted(Context context, @NonNull String... permissions) {
        return isGranted(context, asArrayList(permissions));
    }

    /**
     * Takes several groups, so isGranted(ctx, GROUP_CAMERA, GROUP_PHONE) flattens them into
     * [CAMERA, READ_PHONE_STATE].
     */
    public static boolean isGranted(Context context, @NonNull String[]... permissions) {
        return isGranted(context, asArrayLists(permissions));
    }

    public static boolean isGranted(Context context, @NonNull List<String> permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    // Request
    public static void permission(Context context, OnPermissionCallback callback, @NonNull String... permissions) {
        permission(context, asArrayList(permissions), callback);
    }

    public static void permission(Context context, OnPermissionCallback callback, @NonNull String[]... permissions) {
        permission(context, asArrayLists(permissions), callback);
    }

    /**
     * Every request overload ends here; XXPermissions calls the callback once the user answers.
     */
    public static void permission(Context context,@NonNull List<String> permissions, OnPermissionCallback callback) {
        XXPermissions.with(context).permission(permissions).request(callback);
    }

    // Utils
    static <T> ArrayList<T> asArrayList(@Nullable T... elements) {
        // A null array yields an empty list rather than an exception, and order and duplicates are
        // kept.
        int size = elements != null ? elements.length : 0;
        ArrayList<T> list = new ArrayList<>(size);
        if (elements != null && elements.length != 0) {
            T[] ts = elements;
            for (T t : ts) {
                list.add(t);
            }
            return list;
        } else {
            return list;
        }
    }

    @SafeVarargs
    static <T> ArrayList<T> asArrayLists(@Nullable T[]... elements) {
        ArrayList<T> list = new ArrayList<>();
        if (elements != null && elements.length != 0) {
            for (T[] ts : elements) {
                // Each inner array goes through asArrayList, so a null group adds nothing.
                list.addAll(asArrayList(ts));
            }
            return list;
        } else {
            return list;
        }
    }
}
