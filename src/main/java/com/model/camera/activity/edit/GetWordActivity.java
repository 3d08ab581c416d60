/*
 * Runs one processing job on a single page and shows its result; bigBinder's bid picks the job.
 * The jobs are text recognition (3), conversion to Word or Excel (7, 8) and translation (18).
 * doInit dispatches each after a 500 ms delay. Recognized or translated text goes into tvContent.
 * Conversion uploads the file, polls the server every 2 s through await and getDocConvert until it
 * finishes, then downloads the result and records docPath. The confirm button checks login and
 * VIP, then hands a path to the save/share screen: a rendered snapshot of the text for 3 and 18,
 * docPath for 7 and 8, or the original path otherwise.
 */
package com.model.camera.activity.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.login.create.dialog.LoginDialog;
import com.model.camera.databinding.ActivityGetWordBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.mine.biz.UserBiz;
import com.model.util.GlideUtils;
import com.model.util.UIHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 提取文字
 */
public class GetWordActivity extends BaseAppActivity<ActivityGetWordBinding> {
    /**
     * Filled by the ARouter injector from the intent. If it is null, doInit shows a toast and
     * closes the screen.
     */
    public BigBinder bigBinder;

    /**
     * Accumulates the OCR lines in getWord before they are shown in tvContent.
     */
    private final StringBuilder stringBuilder = new StringBuilder();
    /**
     * Set only after a converted file downloads successfully. Confirm for bids 7 and 8 cannot
     * proceed while it is empty.
     */
    public String docPath;


    @Override
    protected void doInit() {
        if (bigBinder == null) {
            showToast("获取失败");
            finish();
            return;
        }
        // Non-VIP users see a VIP badge on the action bar.
        if (!UserBiz.get().isVip()) {
            binding.layoutEditChoice.imageVip.setVisibility(View.VISIBLE);
        }
        if (bigBinder.getBid() == 3) { //提取文字
            showLoading("文字识别中");
            GlideUtils.showImg(binding.ivSingleSheet, bigBinder.getPath());
            binding.layoutEditChoice.tvCopyAll.setVisibility(View.VISIBLE);
            // Recognition starts 500 ms later on the UI handler, after the loading dialog is
            // already showing.
            UIHandler.get().postDelayed(this::getWord, 500);
        } else if (bigBinder.getBid() == 7 || bigBinder.getBid() == 8) { // word , Excel
            binding.layoutEditChoiceLl.setVisibility(View.GONE);
            showLoading("文件转换中...");
            UIHandler.get().postDelayed(this::getDoc, 500);
        } else if (bigBinder.getBid() == 18) {//翻译
            GlideUtils.showImg(binding.ivSingleSheet, bigBinder.getPath());
            binding.layoutEditChoice.tvCopyAll.setVisibility(View.VISIBLE);
            showLoading("文件翻译中");
            UIHandler.get().postDelayed(this::getTranslate, 500);
        }
    }

    private void getDoc() { //文档转换
        // Image files go through image conversion. PDFs also render a cover image for preview
        // before PDF conversion. Any other file type fails at once and closes the screen.
        if (FileUtil.isImageFile(bigBinder.getPath())) {
            GlideUtils.showImg(binding.ivSingleSheet, bigBinder.getPath());
            Disposable disposable = PicEditUtil.uploadImgConvert(GetWordActivity.this, bigBinder.getPath())
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(this::await, throwable -> {
                        hideLoading();
                        showToast("转换文件失败");
                    });
            compositeDisposable.add(disposable);
        } else if (FileUtil.isPdfFile(bigBinder.getPath())) {
            // The cover preview is independent of the conversion request, so a failed cover does
            // not stop the conversion.
            Disposable disposable = PDFUtil.pdfToCover(GetWordActivity.this, bigBinder.getPath())
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(s -> GlideUtils.showImg(binding.ivSingleSheet, s),
                            throwable -> GlideUtils.showImg(binding.ivSingleSheet, "bitmap"));
            compositeDisposable.add(disposable);
            Disposable disposable1 = PicEditUtil.uploadPdfConvert(GetWordActivity.this, bigBinder.getPath())
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(this::await, throwable -> {
                        hideLoading();
                        showToast("转换文件失败");
                    });
            compositeDisposable.add(disposable1);
        } else {
            hideLoading();
            showToast("转换文件失败");
            finish();
        }
    }

    /**
     * Schedules the next status check 2000 ms later. Together with getDocConvert this forms a
     * polling loop that repeats until ret_code is 3 or a request fails.
     */
    private void await(String code) {
        UIHandler.get().postDelayed(() -> getDocConvert(code), 2000);
    }

    /**
     * 获取转换
     */
    private void getDocConvert(String code) {
        Disposable disposable = PicEditUtil.getDocConvert(this, code)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(response -> {
                    if (response.ret_code == 3) { //已完成
                        // Takes the Excel download URL for bid 8 and the Word URL for any other
                        // bid.
                        String path = bigBinder.getBid() == 8 ? response.result_data.excel : response.result_data.word;
                        downloadFile(path);
                    } else {
                        await(code);
                    }
                }, throwable -> {
                    hideLoading();
                    showToast("转换文件失败");
                    finish();
                });
        compositeDisposable.add(disposable);
    }


