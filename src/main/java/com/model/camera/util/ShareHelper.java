/*
 * Lets the user save or share one or more files, converting them to the chosen FileType on the
 * way. Builder checks its inputs and immediately shows a SharePopup, whose choice calls
 * exportFile. exportFile picks a target directory and reserves a file name. Depending on the type
 * it then copies the files, renders them into a PDF, merges images into one long image, or uploads
 * them for server conversion and polls until the result can be downloaded. Every successful branch
 * ends in share, which either confirms the save or builds a chooser intent for the listener. All
 * subscriptions go into disposables, which each result callback receives.
 */
package com.model.camera.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.model.camera.dialog.SharePopup;
import com.model.camera.picedit.PicEditUtil;
import com.model.common.R;
import com.model.util.UIHandler;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件分享帮助类
 * */
public class ShareHelper {
    /**
     * PHONE writes into the public save folders and shows a confirmation; MORE writes into the
     * app's external "cache" folder and produces a send intent.
     */
    public enum ShareType {
        PHONE,  //保存到手机
        MORE    //其它应用
    }

    private FileType fileType;
    private List<String> pathList;
    private String prefix;
    /**
     * Collects every subscription started by the export branches and the conversion polling; it is
     * passed to the listener so the caller decides when to dispose it.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private ShareType shareType;
    public ShareListener listener;
    /**
     * fileDir and fileName are filled by exportFile before any work begins; fileName is only used
     * as the download target for server-converted documents.
     */
    String fileDir = "";
    String fileName = "";

    /**
     * shareStart fires when the user picks a target; the result arrives through shareComplete for
     * MORE, saveConfirm or saveCancel for PHONE, or shareFailed on any error.
     */
    public interface ShareListener {
        void shareStart();

        void shareComplete(Intent intent, CompositeDisposable disposables);

        void saveConfirm(String path, CompositeDisposable disposables);

        void saveCancel(String path, CompositeDisposable disposables);

        void shareFailed(CompositeDisposable disposables);
    }

    /**
     * 分享构造函数
     */
    public static class Builder {
        private Context context;
        private FileType fileType;
        private List<String> pathList;
        private String prefix;
        private boolean isPhoto = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFileType(FileType fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder setPathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder isPhoto(boolean isPhoto) {
            this.isPhoto = isPhoto;
            return this;
        }

        /**
         * Building also calls show, so the popup appears right away; nothing is exported until the
         * user picks an option in it. prefix and isPhoto are not checked.
         */
        public ShareHelper build(ShareListener listener) {
            if (context == null) {
                throw new IllegalArgumentException("Context is null");
            }
            if (fileType == null) {
                throw new IllegalArgumentException("fileType is null");
            }
            if (pathList == null || pathList.isEmpty()) {
                throw new IllegalArgumentException("pathList is null or empty");
            }
            if (listener == null) {
                throw new IllegalArgumentException("listener is null");
            }
            ShareHelper helper = new ShareHelper(context);
            helper.fileType = fileType;
            helper.pathList = pathList;
            helper.prefix = prefix;
            helper.listener = listener;
            helper.show(isPhoto);
            return helper;
        }
    }

    /**
     * 私有构造函数，通过Builder创建实例
     */
    private ShareHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FileType getFileType() {
        return fileType;
    }

    public List<String> getPathList() {
        return pathList;
    }

    /**
     * 显示分享弹出框
     * */
    public void show(boolean isPhoto) {
        // exportFile is passed as the popup's callback, so the chosen ShareType flows straight
        // into the export.
        ViewUtils.showPopup(context, true)
                .asCustom(new SharePopup(context, isPhoto, this::exportFile))
                .show();
    }

