/*
 * Shows a non-cancelable update dialog listing release notes. When the user taps update and
 * storage permission is granted, it downloads the APK with OkHttp to a fixed file name and shows
 * progress in the dialog. It then finishes the host activity and launches the system package
 * installer. showUpdateVersion must run first, because it creates the dialog, binds the views and
 * sets the apkPath that the download and install steps read. mContext must be an Activity, since
 * every UI update from the download thread casts it to Activity to call runOnUiThread. A failed
 * request or file write brings the update button back so the user can retry.
 */
package com.model.mine.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.model.mine.R;
import com.model.util.PermissionsHelper;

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

public class CheckVersionUtils {

    private final String apkName = "pocket-scan.apk";
    private Dialog mDialog;
    private final Context mContext;
    private final List<String> apkDes;
    private TextView tvUpdate;
    private TextView tvProgress;
    private ProgressBar progressBar;
    private String apkUrl;
    private final String newVersion;
    /**
     * 0 shows the cancel button; any other value hides it, making the update mandatory.
     */
    private final int isMust;
    private String apkPath;

    public CheckVersionUtils(Context mContext, String apkUrl, List<String> apkDes, String newVersion, int isMust){
        this.mContext = mContext;
        this.apkUrl = apkUrl;
        this.apkDes = apkDes;
        this.newVersion=newVersion;
        this.isMust=isMust;
    }


    public void showUpdateVersion(updateCancelCallback callback){
        mDialog = new Dialog(mContext, com.model.common.R.style.customDialog);
        mDialog.setContentView(com.model.mine.R.layout.dialog_update_version);
        mDialog.setCanceledOnTouchOutside(false);
        // With outside-touch and back-key cancel both off, the dialog closes only through the
        // cancel button or a finished download.
        mDialog.setCancelable(false);
        mDialog.show();
        tvUpdate = mDialog.findViewById(com.model.mine.R.id.tv_update);
        tvProgress=mDialog.findViewById(R.id.tv_progress);
        progressBar=mDialog.findViewById(R.id.progress_bar);
        TextView tvVersion=mDialog.findViewById(R.id.tv_version);
        tvVersion.setText("v"+newVersion);
        TextView tvDes = mDialog.findViewById(R.id.tv_des);
        // Each note becomes its own bullet line; for example, notes [a, b] give "· a\n· b\n".
        StringBuffer buffer=new StringBuffer();
        for(int i=0;i<apkDes.size();i++) {
             buffer.append("· "+apkDes.get(i)+"\n");
        }
        tvDes.setText(buffer);

        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        if (isMust==0){
            tvCancel.setVisibility(View.VISIBLE);
        }else{
            tvCancel.setVisibility(View.GONE);
        }

        // The dialog is dismissed only when a callback was supplied; with a null callback the tap
        // does nothing.
        tvCancel.setOnClickListener(view -> {
            if (callback!=null){
                callback.cancel();
                mDialog.dismiss();
            }
        });
        // Above API 29 the app-specific external directory is used; older versions write to the
        // root of shared external storage.
        if (Build.VERSION.SDK_INT > 29) {
            apkPath = mContext.getExternalFilesDir(null).getAbsolutePath();
        } else {
            apkPath = Environment.getExternalStorageDirectory().getPath();
        }


        tvUpdate.setOnClickListener(view -> {
            // If checkStorage returns false the views stay as they are, so the update button can
            // be tapped again.
            if (PermissionsHelper.checkStorage(mContext)) {
                tvUpdate.setVisibility(View.GONE);
                tvProgress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                initDownload();
            }
        });

    }

    /**
     * A new client is built for each download. OkHttp calls back on a background thread, which is
     * why every view change below is posted with runOnUiThread.
     */
    private void initDownload() {

        OkHttpClient okHttpClient=new OkHttpClient.Builder().build();
        Request request=new Request.Builder().url(apkUrl).get().build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                ((Activity)mContext).runOnUiThread(() -> {
                    tvProgress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvUpdate.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Non-2xx responses are closed and routed through onFailure, so the UI is restored
                // the same way as on a network error.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                ResponseBody responseBody=response.body();
                if (responseBody!=null){
                    InputStream is=responseBody.byteStream();
                    // contentLength is -1 when the server sends no length, and saveFile then skips
                    // the progress updates.
                    long file_size=responseBody.contentLength();
                    saveFile(is,apkPath+"/"+apkName,file_size);
                }
            }
        });

    }

    private void saveFile(InputStream is, String file_path, long file_size) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file_path);

            byte[] buf =new byte[1024*10];

            int size = 0;

            long sum = 0L;
            while ((size = is.read(buf)) != -1) {

                fos.write(buf, 0, size);

                sum += size;

                // Copied into an effectively final local so the lambda can capture the running
                // total for this chunk.
                long finalSum = sum;

                ((Activity)mContext).runOnUiThread(() -> {

                    // Example: file_size 2,000,000 and finalSum 500,000 give 500,000*100/2,000,000
                    // = 25%; the percentage is computed in long, while setMax and setProgress take
                    // int casts.
                    if (file_size > 0) {

                        progressBar.setMax((int) file_size);

                        progressBar.setProgress((int) finalSum);

                        tvProgress.setText((int) (finalSum * 100/ file_size) + "%");

                    }

                });

            }
            is.close();

            fos.close();

            ((Activity)mContext).runOnUiThread(() -> {
                // The dialog is closed and the host activity finished before the installer intent,
                // which carries FLAG_ACTIVITY_NEW_TASK, is started.
                mDialog.dismiss();
                ((Activity)mContext).finish();
                File apkFile=new File(apkPath+"/"+apkName);
                installApk(apkFile);
            });

        } catch (Exception e) {

            e.printStackTrace();

            ((Activity)mContext).runOnUiThread(() -> {
                tvProgress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.VISIBLE);
            });

        } finally {
            // The closes above cover the normal path; these cover the exception path, and their
            // errors are ignored.
            try {
                is.close();
            } catch (IOException ignored) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    private void installApk(File apkFile) {


        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上

            String packageName = mContext.getApplicationContext().getPackageName();

            Uri uri = FileProvider.getUriForFile(mContext, packageName+".FileProvider", apkFile);

            Intent mIntent = new Intent(Intent.ACTION_VIEW);

            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // This grant lets the installer read the content URI.
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            mIntent.setDataAndType(uri, "application/vnd.android.package-archive");

            mContext.startActivity(mIntent);

        } else {

            Intent mIntent = new Intent(Intent.ACTION_VIEW);

            mIntent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");

            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mContext.startActivity(mIntent);

        }

    }
    /**
     * Called when the user taps the cancel button in the update dialog.
     */
    public interface updateCancelCallback{
        void cancel();
    }


}
