/*
 * Shows the image at bigBinder's path in a crop view and lets the user rotate it or select the
 * whole image. On confirm, it saves the cropped bitmap to a temporary file through an asynchronous
 * stream held in compositeDisposable, with a loading indicator shown while it runs. The new path
 * is put into a BigBinder built from the incoming one. The incoming bid then decides the next
 * step: open another route, possibly after login and membership checks, or return the result to
 * the caller.
 */
package com.model.camera.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.login.create.dialog.LoginDialog;
import com.model.camera.R;
import com.model.camera.databinding.ActivityCropBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

@Route(path = "/camera/CropActivity")
public class CropActivity extends BaseAppActivity<ActivityCropBinding> {

    /**
     * Must be set before doInit runs, because doInit reads its path without a null check.
     */
    @Autowired
    public BigBinder bigBinder;
    private String cachePath;
    private Bitmap bitmap;

    @Override
    protected void doInit() {
        cachePath = bigBinder.getPath();
        bitmap = ImageUtils.getBitmap(cachePath);
        binding.ivCrop.setImageToCrop(bitmap);
    }

    @Override
    protected void doListener() {
        binding.tvRotateLeft.setOnClickListener(this);
        binding.tvRotateRight.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        // Pressing shows the highlighted icon and main colour. Releasing restores the plain look
        // and selects the whole image. Returning true consumes every event, so this view gets no
        // click callback.
        binding.tvAllScope.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                binding.tvAllScope.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_crop_all_sel,0,0);
                binding.tvAllScope.setTextColor(getResources().getColor(R.color.colorMain));
            }else if (event.getAction() == MotionEvent.ACTION_UP){
                binding.tvAllScope.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_crop_all,0,0);
                binding.tvAllScope.setTextColor(getResources().getColor(R.color.color_333333));
                binding.ivCrop.setFullImgCrop();
            }
            return true;
        });
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.tvRotateLeft){
            // Turns a quarter turn left, expressed as 270 degrees; the right button turns 90.
            binding.ivCrop.rotate(270);
        }
        if (view == binding.tvRotateRight){
            binding.ivCrop.rotate(90);
        }
        if (view == binding.btnSure){
            // Each failure case (crop area rejected, null bitmap, empty saved path, stream error)
            // shows the same toast. The loading indicator is hidden on every path that showed it.
            if (binding.ivCrop.canRightCrop()) {
                Bitmap bitmap = binding.ivCrop.crop();
                if (bitmap != null) {
                    showLoading("正在裁剪中");
                    compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(bitmap)
                            .compose(PicEditUtil.applySchedulers())
                            .subscribe(path -> {
                                if (!TextUtils.isEmpty(path)) {
                                    hideLoading();
                                    BigBinder newb = BigBinder.creatorBigBinder(bigBinder);
                                    newb.setPath(path);
                                    Bundle b = new Bundle();
                                    b.putParcelable("bigBinder",newb);
                                    // Bids 3, 7, 8 and 18 need both login and membership, bid 4
                                    // needs only login, and bid 5 needs neither. On these routes
                                    // the activity stays open, and a failed check opens the login
                                    // dialog or the membership page instead. Any other bid returns
                                    // the bundle under "resultKey" and finishes.
                                    if (bigBinder.getBid() == 3||bigBinder.getBid() == 7||
                                            bigBinder.getBid() == 8 || bigBinder.getBid() == 18){
                                        if (!CommonApplication.isLogin()) {
                                            new LoginDialog(this).loginWeChat();
                                            return;
                                        }
                                        if (!CommonApplication.isVip()){
                                            go("/mine/VipActivity");
                                            return;
                                        }
                                        go("/camera/GetWordActivity",b);
                                    }else if (bigBinder.getBid() == 4){
                                        if (!CommonApplication.isLogin()) {
                                            new LoginDialog(this).loginWeChat();
                                            return;
                                        }
                                        go("/camera/ScanIdentifierActivity",b);
                                    }else if (bigBinder.getBid() == 5){
                                        go("/camera/PhotoRepairActivity",b);
                                    }else{
                                        Intent intent = new Intent();
                                        intent.putExtra("resultKey", b);
                                        setResult(RESULT_OK,intent);
                                        finish();
                                    }
                                } else {
                                    hideLoading();
                                    ToastUtils.showToast("无法正确裁剪");
                                }
                            }, error -> {
                                hideLoading();
                                showToast("无法正确裁剪");
                            }));
                } else {
                    showToast("无法正确裁剪");
                }
            }else{
                showToast("无法正确裁剪");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; only confirming the popup finishes the activity, through
        // the superclass finish.
        ViewUtils.showConfirmPopup(this, "提示", "返回后裁剪结果无法恢复,是否确认返回？",
                () -> super.finish()).show();
    }

}
