package com.model.camera.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.network.TextInQueryNet;
import com.model.camera.network.entity.BdOcrBean;
import com.model.camera.network.entity.CameraBean;
import com.model.camera.network.entity.CountNumberBean;
import com.model.camera.network.entity.TextInBean;
import com.model.camera.network.url.BaiDuApiService;
import com.model.camera.network.url.CameraApiService;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.GetLineDraftUtils;
import com.model.camera.utils.BitmapUtils;
import com.model.mine.biz.UserBiz;
import com.model.network.base.basic.Constants;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.CompletableCall;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.KVUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Picture work of the camera screens. Local work (compress, rotate, save, line drawing) runs on
 * the device; the recognition and repair work goes to TextIn, Baidu (token in KV "BAIDU_TOKEN")
 * and the app's server, uploads go to Qiniu. Results are paths of new files in the temp cache.
 * Repairs that spend a free use fail with "开通会员,继续体验" when none is left
 * (UserBiz.queryUserFreeNumber; members pass).
 */
public class PicEditUtil {

    /** Longest side of a picture at the default capture quality (what the recognition services accept). */
    private static final int COMPRESS_MAX_SIDE = 2048;
    private static final String BAIDU_TOKEN = "BAIDU_TOKEN";

    /**
     * Work on the io thread, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---------------------------------------------------------------- local work

    public static boolean isIndexValid(List<String> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * The path at index, or "" when there is none (out of range or the continue-shooting page).
     */
    public static String getCurrentPositionPath(List<String> list, int index) {
        if (!isIndexValid(list, index) || list.get(index) == null) {
            return "";
        }
        return list.get(index);
    }

    /**
     * Emits a JPEG copy of the picture, turned upright by its EXIF orientation and no longer on its
     * longest side than the capture quality allows.
     */
    public static Observable<String> compressImage(Context context, String path) {
        return Observable.fromCallable(() -> compress(path));
    }

    public static Observable<List<String>> compressImage(Context context, List<String> paths) {
        return Observable.fromCallable(() -> {
            List<String> list = new ArrayList<>();
            for (String path : paths) {
                list.add(compress(path));
            }
            return list;
        });
    }

    /**
     * Pencil-sketch version of the picture at index; "" when there is no picture there.
     */
    public static String createLineBitmap(List<String> paths, int index) {
        Bitmap bitmap = BitmapUtils.fileToBitmap(getCurrentPositionPath(paths, index));
        if (bitmap == null) {
            return "";
        }
        return saveTempBitmap(GetLineDraftUtils.createLineBitmap(scaleDown(bitmap, COMPRESS_MAX_SIDE)));
    }

    public static Observable<Bitmap> rotatingImage(Bitmap bitmap, int degree) {
        return Observable.fromCallable(() -> {
            if (bitmap == null) {
                throw new Exception("旋转失败");
            }
            return rotate(bitmap, degree);
        });
    }

