/*
 * Shows the result of a handwriting capture, described by a parcelled BigBinder, and lets the user
 * share the images, pass them to a text-extraction screen, or convert them to PDF or Word. PDF and
 * Word conversion first check storage permission and login, then fetch the user's profile, and
 * continue only for members. Conversion renders the image paths to bitmaps and writes one PDF. The
 * PDF is either kept in the save folder or sent through ChangeFileFormatNet to get a Word file.
 * Background subscriptions are collected in compositeDisposable, which onDestroy disposes.
 */
package com.model.camera.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.login.create.base.LoginApplication;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.databinding.ActivityHandWritingBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.ChangeFileFormatNet;
import com.model.camera.network.MainEvent;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class HandWritingActivity extends BaseActivity<ActivityHandWritingBinding> {
    /**
     * Set from the "bigBinder" extra; later methods read its prefix, title and path list without
     * null checks.
     */
    public BigBinder bigBinder;
    /**
     * Working copy of the image paths, filled in initViewsAndEvents; conversion and the
     * text-extraction hand-off read this list, while sharing reads the binder's own list.
     */
    private final List<String> picPath = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getParcelable returns null when the key is absent, which would make the first getter
        // call in initViewsAndEvents throw.
        bigBinder = extras.getParcelable("bigBinder");

    }

    @Override
    protected void initViewsAndEvents() {
        binding.tvFileName.setText(bigBinder.getPrefix());
        // The list is new, so adding to or removing from it later leaves the binder's own list
        // unchanged.
        picPath.addAll(bigBinder.getPathList());
        refreshView();

        // Reports a click event under a fixed label through GetAppConfigNet.
        GetAppConfigNet.uploadClick(mContext, "去手写-完成");
    }

    @Override
    protected void addListener() {
        binding.tvGoFile.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvGetWord.setOnClickListener(this);
        binding.tvToWord.setOnClickListener(this);
        binding.tvToPDF.setOnClickListener(this);
        binding.actionbarBack.setOnClickListener(this);

    }

    private void refreshView() {
    }

    @Override
    protected void onWidgetClick(View view) {
        // finish does not return, so the remaining checks still run, but none of them can match
        // the back button.
        if (view == binding.actionbarBack)
            finish();
        if (view == binding.tvToPDF) {
            // Storage permission is checked before any conversion starts; nothing happens while
            // the check fails.
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.tvToPDF)) {
                queryUserVIP(true);
            }
        }

        if (view == binding.tvToWord) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.tvToWord)) {
                queryUserVIP(false);
            }
        }

        if (view == binding.tvGetWord) {
            // Copies the current binder and gives the copy picPath itself, so the next screen
            // receives the same list object this activity holds.
            BigBinder big = BigBinder.creatorBigBinder(bigBinder);
            big.setPathList(picPath);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bigBinder", big);
            go(GetWordActivity.class, bundle);
        }

        if (view == binding.tvShare) {
            sharePicture();
        }
        if (view == binding.tvGoFile) {
            // Posts MainEvent 1001 on the default bus, then routes to the main screen and closes
            // this one.
            EventBus.getDefault().post(new MainEvent(1001));
            RouteHelper.goMain();
            finish();
        }
    }

    /**
     * 分享图片
     */
    private void sharePicture() {
        // Builds PNG share output named with the binder title from the binder's original path
        // list. Each callback adds the helper's disposables to compositeDisposable so that
        // onDestroy cancels them, and each hides the loading shown in shareStart.
        new ShareHelper.Builder(HandWritingActivity.this)
                .setFileType(FileType.PNG)
                .setPrefix(bigBinder.getTitle())
                .setPathList(bigBinder.getPathList())
                .build(new ShareHelper.ShareListener() {
                    @Override
                    public void shareStart() {
                        showLoading("文件生成中...");
                    }

                    @Override
                    public void shareFailed(CompositeDisposable composite) {
                        compositeDisposable.addAll(composite);
                        hideLoading();
                        showToast("分享失败");
                    }

                    @Override
                    public void shareComplete(Intent shareIntent, CompositeDisposable composite) {
                        compositeDisposable.addAll(composite);
                        hideLoading();
                        if (shareIntent != null)
                            startActivity(shareIntent);
                    }

                    @Override
                    public void saveConfirm(String fileAbsolutePath, CompositeDisposable composite) {
                        compositeDisposable.addAll(composite);
                        hideLoading();
                        // An image result returns to the main screen; any other file is opened by
                        // its path through RouteHelper.goTbs.
                        if (FileUtil.isImageFile(fileAbsolutePath)) {
                            RouteHelper.goMain();
                        } else {
                            RouteHelper.goTbs(fileAbsolutePath);
                        }
                    }

                    @Override
                    public void saveCancel(String fileAbsolutePath, CompositeDisposable composite) {
                        compositeDisposable.addAll(composite);
                        hideLoading();
                        RouteHelper.goMain();
                    }
                });
    }

    /**
     * 查询会员是否有效
     */
    private void queryUserVIP(final boolean isPdf) {
        // When not logged in, shows the login dialog, reports the click and stops without loading
        // anything, so the user must tap again after logging in.
        if (!LoginApplication.isLogin()) {
            new LoginDialog(this).loginWeChat();
            GetAppConfigNet.uploadClick(mContext, "去手写-登录");
            return;
        }
        showLoading("加载中...");
        // Fetches the current user info; on the member path the loading indicator stays visible
        // until changeFormat finishes or fails.
        RetrofitHelper.create(LoginApiService.class).queryUserInfo().
                enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO userDTO) {
                        // Stores the fetched user in the shared UserModel and posts REFRESH_USER
                        // so that subscribers can update.
                        UserModel model = CommonApplication.getUser_2();
                        if (model.user == null)
                            model.user = new UserModel.UserDTO();
                        CommonApplication.getUser_2().user = userDTO;
                        EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));

                        // A type of 0 is handled as no membership and opens the VIP page; any
                        // other value continues to conversion.
                        if (userDTO.type != 0) {
                            changeFormat(isPdf);
                        } else {
                            hideLoading();
                            GetAppConfigNet.uploadClick(mContext, "去手写-拉起收银台");
                            RouteHelper.go("/mine/VipActivity");
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMsg) {
                        hideLoading();
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * 文件的转换
     */
    private void changeFormat(boolean isPDF) {
        // The PDF goes to the root save folder when it is the final result, and to the temp cache
        // when it only serves as input for Word conversion; its name comes from the binder prefix
        // with a "pdf" extension.
        String path = FileUtil.getTempCacheFile().getAbsolutePath();
        String pdfPath = FileUtil.createFileName(isPDF ? FileUtil.getRootSaveFile().getAbsolutePath() : path, bigBinder.getPrefix(), "pdf").getAbsolutePath();
        Log.w(TAG, "changeFormat: " + pdfPath);
        // picPath is emitted as a single list, turned into bitmaps, then written into one PDF at
        // pdfPath; result is the string handed to the next step as a file path.
        Disposable disposable = Observable.just(picPath)
                .flatMap(PDFUtil::pathToBitmap)
                .flatMap(bitmaps -> PDFUtil.bitmaps2PDF(bitmaps, pdfPath))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(result -> {
                    // For PDF the chain ends here with a dialog whose preview button opens the
                    // file; for Word the loading indicator stays up while the remote conversion
                    // runs.
                    if (isPDF) {
                        hideLoading();
                        Log.w(TAG, "changeFormat: " + result);
                        runOnUiThread(() -> new NormalDialog.Builder()
                                .setDialogType(1)
                                .setTitle("文档转换")
                                .setTip("文档转换成功,已保存至文档中心")
                                .setPositiveName("预览")
                                .setPositiveListener((dialog, view) -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("filePath", result);
                                    bundle.putBoolean("isChoose", false);
                                    go("/app/TbsReaderActivity", bundle);
                                })
                                .build(mContext)
                                .show());
                    } else {
                        changeFormat2Word(result);
                    }
                }, e -> {
                    // Errors from decoding or writing end here; an error without a message gets a
                    // generic toast.
                    hideLoading();
                    if (e.getMessage() != null) {
                        showToast(e.getMessage());
                    } else {
                        showToast("文件不符合要求~");
                    }
                });
        // Lets onDestroy dispose the chain if the activity closes in the middle of a conversion.
        compositeDisposable.add(disposable);
    }

    /**
     * 将生成的PDF转换为Word文档
     */
    private void changeFormat2Word(String absolutePath) {
        // Passes the local PDF path, a fixed numeric code and the binder prefix to the converter.
        ChangeFileFormatNet mChangeFileFormatNet = new ChangeFileFormatNet(mContext,
                absolutePath, 19, bigBinder.getPrefix());
        mChangeFileFormatNet.changeDoc(new ChangeFileFormatNet.ChangeListener() {
            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void success(final String filePath) {
                // Mirrors the PDF success dialog but previews the file path returned by the
                // converter.
                hideLoading();
                runOnUiThread(() -> new NormalDialog.Builder()
                        .setDialogType(1)
                        .setTitle("文档转换")
                        .setTip("文档转换成功,已保存至文档中心")
                        .setPositiveName("预览")
                        .setPositiveListener((dialog, view) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("filePath", filePath);
                            bundle.putBoolean("isChoose", false);
                            go("/app/TbsReaderActivity", bundle);
                        })
                        .build(mContext)
                        .show());
            }
        });
    }

    /*
     * 方法描述：这里主要做了销毁集合中的disposable对象
     */
    @Override
    protected void onDestroy() {
        // Disposing cancels pending share and conversion work; after that, anything added to the
        // disposed composite is disposed at once.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A back press asks for confirmation first; the default back handling runs only through
        // the callback handed to the popup.
        ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", super::onBackPressed).show();
    }
}
