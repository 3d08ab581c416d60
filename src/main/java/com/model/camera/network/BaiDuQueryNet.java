/*
 * Static helpers that each send one image-processing or recognition request through
 * BaiDuApiService and pass the answer to a QueryNetCallback. Every public method runs the same
 * steps in order. It reads the access token with getToken and stops if there is none, builds the
 * service with createBaiDuApiService, creates the CompletableCall for its endpoint, and hands that
 * call to executeRequest. The class keeps no fields; the token is read again from key-value
 * storage on every call. removeWord and picTranslate build their payload from a file path, while
 * the others take data that is already base64-encoded.
 */
package com.model.camera.network;

import android.content.Context;
import android.text.TextUtils;

import com.model.camera.network.entity.BdOcrBean;
import com.model.camera.network.url.BaiDuApiService;
import com.model.camera.picedit.PicEditUtil;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.CompletableCall;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.KVUtils;
import com.model.util.StringUtils;
import com.model.util.ToastUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class BaiDuQueryNet {
   
    /**
     * Reads the cached token stored under "BAIDU_TOKEN" in KVUtils. If it is null or empty, this
     * shows a toast and returns null, and every caller then returns at once, so the caller's
     * QueryNetCallback never gets a success or an error.
     */
    private static String getToken() {
        String accessToken = KVUtils.get().getString("BAIDU_TOKEN");
        if (StringUtils.isEmpty(accessToken)) {
            ToastUtils.showToast("获取Access_Token失败");
            return null;
        }
        return accessToken;
    }


    /**
     * Asks RetrofitHelper for a BaiDuApiService implementation on each request.
     */
    private static BaiDuApiService createBaiDuApiService() {
        return RetrofitHelper.create(BaiDuApiService.class);
    }

    /**
     * Adapts the network layer's NetWorkCallback to QueryNetCallback: onSuccess goes to success
     * and onError goes to error with the same code and message. callback is used without a null
     * check, so it must be non-null.
     */
    private static <T> void executeRequest(Context context, CompletableCall<T> call, final QueryNetCallback<T> callback) {
        call.enqueue(new NetWorkCallback<T>(context) {
            @Override
            protected void onSuccess(Call<T> call, T result) {
                // The result is forwarded only when the Call is non-null; the result itself is
                // passed on unchecked, so success may receive null.
                if (call != null) {
                    callback.success(result);
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                callback.error(errorCode, message);
            }
        });
    }

    /**
     * size is sent to the service together with the encoded image, unchanged.
     */
    public static void removeNoise(final Context context, String base64Data, int size, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        // Returning here leaves the callback uncalled; the only feedback is the toast from
        // getToken.
        if (accessToken == null) {
            return;
        }
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.removeNoise(accessToken, base64Data, size);
        executeRequest(context, call, callback);
    }

    public static void removeMoire(final Context context, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.removeMoire(accessToken, base64Data);
        executeRequest(context, call, callback);
    }

    public static void Defogging(final Context context, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.Defogging(accessToken, base64Data);
        executeRequest(context, call, callback);
    }

    public static void doc_repair(final Context context, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.doc_repair(accessToken, base64Data);
        executeRequest(context, call, callback);
    }

    public static void contrast_enhance(final Context context, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.contrast_enhance(accessToken, base64Data);
        executeRequest(context, call, callback);
    }

    public static void image_definition_enhance(final Context context, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.image_definition_enhance(accessToken, base64Data);
        executeRequest(context, call, callback);
    }

    public static void blackToColoring(final Context context, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.blackToColoring(accessToken, base64Data);
        executeRequest(context, call, callback);
    }

    /**
     * The token is only checked for presence here: the service call gets a fixed string as its
     * first argument, followed by the caller's JSONObject and the image data.
     */
    public static void paintPicture(final Context context, JSONObject jsonObject, String base64Data, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.paintPicture("YOUR_BAIDU_APP_ID", jsonObject, base64Data);
        executeRequest(context, call, callback);
    }
    
    public static void detectUser(final Context context, String base64Data, int maxNumber, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        // "BASE64" labels how base64Data is encoded; maxNumber is passed through unchanged.
        CompletableCall<BdOcrBean> call = service.detectUser(accessToken, base64Data, "BASE64", maxNumber);
        executeRequest(context, call, callback);
    }

    /**
     * The callback is typed with a list of PictureResultDTO rather than BdOcrBean. The service
     * takes the image first and the token second, the reverse of the other methods, and key1 and
     * key2 are forwarded as given.
     */
    public static void advancedGeneral(final Context context, String base64Data, String key1, int key2, final QueryNetCallback<List<BdOcrBean.PictureResultDTO>> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<List<BdOcrBean.PictureResultDTO>> call = service.advancedGeneral(base64Data, accessToken, key1, key2);
        executeRequest(context, call, callback);
    }

    public static void getDocConvert(final Context context, String pdfUrl, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.getDocConvert(accessToken, pdfUrl);
        executeRequest(context, call, callback);
    }

    public static void uploadDocConvert(final Context context, String base64Data, String format, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.uploadDocConvert(accessToken, base64Data, format);
        executeRequest(context, call, callback);
    }

    /**
     * Sends the image file itself as a multipart form, not a base64 string.
     */
    public static void picTranslate(final Context context, String filePath, String targetLanguage, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }

        // Besides the image, the form carries a fixed source language "auto", the caller's target
        // language, and fixed "v" and "paste" values. The image part is named after the file's own
        // name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // OkHttp reads the file only when the request body is written, so a missing or unreadable
        // path fails at send time, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("from", "auto");
        builder.addFormDataPart("to", targetLanguage);
        builder.addFormDataPart("v", "3");
        builder.addFormDataPart("paste", "2");
        builder.addFormDataPart("image", file.getName(), requestBody);
        // Only the list of parts built by the builder is handed to the service.
        List<MultipartBody.Part> parts = builder.build().parts();

        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.picTranslate(accessToken, parts);
        executeRequest(context, call, callback);
    }

    public static void getUserPic(final Context context, String imgParam, final QueryNetCallback<BdOcrBean> callback) {
        String accessToken = getToken();
        if (accessToken == null) {
            return;
        }
        
        BaiDuApiService service = createBaiDuApiService();
        CompletableCall<BdOcrBean> call = service.getUserPic(accessToken, imgParam);
        executeRequest(context, call, callback);
    }

    /**
     * Encodes the file at filePath to base64 itself before calling the service.
     */
    public static void removeWord(final Context context, String filePath, final QueryNetCallback<BdOcrBean> callback) {
        String token = getToken();
        if (token == null) {
            return;
        }
        String base64Data = PicEditUtil.encodeFileToBase64(new File(filePath));
        // When encoding gives null or an empty string, no request is sent and error is called with
        // code 10005, unless the callback is null.
        if (!TextUtils.isEmpty(base64Data)) {
            BaiDuApiService service = createBaiDuApiService();
            CompletableCall<BdOcrBean> call = service.removeWord(token, base64Data);
            executeRequest(context, call, callback);
        } else {
            if (callback != null)
                callback.error(10005, "去手写失败");
        }
    }
    
    /**
     * Result sink shared by all the request methods. removeWord is the only method here that calls
     * error itself; the others get errors only from executeRequest.
     */
    public interface QueryNetCallback<T> {
        void success(T result);
        void error(int code, String errorStr);
    }

}
