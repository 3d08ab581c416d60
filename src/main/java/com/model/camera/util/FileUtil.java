/*
 * File helpers that resolve and create the app's storage folders, build save paths that never
 * overwrite an existing file, classify files by extension, format byte counts and download a URL
 * into a file. createFileName combines a folder, a name (or a timestamp) and the extension, then
 * getUniqueFileName adds a counter until the path is free. Downloads run asynchronously and report
 * through DownloadFileCallback.
 */
package com.model.camera.util;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.model.util.DevicesUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileUtil {

    /**
     * Folder name used both at the top level of public external storage and under DCIM.
     */
    public static final String ROOT_FILE_NAME = "PocketScan";

    public static final String TEMP_CACHE_FILE = "tempCacheFile";

    /**
     * 获取应用外部存储根目录
     */
    public static File getRootSaveFile() {
        // A non-standard name passed to getExternalStoragePublicDirectory yields a folder at the
        // top level of external storage, created here on first use.
        File scanFiles = Environment.getExternalStoragePublicDirectory(ROOT_FILE_NAME);
        String rootFilePath = scanFiles.getAbsolutePath();
        File rootFile = new File(rootFilePath);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        return rootFile;
    }

    /**
     * 获取外部存储 DCIM 中创建的自己的文件
     */
    public static File getDcimSaveFile() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File rootFile = new File(dcim + File.separator + ROOT_FILE_NAME);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        return rootFile;
    }

    /**
     * 获取缓存中创建的临时文件夹，用于存储中间缓存
     */
    public static File getTempCacheFile() {
        // Lives under the app's private cache directory, unlike the two public folders above.
        String tempCachePath = Utils.getApp().getCacheDir() + File.separator + TEMP_CACHE_FILE;
        File tempCacheFile = new File(tempCachePath);
        if (!tempCacheFile.exists()) {
            tempCacheFile.mkdirs();
        }
        return tempCacheFile;
    }

    /**
     * 生成不重复的文件名
     */
    public static String createTempUniqueFileName(String fileType) {
        // Combines a random UUID, the current milliseconds and a random number from 0 to 9999,
        // then appends "." and fileType, so fileType is passed without a dot, for example "jpg".
        return UUID.randomUUID().toString() + "_" + System.currentTimeMillis() + "_" + ((int) (Math.random() * 10000)) + "." + fileType;
    }


    public static File createFileName(String fileName, String fileType) {
        return createFileName(getRootSaveFile().getAbsolutePath(), fileName, fileType);
    }

    public static File createFileName(String savePath, String fileName, String fileType) {
        // A null or empty name falls back to DevicesUtils.getNowTimer(); for example, ("scan",
        // "pdf") gives "scan.pdf" before the uniqueness check.
        fileName = TextUtils.isEmpty(fileName) ? DevicesUtils.getNowTimer() + "." + fileType : fileName + "." + fileType;
        File file = new File(savePath, fileName);
        return getUniqueFileName(file);
    }

    public static File getUniqueFileName(File file) {
        File dir = file.getParentFile();
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf(".");
        String baseName;
        String extension;
        if (dotIndex != -1) {
            baseName = fileName.substring(0, dotIndex);
            extension = fileName.substring(dotIndex);
        } else {
            baseName = fileName;
            extension = "";
        }
        int counter = 1;
        // The counter is applied to the original base name and is not stacked: if scan.pdf and
        // scan(1).pdf exist, the result is scan(2).pdf. Existence is only checked and no file is
        // created.
        while (new File(dir, fileName).exists()) {
            fileName = baseName + "(" + counter + ")" + extension;
            counter++;
        }
        return new File(dir, fileName);
    }


    /**
     * Extensions match case-insensitively, so report.XLSX counts as Excel.
     */
    public static boolean isExcelFile(String filePath) {
        String extension = getFileExtension(filePath);
        return extension != null && (extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("xls"));
    }
    public static boolean isWordFile(String filePath) {
        String extension = getFileExtension(filePath);
        return extension != null && (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx"));
    }
    public static boolean isPdfFile(String filePath) {
        String extension = getFileExtension(filePath);
        if (extension != null) {
            return extension.equalsIgnoreCase("pdf");
        }
        return false;
    }

    public static boolean isImageFile(String filePath) {
        return ImageUtils.isImage(new File(filePath));
    }

    /**
     * Returns the text after the last dot in the whole path, or null when the path is null or has
     * no dot. "file." yields an empty string, which matches no type.
     */
    private static String getFileExtension(String filePath) {
        if (filePath != null && filePath.lastIndexOf(".") != -1) {
            return filePath.substring(filePath.lastIndexOf(".") + 1);
        }
        return null;
    }

    public static String getFileSize(long newSize) {
        String value;
        DecimalFormat format = new DecimalFormat("#.00");
        // Zero is handled separately because the "#.00" pattern would print ".00". The same
        // pattern drops the leading zero and always prints two decimals; for example, 1536 gives
        // "1.50KB" and 500 gives "500.00B".
        if (newSize == 0) {
            value ="0B";
        } else if (newSize < 1024) {
            value = format.format((double) newSize) + "B";
        } else if (newSize < 1024 * 1024) {
            value =  format.format((double) newSize / 1024) + "KB";
        } else if (newSize < 1024 * 1024 * 1024) {
            value =  format.format((double) newSize / (1024 * 1024)) + "MB";
        } else {
            value =  format.format((double) newSize / (1024 * 1024 * 1024)) + "GB";
        }
        return value;
    }

    public static void downloadFile(String url, File file, DownloadFileCallback callback) {
        // A new client is built for each download. enqueue returns at once and the callbacks below
        // run on an OkHttp background thread, so callers must switch threads before touching
        // views.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network, HTTP status and write failures are all reported with the same code 404
                // and the same message.
                if (callback != null) {
                    callback.onError(404, "下载文件失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody responseBody = response.body();
                // Only a successful response with a body is written to the file.
                if (response.isSuccessful() && null != responseBody) {
                    InputStream is = responseBody.byteStream();
                    if (FileIOUtils.writeFileFromIS(file, is)) {
                        if (callback != null) {
                            callback.onSuccess(file);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(404, "下载文件失败");
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError(404, "下载文件失败");
                    }
                }
            }
        });
    }

    public interface DownloadFileCallback {
        void onSuccess(File file);

        void onError(int errorCode, String errMsg);
    }

}
