/*
 * Shows a preview of a local document, given by the filePath extra, inside an embedded file
 * reader. Spreadsheets also get an edit action, and Word, Excel and PDF files get a share action.
 * initViewsAndEvents checks the path and sets up the title bar, then waits until frame_layout has
 * been laid out so it can pass its height to the reader. Editing uploads the file and opens the
 * URL that comes back in an external viewer, and sharing needs a user who is logged in and VIP.
 * The reader is closed once, guarded by isDestroyed, either in onPause when the activity is
 * finishing or in onDestroy.
 */
package com.symerel.ocrsm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.login.create.dialog.LoginDialog;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.mine.activity.VipActivity;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.symerel.ocrsm.databinding.ActivityTbsReaderBinding;
import com.symerel.ocrsm.network.entity.WebOfficeBean;
import com.symerel.ocrsm.network.url.ApiServiceApi;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 文件预览
 */
public class TbsReaderActivity extends BaseActivity<ActivityTbsReaderBinding> implements ITbsReaderCallback {


    /**
     * Path read from the launching intent; the edit upload and the share list both use it.
     */
    public String filePath;

    /**
     * Set once the reader has been released, so that onPause and onDestroy never both close it.
     */
    private boolean isDestroyed = false;
    /**
     * Read from the isChoose extra; when true the share button is hidden.
     */
    public boolean isChoose;


    @Override
    protected void initViewsAndEvents() {
        filePath = getIntent().getStringExtra("filePath");
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        // An empty path and a file that does not exist both end the screen with the same toast,
        // before any view or reader setup.
        if (TextUtils.isEmpty(filePath)) {
            showToast("获取文档失败");
            finish();
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            showToast("获取文档失败");
            finish();
            return;
        }

        binding.layoutBar.titleName.setText(file.getName());
        // Only spreadsheets get the edit action in the title bar.
        if (FileUtil.isExcelFile(filePath)) {
            binding.layoutBar.titleRight.setVisibility(View.VISIBLE);
            binding.layoutBar.titleRight.setText("编辑");
        } else {
            binding.layoutBar.titleRight.setVisibility(View.GONE);
        }
        if (isChoose) {
            binding.shareWord.setVisibility(View.GONE);
        }

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("fileExt", parseFormat(file.getName()));
        // Reader options: the file, its extension taken from the name, and a temp directory under
        // the app's external files directory.
        bundle.putString("tempPath", getExternalFilesDir("temp").getAbsolutePath());
        // Checking the extension first lets an unsupported format fail straight away without
        // opening the reader.
        boolean bool = TbsFileInterfaceImpl.canOpenFileExt(parseFormat(file.getName()));
        // 打开文件，openFileReader 返回值不为零即表示打开失败
        if (bool) {
            // post waits until after layout, when frame_layout's height is known; read during
            // setup, getHeight would still be 0.
            binding.frameLayout.post(() -> {
                bundle.putInt("set_content_view_height", binding.frameLayout.getHeight());
                bundle.putBoolean("file_reader_is_ppt_page_mode_default", true);
                // 设置背景色
                bundle.putString("file_reader_content_bg_color", "#ffffff");
                // The reader draws into frame_layout and reports its events to this activity
                // through onCallBackAction.
                int errorCode = TbsFileInterfaceImpl.getInstance()
                        .openFileReader(TbsReaderActivity.this, bundle, this, binding.frameLayout);
                if (errorCode != 0) {
                    showToast("获取文档失败");
                    finish();
                }
            });
        } else {
            showToast("获取文档失败");
            finish();
        }
    }

