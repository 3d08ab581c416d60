/*
 * Lets the user place signature and seal images as movable stickers over a page image and then
 * flatten them into a new image file. showLayout decodes the page into the bitmap field and shows
 * it in sealbg. addSignature and addSeal read an image path from a result Intent, and addSeal
 * first sends it through an upload, seal-matting and download chain. On save, each sticker's
 * matrix is extended by a matrix derived from sealbg's image matrix, and the stickers are drawn
 * onto a mutable copy of the page, which is saved with its path passed to listener.end. Cancel and
 * a successful save both clear the stickers and restore the default layout.
 */
package com.model.camera.picedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.camera.databinding.ActivityEditBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.sticker.Matrix3;
import com.model.sticker.StickerItem;
import com.model.util.PictureUtils;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SignatureSealHelper extends BaseEditHelper {
    private LifecycleOwner owner;
    /**
     * Decoded page image set by showLayout. The save button copies it, so showLayout must run
     * before saving.
     */
    private Bitmap bitmap;

    public SignatureSealHelper(Context context, LifecycleOwner owner, ActivityEditBinding binding, BaseEditListener listener) {
        super(context, binding, listener);
        this.owner = owner;
        init();
    }

    /**
     * Replaces the bottom bar with the signature and seal bar, and replaces the picture list with
     * the editing area.
     */
    public void showLayout(String path) {
        ViewUtils.hideMoveView(binding.defaultBottomLayout);
        ViewUtils.showMoveView(binding.addSignatureSealLayout);
        binding.addSignatureSealCl.setVisibility(View.VISIBLE);
        binding.recyclerPicture.setVisibility(View.GONE);
        bitmap = ImageUtils.getBitmap(path);
        binding.sealbg.setImageBitmap(bitmap);
    }

    private void hideLayout() {
        // Stickers are cleared first so the next session starts empty.
        binding.stickerView.clear();
        binding.addSignatureSealCl.setVisibility(View.GONE);
        binding.recyclerPicture.setVisibility(View.VISIBLE);
        ViewUtils.hideMoveView(binding.addSignatureSealLayout);
        ViewUtils.showMoveView(binding.defaultBottomLayout);
    }

    @Override
    protected void init() {
        if (!initialization) {
            this.binding.addSignatureSeal.addSignature.setOnClickListener(this::OnClick);
            this.binding.addSignatureSeal.ablumImpor.setOnClickListener(this::OnClick);
            this.binding.addSignatureSeal.allDelete.setOnClickListener(this::OnClick);
            this.binding.addSignatureSeal.sealCancel.setOnClickListener(this::OnClick);
            this.binding.addSignatureSeal.sealSave.setOnClickListener(this::OnClick);
            initialization = true;
        }
    }

    /**
     * Does nothing if the bundle, the BigBinder, its path or the decoded bitmap is missing.
     */
    public void addSignature(Intent intent) {
        Bundle bundle1 = intent.getBundleExtra("resultKey");
        if (bundle1 != null) {
            BigBinder bigBinder = bundle1.getParcelable("bigBinder");
            if (bigBinder != null && !TextUtils.isEmpty(bigBinder.getPath())) {
                Bitmap bitmap = ImageUtils.getBitmap(bigBinder.getPath());
                if (bitmap != null) {
                    addBitImage(bitmap);
                }
            }
        }
    }

    public void addBitImage(Bitmap bitmap) {
        this.binding.stickerView.addBitImage(bitmap);
    }

    /**
     * Applies the same null and empty checks as addSignature, but the path goes through getSeal
     * instead of being shown directly.
     */
    public void addSeal(LifecycleOwner owner, Intent intent) {
        Bundle bundle1 = intent.getBundleExtra("resultKey");
        if (bundle1 != null) {
            BigBinder bigBinder = bundle1.getParcelable("bigBinder");
            if (bigBinder != null) {
                String image = bigBinder.getPath();
                if (!TextUtils.isEmpty(image)) {
                    getSeal(owner,image);
                }
            }
        }
    }

    public void getSeal(LifecycleOwner owner,String image) {
        showLoading("获取印章中");
        // Each flatMap passes its string result to the next: getQiNiuUrl, then mattingSeal, then
        // downloadFile into a new uniquely named .png in the temp cache directory. The subscriber
        // then decodes that file.
        Disposable subscribe = Observable.just(image)
                .flatMap(path -> PicEditUtil.getQiNiuUrl(context, owner, path))
                .flatMap(path -> PicEditUtil.mattingSeal(context, owner, path))
                .flatMap(path -> PicEditUtil.downloadFile(new File(FileUtil.getTempCacheFile(), FileUtil.createTempUniqueFileName(FileType.PNG.getExtension())).getAbsolutePath(), path))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(path -> {
                    hideLoading();
                    // An empty path ends quietly after the loading message is hidden, with no
                    // toast. A file that cannot be decoded shows the failure toast.
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap bitmap = ImageUtils.getBitmap(path);
                        if (bitmap != null) {
                            hideLoading();
                            addBitImage(bitmap);
                        } else {
                            hideLoading();
                            ToastUtils.showToast("获取印章失败");
                        }
                    }
                }, e -> {
                    ToastUtils.showToast("获取印章失败");
                    hideLoading();
                });
        compositeDisposable.add(subscribe);
    }

    private void OnClick(View view) {
        // These are separate if blocks rather than else-if, but a view can match at most one of
        // them.
        if (view == binding.addSignatureSeal.addSignature) {
            ARouter.getInstance().build("/camera/AddSignatureActivity").navigation((Activity) context, 4098);
        }
        if (view == binding.addSignatureSeal.ablumImpor) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                // Uses the compressed path when the picker compressed the picture, else its real
                // path. The path is sent to the crop screen with request code 4097, in the same
                // BigBinder bundle layout that addSignature and addSeal read.
                PictureUtils.chooseSingleCropPic(context, 1, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            String path = "";
                            if (localMedia.isCompressed()) {
                                path = localMedia.getCompressPath();
                            } else {
                                path = localMedia.getRealPath();
                            }
                            Bundle bundle = new Bundle();
                            BigBinder bigBinder = new BigBinder();
                            bigBinder.setPath(path);
                            bundle.putParcelable("bigBinder", bigBinder);
                            ARouter.getInstance().build("/camera/CropActivity").with(bundle).navigation(activity, 4097);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
        if (view == binding.addSignatureSeal.allDelete) {
            // Removes every sticker but keeps the editing area open.
            this.binding.stickerView.clear();
        }
        if (view == binding.addSignatureSeal.sealCancel) {
            //提示对话框
            ViewUtils.showConfirmPopup(context, "退出提示",
                    "返回后将丢失文档的签名内容", this::hideLayout).show();
        }
        if (view == binding.addSignatureSeal.sealSave) {
            Matrix matrix;
            // The nine values of this matrix go through Matrix3.inverseMatrix and back into an
            // android Matrix. If this matrix maps page pixels to the view, the result maps view
            // positions back to page pixels. For example, a page shown at scale 0.5 with offset
            // (20, 40) sends view point (120, 140) to page pixel (200, 200).
            matrix = binding.sealbg.getImageViewMatrix();
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(this.bitmap);
            // The copy is made mutable because a Canvas can only draw into a mutable bitmap, and
            // the page bitmap itself is left unchanged.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            float[] values = new float[9];
            matrix.getValues(values);
            Matrix3 matrix1 = new Matrix3(values);
            matrix1 = matrix1.inverseMatrix();
            Matrix matrix11 = new Matrix();
            matrix11.setValues(matrix1.getValues());
            LinkedHashMap<Integer, StickerItem> integerStickerItemLinkedHashMap = binding.stickerView.getBank();
            // LinkedHashMap keeps insertion order, so stickers are drawn in the order they were
            // added, with later ones on top.
            for (Integer integer : integerStickerItemLinkedHashMap.keySet()) {
                StickerItem stickerItem = integerStickerItemLinkedHashMap.get(integer);
                // postConcat applies matrix11 after the sticker's own transform and changes the
                // sticker's stored matrix in place.
                stickerItem.matrix.postConcat(matrix11);
                canvas.drawBitmap(stickerItem.bitmap, stickerItem.matrix, null);
            }
            // Only a non-empty saved path reaches the listener and closes the layout. Otherwise
            // the stickers stay on screen and a toast appears.
            compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(bitmap)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(path -> {
                        if (!TextUtils.isEmpty(path)) {
                            if (listener != null) {
                                listener.end(path);
                            }
                            hideLayout();
                        } else {
                            ToastUtils.showToast("添加签名印章失败");
                        }
                    }, e-> ToastUtils.showToast("添加签名印章失败")));
        }
    }
}
