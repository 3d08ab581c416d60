/*
 * Lets the user attach one picture and enter feedback text plus contact info. Tapping the image
 * slot checks the READ_MEDIA_IMAGES permission, requesting it if needed, then opens a
 * single-picture picker whose result replaces the slot's image. Tapping the report button checks
 * that both text fields are non-empty, showing a prompt and stopping at the first empty one, then
 * shows a confirmation and closes.
 */
package com.model.mine.activity;

import android.Manifest;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.common.BaseAppActivity;
import com.model.mine.R;
import com.model.mine.databinding.ActivityReportBinding;
import com.model.util.GlideUtils;
import com.model.util.PermissionsHelper;
import com.model.util.PictureUtils;
import com.model.util.StringUtils;

import java.util.ArrayList;

public class ReportActivity extends BaseAppActivity<ActivityReportBinding> {

    @Override
    protected void doListener() {
        // Both views route to onWidgetClick, which tells them apart by comparing the clicked
        // view's identity.
        binding.addImage.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.addImage) {
            if (PermissionsHelper.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                choosePic();
            } else {
                String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                // choosePic runs only if every requested permission was granted; a partial grant
                // counts as a failure and only shows a toast.
                PermissionsHelper.permission(this, (granted, all) -> {
                    if (all) {
                        choosePic();
                    } else {
                        showToast("授权失败");
                    }
                }, permissions);
            }
        }
        if (v == binding.tvReport) {
            String content = StringUtils.getEditString(binding.editContent);
            String phone = StringUtils.getEditString(binding.editPhone);
            // Content is checked before phone, so when both are empty only the content prompt
            // appears.
            if (StringUtils.isEmpty(content)) {
                showToast("请输入反馈内容");
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                showToast("请输入您的联系方式");
                return;
            }
            showToast("已提交");
            finish();
        }
    }

    @Override
    protected void doInit() {

    }


    private void choosePic() {
        PictureUtils.chooseSingleCropPic(mContext, 1, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (null != result && !result.isEmpty()) {
                    LocalMedia media = result.get(0);
                    // Prefers the compressed file when the picker produced one, otherwise the real
                    // path; ic_report_pic is passed to GlideUtils alongside it, and a null or
                    // empty result leaves the slot untouched.
                    String url = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                    GlideUtils.showImg(binding.addImage, R.drawable.ic_report_pic, url);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
