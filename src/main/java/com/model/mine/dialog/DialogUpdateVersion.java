/*
 * Shows a centered popup that announces a new app version, downloads the APK and hands it to the
 * system installer. onCreate fills in the version and release notes and uses is_force to decide
 * whether cancel is offered. Update hides both buttons, shows progress and calls downloadFile.
 * OkHttp passes the response body to saveFile on a background thread, and saveFile streams it to a
 * cache file while posting progress. When the write ends, it dismisses the popup and calls
 * installApk on the UI thread. Any failure goes through onDownloadFailed, which restores the
 * buttons. Every UI update casts the context to Activity, so the popup must be hosted by one.
 */
package com.model.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.model.mine.R;
import com.model.mine.databinding.DialogUpdateVersionBinding;
import com.model.mine.version.VersionBean;
import com.model.util.StringUtils;
import com.model.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DialogUpdateVersion extends CenterPopupView {

    private DialogUpdateVersionBinding binding;

    private VersionBean response;


    public DialogUpdateVersion(Context context, VersionBean response) {
        super(context);
        this.response = response;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogUpdateVersionBinding.bind(getPopupImplView());

        binding.tvVersion.setText("v" + response.number);

        // Each entry parsed from body becomes its own line in the form "· entry" followed by a
        // newline.
        List<String> contentList = StringUtils.StringToList(response.body);
        StringBuilder tmp = new StringBuilder();
        for (String content : contentList) {
            tmp.append("· ").append(content).append("\n");
        }
        binding.tvDes.setText(tmp.toString());
        // An is_force of 0 makes the update optional and shows cancel. Any other value hides
        // cancel, leaving update as the only way forward.
        if (response.is_force == 0) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener((v) -> dismiss());
        binding.tvUpdate.setOnClickListener((v) -> {

            // The file name inside the app cache directory is fixed, so each download overwrites
            // the previous file.
            String str = Utils.getApp().getCacheDir() + File.separator + "pocket-scan.apk";
            // Hiding both buttons keeps a second download from starting while one is already
            // running.
            binding.tvUpdate.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvProgress.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            DialogUpdateVersion.this.downloadFile(response.apk_file, new File(str));
        });
    }


    public void downloadFile(String url, File targetFile) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // onResponse runs on OkHttp's background thread, so saveFile writes the file off
                // the main thread.
                final ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    InputStream inputStream = body.byteStream();
                    saveFile(inputStream, targetFile.getAbsolutePath(), body.contentLength());
                } else {
                    // On a non-success response the response is closed here to release the
                    // connection, because no stream consumer will close it.
                    response.close();
                    onDownloadFailed();
                }

            }
        });
    }

    private void saveFile(InputStream inputStream, String saveFileName, long total) {
        //InputStream转换成文件
        try (InputStream input = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(saveFileName)) {
            // The body is copied in 10,240-byte chunks.
            byte[] bytes = new byte[10240];
            int len;
            long count = 0;
            while ((len = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                count += len;

                final long finalCount = count;
                ((Activity) getContext()).runOnUiThread(() -> {
                    if (total > 0) {
                        binding.progressBar.setMax((int) total);
                        binding.progressBar.setProgress((int) finalCount);
                        binding.tvProgress.setText((int) ((finalCount * 100) / total) + "%");
                    } else {
                        // contentLength is -1 when the server sends no length, so the bar switches
                        // to indeterminate instead of dividing by it.
                        binding.progressBar.setIndeterminate(true);
                    }
                });
            }
            inputStream.close();
            fileOutputStream.close();

            ((Activity) getContext()).runOnUiThread(() -> {
                dismiss();
                installApk(new File(saveFileName));
            });

        } catch (Exception e) {
            e.printStackTrace();
            onDownloadFailed();
        }
    }

    private void onDownloadFailed() {
        ((Activity) getContext()).runOnUiThread(() -> {
            ToastUtils.showToast("更新失败");
            binding.progressBar.setVisibility(View.GONE);
            binding.tvProgress.setVisibility(View.GONE);
            binding.tvUpdate.setVisibility(View.VISIBLE);
            // Cancel is restored under the same is_force rule used in onCreate.
            binding.tvCancel.setVisibility(response.is_force == 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 安装应用
     */
    private void installApk(File apkFile) {
        String packageName = this.getContext().getApplicationContext().getPackageName();
        // The authority is the package name plus ".FileProvider". getUriForFile throws if no
        // provider with that authority is configured to cover the cache path.
        Uri uri = FileProvider.getUriForFile(this.getContext(), packageName + ".FileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting the installer from any context, and the read grant lets it open
        // the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        getContext().startActivity(intent);
    }


}
