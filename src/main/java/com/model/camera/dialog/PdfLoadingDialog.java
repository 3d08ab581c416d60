/*
 * Converts a list of PDF files to images one file at a time, showing a running page counter and
 * progress bar, then hands every produced image path to a listener. onCreate sums the page counts
 * of all files to size the progress bar and starts the first file. Each successful conversion
 * appends its paths and starts the next file, until the last one finishes. Every subscription goes
 * into compositeDisposable, which is cleared on dismiss. Both success and error run the listener
 * and then dismiss on the UI thread.
 */
package com.model.camera.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.model.camera.R;
import com.model.camera.databinding.DialogPdfLoadBinding;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.PDFUtil;
import com.model.util.UIHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfLoadingDialog extends CenterPopupView {
    private DialogPdfLoadBinding binding;
    /**
     * Running page number across all files, not per file; it starts at 1 and is advanced after
     * each progress callback.
     */
    private int currentPage = 1;
    private int pageCount = 0;
    /**
     * Position in pdfList of the file now being converted; it only advances on success.
     */
    private int index = 0;
    private List<String> pdfList;
    /**
     * Collects image paths in pdfList order, because each file starts only after the previous one
     * has finished.
     */
    private List<String> pathList = new ArrayList<>();
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PdfLoadingListener listener;

    public PdfLoadingDialog(Context context, List<String> pdfList, PdfLoadingListener listener) {
        super(context);
        this.pdfList = pdfList;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pdf_load;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogPdfLoadBinding.bind(getPopupImplView());
        for (String file : pdfList) {
            pageCount = pageCount + PDFUtil.getPageCount(getContext(), file);
        }
        binding.dialogLoadTv.setText(currentPage + "/" + pageCount);
        binding.dialogLoadPb.setMax(pageCount);
        binding.dialogLoadPb.setProgress(currentPage);
        pdfToBitmap(new File(pdfList.get(index)));
    }

    private void pdfToBitmap(File file) {
        Disposable disposable = PDFUtil.pdfToImg(getContext(), file.getAbsolutePath(), new PDFUtil.PdfToImgListener() {
            @Override
            public void onProgressUpdate(int page, int sum) {
                binding.dialogLoadTv.setText((currentPage) + "/" + pageCount);
                binding.dialogLoadPb.setProgress(currentPage);
                currentPage++;
            }
        }).compose(PicEditUtil.applySchedulers()).subscribe(result -> {
            pathList.addAll(result);
            index++;
            // Starting the next file from inside this success callback keeps the conversions
            // strictly sequential.
            if (index < pdfList.size()) {
                pdfToBitmap(new File(pdfList.get(index)));
            } else {
                UIHandler.get().runOnUiThread(() -> {
                    if (listener != null) {
                        // The listener gets the dialog's own container, and the dismiss that
                        // follows clears it.
                        listener.onSuccess(compositeDisposable, pathList);
                    }
                    dismiss();
                });
            }
        }, throwable -> UIHandler.get().runOnUiThread(() -> {
            if (listener != null) {
                listener.onFail(new Exception("读取文件失败"));
            }
            dismiss();
        }));
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // clear() disposes pending conversions so their callbacks stop, while the container itself
        // stays usable.
        compositeDisposable.clear();
    }

    public interface PdfLoadingListener {
        void onSuccess(CompositeDisposable compositeDisposable, List<String> result);

        void onFail(Throwable throwable);

        void onStart(Disposable d);
    }
}
