/*
 * Lets the user place signature and seal stickers over a document image and save the merged
 * result. Stickers come from three sources: a drawn signature (request 4098), a cropped album
 * picture (request 4097), and a remote seal-matting chain of token, upload, matting and download.
 * Each source ends in stickerView.addBitImage. On save, every sticker is drawn onto a mutable copy
 * of the original file at full resolution. The merged image is returned under
 * "addBundle"/"addPicture". Back navigation always goes through a confirm dialog.
 */
package com.model.camera.ui.activity.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.camera.databinding.ActivitySignatureSealBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.entity.CameraBean;
import com.model.camera.network.url.CameraApiService;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.utils.BitmapUtils;
import com.model.sticker.ImageViewTouchBase;
import com.model.sticker.StickerItem;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.sticker.Matrix3;
import com.model.util.PictureUtils;
import com.model.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class SignatureSealActivity extends BaseActivity<ActivitySignatureSealBinding> {
    public static final int ADD_SIGNATURE_SEAL = 18;

    public static final String ADD_SIGNATURE_SEAL_PIC = "ADD_SIGNATURE_SEAL_PIC";
    public static final String ADD_SIGNATURE_SEAL_BIG_BINDER = "ADD_SIGNATURE_SEAL_BIG_BINDER";
    /**
     * Source document from the launching extras; its path is re-read from disk both for display
     * and again on save.
     */
    private BigBinder bigBinder;

    @Override
    protected void getBundleExtras(Bundle extras) {
        bigBinder = extras.getParcelable("bigBinder");
    }

    @Override
    protected void initViewsAndEvents() {

        setCustomTitle(bigBinder.getTitle());
        binding.sealBg.setImageBitmap(BitmapUtils.fileToBitmap(bigBinder.getPath()));
        binding.sealBg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

    }

    @Override
    protected void addListener() {
        binding.addSignature.setOnClickListener(this);
        binding.allDelete.setOnClickListener(this);
        binding.ablumImpor.setOnClickListener(this);
        binding.sealCancel.setOnClickListener(this);
        binding.sealSave.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.addSignature) {
            // The result arrives in onActivityResult as a BigBinder path under "resultKey".
            goForResult(AddSignatureActivity.class, 4098);
        }
        if (view == binding.allDelete) {
            binding.stickerView.clear();
        }
        // The album flow starts only when the storage permission check returns true.
        if (view == binding.ablumImpor && CheckPermissions.INSTANCE.checkStorage(mContext,binding.ablumImpor)) {
            PictureUtils.chooseSingleCropPic(mContext, 1, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override public void onResult(ArrayList<LocalMedia> result) {
                    if (!result.isEmpty()) {
                        LocalMedia localMedia = result.get(0);
                        String path;
                        // Prefers the compressed copy when the picker produced one; otherwise it
                        // uses the real file path.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getRealPath();
                        }
                        Bundle bundle = new Bundle();
                        BigBinder bigBinder = new BigBinder();
                        bigBinder.setPath(path);
                        bundle.putParcelable("bigBinder", bigBinder);
                        // The crop screen's result comes back with request code 4097 and is
                        // handled like a signature.
                        ARouter.getInstance().build("/camera/CropActivity")
                                .with(bundle).navigation(SignatureSealActivity.this, 4097);
                    }
                }

                @Override public void onCancel() {

                }
            });
        }
        if (view == binding.sealCancel) {
            // Routes through the overridden onBackPressed, so cancelling also asks for
            // confirmation.
            this.onBackPressed();
        }
        if (view == binding.sealSave) {
            showLoading("图片正在保存中");
            // The view matrix maps bitmap pixels to screen coordinates, while sticker matrices are
            // in screen coordinates; the inverse brings them back to bitmap pixels. For example,
            // with a display scale of 0.5 and a vertical offset of 100, a sticker at screen point
            // (50,300) is drawn at bitmap pixel (100,400).
            Matrix matrix = binding.sealBg.getImageViewMatrix();
            // Canvas needs a mutable bitmap, hence the ARGB_8888 mutable copy.
            Bitmap mutableBitmap = Bitmap.createBitmap(BitmapUtils.fileToBitmap(bigBinder.getPath()))
                    .copy(Bitmap.Config.ARGB_8888, true);
            //从图像上覆盖添加
            Canvas canvas = new Canvas(mutableBitmap);
            float[] f = new float[9];
            matrix.getValues(f);
            Matrix3 matrix3 = new Matrix3(f);
            Matrix3 inverseMatrix = matrix3.inverseMatrix();
            Matrix matrix1 = new Matrix();
            matrix1.setValues(inverseMatrix.getValues());
            LinkedHashMap<Integer, StickerItem> bank = binding.stickerView.getBank();
            for (Integer id : bank.keySet()) {
                StickerItem item = bank.get(id);
                // postConcat applies the inverse after the sticker's own transform and changes the
                // item's stored matrix in place.
                item.matrix.postConcat(matrix1);
                canvas.drawBitmap(item.bitmap, item.matrix, null);
            }

            // The result keys here are "addBundle"/"addPicture", not the "resultKey"/"bigBinder"
            // shape this screen receives from others.
            compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(mutableBitmap)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(filePath -> {
                        if (!TextUtils.isEmpty(filePath)) {
                            hideLoading();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            //返回结果
                            bundle.putString("addPicture", filePath);
                            intent.putExtra("addBundle", bundle);
                            SignatureSealActivity.this.setResult(RESULT_OK, intent);
                            SignatureSealActivity.this.finish();
                        } else {
                            hideLoading();
                            ToastUtils.showToast("添加签名印章失败");
                        }
                    }, throwable -> {
                        hideLoading();
                        ToastUtils.showToast("添加签名印章失败");
                    }));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled identically; a null bitmap from the path is silently
        // ignored.
        if (RESULT_OK == resultCode) {
            if (requestCode == 4098 && data != null) {
                Bundle bundleExtra = data.getBundleExtra("resultKey");
                if (bundleExtra != null) {
                    BigBinder bigBinder = bundleExtra.getParcelable("bigBinder");
                    if (bigBinder!=null&&!TextUtils.isEmpty(bigBinder.getPath())){
                        Bitmap bitmap = ImageUtils.getBitmap(bigBinder.getPath());
                        if (bitmap != null) {
                            binding.stickerView.addBitImage(bitmap);
                        }
                    }
                }
            }
            if (requestCode == 4097&&data != null) {
                Bundle bundleExtra = data.getBundleExtra("resultKey");
                if (bundleExtra != null) {
                    BigBinder bigBinder = bundleExtra.getParcelable("bigBinder");
                    if (bigBinder!=null&&!TextUtils.isEmpty(bigBinder.getPath())){
                        Bitmap bitmap = ImageUtils.getBitmap(bigBinder.getPath());
                        if (bitmap != null) {
                            binding.stickerView.addBitImage(bitmap);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the seal chain; loading is hidden once the token arrives, so the later steps run
     * without a visible loading dialog.
     */
    private void queryTokenUpload(String filePath) {
        showLoading("印章获取中...");
        RetrofitHelper.create(CameraApiService.class).uploadToken()
                .enqueue(this, new NetWorkCallback<CameraBean>(mContext) {
            @Override protected void onSuccess(Call<CameraBean> call, CameraBean data) {
                hideLoading();
                // Token, domain and local path flow on to the upload; a null token is checked
                // inside uploadImg.
                uploadImg(data.token,data.domain,filePath);
            }

            @Override protected void onError(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void uploadImg(String token, String domain,String path) {
        new Thread(() -> {
            if (null == token) {
                hideLoading();
                showToast("获取印章失败");
                return;
            }
            //上传文件到七牛;
            String terminalUrl = System.currentTimeMillis()+".jpg";
            PicEditUtil.qiniu().put(path, terminalUrl, token,
                    (key, info, response) -> {
                        if (info.isOK()) {
                            // The public URL is the domain joined to the returned key with a
                            // slash.
                            queryMattingSeal(domain+"/"+key);
                        } else {
                            hideLoading();
                            showToast("获取印章失败");
                        }
                    }, null);
        }).start();
    }

    private void queryMattingSeal(String url) {
        RetrofitHelper.create(CameraApiService.class).mattingSeal(url)
                .enqueue(this, new NetWorkCallback<CameraBean>(mContext) {
            @Override protected void onSuccess(Call<CameraBean> call, CameraBean data) {
                // The matting response's url is downloaded directly.
                initDownload(data.url);

            }

            @Override protected void onError(int code, String msg) {
                hideLoading();
                showToast("获取印章失败");
            }
        });
    }

    private void initDownload(String downUrl) {
        // A fresh client is built for each download.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(downUrl)
                .get()
                .build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                hideLoading();
                showToast("获取印章失败");
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body!=null){
                    InputStream is = body.byteStream();
                    // Always writes to the same file under filesDir/cache, so each download
                    // overwrites the previous one.
                    saveFile(is,mContext.getFilesDir()+"/cache/pic.jpg");
                } else {
                    // Non-2xx responses and empty bodies reuse the failure path and its toast.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    /**
     * Copies the stream in 10 KB chunks, closes both streams, then adds the file as a sticker on
     * the UI thread.
     */
    private void saveFile(InputStream is, String filePath) {
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            byte[] buf = new byte[1024 * 10];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            is.close();
            fos.close();
            ((Activity)mContext).runOnUiThread(() -> {
                hideLoading();
                Bitmap bitmap = BitmapUtils.fileToBitmap(mContext.getFilesDir()+"/cache/pic.jpg");
                binding.stickerView.addBitImage(bitmap);
            });
        } catch (Exception e) {
            // Write or read errors are only printed; no sticker is added.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.finish() closes the screen without re-entering this override; dismissing the
        // dialog keeps the annotations.
        new NormalDialog.Builder()
                .setDialogType(1)
                .setTitle("退出提示")
                .setTip("返回后将丢失文档的标注内容")
                .setPositiveName("返回")
                .setPositiveListener((dialog, which) ->
                        super.finish())
                .build(mContext)
                .show();
    }
}
