/*
 * Turns a picture or PDF into an office document and reports the saved path, or an error text, to
 * a ChangeListener. With toolId 8 the source is uploaded for remote conversion. The returned task
 * id is then polled with getDocConvert every 2 seconds through await. When a poll reports ret_code
 * 3, the Excel file is downloaded; after five polls without it, the process gives up. With any
 * other toolId, a PDF is turned into Word locally by FileEditUtils and written to a .doc file. The
 * listener and the poll counter are instance state, shared by all these asynchronous steps.
 */
package com.model.camera.network;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.camera.utils.FileEditUtils;
import com.model.util.UIHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;

public class ChangeFileFormatNet {

    private final Context mContext;
    /**
     * picPath is the source file; fileName is the base name that FileUtil.createFileName uses for
     * the output file.
     */
    private final String picPath,fileName;
    /**
     * 8 selects the Excel conversion; any other value follows the Word path.
     */
    private final int toolId;


    public ChangeFileFormatNet(Context context, String picPath, int toolId,String fileName) {
        this.mContext = context;
        this.picPath = picPath;
        this.toolId = toolId;
        this.fileName = fileName;
    }

    /**
     * Counts poll replies without ret_code 3. It is never reset, so a second changeDoc on the same
     * instance starts with the old count.
     */
    private int queryNumber = 0;
    private ChangeListener listener;

    /**
     * Stores the listener for the later asynchronous callbacks, then picks a path by toolId and
     * file type. A file that matches no branch fails at once with a type error.
     */
    public void changeDoc(ChangeListener listener) {
        this.listener = listener;
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // toolId 8: convert to Excel through the remote conversion task
        if (toolId == 8){
            if (FileUtil.isImageFile(picPath)){
                // The upload emits a task id string, which goes to await to start polling.
                Disposable subscribe = PicEditUtil.uploadImgConvert(mContext, picPath)
                        .compose(PicEditUtil.applySchedulers())
                        .subscribe(this::await, throwable -> listener.onError("转换文件失败"));
                compositeDisposable.add(subscribe);
            } else if (FileUtil.isPdfFile(picPath)){
                Disposable subscribe1 = PDFUtil.pdfToCover(mContext,picPath).compose(PicEditUtil.applySchedulers())
                        .subscribe(this::await, throwable -> listener.onError("转换文件失败"));
                compositeDisposable.add(subscribe1);
                Disposable subscribe2 = PicEditUtil.uploadPdfConvert(mContext,picPath).compose(PicEditUtil.applySchedulers())
                        .subscribe(this::await, throwable -> listener.onError("转换文件失败"));
                compositeDisposable.add(subscribe2);
            } else {
                listener.onError("转换文件失败");
            }
        } else if (FileUtil.isPdfFile(picPath)) {
            // The output path is built before the chain runs, with a "doc" extension, whereas the
            // download path uses the DOCX extension.
            String docFilePath = FileUtil.createFileName(fileName, "doc").getAbsolutePath();
            // PDF2Word emits a base64 string, base64ToFile writes it to docFilePath and emits the
            // path, and that path goes to success.
            Disposable d = Observable.just(picPath).flatMap((Function<String, ObservableSource<String>>) s ->
                            FileEditUtils.PDF2Word(new File(s)))
                    .flatMap((Function<String, Observable<String>>) s -> FileEditUtils.base64ToFile(s, new File(docFilePath)))
                    .compose(FileEditUtils.applySchedulers())
                    .subscribe(s -> {
                        if (listener != null)
                            listener.success(s);
                    }, throwable -> {
                        if (listener != null) {
                            // The throwable's own message is preferred; the generic text is used
                            // only when the message is null.
                            if (throwable.getMessage() != null)
                                listener.onError(throwable.getMessage());
                            else
                                listener.onError("转换文件失败");
                        }
                    });
            compositeDisposable.add(d);
        } else {
            listener.onError("文件类型不正确");
        }
    }

    private void await(String taskId) {
        // Each call schedules exactly one getDocConvert, 2000 ms later, on the UIHandler.
        UIHandler.get().postDelayed(() -> getDocConvert(taskId), 2000);
    }

    private void getDocConvert(String taskId) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Disposable subscribe = PicEditUtil.getDocConvert(mContext, taskId)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(bdOcrBean -> {
                    // ret_code 3 is treated as finished; toolId picks the excel or word link from
                    // result_data.
                    if (bdOcrBean.ret_code == 3) {
                        String url;
                        if (toolId == 8)
                            url = bdOcrBean.result_data.excel;
                        else
                            url = bdOcrBean.result_data.word;
                        downloadFile(url);
                    } else {
                        queryNumber++;
                        // Example: the first await polls after 2 s. Four replies without ret_code
                        // 3 take queryNumber to 4 and each schedules another poll. The fifth such
                        // reply makes it 5 and ends polling with the "submitted" message, so at
                        // most five polls are sent.
                        if (queryNumber >= 5) {
                            if (listener != null)
                                listener.onError("已提交,稍后可在文件管理中查看");
                        } else {
                            await(taskId);
                        }
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError("转换文件失败");
                    }
                });
        compositeDisposable.add(subscribe);
    }


    /**
     * An empty or null link fails at once. Otherwise the file is saved under fileName with an
     * .xlsx extension for toolId 8 and .docx otherwise.
     */
    private void downloadFile(String url) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null)
                listener.onError("转换文件失败");
            return;
        }
        String extension = (toolId == 8 ? FileType.XLSX : FileType.DOCX).getExtension();
        FileUtil.downloadFile(url, FileUtil.createFileName(fileName, extension), new FileUtil.DownloadFileCallback() {
            @Override
            public void onSuccess(File file) {
                // Asks the system to scan the new file so that other apps can find it, before the
                // path is reported.
                FileUtils.notifySystemToScan(file);
                if (listener != null)
                    listener.success(file.getAbsolutePath());
            }

            @Override
            public void onError(int errorCode, String message) {
                if (listener != null)
                    listener.onError("转换文件失败");
            }
        });
    }

    public interface ChangeListener {
        void success(String path);
        void onError(String msg);
    }

}