    /**
     * Saves the bitmap as a PNG in the temp cache and returns its path, or "" when it could not.
     */
    public static String saveTempBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(generateTempCacheFilePath());
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getAbsolutePath() : "";
    }

    /**
     * saveTempBitmap on subscription; emits "" when saving failed.
     */
    public static Observable<String> saveTempBitmapObservable(Bitmap bitmap) {
        return Observable.fromCallable(() -> saveTempBitmap(bitmap));
    }

    /**
     * Like saveTempBitmapObservable, but a failed save is an error.
     */
    public static Observable<String> saveTemp2Bitmap(Bitmap bitmap) {
        return Observable.fromCallable(() -> {
            String path = saveTempBitmap(bitmap);
            if (TextUtils.isEmpty(path)) {
                throw new Exception("保存图片失败");
            }
            return path;
        });
    }

    public static String generateTempCacheFilePath() {
        return new File(FileUtil.getTempCacheFile(), FileUtil.createTempUniqueFileName(FileType.PNG.getExtension())).getAbsolutePath();
    }

    /**
     * The view as drawn, background included.
     */
    public static Bitmap view2Bitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /**
     * The bitmap drawn over a plain colour (fills its transparent parts).
     */
    public static Bitmap addBackgroundToBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Base64 (no line breaks) of the file's bytes, or "" when it can't be read.
     */
    public static String encodeFileToBase64(File file) {
        byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
        return bytes == null || bytes.length == 0 ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Downloads url into the file at path and emits path; emits "" when there is no url.
     */
    public static Observable<String> downloadFile(String path, String url) {
        if (TextUtils.isEmpty(url)) {
            return Observable.just("");
        }
        return Observable.create(emitter -> FileUtil.downloadFile(url, new File(path), new FileUtil.DownloadFileCallback() {
            @Override
            public void onSuccess(File file) {
                emitter.onNext(file.getAbsolutePath());
                emitter.onComplete();
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                emitter.tryOnError(new Throwable(errMsg));
            }
        }));
    }

    // ---------------------------------------------------------------- TextIn

    /**
     * Corrects the page (crop to the document, straighten, remove shadows). type tells where the
     * call comes from (0 pages as they arrive, 1 the crop panel); both get the same correction.
     */
    public static Observable<String> picCorrect(Context context, String path, int type) {
        return textInImage(context, TextInQueryNet.TypeContent.PIC_CORRECT, path);
    }

    /**
     * @param type 1 brighten, 2 smart enhance, anything else the plain correction
     */
    public static Observable<String> picEdit(Context context, String path, int type) {
        TextInQueryNet.TypeContent content = type == 1 ? TextInQueryNet.TypeContent.PIC_LIGHT
                : type == 2 ? TextInQueryNet.TypeContent.PIC_STRONG : TextInQueryNet.TypeContent.PIC_CORRECT;
        return textInImage(context, content, path);
    }

    /**
     * The card cut out of the photo (ID_CARD, BANK_CARD or PIC_CORRECT for other documents).
     */
    public static Observable<String> cropIdCard(Context context, TextInQueryNet.TypeContent type, String path) {
        return textInImage(context, type, path);
    }

    /**
     * Text lines of the page; lines is never null.
     */
    public static Observable<TextInBean> identifyWord(Context context, String path) {
        return textIn(context, TextInQueryNet.TypeContent.IDENTIFY_WORD, path).map(bean -> {
            if (bean.lines == null) {
                bean.lines = new ArrayList<>();
            }
            return bean;
        });
    }

    // ---------------------------------------------------------------- Baidu

    /** Removes handwriting; spends a free use. */
    public static Observable<String> removeWord(Context context, String path) {
        return withFreeUse(context, "removeWord", baiduImage(context, path, baidu()::removeWord));
    }

    /** Repairs a document photo (removes watermarks and stains); spends a free use. */
    public static Observable<String> docRepair(Context context, String path) {
        return withFreeUse(context, "docRepair", baiduImage(context, path, baidu()::doc_repair));
    }

    /** Removes haze; spends a free use. */
    public static Observable<String> defogging(Context context, String path) {
        return withFreeUse(context, "defogging", baiduImage(context, path, baidu()::Defogging));
    }

    /** Removes moiré patterns; spends a free use. */
    public static Observable<String> removeMoire(Context context, String path) {
        return withFreeUse(context, "removeMoire", baiduImage(context, path, baidu()::removeMoire));
    }

    /**
     * Emits true when the photo shows a face, else fails with "未检测到人脸,请重新拍摄".
     */
    public static Observable<Boolean> detectUser(Context context, String path) {
        return baiduCall(context, token -> baidu().detectUser(token, base64Of(path), "BASE64", 1)).map(bean -> {
            if (bean.face_num <= 0) {
                throw new Exception("未检测到人脸,请重新拍摄");
            }
            return true;
        });
    }

    /**
     * Recognises what the picture shows.
     *
     * @param url the recognition service: advanced_general, dish, animal or plant
     */
    public static Observable<List<BdOcrBean.PictureResultDTO>> advancedGeneral(Context context, String url, String path) {
        return baiduCall(context, token -> baidu().advancedGeneral(url, token, base64Of(path), 1));
    }

    /**
     * The picture's text translated into language to (Baidu language code); "" when none.
     */
    public static Observable<String> picTranslate(Context context, String path, String to) {
        return baiduCall(context, token -> {
            File file = new File(path);
            List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("from", "auto")
                    .addFormDataPart("to", to)
                    .addFormDataPart("v", "3")
                    .addFormDataPart("paste", "2")
                    .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                    .build().parts();
            return baidu().picTranslate(token, parts);
        }).map(bean -> bean.sumDst == null ? "" : bean.sumDst);
    }

    /**
     * Starts converting a picture to an office document; emits the task id for getDocConvert.
     */
    public static Observable<String> uploadImgConvert(Context context, String path) {
        return baiduCall(context, token -> baidu().uploadDocConvert(token, base64Of(path), null)).map(PicEditUtil::taskId);
    }

    /**
     * Starts converting a PDF to an office document; emits the task id for getDocConvert.
     */
    public static Observable<String> uploadPdfConvert(Context context, String pdfPath) {
        return baiduCall(context, token -> baidu().uploadDocConvert(token, null, base64Of(pdfPath))).map(PicEditUtil::taskId);
    }

    /**
     * State of a conversion task: ret_code 3 means done, result_data then holds the file links.
     */
    public static Observable<BdOcrBean> getDocConvert(Context context, String taskId) {
        return baiduCall(context, token -> baidu().getDocConvert(token, taskId));
    }

    // ---------------------------------------------------------------- app server and Qiniu

    /**
     * Uploads the file to Qiniu with a token from v1/user.uploadToken; emits its public address.
     */
    public static Observable<String> getQiNiuUrl(Context context, LifecycleOwner owner, String path) {
        return request(context, owner, camera().uploadToken()).flatMap(bean -> Observable.<String>create(emitter -> {
            if (TextUtils.isEmpty(bean.token)) {
                emitter.tryOnError(new Throwable("上传图片失败"));
                return;
            }
            String extension = FileUtils.getFileExtension(path);
            String key = System.currentTimeMillis() + "." + (TextUtils.isEmpty(extension) ? "jpg" : extension);
            qiniu().put(path, key, bean.token, (k, info, response) -> {
                if (info.isOK()) {
                    String domain = bean.domain == null ? "" : bean.domain;
                    emitter.onNext(domain.endsWith("/") ? domain + key : domain + "/" + key);
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(new Throwable("上传图片失败"));
                }
            }, null);
        }));
    }

    /**
     * Cuts the seal out of the uploaded picture at url; emits the address of the result PNG.
     */
    public static Observable<String> mattingSeal(Context context, LifecycleOwner owner, String url) {
        return request(context, owner, camera().mattingSeal(url)).map(PicEditUtil::resultUrl);
    }

    /**
     * Counts the objects on the uploaded picture at url.
     *
     * @param pt kind of object ("0" to "3")
     */
    public static Observable<CountNumberBean> scanCount(Context context, String url, String pt) {
        return request(context, null, camera().scanCount(url, pt));
    }

    // ---------------------------------------------------------------- helpers

    private static BaiDuApiService baidu() {
        return RetrofitHelper.create(BaiDuApiService.class);
    }

    private static CameraApiService camera() {
        return RetrofitHelper.create(CameraApiService.class);
    }

    /**
     * One request as an Observable: the data, or an error with the server's message.
     */
    private static <T> Observable<T> request(Context context, LifecycleOwner owner, CompletableCall<T> call) {
        return Observable.create(emitter -> call.enqueue(owner, new NetWorkCallback<T>(context) {
            @Override
            protected void onSuccess(Call<T> c, T data) {
                if (data == null) {
                    emitter.tryOnError(new Throwable("结果为空"));
                } else {
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                emitter.tryOnError(new Throwable(TextUtils.isEmpty(msg) ? "请求失败" : msg));
            }
        }));
    }

    /**
     * A Baidu request made with the stored access token; fails when there is none.
     */
    private static <T> Observable<T> baiduCall(Context context, Function<String, CompletableCall<T>> call) {
        return Observable.defer(() -> {
            String token = KVUtils.get().getString(BAIDU_TOKEN);
            if (TextUtils.isEmpty(token)) {
                return Observable.error(new Throwable("获取Access_Token失败"));
            }
            return request(context, null, call.apply(token));
        });
    }

    /**
     * A Baidu image service (token, base64 picture) whose answer picture is saved to the temp cache.
     */
    private static Observable<String> baiduImage(Context context, String path, BiFunction<String, String, CompletableCall<BdOcrBean>> api) {
        return baiduCall(context, token -> api.apply(token, base64Of(path)))
                .map(bean -> saveBase64Image(TextUtils.isEmpty(bean.image_processed) ? bean.image : bean.image_processed, "处理失败"));
    }

    private static Observable<String> withFreeUse(Context context, String useType, Observable<String> work) {
        return UserBiz.get().queryUserFreeNumber(context, 1f, useType).flatMap(allowed -> work);
    }

    private static Observable<TextInBean> textIn(Context context, TextInQueryNet.TypeContent type, String path) {
        return Observable.create(emitter -> TextInQueryNet.textInRequest(context, type, new File(path), new TextInQueryNet.QueryNetCallback() {
            @Override
            public void success(TextInBean bean) {
                if (bean == null) {
                    emitter.tryOnError(new Throwable(type.getTip()));
                } else {
                    emitter.onNext(bean);
                    emitter.onComplete();
                }
            }

            @Override
            public void error(int code, String errorStr) {
                emitter.tryOnError(new Throwable(TextUtils.isEmpty(errorStr) ? type.getTip() : errorStr));
            }
        }));
    }

    /**
     * A TextIn image service; the answer picture (image_list[0].image, else image) is saved.
     */
    private static Observable<String> textInImage(Context context, TextInQueryNet.TypeContent type, String path) {
        return textIn(context, type, path).map(bean -> {
            String image = bean.image;
            if (bean.image_list != null && !bean.image_list.isEmpty() && !TextUtils.isEmpty(bean.image_list.get(0).image)) {
                image = bean.image_list.get(0).image;
            }
            return saveBase64Image(image, type.getTip());
        });
    }

    private static String taskId(BdOcrBean bean) throws Exception {
        if (TextUtils.isEmpty(bean.task_id)) {
            throw new Exception("转换文件失败");
        }
        return bean.task_id;
    }

    private static String resultUrl(CameraBean bean) throws Exception {
        if (TextUtils.isEmpty(bean.url)) {
            throw new Exception("处理失败");
        }
        return bean.url;
    }

    private static String base64Of(String path) throws Exception {
        String base64 = encodeFileToBase64(new File(path));
        if (TextUtils.isEmpty(base64)) {
            throw new Exception("图片读取失败");
        }
        return base64;
    }

    /**
     * Writes a base64 picture (a "data:" prefix is allowed) to the temp cache and returns its
     * path; fails with failMessage when there is none.
     */
    private static String saveBase64Image(String base64, String failMessage) throws Exception {
        if (!TextUtils.isEmpty(base64) && base64.startsWith("data:") && base64.contains(",")) {
            base64 = base64.substring(base64.indexOf(',') + 1);
        }
        byte[] bytes = TextUtils.isEmpty(base64) ? new byte[0] : Base64.decode(base64, Base64.DEFAULT);
        File file = new File(FileUtil.getTempCacheFile(), FileUtil.createTempUniqueFileName("jpg"));
        if (bytes.length == 0 || !FileIOUtils.writeFileFromBytesByStream(file, bytes)) {
            throw new Exception(failMessage);
        }
        return file.getAbsolutePath();
    }

    private static String compress(String path) throws Exception {
        // The capture quality PopTakeHd stores: 1 flow-saving, 3 large image, 4 high (default),
        // 1024 ultra; a higher choice keeps a longer side and a better JPEG.
        int choice = KVUtils.get().getInt("TAKE_HD_QUALITY", 4);
        int maxSide = choice == 1 ? 1280 : choice == 3 ? 1600 : choice == 1024 ? 4096 : COMPRESS_MAX_SIDE;
        int jpegQuality = choice == 1 ? 60 : choice == 3 ? 75 : choice == 1024 ? 95 : 85;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new Exception("图片读取失败");
        }
        bitmap = scaleDown(rotate(bitmap, exifDegree(path)), maxSide);
        File file = new File(FileUtil.getTempCacheFile(), FileUtil.createTempUniqueFileName("jpg"));
        if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, jpegQuality)) {
            throw new Exception("图片压缩失败");
        }
        return file.getAbsolutePath();
    }

    private static int exifDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Qiniu uploads go to the form upload of the app's server (Constants.BASE_URL + "qiniu/"),
     * over https unless BASE_URL names http. The SDK's own side traffic (zone query, upload log)
     * is kept there as well, and its DNS prefetch is off.
     */
    public static UploadManager qiniu() {
        String base = Constants.BASE_URL.endsWith("/") ? Constants.BASE_URL : Constants.BASE_URL + "/";
        String host = base.replaceFirst("^https?://", "") + "qiniu";
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        com.qiniu.android.collect.Config.preQueryHost = host;
        // No DNS prefetch of Qiniu's own public hosts: its cache folder can't be made, so the SDK
        // skips the prefetch; uploads go to the configured host only.
        com.qiniu.android.collect.Config.dnscacheDir = "/dev/null/qiniu-dns";
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host + "/"}))
                .useHttps(!base.startsWith("http://"))
                .build();
        return new UploadManager(config);
    }
}