    @Override
    protected void addListener() {
        binding.layoutBar.titleRight.setOnClickListener(this);
        binding.layoutBar.actionbarBack.setOnClickListener(this);
        binding.shareWord.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        // These are separate ifs rather than else-ifs; after a back press, finish is called and
        // the view matches none of the later checks.
        if (view == binding.layoutBar.actionbarBack) {
            finish();
        }
        if (view == binding.layoutBar.titleRight) {
            //编辑excel文件
            new NormalDialog.Builder()
                    .setDialogType(1)
                    .setTitle("退出提示")
                    .setTip("原文件已保存至文件库,现在去编辑吗?")
                    .setPositiveName("去编辑")
                    .setPositiveListener((dialog, v) -> editExcel())
                    .build(mContext)
                    .show();
        }
        //分享
        if (binding.shareWord == view) {
            // A user who is not logged in gets the WeChat login; a logged-in user who is not VIP
            // is sent to VipActivity. Only a VIP user reaches the share.
            if (!CommonApplication.isLogin()) {
                LoginDialog loginDialog = new LoginDialog(this);
                loginDialog.loginWeChat();
                return;
            } else if (!CommonApplication.isVip()) {
                go(VipActivity.class);
                return;
            }
            List<String> arrayList = new ArrayList<>();
            arrayList.add(filePath);
            FileType fileType;
            // The share type is chosen by checking Word, then Excel, then PDF; any other format
            // ends with a failure toast.
            if (FileUtil.isWordFile(filePath)) {
                fileType = FileType.DOCX;
            } else if (FileUtil.isExcelFile(filePath)) {
                fileType = FileType.XLSX;
            } else if (FileUtil.isPdfFile(filePath)) {
                fileType = FileType.PDF;
            } else {
                showToast("分享失败");
                return;
            }
            // The listener adds the returned disposables to compositeDisposable, so they are held
            // with this activity's other subscriptions; both save outcomes go to MainActivity.
            new ShareHelper.Builder(this)
                    .setPathList(arrayList)
                    .setFileType(fileType)
                    .isPhoto(false)
                    .build(new ShareHelper.ShareListener() {
                        @Override
                        public void shareStart() {
                            showLoading("正在保存PDF文件");
                        }

                        @Override
                        public void shareFailed(CompositeDisposable disposable) {
                            compositeDisposable.addAll(disposable);
                            hideLoading();
                            showToast("分享失败");
                        }

                        @Override
                        public void shareComplete(Intent intent, CompositeDisposable disposable) {
                            compositeDisposable.addAll(disposable);
                            hideLoading();
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void saveConfirm(String path, CompositeDisposable disposable) {
                            go(MainActivity.class);
                        }

                        @Override
                        public void saveCancel(String path, CompositeDisposable disposable) {
                            go(MainActivity.class);
                        }
                    });
        }

    }


    /**
     * Sends the whole file as a multipart part named file, together with its name. On success the
     * server's url opens with ACTION_VIEW and the system picks the app; the loading dialog is
     * hidden on either outcome.
     */
    private void editExcel() {
        showLoading("加载中...");
        //上传文件到自己服务器,拿到回参 去打开
        //创建RequestBody对象，封装文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        // 创建MultipartBody.Part对象，用于封装请求中的文件数据
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", new File(filePath).getName(), requestFile);
        RetrofitHelper.create(ApiServiceApi.class).uploadFile(filePart).enqueue(this,
                new NetWorkCallback<WebOfficeBean>(mContext) {
                    @Override
                    protected void onSuccess(Call<WebOfficeBean> call, WebOfficeBean bean) {
                        hideLoading();
                        Log.w(TAG, "onSuccess: " + bean.url);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(bean.url);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });

    }


    /**
     * Returns the text after the last dot, so report.v2.xlsx gives xlsx; in a name with no dot
     * lastIndexOf returns -1, so the whole name is returned.
     */
    private String parseFormat(String fileUrl) {
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }


    /**
     * Removes the reader's views before closing it; once released, any later call returns straight
     * away.
     */
    private void releaseReader() {
        if (isDestroyed) {
            return;
        }
        binding.frameLayout.removeAllViews();
        TbsFileInterfaceImpl.getInstance().closeFileReader();
        isDestroyed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the reader early only when the activity is finishing, so a plain pause keeps
        // the reader; the later call from onDestroy then returns at once.
        if (!isFinishing()) {
            return;
        }
        releaseReader();
    }

    @Override
    public void onDestroy() {
        releaseReader();
        super.onDestroy();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        // Every reader event is logged, but only action 7000 with a Bundle whose typeId is 1 is
        // acted on.
        LogUtils.d("actionType=" + actionType + "，args=" + args + "，result=" + result);
        if (7000 == actionType) {
            if (args instanceof Bundle) {
                if (1 == ((Bundle) args).getInt("typeId")) {
                    // 关闭当前阅读窗体
                    finish();
                }
            }
        }
    }
}
