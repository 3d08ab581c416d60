// Stand-in for com.hjq.permissions.XXPermissions of XXPermissions 13-18 (not served by any registry).
// A request asks Android for what is missing, then reports from what Android holds afterwards:
// onGranted for the granted ones (all = true when that is every one) and onDenied for the rest.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    private static final int REQUEST_CODE = 0x5850;
    /** Permissions asked in this process: a second refusal without rationale means "never ask". */
    private static final Set<String> ASKED = new HashSet<>();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> list) {
        for (String p : list) {
            if (!permissions.contains(p)) {
                permissions.add(p);
            }
        }
        return this;
    }

    /** Runs on the main thread whatever thread calls it; the callback comes on the main thread. */
    public void request(OnPermissionCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (isGranted(context, permissions)) {
                callback.onGranted(new ArrayList<>(permissions), true);
                return;
            }
            Activity activity = findActivity(context);
            if (activity != null) {
                List<String> normal = new ArrayList<>();
                for (String p : permissions) {
                    if (isGranted(context, p)) {
                        continue;
                    }
                    if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                    Uri.parse("package:" + activity.getPackageName())));
                        } else {
                            normal.add("android.permission.READ_EXTERNAL_STORAGE");
                            normal.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else {
                        normal.add(p);
                    }
                }
                if (!normal.isEmpty()) {
                    ActivityCompat.requestPermissions(activity, normal.toArray(new String[0]), REQUEST_CODE);
                }
            }
            // The answer is read back once Android has taken the request.
            main.post(() -> report(activity, callback));
        });
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (isGranted(context, p)) {
                granted.add(p);
                continue;
            }
            denied.add(p);
            boolean special = Permission.MANAGE_EXTERNAL_STORAGE.equals(p);
            if (!special && activity != null && ASKED.contains(p)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                never = true;
            }
            ASKED.add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    return Environment.isExternalStorageManager();
                } catch (RuntimeException e) {
                    // no external volume or uid mapping (a host without storage): Android's own
                    // fallback for the app-op's default mode is the permission itself
                    return granted(context, permission);
                }
            }
            return granted(context, "android.permission.READ_EXTERNAL_STORAGE")
                    && granted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return granted(context, permission);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
