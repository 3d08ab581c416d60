/*
 * Lists the camera, storage and phone permission groups, each with its current state, and requests
 * a group when its row is tapped. doListener routes all three rows to onWidgetClick, which picks
 * the group from the tapped view. refresh() rewrites every row's text and runs on each resume and
 * after each request result, so the labels follow changes made elsewhere.
 */
package com.model.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.model.common.BaseAppActivity;
import com.model.mine.databinding.ActivityPermissionBinding;
import com.model.util.PermissionsHelper;

import java.util.List;

/**
 * 权限管理: the permissions the app asks for, each with whether it is granted now. A tap on one
 * that is not granted asks for it; one refused for good opens the system's permission page.
 */
public class PermissionActivity extends BaseAppActivity<ActivityPermissionBinding> {

    @Override
    protected void doInit() {
        setTitle("权限管理");
    }

    @Override
    protected void doListener() {
        binding.cameraTv.setOnClickListener(this);
        binding.storageTv.setOnClickListener(this);
        binding.phoneTv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also on return from the system's permission page.
        refresh();
    }

    private void refresh() {
        show(binding.cameraTv, "相机权限", PermissionsHelper.GROUP_CAMERA);
        show(binding.storageTv, "存储权限", PermissionsHelper.GROUP_STORAGE);
        show(binding.phoneTv, "电话权限", PermissionsHelper.GROUP_PHONE);
    }

    private void show(TextView view, String name, String[] group) {
        view.setText(name + (PermissionsHelper.isGranted(this, group) ? "：已开启" : "：未开启"));
    }

    @Override
    protected void onWidgetClick(View view) {
        // Any view that is not the camera or storage row is treated as the phone row.
        String[] group = view == binding.cameraTv ? PermissionsHelper.GROUP_CAMERA
                : view == binding.storageTv ? PermissionsHelper.GROUP_STORAGE : PermissionsHelper.GROUP_PHONE;
        // Tapping a row whose group is already granted does nothing.
        if (PermissionsHelper.isGranted(this, group)) {
            return;
        }
        PermissionsHelper.permission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                refresh();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                if (never) {
                    // Opens the system page for these permissions only when the denial is
                    // permanent; onResume refreshes the rows when the user comes back.
                    XXPermissions.startPermissionActivity(PermissionActivity.this, permissions);
                }
                // Refreshes on every denial too, since part of the group may have been granted in
                // the same request.
                refresh();
            }
        }, group);
    }
}
