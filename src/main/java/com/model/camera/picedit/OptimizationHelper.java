/*
 * Runs the optimization panel of the photo editor, where five buttons each turn the image at the
 * stored path into a new image file whose path is handed to listener.end. Defogging and moire
 * removal pass the output of PicEditUtil.compressImage into the matching PicEditUtil call.
 * Denoising, shadow removal and text sharpening decode the bitmap, run a local OpenCV filter and
 * save the result with PicEditUtil.saveTempBitmap. Every job shows a loading message, goes through
 * applySchedulers and is added to compositeDisposable. showLayout or setBitmap must set path
 * before any button is pressed, because every job reads it.
 */
package com.model.camera.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.databinding.ActivityEditBinding;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class OptimizationHelper extends BaseEditHelper {
    /**
     * Source image for the next job. showLayout and setBitmap replace it, and every job reads it.
     */
    private String path;

    int position;

    public OptimizationHelper(Context context, ActivityEditBinding binding, BaseEditListener listener) {
        super(context, binding, listener);
        init();
    }

    /**
     * Switches the edit choice from filter to optimization and slides the filter panel out and
     * this panel in. It also clears all five button highlights, because tvFilter matches none of
     * them in refreshView.
     */
    public void showLayout(int position, String path) {
        this.position = position;
        this.path = path;
        binding.layoutEditChoice.tvFilter.setSelected(false);
        binding.layoutEditChoice.tvOptimization.setSelected(true);
        ViewUtils.hideMoveView(binding.layoutEditFilterLl);
        ViewUtils.showMoveView(binding.layoutEditOptimizationLl);
        refreshView(binding.layoutEditChoice.tvFilter);
    }

    @Override
    protected void init() {
        // The initialization flag from BaseEditHelper stops the listeners from being attached a
        // second time if init runs again.
        if (!initialization) {
            this.binding.layoutEditOptimization.tvDefogging.setOnClickListener(this::OnClick);
            this.binding.layoutEditOptimization.removeMoire.setOnClickListener(this::OnClick);
            this.binding.layoutEditOptimization.removeNoise.setOnClickListener(this::OnClick);
            this.binding.layoutEditOptimization.tvRemoveShadows.setOnClickListener(this::OnClick);
            this.binding.layoutEditOptimization.tvWordStrong.setOnClickListener(this::OnClick);
            initialization = true;
        }
    }

    public void cleanData() {
        this.binding.layoutEditOptimization.tvDefogging.setSelected(false);
        this.binding.layoutEditOptimization.removeMoire.setSelected(false);
        this.binding.layoutEditOptimization.removeNoise.setSelected(false);
        this.binding.layoutEditOptimization.tvRemoveShadows.setSelected(false);
        this.binding.layoutEditOptimization.tvWordStrong.setSelected(false);
    }

    /**
     * Clears all five highlights first and then selects only the button equal to view, so at most
     * one stays selected. Any other view, such as tvFilter, leaves all five cleared.
     */
    public void refreshView(View view) {
        this.binding.layoutEditOptimization.tvDefogging.setSelected(false);
        this.binding.layoutEditOptimization.removeMoire.setSelected(false);
        this.binding.layoutEditOptimization.removeNoise.setSelected(false);
        this.binding.layoutEditOptimization.tvRemoveShadows.setSelected(false);
        this.binding.layoutEditOptimization.tvWordStrong.setSelected(false);

        if (view == binding.layoutEditOptimization.tvDefogging) {
            this.binding.layoutEditOptimization.tvDefogging.setSelected(true);
        } else if (view == binding.layoutEditOptimization.removeMoire) {
            this.binding.layoutEditOptimization.removeMoire.setSelected(true);
        } else if (view == binding.layoutEditOptimization.removeNoise) {
            this.binding.layoutEditOptimization.removeNoise.setSelected(true);
        } else if (view == binding.layoutEditOptimization.tvRemoveShadows) {
            this.binding.layoutEditOptimization.tvRemoveShadows.setSelected(true);
        } else if (view == binding.layoutEditOptimization.tvWordStrong) {
            this.binding.layoutEditOptimization.tvWordStrong.setSelected(true);
        }
    }

    private void OnClick(View view) {
        // The tapped button is highlighted before its job starts, and the highlight stays even if
        // the job fails.
        refreshView(view);
        if (view == binding.layoutEditOptimization.tvDefogging) {
            showLoading("图像处理中...");
            // The compressed image's path feeds defogging. A non-empty result goes to the
            // listener, while an empty one only hides the loading message.
            compositeDisposable.add(PicEditUtil.compressImage(context, path)
                    .flatMap(s -> PicEditUtil.defogging(context, s))
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(s -> {
                        hideLoading();
                        if (!TextUtils.isEmpty(s) && listener != null)
                            listener.end(s);
                    }, e -> {
                        // Uses a fixed failure text when the error has no message. The single
                        // membership-prompt message opens the VIP page instead of showing a toast.
                        String msg = "处理失败";
                        if (e.getMessage() != null) msg = e.getMessage();
                        if (msg.equals("开通会员,继续体验")) RouteHelper.goVip();
                        else ToastUtils.showToast(msg);
                        hideLoading();
                    }));
        } else if (view == binding.layoutEditOptimization.removeMoire) {
            showLoading("图像处理中...");
            // Same flow as defogging, with removeMoire as the processing step.
            compositeDisposable.add(PicEditUtil.compressImage(context, path)
                    .flatMap(s -> PicEditUtil.removeMoire(context, s))
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(s -> {
                        hideLoading();
                        if (!TextUtils.isEmpty(s) && listener != null)
                            listener.end(s);
                    }, e -> {
                        String msg = "处理失败";
                        if (e.getMessage() != null) msg = e.getMessage();
                        if (msg.equals("开通会员,继续体验")) RouteHelper.goVip();
                        else ToastUtils.showToast(msg);
                        hideLoading();
                    }));
        } else if (view == binding.layoutEditOptimization.removeNoise) {
            // The three local filters share optimizationPicture, and the number picks blur,
            // removeShadow or ReduceBackGround.
            optimizationPicture(0);
        } else if (view == binding.layoutEditOptimization.tvRemoveShadows) {
            optimizationPicture(1);
        } else if (view == binding.layoutEditOptimization.tvWordStrong) {
            optimizationPicture(2);
        }
    }

    /**
     * Changes the source without moving any panel, and clears all button highlights the same way
     * showLayout does.
     */
    public void setBitmap(int position, String path) {
        this.position = position;
        this.path = path;
        refreshView(binding.layoutEditChoice.tvFilter);
    }

    private void optimizationPicture(int type) {
        showLoading("图像处理中...");
        // Decoding and filtering run inside create, so any exception they throw reaches the error
        // handler below through onError. That handler shows one fixed toast whatever the cause.
        compositeDisposable.add(Observable.<String>create(emitter -> {
            Bitmap bitmap = ImageUtils.getBitmap(path);
            Bitmap optimization = null;
            if (type == 0) {
                optimization = blur(bitmap, 3);
            } else if (type == 1) {
                optimization = removeShadow(bitmap);
            } else if (type == 2) {
                optimization = ReduceBackGround(bitmap);
            }
            // If the subscription was disposed while the filter ran, nothing is saved or emitted.
            if (emitter.isDisposed()) return;
            if (optimization != null) {
                emitter.onNext(PicEditUtil.saveTempBitmap(optimization));
                emitter.onComplete();
            } else {
                // A type outside 0 to 2 leaves optimization null and ends here as an error.
                emitter.onError(new Throwable("处理失败"));
            }
        }).compose(PicEditUtil.applySchedulers())
                .subscribe(s -> {
                    hideLoading();
                    if (!TextUtils.isEmpty(s) && listener != null) {
                        listener.end(s);
                    }
                }, e -> {
                    ToastUtils.showToast("处理失败");
                    hideLoading();
                }));
    }

    //图片降噪。
    public Bitmap blur(Bitmap bitmap, int radiusRatio) {
        // Applies a median filter with a 5 by 5 window, so each channel value becomes the middle
        // value of its 25 neighbours. For example, a patch of 10s holding one 255 speck comes out
        // as all 10s, which removes isolated noise while keeping edges sharp.
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        Mat medianBlur = new Mat();
        Imgproc.medianBlur(mat, medianBlur, 5);//中值滤波降噪处理
        Bitmap blurBitmap = Bitmap.createBitmap(medianBlur.cols(), medianBlur.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(medianBlur, blurBitmap);
        // Releasing the Mats frees their native memory. The returned bitmap already holds its own
        // copy of the pixels from matToBitmap.
        mat.release();
        medianBlur.release();
        return blurBitmap;
    }

    //去文档阴影
    public Bitmap removeShadow(Bitmap bitmap) {
        // src becomes the background estimate and dst keeps the original. Both come from
        // bitmapToMat as 4-channel RGBA, which the byte loops in minusRGBMat and inverseMat
        // assume.
        Mat src = new Mat();
        Mat dst = new Mat();
        Utils.bitmapToMat(bitmap, src);
        Utils.bitmapToMat(bitmap, dst);

        int type = Imgproc.MORPH_RECT;
        int size = 11;
        // Uses an 11 by 11 rectangle. Dark strokes narrower than 11 pixels vanish under dilation
        // and do not return after erosion, which leaves only the slowly varying paper tone and its
        // shadows.
        Mat element = Imgproc.getStructuringElement(type, new Size(size, size));
        // 先膨胀再腐蚀（闭运算），结果写回 src，dst 保留原图
        Point anchor = new Point(-1, -1);
        Imgproc.morphologyEx(src, src, Imgproc.MORPH_DILATE, element, anchor, 1);
        Imgproc.morphologyEx(src, src, Imgproc.MORPH_ERODE, element, anchor, 1);

        // 相减取反
        Mat diff = minusRGBMat(src, dst);
        // Worked per channel: background 200 under text 50 gives a diff of 150, which inverts to
        // 105, so text stays dark. Plain paper gives a diff of 0, which inverts to 255, so both
        // shadowed and lit paper turn white.
        Mat mat = inverseMat(diff);
        diff.release();
        src.release();
        element.release();

        // RGB_565 stores no alpha, so the alpha bytes of mat do not carry into the result.
        Bitmap grayBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, grayBitmap);
        mat.release();
        dst.release();
        return grayBitmap;
    }

    /**
     * Subtracts src2 from src1 byte by byte across all channels, treating each byte as unsigned.
     * When src1 is smaller, data1 % data2 equals data1 itself (30 % 80 = 30), so that byte keeps
     * src1's value instead of going negative. The result is always CV_8UC4, so src1 needs 4
     * channels and the same size as src2.
     */
    private static Mat minusRGBMat(Mat src1, Mat src2) {
        byte[] datas1 = new byte[src1.rows() * src1.cols() * src1.channels()];
        byte[] datas2 = new byte[datas1.length];
        src1.get(0, 0, datas1);
        src2.get(0, 0, datas2);
        Mat ret = new Mat(src1.rows(), src1.cols(), CvType.CV_8UC4);
        for (int i = 0; i < datas1.length; i++) {
            // The & 0xff turns Java's signed bytes back into the range 0 to 255 before comparing.
            int data1 = (datas1[i] & 0xff);
            int data2 = (datas2[i] & 0xff);
            if ((data1 - data2) < 0) {
                datas1[i] = (byte) (data1 % data2);
            } else {
                datas1[i] = (byte) (data1 - data2);
            }
        }
        ret.put(0, 0, datas1);
        return ret;
    }

    private static Mat inverseMat(Mat mat) {
        int width = mat.rows(), height = mat.cols();
        Mat ret = new Mat(width, height, CvType.CV_8UC4);
        int c = mat.channels();
        // rows 是行数（高度），cols 是列数（宽度）
        byte[] data = new byte[width * height * c];
        mat.get(0, 0, data);
        // Only the first three bytes of each pixel, R, G and B, are inverted, and the fourth
        // (alpha) is copied unchanged, so c must be at least 3.
        for (int row = 0; row < width; row++) {
            for (int col = 0; col < height; col++) {
                // Pixel index times channel count gives the offset of the pixel's first byte. For
                // example, with 4 channels and 100 columns, row 2 col 3 starts at (2*100+3)*4 =
                // 812.
                int index = row * height + col;
                index *= c;
                // The subtraction binds before & 0xFF, so a byte of 200 (stored as -56) gives 311
                // & 0xFF = 55. A channel at 255 inverts to 0.
                data[index] = (byte) (255 - data[index] & 0xFF);
                index++;
                data[index] = (byte) (255 - data[index] & 0xFF);
                index++;
                data[index] = (byte) (255 - data[index] & 0xFF);
            }
        }
        ret.put(0, 0, data);
        return ret;
    }

    /**
     * Sharpens by unsharp masking: subtracting a heavily blurred copy raises local contrast, so
     * text edges stand out against the background.
     */
    public Bitmap ReduceBackGround(Bitmap bitmap) {
        Mat mSrcMat = new Mat();
        Mat smoothImageMat = new Mat();
        Mat dstMat = new Mat();
        Utils.bitmapToMat(bitmap, mSrcMat);
        Size size = new Size(0, 0);
        // A zero kernel size lets OpenCV derive the kernel from sigma 30, giving a very wide blur
        // that keeps only broad background tones.
        Imgproc.GaussianBlur(mSrcMat, smoothImageMat, size, 30);
        // 锐化：1.5 * 原图 - 0.5 * 高斯模糊图
        Core.addWeighted(mSrcMat, 1.5, smoothImageMat, -0.5, 0, dstMat);
        // addWeighted saturates its output into 0 to 255. An original 100 over a blurred 120 gives
        // 150 - 60 = 90, darker than before. An original 250 over a blurred 200 gives 375 - 100 =
        // 275, which is clamped to 255.
        Bitmap disBitmap = Bitmap.createBitmap(dstMat.cols(), dstMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dstMat, disBitmap);
        mSrcMat.release();
        smoothImageMat.release();
        dstMat.release();
        return disBitmap;
    }
}
