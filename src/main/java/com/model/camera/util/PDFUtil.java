/*
 * Converts between images and PDF files and merges images, using Android's PdfDocument for writing
 * and PdfRendererManager for reading pages. Most methods return RxJava Observables built with
 * Observable.create, so nothing runs until subscription and the work runs on whatever scheduler
 * the caller picks. saveBitmapForPdf instead subscribes itself, working on the io scheduler and
 * reporting on the main thread through BitmapToPdfListener, and bitmaps2PDF wraps it back into an
 * Observable. Page sizes come from A4 width in points, either fitting each image inside a full A4
 * page or giving each page its own image's aspect ratio. PDF-to-image methods write PNG files into
 * the temp cache folder and close the renderer in a finally block.
 */
package com.model.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.model.util.UIHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF 生成工具类
 */
public class PDFUtil {


    /**
     * Decodes each path in order with BitmapFactory and emits the whole list once. Every decode
     * result is added, including null for a file that cannot be decoded, so the list is empty, and
     * the error fires, only when the path list itself is empty.
     */
    public static Observable<List<Bitmap>> pathToBitmap(List<String> path) {
        return Observable.create(emitter -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (String s : path) {
                bitmaps.add(BitmapFactory.decodeFile(s));
            }
            if (!bitmaps.isEmpty()) {
                emitter.onNext(bitmaps);
                emitter.onComplete();
            } else
                emitter.onError(new Throwable("PDF生成失败,请稍后再试~"));
        });
    }

    /**
     * Adapts the callback-based saveBitmapForPdf to an Observable, passing recycle false so the
     * caller's bitmaps stay usable. The inner work runs on the io scheduler and the path is
     * emitted from a main-thread callback, so downstream receives it on the main thread unless it
     * switches.
     */
    public static Observable<String> bitmaps2PDF(List<Bitmap> bitmaps, String pdfPath) {
        return Observable.create(emitter -> saveBitmapForPdf(bitmaps, pdfPath, false, new BitmapToPdfListener() {

            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onSuccess(String path) {
                emitter.onNext(path);
                emitter.onComplete();
            }

            @Override
            public void onFail(Throwable throwable) {
                emitter.onError(throwable);
            }
        }));
    }

    /**
     * Writes one full A4 page per non-empty path. Images larger than the page on either side are
     * scaled down uniformly to fit, while smaller ones keep their natural size. Each image is
     * centered horizontally and aligned to the top of its page.
     */
    public static Observable<String> imgToPdf(List<String> imgPaths, String pdfPath) {
        return Observable.create(emitter -> {
            FileOutputStream fos = new FileOutputStream(pdfPath);
            PdfDocument document = new PdfDocument();
            try {
                // 获取A4页面的宽度和高度（以点为单位）
                int pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;
                int pageHeight = PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 72 / 1000;

                Matrix matrix = new Matrix();

                for (int i = 0; i < imgPaths.size(); i++) {
                    // Returning here skips writeTo and sends no event. The finally block still
                    // closes the document and the stream.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    String imagePath = imgPaths.get(i);
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Load the image into a bitmap
                        Bitmap bitmap = ImageUtils.getBitmap(imagePath);

                        // Scale the bitmap to fit within the A4 page dimensions if it's larger
                        if (bitmap.getWidth() > pageWidth || bitmap.getHeight() > pageHeight) {
                            // Taking the smaller ratio makes both sides fit. For example,
                            // 1200×1600 gives min(595/1200 ≈ 0.496, 841/1600 ≈ 0.526) = 0.496,
                            // which is about 595×793.
                            float scaleFactor = Math.min((float) pageWidth / bitmap.getWidth(), (float) pageHeight / bitmap.getHeight());
                            matrix.reset();
                            matrix.postScale(scaleFactor, scaleFactor);
                            // createBitmap with the scale matrix returns a new resized bitmap, and
                            // filter true smooths the downscale.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }

                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // 创建一个新的PDF文档页面
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                        PdfDocument.Page page = document.startPage(pageInfo);

                        // The x offset centers the image horizontally: a 400-wide image on the
                        // 595-point page starts at x = 97.5, while y = 0 keeps it at the top.
                        page.getCanvas().drawBitmap(bitmap, (pageWidth - bitmap.getWidth()) / 2f, 0, paint);
                        document.finishPage(page);
                    }
                }
                // writeTo runs only after every page has been finished, because the document must
                // have no open page when it is written.
                document.writeTo(fos);
                emitter.onNext(pdfPath);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                // Runs on success, on IOException and on the early return after disposal.
                document.close();
                fos.close();
            }
        });
    }

    /**
     * 进度回调
     */
    public interface PdfToImgListener {
        /**
         * progress counts pages saved so far starting at 1, and total is the page count. Calls
         * arrive on the UI thread.
         */
        void onProgressUpdate(int progress, int total);
    }

    /**
     * pdf转图片
     *
     * @param pdfPath pdf文件路径
     * @return 成功转换的图片路径
     */
    public static Observable<List<String>> pdfToImg(Context context, String pdfPath, PdfToImgListener listener) {
        // Renders every page in order into its own PNG file in the temp cache folder. The paths
        // are emitted together, in page order, only after all pages are written.
        return Observable.create(emitter -> {
            PdfRendererManager pdfRendererManager = new PdfRendererManager(context, pdfPath);
            try {
                List<String> paths = new ArrayList<>();
                int pageCount = pdfRendererManager.getPageCount();
                // Integer ratio of screen dpi to 72, passed to getBitmap for each page. For
                // example, 480 dpi gives 6 and 420 dpi gives 5.
                int desity = context.getResources().getDisplayMetrics().densityDpi / 72;
                String tempCacheFile = FileUtil.getTempCacheFile().getAbsolutePath();
                for (int i = 0; i < pageCount; i++) {
                    // Disposal returns with no event, and PNGs already written stay in the cache
                    // folder. The finally block still closes the renderer.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    Bitmap bitmap = pdfRendererManager.getBitmap(i, desity);
                    // Encode bitmap to file
                    File img = new File(tempCacheFile, FileUtil.createTempUniqueFileName(FileType.PNG.getExtension()));
                    // try-with-resources closes each stream before the next page is rendered. A
                    // path is recorded only if compress returns without throwing, and PNG is
                    // lossless, so the quality value 100 has no effect.
                    try (FileOutputStream out = new FileOutputStream(img)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        paths.add(img.getAbsolutePath());
                    }
                    if (listener != null) {
                        // The loop index is not effectively final, so it is copied into pos for
                        // the lambda. After each saved page the listener sees 1 through pageCount.
                        int pos = i + 1;
                        UIHandler.get().runOnUiThread(() -> {
                            listener.onProgressUpdate(pos, pageCount);
                        });
                    }
                }
                emitter.onNext(paths);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                pdfRendererManager.close();
            }
        });
    }

    /**
     * pdf提取封面
     *
     * @param pdfPath pdf文件路径
     * @return 成功转换的图片路径
     */
    public static Observable<String> pdfToCover(Context context, String pdfPath) {
        // Renders only page 0, using the same density and temp-file steps as pdfToImg, and emits
        // that PNG's path. A PDF with zero pages ends in an error.
        return Observable.create(emitter -> {
            PdfRendererManager pdfRendererManager = new PdfRendererManager(context, pdfPath);
            try {
                int pageCount = pdfRendererManager.getPageCount();
                int desity = context.getResources().getDisplayMetrics().densityDpi / 72;
                String tempCacheFile = FileUtil.getTempCacheFile().getAbsolutePath();
                if (pageCount > 0) {
                    Bitmap bitmap = pdfRendererManager.getBitmap(0, desity);
                    // Encode bitmap to file
                    File img = new File(tempCacheFile, FileUtil.createTempUniqueFileName(FileType.PNG.getExtension()));
                    try (FileOutputStream out = new FileOutputStream(img)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    emitter.onNext(img.getAbsolutePath());
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("PDF没有页面"));
                }
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                pdfRendererManager.close();
            }
        });
    }

    /**
     * 将图片合并为一张
     *
     * @param paths 合并的图片路径集合
     * @param toPath 合并后的图片的路径
     * @return 合并后的图片路径
     */
    public static Observable<String> mergeImages(List<String> paths, String toPath) {
        // Stacks the images vertically in list order, with empty paths skipped. The result is one
        // white-backed canvas as wide as the widest image and as tall as all heights added
        // together, saved as a PNG to toPath.
        return Observable.create(emitter -> {
            final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
            int totalHeight = 0;
            int maxWidth = 0;
            try {
                for (String path : paths) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    final Bitmap bitmap = ImageUtils.getBitmap(path);
                    totalHeight += bitmap.getHeight();
                    maxWidth = Math.max(maxWidth, bitmap.getWidth());
                    bitmaps.add(bitmap);
                }
                if (!bitmaps.isEmpty()) {
                    // Every loaded bitmap stays in memory until drawing. For example, 800×600 and
                    // 1000×400 give a 1000×1000 canvas.
                    Bitmap mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(mergedBitmap);
                    canvas.drawColor(Color.WHITE);
                    int height = 0;
                    for (Bitmap bitmap : bitmaps) {
                        emitter.isDisposed();
                        // Narrower images are centered horizontally. In the example, the first is
                        // drawn at x = (1000 − 800) / 2 = 100, y = 0, and the second at x = 0, y =
                        // 600 as height accumulates.
                        canvas.drawBitmap(bitmap, bitmap.getWidth() > maxWidth ? 0 : (maxWidth - bitmap.getWidth()) / 2, height, null);
                        height += bitmap.getHeight();
                    }
                    if (ImageUtils.save(mergedBitmap, toPath, Bitmap.CompressFormat.PNG)) {
                        emitter.onNext(toPath);
                        emitter.onComplete();
                    } else
                        emitter.onError(new Exception("合并图片保存失败"));
                } else {
                    // 转Bitmap失败
                    emitter.onError(new Exception("将path转为bitmap失败"));
                }
            } catch (Exception e) {
                // Any exception from loading, drawing or saving is wrapped in a new Exception
                // before it reaches onError.
                emitter.onError(new Exception(e));
            }
        });
    }


    /**
     * 将待转的图片集合转为PDF
     *
     * @param imageList 待转图片集合
     * @param recycle   是否回收旧图
     */
    public static void saveBitmapForPdf(List<Bitmap> imageList, String pdfPath, boolean recycle, final BitmapToPdfListener listener) {
        // Subscribes immediately: the work runs on the io scheduler and the listener is called on
        // the main thread. Pages are 595 points wide and scaled from each bitmap. The listener may
        // be null, in which case the result is dropped.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {


            File pdfFile = new File(pdfPath);
            // try-with-resources closes the output stream after the document is written or when an
            // exception leaves the block.
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                PdfDocument document = new PdfDocument();
                int pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;
                // Each page is A4's 595 points wide and keeps its own image's aspect ratio, e.g.
                // 1080x1920 gives scale 595/1080 ≈ 0.551 and height (int)(1920 × 0.551) = 1057. An
                // empty list throws IndexOutOfBoundsException here, which Observable.create passes
                // to onFail.
                float scale = (float) pageWidth / (float) imageList.get(0).getWidth();
                int pageHeight = (int) (imageList.get(0).getHeight() * scale);

                Matrix matrix = new Matrix();

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                if (!emitter.isDisposed()) {
                    for (int i = 0; i < imageList.size(); i++) {
                        // Cancelling closes the document and returns with no event; the file
                        // opened above is left empty.
                        if (emitter.isDisposed()) {
                            document.close();
                            return;
                        }
                        scale = (float) pageWidth / (float) imageList.get(i).getWidth();
                        pageHeight = (int) (imageList.get(i).getHeight() * scale);
                        // setScale replaces the previous page's scale instead of composing with
                        // it, so each bitmap maps exactly onto its own 595-wide page.
                        matrix.setScale(scale, scale);
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                        PdfDocument.Page page = document.startPage(pageInfo);
                        page.getCanvas().drawBitmap(imageList.get(i), matrix, paint);
                        document.finishPage(page);
                    }
                    try {
                        document.writeTo(fos);
                    } finally {
                        document.close();
                    }
                    // Recycling happens only after the document has been written. When recycle is
                    // true, callers must not use these bitmaps again.
                    if (recycle) {
                        for (Bitmap bitmap : imageList) {
                            bitmap.recycle();
                        }
                    }
                    document.close();
                    // The emitted path is absolute even when pdfPath is relative.
                    emitter.onNext(pdfFile.getAbsolutePath());
                    emitter.onComplete();
                }
            } catch (FileNotFoundException e) {
                emitter.onError(e);
            } catch (IOException e) {
                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            // onSubscribe is forwarded on the subscribing thread before the io work is scheduled,
            // so onStart receives the Disposable before any page is drawn.
            @Override
            public void onSubscribe(Disposable d) {
                if (listener != null) {
                    listener.onStart(d);
                }
            }

            @Override
            public void onNext(String path) {
                if (listener != null) {
                    listener.onSuccess(path);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            // There is no completion callback, so success is reported only through onSuccess.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Behaves like the pdfPath overload, but builds the output file from a folder and a file name,
     * creating the folder first when it is missing.
     */
    public static void saveBitmapForPdf(List<Bitmap> imageList, String folderPath, String pdfFileName, boolean recycle, final BitmapToPdfListener listener) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            File pdfDirectory = new File(folderPath);
            if (!pdfDirectory.exists()) {
                // mkdirs also creates any missing parent folders.
                pdfDirectory.mkdirs();
            }

            File pdfFile = new File(folderPath, pdfFileName);
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                PdfDocument document = new PdfDocument();
                int pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;
                // Same sizing as the other overload: each page keeps its own bitmap's aspect ratio,
                // and an empty list ends in onFail.
                float scale = (float) pageWidth / (float) imageList.get(0).getWidth();
                int pageHeight = (int) (imageList.get(0).getHeight() * scale);
                Matrix matrix = new Matrix();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                if (!emitter.isDisposed()) {
                    for (int i = 0; i < imageList.size(); i++) {
                        if (emitter.isDisposed()) {
                            document.close();
                            return; // Exit if operation is cancelled
                        }
                        scale = (float) pageWidth / (float) imageList.get(i).getWidth();
                        pageHeight = (int) (imageList.get(i).getHeight() * scale);
                        matrix.setScale(scale, scale);
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                        PdfDocument.Page page = document.startPage(pageInfo);
                        page.getCanvas().drawBitmap(imageList.get(i), matrix, paint);
                        document.finishPage(page);
                    }
                    try {
                        document.writeTo(fos);
                    } finally {
                        document.close();
                    }
                    if (recycle) {
                        for (Bitmap bitmap : imageList) {
                            bitmap.recycle(); // Recycle bitmaps to free up memory
                        }
                    }
                    document.close();
                    emitter.onNext(pdfFile.getAbsolutePath());
                    emitter.onComplete();
                }
            } catch (IOException e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onStart(d);
                        }
                    }

                    @Override
                    public void onNext(String path) {
                        if (listener != null) {
                            listener.onSuccess(path);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onFail(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Callbacks from saveBitmapForPdf, delivered on the main thread. Disposing the Disposable
     * passed to onStart stops the page loop, and after disposal neither onSuccess nor onFail
     * arrives.
     */
    public interface BitmapToPdfListener {
        void onStart(Disposable d);

        /**
         * 转换成功
         */
        void onSuccess(String path);

        /**
         * 转换失败
         *
         * @param e 失败原因
         */
        void onFail(Throwable e);
    }

    /**
     * Runs synchronously on the caller's thread. The renderer is closed in finally even if
     * getPageCount throws.
     */
    public static int getPageCount(Context context, String pdfPath) {
        PdfRendererManager pdfRendererManager = new PdfRendererManager(context, pdfPath);
        try {
            return pdfRendererManager.getPageCount();
        } finally {
            pdfRendererManager.close();
        }
    }

}
