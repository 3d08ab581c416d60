/*
 * Shows the chosen photo with a looping scan-line animation while the photo is sent for
 * recognition. The endpoint path comes from bigBinder's sid. A non-empty result list opens a
 * PopIdentifier popup; an empty list or an error stops the animation, shows a message and closes
 * the activity.
 */
package com.model.camera.activity.other;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.model.camera.databinding.ActivityScanIdentifierBinding;
import com.model.camera.dialog.PopIdentifier;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.common.BaseAppActivity;
import com.model.mine.utils.RouteVipAnnotation;
import com.model.util.GlideUtils;
import com.model.util.ViewUtils;

import io.reactivex.disposables.Disposable;

/**
 * 植物 动物 菜品 万物识别
 */
@RouteVipAnnotation(value = true, number = 1, type = "readPic")
public class ScanIdentifierActivity extends BaseAppActivity<ActivityScanIdentifierBinding> {
    /**
     * Must be non-null when doInit runs, since its path and sid are read directly.
     */
    public BigBinder bigBinder;

    @Override
    protected void doInit() {
        GlideUtils.showImg(binding.imageContent, bigBinder.getPath());
        //启动扫描动画
        binding.scanLine.setVisibility(View.VISIBLE);
        // X stays fixed while Y moves from the parent's top to 90% of its height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0
                , Animation.ABSOLUTE, 0
                , Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0.9f);
        translateAnimation.setDuration(2500);
        // A repeat count of -1 is Animation.INFINITE, so the line keeps sweeping until
        // clearAnimation is called in a result handler. Each 2500 ms pass restarts from the top at
        // constant speed.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setInterpolator(new LinearInterpolator());
        binding.scanLine.setAnimation(translateAnimation);

        // Sids 41 to 44 each select a recognition path; any other sid leaves the tag empty and
        // still sends the request.
        String tag = "";
        switch (bigBinder.getSid()) {
            case 41:
                tag = "rest/2.0/image-classify/v2/advanced_general";
                break;
            case 42:
                tag = "rest/2.0/image-classify/v2/dish";
                break;
            case 43:
                tag = "rest/2.0/image-classify/v1/animal";
                break;
            case 44:
                tag = "rest/2.0/image-classify/v1/plant";
                break;
        }
        //识别
        Disposable disposable = PicEditUtil.advancedGeneral(this, tag, bigBinder.getPath())
                .compose(PicEditUtil.applySchedulers())
                .subscribe(identifierBeans -> {
                    //关闭扫描动画
                    binding.scanLine.setVisibility(View.GONE);
                    binding.scanLine.clearAnimation();
                    // A null or empty list is treated as no match, and the screen closes instead
                    // of opening an empty popup.
                    if (identifierBeans == null || identifierBeans.isEmpty()) {
                        showToast("查询结果为空");
                        finish();
                        return;
                    }
                    ViewUtils.showPopup(ScanIdentifierActivity.this, true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public boolean onBackPressed(BasePopupView popupView) {
                                    // Pressing back on the popup closes the whole activity, not
                                    // just the popup; returning true stops the popup's own back
                                    // handling.
                                    ScanIdentifierActivity.this.finish();
                                    return true;
                                }
                            })
                            .asCustom(new PopIdentifier(ScanIdentifierActivity.this,bigBinder.getPath(), bigBinder.getSid(), identifierBeans)).show();
                }, throwable -> {
                    //关闭扫描动画
                    binding.scanLine.setVisibility(View.GONE);
                    binding.scanLine.clearAnimation();
                    showToast("识别失败");
                    finish();
                });
        compositeDisposable.add(disposable);
    }

}
