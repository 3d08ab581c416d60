/*
 * Runs the filter panel of the photo editor. It offers five adjustments (contrast, brightness,
 * saturation, sharpening and tint) on one image at a time. The user picks an adjustment by tapping
 * a label and sets it with a 0 to 10 seek bar. showLayout or setBitmap loads the image from a path
 * and records its position, and refreshData restores the bar for the chosen adjustment from caches
 * kept per position. Releasing the bar runs the matching image method on the loaded bitmap inside
 * an Observable, saves the result with PicEditUtil.saveTempBitmap and passes the saved path to the
 * listener. The progress is cached only when that succeeds, and each image method builds a new
 * bitmap with createBitmap instead of drawing into its input.
 */
package com.model.camera.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.databinding.ActivityEditBinding;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class FilterHelper extends BaseEditHelper {

    /**
     * Index of the current image and the key into every progress map; it stays 0 until showLayout
     * or setBitmap sets it.
     */
    private int position;

    /**
     * Every adjustment run reads this field as loaded from the path, so a run starts from this
     * bitmap and not from the output of an earlier run.
     */
    private Bitmap bitmap;
    final int desiredValue=0;
    /**
     * 1:对比度,2明度,3饱和度,4锐化,5色调
     */
    private int adjustIndex = 1;
    /**
     * Latest value for each adjustment, written when a run starts and reloaded by refreshData; the
     * maps below, not these fields, keep values per image.
     */
    int ratioProgress = 0;
    int lightProgress = 0;
    int saturationProgress = 0;
    int sharpeningProgress = 0;
    int colorProgress = 0;

    /**
     * Progress caches keyed by image position, holding values from 0 to 10; an entry is written
     * only after a successful run or by cleanData, and a missing key reads as 0 in refreshData.
     */
    Map<Integer, Integer> ratioProgressMap = new HashMap<>();
    Map<Integer, Integer> lightProgressMap = new HashMap<>();
    Map<Integer, Integer> saturationProgressMap = new HashMap<>();
    Map<Integer, Integer> sharpeningProgressMap = new HashMap<>();
    Map<Integer, Integer> colorProgressMap = new HashMap<>();

    public FilterHelper(Context context, ActivityEditBinding binding, BaseEditListener listener) {
        super(context, binding, listener);
        init();
    }

    @Override
    protected void init() {
        // The inherited initialization flag keeps the listeners from being attached again if init
        // runs a second time.
        if (!initialization) {
            binding.layoutEditFilter.tvRatio.setOnClickListener(this::OnClick);
            binding.layoutEditFilter.tvLight.setOnClickListener(this::OnClick);
            binding.layoutEditFilter.tvSaturation.setOnClickListener(this::OnClick);
            binding.layoutEditFilter.tvSharpening.setOnClickListener(this::OnClick);
            binding.layoutEditFilter.tvColor.setOnClickListener(this::OnClick);
            // Each adjustment maps this 0 to 10 range onto its own parameter, e.g. progress 5
            // gives contrast and brightness factors of 1.5 and a tint offset of 15.
            binding.layoutEditFilter.seekProgress.setMax(10);
            binding.layoutEditFilter.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only the label changes while dragging, so no image work runs for each step;
                    // the setProgress calls in refreshData also land here and keep the label in
                    // sync.
                    binding.layoutEditFilter.tvProgress.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Image work starts only when the finger lifts; restoring the bar with
                    // setProgress does not reach this method, so it never reprocesses the image.
                    showLoading("图片处理中...");
                    int progress = seekBar.getProgress();
                    // Adjustment and progress are captured at release, so the success handler
                    // caches the value under the adjustment that was active then, even if the user
                    // taps another label before the result arrives.
                    int index = adjustIndex;
                    compositeDisposable.add(Observable.<String>create(emitter -> {
                        Bitmap bitmapResult = null;
                        switch (adjustIndex) {
                            case 1:
                                ratioProgress = progress;
                                // Factor runs from 1.0 at progress 0 to 2.0 at progress 10, e.g. 3
                                // gives 1.3.
                                bitmapResult = ContrastPicture(bitmap, 1 + progress / 10d);
                                break;
                            case 2:
                                lightProgress = progress;
                                bitmapResult = IncreaseBrightness(bitmap, 1 + (progress / 10F));
                                break;
                            case 3:
                                saturationProgress = progress;
                                bitmapResult = editChangeBitmap(bitmap, 1 + (progress / 10F));
                                break;
                            // Progress is passed straight through as the blur sigma, so 7 blurs
                            // with sigma 7.
                            case 4:
                                sharpeningProgress = progress;
                                // 锐化强度至少为 1
                                bitmapResult = sharpenImageAmeliorate(bitmap, progress <= 0 ? 1 : progress);
                                break;
                            case 5:
                                colorProgress = progress;
                                // Progress times 3 is added to R, G and B, so 4 lifts each channel
                                // by 12 and 10 lifts it by 30.
                                bitmapResult = adjustTint(bitmap, progress * 3F);
                                break;
                        }
                        // A null result comes only when adjustIndex matches none of the cases;
                        // exceptions thrown by the image code also reach the error handler through
                        // Observable.create.
                        if (bitmapResult != null) {
                            emitter.onNext(PicEditUtil.saveTempBitmap(bitmapResult));
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("处理失败"));
                        }
                    }).compose(PicEditUtil.applySchedulers()).subscribe(path -> {
                        // Loading is hidden on both paths. Progress is cached only when a
                        // non-empty path came back and a listener took it, so a failed run leaves
                        // the old value for refreshData.
                        hideLoading();
                        if (!TextUtils.isEmpty(path) && listener != null) {
                            listener.end(path);
                            // 缓存进度
                            switch (index) {
                                case 1:
                                    ratioProgressMap.put(position, progress);
                                    break;
                                case 2:
                                    lightProgressMap.put(position, progress);
                                    break;
                                case 3:
                                    saturationProgressMap.put(position, progress);
                                    break;
                                case 4:
                                    sharpeningProgressMap.put(position, progress);
                                    break;
                                case 5:
                                    colorProgressMap.put(position, progress);
                                    break;
                            }
                        }
                    }, throwable -> {
                        ToastUtils.showToast("处理失败");
                        hideLoading();
                    }));
                }
            });
            initialization = true;
        }

    }

    public void showLayout(int position, String path) {
        this.position = position;
        // adjustIndex is not reset here, so the panel reopens on the last chosen adjustment and
        // shows this image's cached value for it.
        bitmap = ImageUtils.getBitmap(path);
        binding.layoutEditChoice.tvFilter.setSelected(true);
        binding.layoutEditChoice.tvOptimization.setSelected(false);
        ViewUtils.hideMoveView(binding.layoutEditOptimizationLl);
        ViewUtils.showMoveView(binding.layoutEditFilterLl);
        refreshData();
    }

    public void setBitmap(int position, String path) {
        this.position = position;
        bitmap = ImageUtils.getBitmap(path);
        // Unlike showLayout, this returns to contrast and leaves panel visibility and the choice
        // tabs alone.
        adjustIndex = 1;
        refreshData();
    }

    /**
     * Zeroes all five adjustments for the current position only; other positions keep their
     * caches, and the bar is not redrawn until refreshData runs.
     */
    public void cleanData() {
        adjustIndex = 1;
        ratioProgress = 0;
        lightProgress = 0;
        saturationProgress = 0;
        sharpeningProgress = 0;
        colorProgress = 0;

        ratioProgressMap.put(position,ratioProgress);
        lightProgressMap.put(position,lightProgress);
        saturationProgressMap.put(position,saturationProgress);
        sharpeningProgressMap.put(position,sharpeningProgress);
        colorProgressMap.put(position,colorProgress);
    }

    public void refreshData() {
        // 先重置
        binding.layoutEditFilter.tvRatio.setSelected(false);
        binding.layoutEditFilter.tvLight.setSelected(false);
        binding.layoutEditFilter.tvSaturation.setSelected(false);
        binding.layoutEditFilter.tvSharpening.setSelected(false);
        binding.layoutEditFilter.tvColor.setSelected(false);
        Integer progress = 0;
        // 再显示当前状态，没有缓存的进度时为 0
        switch (adjustIndex) {
            case 1:
                // get returns null for a position that was never cached, so the value falls back
                // to 0.
                progress = ratioProgressMap.get(position);
                ratioProgress = progress != null ? progress : 0;
                binding.layoutEditFilter.tvProgress.setText(String.valueOf(ratioProgress));
                binding.layoutEditFilter.seekProgress.setProgress(ratioProgress);
                binding.layoutEditFilter.tvRatio.setSelected(true);
                break;
            case 2:
                progress = lightProgressMap.get(position);
                lightProgress = progress != null ? progress : 0;
                binding.layoutEditFilter.tvProgress.setText(String.valueOf(lightProgress));
                binding.layoutEditFilter.seekProgress.setProgress(lightProgress);
                binding.layoutEditFilter.tvLight.setSelected(true);
                break;
            case 3:
                progress = saturationProgressMap.get(position);
                saturationProgress = progress != null ? progress : 0;
                binding.layoutEditFilter.tvProgress.setText(String.valueOf(saturationProgress));
                binding.layoutEditFilter.seekProgress.setProgress(saturationProgress);
                binding.layoutEditFilter.tvSaturation.setSelected(true);
                break;
            case 4:
                progress = sharpeningProgressMap.get(position);
                sharpeningProgress = progress != null ? progress : 0;
                binding.layoutEditFilter.tvProgress.setText(String.valueOf(sharpeningProgress));
                binding.layoutEditFilter.seekProgress.setProgress(sharpeningProgress);
                binding.layoutEditFilter.tvSharpening.setSelected(true);
                break;
            case 5:
                progress = colorProgressMap.get(position);
                colorProgress = progress != null ? progress : 0;
                binding.layoutEditFilter.tvProgress.setText(String.valueOf(colorProgress));
                binding.layoutEditFilter.seekProgress.setProgress(colorProgress);
                binding.layoutEditFilter.tvColor.setSelected(true);
                break;
        }
    }

    /**
     * Identity checks against the bound labels; a view that matches none leaves adjustIndex
     * unchanged, but refreshData still runs.
     */
    private void OnClick(View v) {
        if (v == binding.layoutEditFilter.tvRatio) {
            adjustIndex = 1;
        }
        if (v == binding.layoutEditFilter.tvLight) {
            adjustIndex = 2;
        }
        if (v == binding.layoutEditFilter.tvSaturation) {
            adjustIndex = 3;
        }
        if (v == binding.layoutEditFilter.tvSharpening) {
            adjustIndex = 4;
        }
        if (v == binding.layoutEditFilter.tvColor) {
            adjustIndex = 5;
        }
        refreshData();
    }


    /**
     * 调整对比度
     *
     * @param bitmap 目标图片
     * @param alpha  对比度系数
     * @return 调整完对比度的 Bitmap
     */
    public Bitmap ContrastPicture(Bitmap bitmap, double alpha) {
        // 定义一个 Mat 对象，用于存储 Bitmap 转换后的矩阵
        Mat rgbaMat = new Mat();
        // 将 Bitmap 转换为 Mat 类型
        Utils.bitmapToMat(bitmap, rgbaMat);
        // 定义一个 Mat 对象，用于存储调整后的矩阵
        Mat newMat = new Mat();
        // 按系数缩放各颜色通道
        Core.multiply(rgbaMat, new Scalar(alpha, alpha, alpha), newMat);
        // Output size comes from the Mat. OpenCV's saturating 8-bit arithmetic has already clipped
        // the scaled channels, e.g. at alpha 1.5 a value of 100 becomes 150 and 200 becomes 255.
        Bitmap bitmapOK = Bitmap.createBitmap(newMat.cols(), newMat.rows(), Bitmap.Config.RGB_565);
        // 将 Mat 类型转换为 Bitmap 类型
        org.opencv.android.Utils.matToBitmap(newMat, bitmapOK);
        // Mats hold native memory, so they are released here and not left to garbage collection.
        rgbaMat.release();
        newMat.release();
        return bitmapOK;
    }


    /**
     * 调整亮度
     *
     * @param bitmap  调整亮度的图片
     * @param scale 亮度亮起的大小，1F为亮度 正常 大于1则过亮，小于1则过暗
     * @return 返回调整亮度后的图片
     */
    public Bitmap IncreaseBrightness(Bitmap bitmap, float scale) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 创建一个新的空白Bitmap，用于绘制结果
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建一个Canvas对象，用于绘制
        Canvas canvas = new Canvas(result);

        // 创建一个Paint对象，用于绘制图像
        Paint paint = new Paint();
        // The scale matrix set below multiplies R, G and B and keeps alpha at factor 1, and
        // results clamp at 255, so red 200 at scale 1.5 ends at 255.
        paint.setAntiAlias(true);

        // 创建一个新的颜色矩阵
        ColorMatrix colorMatrix = new ColorMatrix();

        // 设置亮度
        colorMatrix.setScale(scale, scale, scale, 1);

        // 应用新的颜色矩阵到Paint对象
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // 将原始Bitmap绘制到新的Bitmap上
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }



    /**
     * bitmap饱和度编辑
     */
    public Bitmap editChangeBitmap(Bitmap bitmap, float saturation) {
        // 将Bitmap类型转换为Mat类型
        Mat hsvMat = new Mat();
        Mat rgbMat = new Mat();
        Utils.bitmapToMat(bitmap, rgbMat);
        // 将图像转换为HSV图像
        Imgproc.cvtColor(rgbMat, hsvMat, Imgproc.COLOR_BGR2HSV);

        // 修改色彩饱和度
        Mat hsvChannels = new Mat();
        // HSV channel 1 is saturation; it is pulled out, scaled and written back in place, so hue
        // and value stay untouched.
        Core.extractChannel(hsvMat, hsvChannels, 1);
        Mat satChannel = new Mat();
        // Saturation clips at 255, e.g. 120 at factor 1.5 becomes 180 and 200 becomes 255.
        Core.multiply(hsvChannels, new Scalar(saturation), satChannel);
        Core.insertChannel(satChannel, hsvMat, 1);

        // 将HSV图像转换回来
        Mat rgbResult = new Mat();
        // Converting back uses the inverse of the code used above, so the output Mat keeps the
        // channel order of the input.
        Imgproc.cvtColor(hsvMat, rgbResult, Imgproc.COLOR_HSV2BGR);

        // 将处理后的Mat类型图像转换回Bitmap类型
        Bitmap resultBitmap = Bitmap.createBitmap(rgbResult.cols(), rgbResult.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(rgbResult, resultBitmap);
        hsvMat.release();
        rgbMat.release();
        hsvChannels.release();
        satChannel.release();
        rgbResult.release();
        return resultBitmap;
    }


    /**
     * 锐化创建
     *
     * @param bitmap 目标图片
     * @param degree 锐化强度, 1~10
     * @return 锐化完成的图片
     */
    public Bitmap sharpenImageAmeliorate(Bitmap bitmap, float degree) {
        // 将 Bitmap 转换为 Mat
        Mat oriImg = new Mat();
        Mat blurImg = new Mat();
        // sharpImg receives 1.5 times the original minus 0.5 times the blur, e.g. a pixel of 100
        // over a blurred 80 becomes 150 - 40 = 110; flat areas, where the blur equals the
        // original, stay the same.
        Mat sharpImg = new Mat();
        // With Size(0, 0) the blur below lets OpenCV derive the kernel size from degree, so a
        // larger degree blurs a wider area and sharpens coarser detail.
        Utils.bitmapToMat(bitmap, oriImg);

        // 对原始图像进行高斯模糊
        Imgproc.GaussianBlur(oriImg, blurImg, new Size(0, 0), degree);

        // 原图与模糊图加权相减，得到锐化结果
        Core.addWeighted(oriImg, 1.5, blurImg, -0.5, 0, sharpImg);

        // 将 Mat 转换为 Bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(sharpImg.cols(), sharpImg.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(sharpImg, resultBitmap);
        oriImg.release();
        blurImg.release();
        sharpImg.release();
        return resultBitmap;
    }


    /**
     * 调节图片的色调
     *
     * @param bitmap 图片
     * @param hue    色调偏移量
     * @return 调节完色调后的图片
     */
    public Bitmap adjustTint(Bitmap bitmap, float hue) {
        // 4x5 颜色矩阵，前三行最后一列为 R、G、B 的偏移量
        ColorMatrix colorMatrix = new ColorMatrix();
        // Adds the same offset to R, G and B and leaves alpha unchanged, with results clamped to
        // 255; e.g. an offset of 12 turns (100, 150, 250) into (112, 162, 255).
        colorMatrix.set(new float[]{
                1, 0, 0, 0, hue,
                0, 1, 0, 0, hue,
                0, 0, 1, 0, hue,
                0, 0, 0, 1, 0
        });

        ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        // 创建一个和原图尺寸、格式相同的空白图片
        Bitmap bitmapOK = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        // 通过该画布，在 bitmapOK 上绘制
        Canvas canvas = new Canvas(bitmapOK);

        // 创建一个画笔，并赋值此画笔的颜色滤镜
        Paint paint = new Paint();
        // The result keeps the source's size and config and is drawn at the origin, so every
        // source pixel passes through the filter once.
        paint.setColorFilter(colorFilter);

        // 把原图按照 paint 的效果，绘制到新图上
        // 0,0 表示坐标原点
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmapOK;
    }
}
