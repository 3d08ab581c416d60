/*
 * Runs the crop step of the edit screen. showLayout swaps the default bottom bar for the crop
 * panel and loads the picture at a path into the crop view, and the panel's buttons then act on
 * that view. Auto-correct and save each write a bitmap to a temporary file through PicEditUtil.
 * Save passes the cropped file's path to the listener and returns to the default layout. Cancel
 * asks for confirmation before returning with no result.
 */
package com.model.camera.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.databinding.ActivityEditBinding;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditCropHelper extends BaseEditHelper {
    /**
     * init runs after super, so binding and listener are already set when the buttons are wired.
     */
    public EditCropHelper(Context context, ActivityEditBinding binding, BaseEditListener listener) {
        super(context, binding, listener);
        init();
    }

    /**
     * Bitmap loaded by showLayout. Auto-correct always starts from this one, because the corrected
     * image is put only into the crop view and never back into this field.
     */
    private Bitmap bitmap;

    public void showLayout(String path) {
        ViewUtils.hideMoveView(binding.defaultBottomLayout);
        ViewUtils.showMoveView(binding.cropLayout);
        binding.cropImage.setVisibility(View.VISIBLE);
        binding.recyclerPicture.setVisibility(View.GONE);
        binding.pageTotalCl.setVisibility(View.GONE);
        bitmap = ImageUtils.getBitmap(path);
        binding.cropImage.setImageToCrop(bitmap);
    }

    /**
     * Undoes showLayout's view changes in reverse order. Cancel reaches it after confirmation, and
     * save reaches it after passing the path to the listener.
     */
    protected void hideLayout() {
        binding.cropImage.setVisibility(View.GONE);
        binding.recyclerPicture.setVisibility(View.VISIBLE);
        binding.pageTotalCl.setVisibility(View.VISIBLE);
        ViewUtils.hideMoveView(binding.cropLayout);
        ViewUtils.showMoveView(binding.defaultBottomLayout);

    }

    @Override
    protected void init() {
        if (!initialization) {
            binding.layoutCrop.tallScope.setOnClickListener(this::OnClick);
            binding.layoutCrop.tvRotate.setOnClickListener(this::OnClick);
            binding.layoutCrop.tvAuto.setOnClickListener(this::OnClick);
            binding.layoutCrop.sealCancel.setOnClickListener(this::OnClick);
            binding.layoutCrop.sealSave.setOnClickListener(this::OnClick);
            initialization = true;
        }
    }


    /**
     * One handler for all five panel buttons, which it tells apart by comparing the clicked view
     * with each of the binding's views.
     */
    private void OnClick(View view) {
        if (view == binding.layoutCrop.tallScope) {
            binding.cropImage.setFullImgCrop();
        }
        if (view == binding.layoutCrop.tvRotate) {
            binding.cropImage.rotate(90);
        }
        if (view == binding.layoutCrop.tvAuto) {
            showLoading("智能矫正中");
            // Saves the bitmap to a temporary file and runs picCorrect on it, with 1 as its third
            // argument, on an io thread. It then observes on the main thread so the crop view can
            // be updated. An empty result path leaves the current image in place.
            Disposable disposable = Observable.just(bitmap).flatMap(PicEditUtil::saveTempBitmapObservable).flatMap(s -> PicEditUtil.picCorrect(context, s, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                hideLoading();
                if (!TextUtils.isEmpty(s)) {
                    Bitmap bitmap = ImageUtils.getBitmap(s);
                    binding.cropImage.setImageToCrop(bitmap);
                }
            }, e -> {
                ToastUtils.showToast("处理失败");
                hideLoading();
            });
            compositeDisposable.add(disposable);
        }
        if (view == binding.layoutCrop.sealCancel) {
            ViewUtils.showConfirmPopup(context, "退出提示", "返回后将丢失文档的裁剪内容", this::hideLayout).show();
        }
        if (view == binding.layoutCrop.sealSave) {
            // Three cases end with the same toast: the crop view refuses the crop, crop returns
            // null, or saving yields an empty path or fails.
            if (binding.cropImage.canRightCrop()) {
                Bitmap cropBitmap = binding.cropImage.crop();
                if (cropBitmap != null) {
                    showLoading("正在裁剪中");
                    compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(cropBitmap).compose(PicEditUtil.applySchedulers()).subscribe(s -> {
                        hideLoading();
                        if (!TextUtils.isEmpty(s)) {
                            if (listener != null) {
                                listener.end(s);
                            }
                            // The layout is restored only after a non-empty path comes back, so a
                            // failed save keeps the user in the crop panel.
                            hideLayout();
                        } else {
                            ToastUtils.showToast("无法正确裁剪");
                        }
                    }, e -> {
                        hideLoading();
                        ToastUtils.showToast("无法正确裁剪");
                    }));
                } else {
                    ToastUtils.showToast("无法正确裁剪");
                }
            } else {
                ToastUtils.showToast("无法正确裁剪");
            }

        }
    }
}