    /**
     * 下载文件
     */
    private void downloadFile(String filePath) {
        // An empty URL means the server produced no file of the requested kind.
        if (TextUtils.isEmpty(filePath)) {
            hideLoading();
            showToast("文件格式不符合要求");
            finish();
            return;
        }
        // The extension matches the requested type: xlsx for bid 8, docx otherwise. The file gets
        // a new name with the binder's prefix in the root save folder.
        FileType fileType = bigBinder.getBid() == 8 ? FileType.XLSX : FileType.DOCX;
        String absolutePath = FileUtil.createFileName(
                FileUtil.getRootSaveFile().getAbsolutePath(),
                bigBinder.getPrefix(),
                fileType.getExtension()).getAbsolutePath();
        FileUtil.downloadFile(filePath, new File(absolutePath), new FileUtil.DownloadFileCallback() {
            @Override
            public void onSuccess(File file) {
                FileUtils.notifySystemToScan(file);
                hideLoading();
                docPath = file.getAbsolutePath();
                // The dialog is built inside runOnUiThread, so it is shown on the main thread
                // whichever thread runs this callback.
                runOnUiThread(() -> {
                    new NormalDialog.Builder().setDialogType(1)
                            .setTitle("文档转换").setTip("文档转换成功,已保存至文档中心")
                            .setPositiveName("预览")
                            .setPositiveListener((d, v) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("filePath", docPath);
                                bundle.putBoolean("isChoose", false);
                                go("/app/TbsReaderActivity", bundle);
                            }).build(mContext).show();
                });
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showToast("转换文件失败");
                finish();
            }
        });
    }

    @Override
    protected void doListener() {
        binding.layoutEditChoice.tvCopyAll.setOnClickListener(this);
        binding.layoutEditChoice.btnSure.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.layoutEditChoice.tvCopyAll) {
            // Copies whatever tvContent currently shows. Empty text reports failure instead.
            String content = binding.tvContent.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                ClipboardUtils.copyText(content);
                showToast("复制成功");
            } else {
                showToast("复制失败");
            }
        }
        if (v == binding.layoutEditChoice.btnSure) { //确认
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            // For text results, the text colour is first set to black so it shows on the white
            // background. The scroll view is then drawn into a bitmap and saved as a temporary
            // image. onResume turns the text white again when the user returns.
            if (bigBinder.getBid() == 3 || bigBinder.getBid() == 18) {
                binding.tvContent.setTextColor(Color.BLACK);
                // The size comes from the scroll view's first child, so the bitmap covers the
                // whole content, not just the visible part.
                Bitmap bitmap = Bitmap.createBitmap(binding.nestedScrollView.getChildAt(0).getWidth(), binding.nestedScrollView.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                binding.nestedScrollView.draw(canvas);
                compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(bitmap)
                        .compose(PicEditUtil.applySchedulers())
                        .subscribe(this::goSave, throwable -> {
                            showToast("导出失败");
                            finish();
                        }));
            } else if (bigBinder.getBid() == 7 || bigBinder.getBid() == 8) {
                if (!CommonApplication.isLogin()) {
                    go("/mine/LoginActivity");
                    return;
                }
                if (!CommonApplication.isVip()) {
                    go("/mine/VipActivity");
                    return;
                }
                if (!TextUtils.isEmpty(docPath)) {
                    goSave(docPath);
                } else {
                    showToast("导出失败");
                    finish();
                }
            } else {
                goSave(bigBinder.getPath());
            }
        }
    }

    private void goSave(String path) {
        // Sends a derived binder whose path is replaced by the given one, so the save/share screen
        // receives the result instead of the source.
        BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
        binder.setPath(path);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bigBinder", binder);
        go("/camera/SaveShareActivty", bundle);
    }

    /**
     * 文字翻译
     */
    private void getTranslate() {
        // Compresses the image first, then translates its text into the target language from
        // getToType. An empty result is treated as failure and closes the screen.
        Disposable disposable = Observable.just(bigBinder.getPath())
                .flatMap(path -> PicEditUtil.compressImage(this, path))
                .flatMap(path -> PicEditUtil.picTranslate(this, path, bigBinder.getToType()))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(result -> {
                    hideLoading();
                    if (result.isEmpty()) {
                        showToast("未识别到文字,请重试");
                        finish();
                        return;
                    }
                    binding.ivSingleSheet.setVisibility(View.GONE);
                    binding.tvContent.setVisibility(View.VISIBLE);
                    binding.tvContent.setText(result);
                }, throwable -> {
                    hideLoading();
                    showToast("未识别到文字,请重试");
                    finish();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 文字识别
     */
    private void getWord() {
        Disposable disposable = Observable.just(bigBinder.getPath())
                .flatMap(path -> PicEditUtil.compressImage(this, path))
                .flatMap(path -> PicEditUtil.identifyWord(this, path))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(bdOcrBean -> {
                    hideLoading();
                    if (bdOcrBean.lines.isEmpty()) {
                        showToast("未识别到文字,请重试");
                        finish();
                        return;
                    }
                    binding.ivSingleSheet.setVisibility(View.GONE);
                    binding.tvContent.setVisibility(View.VISIBLE);

                    // bu holds the area_index of the previous line. Lines in the same area are
                    // joined with no separator, and a new area starts with a newline and two tabs.
                    // Example: areas 0, 0, 1 with texts "a", "b", "c" give "ab\n\t\tc". If the
                    // first line's area is not 0, the output starts with a newline.
                    int bu = 0;
                    for (int i = 0; i < bdOcrBean.lines.size(); i++) {
                        if (bu == bdOcrBean.lines.get(i).area_index) {
                            stringBuilder.append(bdOcrBean.lines.get(i).text);
                        } else {
                            stringBuilder.append("\n\t\t").append(bdOcrBean.lines.get(i).text);
                            bu = bdOcrBean.lines.get(i).area_index;
                        }
                    }
                    binding.tvContent.setText(stringBuilder);
                }, throwable -> {
                    hideLoading();
                    showToast("未识别到文字,请重试");
                    finish();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text is white on screen. Confirm switches it to black only while taking the export
        // snapshot.
        binding.tvContent.setTextColor(Color.WHITE);
    }

}
