/*
 * Sends one image file to a recognition or enhancement endpoint chosen by TypeContent and passes
 * the parsed TextInBean to a QueryNetCallback. textInRequest reads the whole file into memory,
 * sends the bytes as an octet-stream body to the type's relative path through TextInService, and
 * forwards NetWorkCallback results, skipping them when the callback is null.
 */
package com.model.camera.network;

import android.content.Context;

import com.model.camera.network.entity.TextInBean;
import com.model.camera.network.url.TextInService;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TextInQueryNet {
    //api类型
    public enum TypeContent {

        /**
         * Each constant holds a key, a relative endpoint path that may carry fixed query
         * parameters, and a tip text. The three crop_enhance_image entries differ only in their
         * enhance_mode value.
         */
        BANK_CARD("bankCard", "robot/v1.0/api/bank_card","非银行卡，请输入正确的扫描源"),
        ID_CARD("idCard", "robot/v1.0/api/id_card","非身份证识别，请输入正确的扫描源"),
        IDENTIFY_WORD("identifyWord", "ai/service/v2/recognize/document?character=1","结果为空,请重新拍摄"),
        PIC_CORRECT("picCorrect", "ai/service/v1/crop_enhance_image?enhance_mode=5","结果为空,请重新拍摄"),
        PIC_LIGHT("picLight", "ai/service/v1/crop_enhance_image?enhance_mode=1","结果为空,请重新拍摄"),
        PIC_STRONG("picStrong", "ai/service/v1/crop_enhance_image?enhance_mode=2","结果为空,请重新拍摄");

        private final String key;
        private final String url;
        private final String tip;

        TypeContent(String key, String url,String tip) {
            this.key = key;
            this.url = url;
            this.tip = tip;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getTip() {
            return tip;
        }
    }

    /**
     * The request body is the raw image bytes with no form encoding.
     */
    private static final MediaType mediaType = MediaType.parse("application/octet-stream");

    /**
     * type api 类型
     * file 图片文件
     * callback 结果回调
     */
    public static void textInRequest(Context content, TypeContent type, File file, final QueryNetCallback callback) {
        try
        {
            // The whole file is loaded into memory. A read failure is rethrown synchronously as an
            // unchecked RuntimeException before any request starts, so the callback is not called
            // in that case.
            byte[] imageInByte = Files.readAllBytes(file.toPath());
            RequestBody requestBody = RequestBody.create(mediaType, imageInByte);
            // The endpoint comes from type.getUrl(), so adding a TypeContent constant adds an
            // endpoint without changing this method.
            RetrofitHelper.create(TextInService.class).TextInRequest(type.getUrl(), requestBody)
                    .enqueue(new NetWorkCallback<TextInBean>(content) {
                        @Override
                        protected void onSuccess(Call<TextInBean> call, TextInBean textInBean) {
                            // A null callback is allowed; the result is then dropped.
                            if (callback != null) {
                                callback.success(textInBean);
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String message) {
                            if (callback != null) {
                                callback.error(errorCode, message);
                            }
                        }
                    });
        }catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Not generic: success always receives a TextInBean, whatever TypeContent was used.
     */
    public interface QueryNetCallback {
        void success(TextInBean bean);

        void error(int code, String errorStr);
    }

}
