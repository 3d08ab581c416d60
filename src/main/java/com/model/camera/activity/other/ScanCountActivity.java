/*
 * Runs a counting scan on one captured photo and lets the user correct and share the result.
 * doInit loads the image from bigBinder, maps its sid to a recognition type and, for non-VIP
 * users, shows the remaining free uses. Pressing start checks login and VIP status, then
 * queryCount uploads the image and sends it for counting. It downloads the marked-up image and
 * switches the screen to result mode. The user can then add counts by tapping, reset to the
 * scanned count, or render the result panel to a PNG and hand it to the share dialog.
 */
package com.model.camera.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.login.create.dialog.LoginDialog;
import com.model.camera.R;
import com.model.camera.databinding.ActivityScanCountBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.mine.biz.UserBiz;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanCountActivity extends BaseAppActivity<ActivityScanCountBinding> {
    /**
     * Must be non-null when doInit runs, since its path, sid and title are read without a check.
     */
    public BigBinder bigBinder;
    private String cachePath;
    private Bitmap bitmap;//扫描计数返回后的处理过的图片
    private String pt;//识别类型
    private String useType = "countNumber";//扫描计数 免费次数使用类型
    private int numberLen = 0;//计数结果
    /**
     * Set to the scanned count together with numberLen. Taps in modify mode raise only numberLen,
     * so this keeps the value that delete restores.
     */
    private int startNumber = 0;//开始的计数结果
    private boolean isModifyResults = false;//是否修正计数值

    @Override
    protected void doInit() {
        // The bitmap decoded here is replaced by the downloaded, processed image after a
        // successful count; delete re-shows whichever bitmap is current.
        cachePath = bigBinder.getPath();
        bitmap = ImageUtils.getBitmap(cachePath);
        // Sids 211 and 212 share type "0"; 213 to 215 map to "1" to "3". Any other sid leaves pt
        // null, and null is then passed to scanCount.
        switch (bigBinder.getSid()) {
            case 211:
            case 212:
                pt = "0";
                break;
            case 213:
                pt = "1";
                break;
            case 214:
                pt = "2";
                break;
            case 215:
                pt = "3";
                break;
        }
        //查询用户免费次数
        if (!UserBiz.get().isVip()) {
            // Only non-VIP users see the free-use count; if the query fails, the label still
            // appears and shows zero.
            compositeDisposable.add(UserBiz.get().queryUserFreeNumber(ScanCountActivity.this, useType)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(free_number -> {
                        binding.tvUseType.setText("免费次数:" + free_number);
                        binding.tvUseType.setVisibility(View.VISIBLE);
                    }, throwable -> {
                        binding.tvUseType.setText("免费次数:0");
                        binding.tvUseType.setVisibility(View.VISIBLE);

                    }));
        }
        // Starts in pre-scan mode: only retake and start-count are shown, and the correction,
        // delete, count and confirm controls stay hidden until queryCount succeeds.
        binding.itemImage.setImageBitmap(bitmap);
        binding.tvRetake.setVisibility(View.VISIBLE);
        binding.tvModifyResults.setVisibility(View.GONE);
        binding.tvDelete.setVisibility(View.GONE);
        binding.tvNumber.setVisibility(View.GONE);
        binding.btnStartCount.setVisibility(View.VISIBLE);
        binding.btnSure.setVisibility(View.GONE);


    }

    @Override
    protected void doListener() {
        binding.tvRetake.setOnClickListener(this);
        binding.tvModifyResults.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        binding.btnStartCount.setOnClickListener(this);//开始计数
        binding.itemImage.setOnTouchListener((view, event) -> {
            // Taps add to the count only while modify mode is on, and only on ACTION_DOWN, so one
            // tap adds exactly one. Moves and lifts fall through to return false.
            if (isModifyResults && event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.itemImage.setText(event.getX(), event.getY());
                numberLen++;
                binding.tvNumber.setText("计数结果：" + numberLen);
                // Consuming the down event keeps the view from handling the same touch again.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        // These checks are independent ifs, not else-ifs; each view matches only itself, so
        // exactly one branch runs per click.
        if (v == binding.tvRetake) {
            finish();
        }
        if (v == binding.tvModifyResults) {
            // Toggles correction mode; the text colour and top drawable change to show whether
            // taps currently add counts.
            isModifyResults = !isModifyResults;
            if (isModifyResults) {

                binding.tvModifyResults.setTextColor(getResources().getColor(R.color.colorMain));
                binding.tvModifyResults.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_modify_results_sel, 0, 0);
            } else {
                binding.tvModifyResults.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.tvModifyResults.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_modify_results, 0, 0);
            }
        }
        if (v == binding.tvDelete) {
            // Drops manual additions: if the scan returned 12 and three taps made 15, this sets
            // the count back to 12 and shows the stored bitmap again.
            numberLen = startNumber;
            binding.itemImage.setImageBitmap(bitmap);
            binding.tvNumber.setText("计数结果：" + startNumber);
        }
        if (v == binding.btnSure) {
            //保存图片并弹出分享框
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            // Renders the whole detail layout, image and count label included, into a bitmap. That
            // bitmap is saved as a temp file and passed to the share dialog as a one-item PNG
            // list.
            Bitmap createBitmap = ImageUtils.view2Bitmap(binding.layoutDetail);
            compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(createBitmap)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(pic -> {
                        List<String> filePaths = new ArrayList<>();
                        filePaths.add(pic);
                        showPop(FileType.PNG, filePaths);
                    }, throwable -> showToast("导出失败")));
        }
        if (v == binding.btnStartCount) {
            // Unlike the confirm button, a logged-out user gets the WeChat login dialog here
            // instead of the login page; non-VIP users are sent to the VIP page.
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            // Calls the overload that also passes 1f with the use type; any success moves on to
            // the count, and any error falls to the handler below.
            compositeDisposable.add(UserBiz.get().queryUserFreeNumber(ScanCountActivity.this, 1f, useType)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(aBoolean -> {
                        queryCount();
                    }, throwable -> {
                        // On failure, the user is sent to login if logged out and to the VIP page
                        // if not VIP; both checks can fire, and neither shows a message.
                        if (!CommonApplication.isLogin()) {
                            go("/mine/LoginActivity");
                        }
                        if (!CommonApplication.isVip()) {
                            go("/mine/VipActivity");
                        }
                    }));
        }
    }

    /**
     * 查询计数
     */
    private void queryCount() {
        showLoading("测量分析中...");
        // The steps run in order: local path to upload key via getQiNiuUrl, key plus pt to a count
        // result, then the result image is downloaded to a path. An error at any step lands in the
        // single error handler.
        Disposable disposable = Observable.just(cachePath)
                .flatMap((resUrl) -> PicEditUtil.getQiNiuUrl(ScanCountActivity.this, ScanCountActivity.this, resUrl))
                .flatMap((key) -> PicEditUtil.scanCount(ScanCountActivity.this, key, pt))
                .flatMap((result) -> {
                    // The download target is a fresh, uniquely named PNG in the temp cache
                    // directory, so repeated scans do not overwrite each other.
                    File file = new File(FileUtil.getTempCacheFile(), FileUtil.createTempUniqueFileName(FileType.PNG.getExtension()));
                    // Both counts are set before the download starts, so they hold the new value
                    // even if the download later fails.
                    numberLen = result.len;
                    startNumber = numberLen;
                    //下载的图片
                    return PicEditUtil.downloadFile(file.getAbsolutePath(), result.url);
                }).compose(PicEditUtil.applySchedulers())
                .subscribe((path) -> {
                    // An empty path means nothing usable came back, so the screen stays in
                    // pre-scan mode and the user is asked to retake.
                    if (TextUtils.isEmpty(path)) {
                        //未计数
                        hideLoading();
                        ToastUtils.showToast("照片不符合测量标准,请重新拍摄");
                        return;
                    }
                    bitmap = ImageUtils.getBitmap(path);
                    if (bitmap == null) {
                        hideLoading();
                        ToastUtils.showToast("照片不符合测量标准,请重新拍摄");
                        return;
                    }
                    // Success switches to result mode: start-count and the free-use label are
                    // hidden, and the correction, delete, confirm and count controls are shown.
                    hideLoading();
                    binding.tvRetake.setVisibility(View.VISIBLE);
                    binding.tvModifyResults.setVisibility(View.VISIBLE);
                    binding.tvDelete.setVisibility(View.VISIBLE);
                    binding.btnSure.setVisibility(View.VISIBLE);
                    binding.tvNumber.setVisibility(View.VISIBLE);
                    binding.btnStartCount.setVisibility(View.GONE);
                    binding.tvUseType.setVisibility(View.GONE);
                    //显示图片
                    binding.itemImage.setImageBitmap(bitmap);
                    binding.tvNumber.setText("计数结果：" + startNumber);
                }, (throwable -> {
                    ToastUtils.showToast("照片不符合测量标准,请重新拍摄");
                    hideLoading();
                }));
        compositeDisposable.add(disposable);
    }

    /**
     * Every callback adds the helper's disposables to this activity's compositeDisposable and,
     * except shareStart, hides the loading dialog started in shareStart.
     */
    private void showPop(FileType fileType, List<String> filePaths) {
        new ShareHelper.Builder(this)
                .setFileType(fileType)
                .setPrefix(bigBinder.getTitle())
                .setPathList(filePaths)
                .build(new ShareHelper.ShareListener() {

                    @Override
                    public void shareStart() {
                        showLoading("文件生成中...");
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
                        compositeDisposable.addAll(disposable);
                        hideLoading();
                        // A saved image goes back to the main screen; any other file type opens in
                        // the in-app viewer.
                        if (FileUtil.isImageFile(path)) {
                            RouteHelper.goMain();
                        } else {
                            //文件到内置浏览
                            RouteHelper.goTbs(path);
                        }
                    }

                    @Override
                    public void saveCancel(String cachePath, CompositeDisposable disposable) {
                        compositeDisposable.addAll(disposable);
                        hideLoading();
                        RouteHelper.goMain();
                    }
                });
    }

}
