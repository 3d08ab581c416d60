package com.model.camera.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.model.camera.picedit.PicEditUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Document conversions. PDF to Word runs on the document conversion service (the Baidu
 * doc_convert task behind PicEditUtil.uploadPdfConvert / getDocConvert); the Word file comes back
 * base64 encoded and base64ToFile writes it where the caller wants it.
 */
public class FileEditUtils {

    /** Seconds between two result queries of a conversion task. */
    private static final int POLL_SECONDS = 2;
    /** Result queries before giving up (about one minute). */
    private static final int POLL_TIMES = 30;

    /**
     * Work on the io thread, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts the PDF to a Word document and emits the document as base64 text.
     */
    public static Observable<String> PDF2Word(File pdf) {
        return PicEditUtil.uploadPdfConvert(Utils.getApp(), pdf.getAbsolutePath())
                .flatMap(taskId -> Observable.interval(POLL_SECONDS, TimeUnit.SECONDS)
                        .take(POLL_TIMES)
                        .concatMap(i -> PicEditUtil.getDocConvert(Utils.getApp(), taskId))
                        .filter(bean -> bean.ret_code == 3)
                        .take(1)
                        .switchIfEmpty(Observable.error(new Throwable("已提交,稍后可在文件管理中查看"))))
                .map(bean -> {
                    String url = bean.result_data == null ? null : bean.result_data.word;
                    if (TextUtils.isEmpty(url)) {
                        throw new Exception("转换文件失败");
                    }
                    return Base64.encodeToString(download(url), Base64.NO_WRAP);
                });
    }

    /**
     * Writes the decoded base64 text to file and emits the file's path.
     */
    public static Observable<String> base64ToFile(String base64, File file) {
        return Observable.fromCallable(() -> {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            if (bytes.length == 0 || !FileIOUtils.writeFileFromBytesByStream(file, bytes)) {
                throw new Exception("保存文件失败");
            }
            return file.getAbsolutePath();
        });
    }

    private static byte[] download(String url) throws Exception {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new Exception("下载文件失败");
            }
            return body.bytes();
        }
    }
}