    /**
     * 分享文件方法
     * */
    private void exportFile(ShareHelper.ShareType shareType) {
        // Stored because share reads it later, often from an asynchronous callback after copying
        // or conversion.
        this.shareType = shareType;
        if (listener != null)
            listener.shareStart();
        //创建文件保存路径
        if(shareType == ShareHelper.ShareType.PHONE) {
            if(fileType == FileType.PNG || fileType == FileType.LONGPNG) {
                fileDir = FileUtil.getDcimSaveFile().getAbsolutePath();    //相册目录
            } else {
                fileDir = FileUtil.getRootSaveFile().getAbsolutePath();     //根目录
            }
        } else {
            fileDir = context.getExternalFilesDir("cache").getAbsolutePath();    //app缓存目录
        }
        // Reserved here for the conversion download; the copy, PDF and long-image branches create
        // their own names.
        fileName = FileUtil.createFileName(fileDir, prefix, fileType.getExtension()).getName();
        File file;
        switch (fileType) {
            case PNG:
                fileCopy();
                break;
            case PDF:
                // Only the first path is checked: if it is already a PDF every path is copied as
                // is, otherwise all paths are turned into bitmaps and written into one new PDF.
                if(FileUtil.isPdfFile(getPath()))
                    fileCopy();
                else {
                    Disposable disposable = PDFUtil.pathToBitmap(pathList)
                            .compose(PicEditUtil.applySchedulers())
                            .subscribe(
                                    this::bitmaps2PDF,
                                    error -> {
                                        if (listener != null)
                                            listener.shareFailed(disposables);
                                    }
                            );
                    disposables.add(disposable);
                }
                break;
            case DOCX:
            case XLSX:
                // Files already in Word or Excel form are copied unchanged; anything else goes
                // through server conversion.
                if(FileUtil.isExcelFile(getPath()) || FileUtil.isWordFile(getPath()))
                    fileCopy();
                else
                    fileToWordOrExcel();
                break;
            case LONGPNG:
                // The merged image is written into its own freshly named file in fileDir, then
                // media-scanned and shared as a single path.
                String longName = FileUtil.createFileName(fileDir, prefix, FileType.LONGPNG.getExtension()).getName();
                file = new File(fileDir, longName);
                Disposable disposable = PDFUtil.mergeImages(pathList, file.getAbsolutePath())
                        .compose(PicEditUtil.applySchedulers())
                        .subscribe(path -> {
                                    FileUtils.notifySystemToScan(path);
                                    List<String> list = new ArrayList<>();
                                    list.add(path);
                                    share(list);
                                },
                                throwable -> {
                                    if (listener != null)
                                        listener.shareFailed(disposables);
                                });
                disposables.add(disposable);
                break;
        }
    }

    /**
     * 转PDF
     *
     * @param bitmaps 图片集合
     */
    private void bitmaps2PDF(List<Bitmap> bitmaps) {
        // On success the new PDF is media-scanned so it appears in other apps, then shared alone;
        // the Disposable given to onStart is not stored.
        PDFUtil.saveBitmapForPdf(bitmaps, fileDir,
                FileUtil.createFileName(fileDir, prefix, "pdf").getName(), false
                , new PDFUtil.BitmapToPdfListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> {
                        });
                        List<String> list = new ArrayList<>();
                        list.add(filePath);
                        share(list);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (listener != null)
                            listener.shareFailed(disposables);
                    }

