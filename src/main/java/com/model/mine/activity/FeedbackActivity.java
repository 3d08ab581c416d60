/*
 * Feedback form with a text field, a contact field and an optional picture. Tapping the image slot
 * checks the image-media permission, requests it when missing, then opens a single-picture
 * cropping picker and shows the choice in the slot. Submitting checks only that the content and
 * contact fields are non-empty, then shows a toast and closes. The title bar's right button opens
 * the report page.
 */
package com.model.mine.activity;

import android.Manifest;
import android.view.View;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.common.BaseAppActivity;
import com.model.mine.R;
import com.model.mine.databinding.ActivityFeedbackBinding;
import com.model.util.GlideUtils;
import com.model.util.PermissionsHelper;
import com.model.util.PictureUtils;
import com.model.util.StringUtils;

import java.util.ArrayList;

public class FeedbackActivity extends BaseAppActivity<ActivityFeedbackBinding> {

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        go("/mine/ReportActivity");
    }

    @Override
    protected void doListener() {
        binding.addImage.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.addImage) {
            // Both the already-granted path and the grant callback end in choosePic, so the picker
            // opens only with the permission.
            if (PermissionsHelper.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                choosePic();
            } else {
                PermissionsHelper.permission(
                        this,
                        (permissions, all) -> {
                            // all is true only when every requested permission was granted; with a
                            // single permission it means that one.
                            if (all) {
                                choosePic();
                            } else {
                                showToast("授权失败");
                            }
                        },
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                );
            }
        }
        if (view == binding.tvReport) {
            String editContent = StringUtils.getEditString(binding.editContent);
            String editPhone = StringUtils.getEditString(binding.editPhone);
            // Content is checked before contact, so an empty form reports the missing content
            // first.
            if (StringUtils.isEmpty(editContent)) {
                showToast("请输入反馈内容");
                return;
            }
            if (StringUtils.isEmpty(editPhone)) {
                showToast("请输入您的联系方式");
                return;
            }
            showToast("已提交");
            finish();
        }
    }

    private void choosePic() {
        PictureUtils.chooseSingleCropPic(
                mContext,
                1,
                1,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result returns early, so the slot keeps its current
                        // image.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia localMedia = result.get(0);
                        // The compressed file is used when the picker produced one; otherwise the
                        // original path is used.
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath();
                        GlideUtils.showImg(binding.addImage, R.drawable.ic_report_pic, path);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    @Override
    protected void doInit() {

    }
}
