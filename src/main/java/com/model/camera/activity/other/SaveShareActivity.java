/*
 * Shows one converted result and lets the user save or share it in other formats. On init,
 * bigBinder's bid decides which buttons and previews are visible. Each save button checks login
 * first, then VIP status, and for word, excel and pdf also the storage permission, before it does
 * any work. Word output goes through a bottom popup, then change2Word builds a PDF from the image
 * list, then changeFormat converts it on the server side and either shows a dialog or opens a
 * share chooser. Other formats are handed to ShareHelper, whose callbacks move its disposables
 * into the activity's compositeDisposable and route to the next screen.
 */
package com.model.camera.activity.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.login.create.network.GetAppConfigNet;
import com.model.camera.R;
import com.model.camera.databinding.ActivitySaveShareBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.ChangeFileFormatNet;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.util.GlideUtils;
import com.model.util.RouteHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class SaveShareActivity extends BaseAppActivity<ActivitySaveShareBinding> {

    /**
     * Filled from the "bigBinder" intent extra by the injector; it supplies the title, bid, path,
     * path list and prefix that every branch below reads.
     */
    @Autowired
    public BigBinder bigBinder;
    /**
     * Set only in showPopWindow and read again in changeFormat's success callback to dismiss the
     * popup.
     */
    private PopupWindow popupWindow;
    // bids whose results hide the word/excel save buttons
    private final List<Integer> isShowWordOrExcel = Arrays.asList(
            1, 2, 3, 5, 9, 10, 11, 12, 13, 14, 15,
            16, 17, 20);

    @Override
    protected void doInit() {
        // Without this early finish and return, every later line that reads bigBinder would throw
        // a NullPointerException.
        if (bigBinder == null) {
            showToast("获取文件资源失败");
            finish();
            return;
        }

        binding.titleName.setText(bigBinder.getTitle());
        binding.shareOrSave.setVisibility(View.VISIBLE);
        binding.lookWordOrExcel.setVisibility(View.GONE);
        // Bids 7 and 8 are checked first, so they never reach the list lookup. For example, bid 8
        // hides the whole save/share area and shows the word/excel viewer, bid 6 hides only the
        // excel button, and bid 9 hides word, excel and image.
        if (bigBinder.getBid() == 8 || bigBinder.getBid() == 7) {
            binding.shareOrSave.setVisibility(View.GONE);
            binding.lookWordOrExcel.setVisibility(View.VISIBLE);
        } else if (bigBinder.getBid() == 6 || bigBinder.getBid() == 18) {
            binding.saveExcel.setVisibility(View.GONE);
        } else if (isShowWordOrExcel.contains(bigBinder.getBid())) {
            binding.saveWord.setVisibility(View.GONE);
            binding.saveExcel.setVisibility(View.GONE);
            // Bids 3 and 20 are in the hide list, so both buttons are hidden first and then the
            // word button is shown again; the result is word visible and excel hidden.
            if (bigBinder.getBid() == 3 || bigBinder.getBid() == 20) {
                binding.saveWord.setVisibility(View.VISIBLE);
            }
            if (bigBinder.getBid() == 9) {
                binding.saveImg.setVisibility(View.GONE);
            }
        }

        // The preview image loads only when the save/share area is still visible, so bids 7 and 8,
        // which switch to the viewer, skip it.
        if (binding.shareOrSave.getVisibility() == View.VISIBLE) {
            String path = bigBinder.getPath();
            GlideUtils.showImg(binding.showIv, path);
        }
    }

    @Override
    protected void doListener() {
        // These buttons all go to onWidgetClick through this activity as listener; back and home
        // are handled by their own lambdas below.
        binding.saveWord.setOnClickListener(this);
        binding.saveExcel.setOnClickListener(this);
        binding.savePdf.setOnClickListener(this);
        binding.saveImg.setOnClickListener(this);
        binding.saveLongImg.setOnClickListener(this);
        binding.seeWord.setOnClickListener(this);
        binding.shareWord.setOnClickListener(this);

        binding.actionbarBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvBackHome.setOnClickListener(v -> {
            RouteHelper.goMain();
            finish();
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        // The checks run in order: login, then VIP, then storage. Each failed check navigates away
        // and returns, so a logged-out user never sees the VIP page.
        if (v == binding.saveWord) {
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            // checkStorage is given the clicked view; when it returns false this branch does
            // nothing more.
            boolean checkStorage = CheckPermissions.INSTANCE.checkStorage(mContext, binding.saveWord);
            if (checkStorage) {
                showPopWindow();
            }
        }
        if (v == binding.saveExcel) {
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            boolean checkStorage = CheckPermissions.INSTANCE.checkStorage(mContext, binding.saveExcel);
            if (checkStorage) {
                showPop(FileType.XLSX);
            }
        }
        if (v == binding.savePdf) {
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            boolean checkStorage = CheckPermissions.INSTANCE.checkStorage(mContext, binding.savePdf);
            if (checkStorage) {
                showPop(FileType.PDF);
            }
        }
        // Image and long-image saves skip the storage permission check that the document formats
        // perform.
        if (v == binding.saveImg) {
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            showPop(FileType.PNG);
        }

        if (v == binding.saveLongImg) {
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            showPop(FileType.LONGPNG);
        }

        // Viewing needs no login or VIP check; it just passes the binder's single path to
        // RouteHelper.goTbs.
        if (v == binding.seeWord) {
            RouteHelper.goTbs(bigBinder.getPath());
        }

        // Sharing has no login or VIP gate. Bid 8 shares through ShareHelper as XLSX, and every
        // other bid goes through the word conversion popup.
        if (v == binding.shareWord) {
            if (bigBinder.getBid() == 8) {
                showPop(FileType.XLSX);
            } else {
                showPopWindow();
            }
        }
    }

    /**
     * Dims the window before showing the popup; the dismiss listener set in getPopupWindow
     * restores it through lightOn.
     */
    private void showPopWindow() {
        lightOff();
        @SuppressLint("InflateParams") View contentView = View.inflate(this, R.layout.popup_choose_out, null);
        popupWindow = getPopupWindow(contentView);
        // Slides the content from one parent height below (y factor 1) up to its resting place (0)
        // over 200 ms.
        Animation showAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        showAction.setInterpolator(new AccelerateInterpolator());
        showAction.setDuration(200);

        // Both popup options run the same conversion and differ only in the type string, which
        // decides the output folder and what success does.
        contentView.findViewById(R.id.out_phone).setOnClickListener(v -> {
            change2Word("save");
        });
        contentView.findViewById(R.id.out_more).setOnClickListener(v -> {
            change2Word("share");
        });

        // Anchored to layout_end so the popup sits at the bottom centre of the screen, full width.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_end), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.startAnimation(showAction);
    }

    /**
     * A "save" writes the PDF under the root save directory, and any other type writes it to the
     * temp cache; the resulting path is then passed on to changeFormat.
     */
    private void change2Word(String type) {
        showLoading("文件转换中...");
        File pdfFile;
        if (type.equals("save")) {
            pdfFile = FileUtil.createFileName(FileUtil.getRootSaveFile().getAbsolutePath(), "转PDF", "pdf");
        } else {
            pdfFile = FileUtil.createFileName(FileUtil.getTempCacheFile().getAbsolutePath(), "转PDF", "pdf");
        }
        String finalPath = pdfFile.getAbsolutePath();
        // just emits the whole path list as a single item, and flatMap swaps it for the PDF path
        // that imgToPdf emits. The subscription is kept in compositeDisposable so it can be
        // disposed together with the activity's other work.
        Disposable subscribe = Observable.just(bigBinder.getPathList())
                .flatMap(imgList -> PDFUtil.imgToPdf(imgList, finalPath))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(path -> {
                    changeFormat(path, type);
                }, throwable -> {
                    // On failure the loading dialog is hidden and the throwable's message is
                    // shown, or a fixed fallback text when the message is null.
                    hideLoading();
                    if (throwable.getMessage() != null)
                        showToast(throwable.getMessage());
                    else showToast("文件不符合要求~");
                });
        compositeDisposable.add(subscribe);
    }

    private void changeFormat(String pathTemp, String type) {
        // Sends the temporary PDF path, the fixed value 7 and the binder's prefix to
        // ChangeFileFormatNet, which reports back through the listener.
        ChangeFileFormatNet fileFormatNet = new ChangeFileFormatNet(mContext, pathTemp, 7, bigBinder.getPrefix());
        fileFormatNet.changeDoc(new ChangeFileFormatNet.ChangeListener() {
            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void success(String path) {
                hideLoading();
                // runOnUiThread runs the block at once if already on the main thread, and
                // otherwise posts it there, so the dialog and intent code below are safe from
                // either callback thread.
                runOnUiThread(() -> {
                    if (type.equals("save")) {
                        new NormalDialog.Builder().setDialogType(1)
                                .setTitle("文档转换")
                                .setTip("文档转换成功,已保存至文档中心")
                                .setPositiveName("预览")
                                .setPositiveListener((dialog, v) -> {
                                    // The preview button opens the saved file at
                                    // TbsReaderActivity, passing the converted path and isChoose
                                    // false.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("filePath", path);
                                    bundle.putBoolean("isChoose", false);
                                    go("/app/TbsReaderActivity", bundle);
                                })
                                .build(mContext)
                                .show();
                    } else {
                        // 需要通过内容提供者分享（Android 7.0以后安卓的安全限制）
                        String fileProviderPath = mContext.getApplicationContext().getPackageName() + ".FileProvider";
                        // The authority string must match a FileProvider declared under the
                        // package name plus ".FileProvider", or getUriForFile throws.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/msword");
                        // 首先获取文件在设备上的路径
                        File file = new File(path);
                        // 创建出一个内容提供者。
                        Uri contentUri = FileProvider.getUriForFile(mContext, fileProviderPath, file);
                        // 给目标应用授权
                        mContext.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // 将文件的内容地址放入分享内容
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        // 设置分享文件的权限
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // NEW_TASK is added to the shared intent, and the chooser is titled with
                        // the converted file's name.
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(shareIntent, file.getName()));
                    }
                    // Both branches log the click and dismiss the popup; popupWindow is set here
                    // because changeFormat is reached only from the popup's option listeners.
                    GetAppConfigNet.uploadClick(mContext, "图片转word-转word");
                    popupWindow.dismiss();
                });
            }
        });
    }

    /**
     * Builds a full-width, content-height popup. The non-null background together with focusable
     * and outside-touchable lets a tap outside or the back key dismiss it, and that dismissal
     * fires lightOn.
     */
    private PopupWindow getPopupWindow(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOnDismissListener(this::lightOn);
        //点击空白或者返回键可以消失，所以背景不能设置为null 所以设置成透明的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //点击外边可以消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // SOFT_INPUT_ADJUST_RESIZE: 软键盘弹出时调整布局，为软输入窗口腾出空间
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }

    /**
     * ShareHelper receives the format, the title as file prefix and the image paths. Each result
     * callback moves the helper's disposables into the activity's composite before it hides
     * loading.
     */
    private void showPop(FileType type) {
        new ShareHelper.Builder(SaveShareActivity.this)
                .setFileType(type)
                .setPrefix(bigBinder.getTitle())
                .setPathList(bigBinder.getPathList())
                .build(new ShareHelper.ShareListener() {
                    @Override
                    public void shareStart() {
                        showLoading("文件生成中...");
                    }

                    @Override
                    public void shareFailed(CompositeDisposable compositeDisposable1) {
                        compositeDisposable.addAll(compositeDisposable1);
                        hideLoading();
                        showToast("分享失败");
                    }

                    @Override
                    public void shareComplete(Intent shareIntent, CompositeDisposable compositeDisposable1) {
                        compositeDisposable.addAll(compositeDisposable1);
                        hideLoading();
                        // A null share intent is ignored, leaving the user on this screen.
                        if (shareIntent != null)
                            startActivity(shareIntent);
                    }

                    @Override
                    public void saveConfirm(String path, CompositeDisposable compositeDisposable1) {
                        compositeDisposable.addAll(compositeDisposable1);
                        hideLoading();
                        // Saved images return to the main screen, while other file types open
                        // through goTbs at the saved path.
                        if (FileUtil.isImageFile(path)) {
                            RouteHelper.goMain();
                        } else {
                            RouteHelper.goTbs(path);
                        }
                    }

                    @Override
                    public void saveCancel(String path, CompositeDisposable compositeDisposable1) {
                        compositeDisposable.addAll(compositeDisposable1);
                        hideLoading();
                        // Cancelling after a save still goes back to the main screen.
                        RouteHelper.goMain();
                    }
                });
    }

    /**
     * Sets the window alpha to 0.3 to dim the screen behind the popup; lightOn sets it back to
     * fully opaque at 1.
     */
    protected void lightOff() {
        float bgAlpha = 0.3f;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    protected void lightOn() {
        float bgAlpha = 1f;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