                    @Override
                    public void onStart(Disposable dis) {
                    }
                });
    }

    /**
     * 复制文件
     */
    private void fileCopy() {
        // Copies each non-empty path to a fresh name in fileDir. Failed copies are skipped; the
        // chain errors only when none succeed. For example, three paths with one empty and one
        // failed copy emit a list with one path.
        Disposable disposable =
                Observable.create((ObservableEmitter<List<String>> emitter) -> {
                            List<String> newPathList = new ArrayList<>();
                            Log.e("LOGTAG:::", "ShareHelper.fileCopy: pathList>>>>" + pathList.toString());
                            for (String path : pathList) {
                                if (TextUtils.isEmpty(path)) continue;
                                // This local fileName shadows the field, so the name reserved in
                                // exportFile stays unchanged.
                                String fileName = FileUtil.createFileName(fileDir, prefix, fileType.getExtension()).getName();
                                String destPath = new File(fileDir, fileName).getAbsolutePath();
                                Log.e("LOGTAG:::", "ShareHelper.fileCopy: destPath>>>>" + destPath);
                                if (FileUtils.copy(path, destPath)) {
                                    FileUtils.notifySystemToScan(destPath);
                                    newPathList.add(destPath);
                                }
                            }
                            Log.e("LOGTAG:::", "ShareHelper.fileCopy: newPathList>>>>" + newPathList);
                            if (!newPathList.isEmpty()) {
                                emitter.onNext(newPathList);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable("分享图片失败"));
                            }
                        }).compose(PicEditUtil.applySchedulers())
                        .subscribe(
                                this::share,
                                error -> {
                                    if (listener != null)
                                        listener.shareFailed(disposables);
                                });
        disposables.add(disposable);
    }

    /**
     * 下发分享
     *
     * @param pathList 分享文件路径
     */
    private void share(List<String> pathList) {
        if (pathList == null || pathList.isEmpty()) {
            if (listener != null)
                listener.shareFailed(disposables);
            return;
        }
        // Only the first path reaches the save callbacks, even when several files were saved.
        String path = pathList.get(0);
        //保存到手机
        if (shareType == ShareHelper.ShareType.PHONE) {
            String content = "文档已保存到文件";
            if (fileType == FileType.PNG || fileType == FileType.LONGPNG)
                content = "照片已保存到手机相册";
            //点击保存下发回调
            ViewUtils.showPopup(context, false)
                    .asConfirm("保存成功", content, "取消", "确定",
                            () -> {
                                if (listener != null)
                                    listener.saveConfirm(path, disposables);
                            },
                            () -> {
                                if (listener != null)
                                    listener.saveCancel(path, disposables);
                            }, false, R.layout.dialog_center_confirm)
                    .show();

        } else {
            Intent intent = new Intent();
            switch (fileType) {
                case PNG:
                case LONGPNG:
                    intent.setType("image/*");
                    break;
                case PDF:
                    intent.setType("application/pdf");
                    break;
                case DOCX:
                    intent.setType("application/msword");
                    break;
                case XLSX:
                    intent.setType("application/vnd.ms-excel");
                    break;
            }
            // The authority must match a FileProvider declared for this package, and getUriForFile
            // throws for files outside that provider's configured paths.
            String authority = context.getPackageName() + ".FileProvider";
            // Several files use ACTION_SEND_MULTIPLE with a list of URIs; a single file uses
            // ACTION_SEND with one URI.
            if (pathList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> uris = new ArrayList<>();
                for (String str : pathList) {
                    File file = new File(str);
                    uris.add(FileProvider.getUriForFile(context.getApplicationContext(), authority, file));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            } else {
                intent.setAction(Intent.ACTION_SEND);
                File file = new File(pathList.get(0));
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, authority, file));
            }
            // The read grant lets the receiving app open the content URIs; NEW_TASK allows
            // starting from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser is not started here; the listener receives it and launches it.
            Intent shareIntent = Intent.createChooser(intent, "分享");
            if (listener != null)
                listener.shareComplete(shareIntent, disposables);
        }
    }

    /**
     * 文件转word或者excel
     */
    private void fileToWordOrExcel() {
        // The first path decides the route: a PDF is uploaded directly; an image triggers merging
        // every path into a temporary PDF, which is then uploaded. Both uploads emit a task id
        // that starts polling; any other file type fails at once.
        String path = getPath();
        if (FileUtil.isPdfFile(path)) {
            Disposable dis = PicEditUtil.uploadPdfConvert(context, path)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(this::await, e -> {
                        if (listener != null)
                            listener.shareFailed(disposables);
                    });
            disposables.add(dis);
        } else if (FileUtil.isImageFile(path)) {
            String tmpPdfPath = FileUtil.createFileName(FileUtil.getTempCacheFile().getAbsolutePath(),
                    "转PDF", "pdf").getAbsolutePath();
            Disposable dis = Observable.just(this.getPathList())
                    .flatMap(list -> PDFUtil.imgToPdf(list, tmpPdfPath))
                    .flatMap(pdfPath -> PicEditUtil.uploadPdfConvert(context, pdfPath))
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(this::await, e -> {
                        if (listener != null)
                            listener.shareFailed(disposables);
                    });
            disposables.add(dis);
        } else {
            if (listener != null)
                listener.shareFailed(disposables);
        }
    }

    /**
     * Polls the conversion task 2000 ms later on the UI handler thread.
     */
    private void await(String taskId) {
        UIHandler.get().postDelayed(() -> getDocConvert(taskId), 2000);
    }

    private void getDocConvert(String taskId) {
        Disposable dis = PicEditUtil.getDocConvert(context, taskId)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(convertResponse -> {
                    // Only ret_code 3 moves on to the download; any other code schedules another
                    // poll 2 s later, so polling stops only on that code or on an error.
                    if (convertResponse.ret_code == 3) {
                        // XLSX takes the excel result URL; DOCX takes the word URL.
                        String url = fileType == FileType.XLSX ? convertResponse.result_data.excel :
                                convertResponse.result_data.word;
                        downloadFile(url);
                    } else
                        await(taskId);
                }, e -> {
                    if (listener != null)
                        listener.shareFailed(disposables);
                });
        disposables.add(dis);
    }

    private void downloadFile(String url) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null)
                listener.shareFailed(disposables);
            return;
        }
        // Downloads into the name reserved in exportFile and shares that single file when done.
        FileUtil.downloadFile(url, new File(fileDir, fileName), new FileUtil.DownloadFileCallback() {
            @Override
            public void onSuccess(File file) {
                List<String> list = new ArrayList<>();
                list.add(file.getAbsolutePath());
                share(list);
            }

            @Override
            public void onError(int code, String toString) {
                if (listener != null)
                    listener.shareFailed(disposables);
            }
        });
    }

    /**
     * Returns the first path, or an empty string for a missing or empty list; the type checks in
     * exportFile classify the whole list by this entry.
     */
    public String getPath() {
        List<String> pathList = getPathList();
        return pathList == null || pathList.isEmpty() ? "" : pathList.get(0);
    }
}
