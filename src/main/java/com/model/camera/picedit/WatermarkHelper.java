/*
 * Drives the watermark panel of the edit screen: showLayout loads an image from a path, resets
 * text, color, size and alpha to defaults and swaps the bottom panels. Each change from the color
 * list, the two seek bars or the text dialogs updates a field and calls addWatermark(), which
 * draws staggered, tilted rows of text on a fresh copy of the source bitmap and shows it. Save
 * writes the latest rendered copy to a temporary file off the main thread and passes its path to
 * the listener. Cancel asks for confirmation, then hides the panel without saving.
 */
package com.model.camera.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.adapter.WatermarkAdapter;
import com.model.camera.databinding.ActivityEditBinding;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

public class WatermarkHelper extends BaseEditHelper {

    /**
     * Text drawn by addWatermark; init resets it to the default and clearing sets it to a single
     * space.
     */
    private String watermark = "侵权必究";

    private int waterColor;
    private int waterSize = 64;
    /**
     * Paint alpha from 0 to 255, applied after the color so it replaces the color's own alpha.
     */
    private int waterAlpha = 53;    // 255 > alpha > 0
    /**
     * bitmap is the source loaded in showLayout and is never drawn on; afterAddWatermarBitmap is
     * the latest rendered copy, which save writes out.
     */
    private Bitmap afterAddWatermarBitmap, bitmap;
    private WatermarkAdapter watermarkAdapter;

    public WatermarkHelper(Context context, ActivityEditBinding binding, BaseEditListener listener) {
        super(context, binding, listener);
        init();
    }

    /**
     * Resets the watermark values and their controls on every call, but wires listeners and the
     * adapter only once, behind the inherited initialization flag, so repeated showLayout calls do
     * not stack listeners.
     */
    @Override
    protected void init() {
        waterSize = 64;   // 单位px
        waterAlpha = 53;  // 255 > alpha > 0
        waterColor = WatermarkAdapter.colorList.get(0);
        watermark = "侵权必究";
        // Converts the stored alpha back to the percent shown: with 53, (53 - 12) * 90 / 230 + 5 ≈
        // 21.04, so the bar is set to (int) (16.04 / 0.9) = 17 and the label reads 22%.
        double alpha = (waterAlpha - 12) * 90 / 230.0 + 5;
        binding.addWatermark.seekAlpha.setProgress((int) ((alpha - 5) / 0.9));
        binding.addWatermark.alphaTv.setText((int) Math.ceil(alpha) + "%");
        // Same inverse for size: (64 - 15) * 100 / 285 ≈ 17.19, so the bar is set to 18 and the
        // label reads ceil(4.6 * 17.19 + 20) = 100%.
        double size = (waterSize - 15) * 100 / 285.0;
        binding.addWatermark.seekSize.setProgress((int) Math.ceil(size));
        binding.addWatermark.sizeTv.setText((int) Math.ceil(4.6 * size + 20) + "%");
        binding.addWatermark.waterTxtTv.setText(watermark);
        binding.addWatermark.waterTxtModifyTv.setText("修改");
        binding.addWatermark.waterClean.setText("清除");

        if (!initialization) {
            binding.addWatermark.waterStyle.setOnClickListener(this::OnClick);
            binding.addWatermark.waterColor.setOnClickListener(this::OnClick);
            binding.addWatermark.waterTxt.setOnClickListener(this::OnClick);
            binding.addWatermark.waterClean.setOnClickListener(this::OnClick);
            binding.addWatermark.waterCancel.setOnClickListener(this::OnClick);
            binding.addWatermark.waterSave.setOnClickListener(this::OnClick);
            binding.addWatermark.waterTxtCl.setOnClickListener(this::OnClick);

            watermarkAdapter = new WatermarkAdapter(WatermarkAdapter.colorList);
            binding.addWatermark.addWateRv.setAdapter(watermarkAdapter);
            // Picking a color redraws at once with that entry of the shared color list.
            watermarkAdapter.setOnItemSelectedListener((position) -> {
                waterColor = WatermarkAdapter.colorList.get(position);
                addWatermark();
            });

            binding.addWatermark.seekAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                    // The percent starts at 5 and rises 0.9 per step, and the alpha works out to
                    // progress * 2.3 + 12; progress 17 gives 20.3, shown as 21%, and alpha (int)
                    // 51.1 = 51.
                    double alpha = (progress * 0.9) + 5;
                    String text = (int) Math.ceil(alpha) + "%";
                    waterAlpha = (int) (((alpha - 5) / 90) * 230.0 + 12);  // 255 > alpha > 0
                    binding.addWatermark.alphaTv.setText(text);
                    addWatermark();
                }
            });

            binding.addWatermark.seekSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                    // The label is progress * 4.6 + 20 percent and the size is progress * 2.85 +
                    // 15 px; progress 18 gives 103% and (int) 66.3 = 66 px.
                    String text = (int) Math.ceil((progress * 4.6) + 20) + "%";
                    waterSize = (int) ((progress * 285.0 / 100) + 15);  // 单位px
                    binding.addWatermark.sizeTv.setText(text);
                    addWatermark();
                }
            });
            initialization = true;
        }
    }

    /**
     * init runs first so each opening starts from defaults; the bitmap must be loaded before
     * addWatermark, which copies it.
     */
    public void showLayout(String path) {
        init();
        ViewUtils.hideMoveView(binding.defaultBottomLayout);
        ViewUtils.showMoveView(binding.addWatermarkLayout);
        bitmap = ImageUtils.getBitmap(path);
        addWatermark();
        binding.addWaterImage.setVisibility(View.VISIBLE);
        binding.recyclerPicture.setVisibility(View.GONE);
        binding.pageTotalCl.setVisibility(View.GONE);
        // 默认点击是水印样式
        binding.addWatermark.waterStyle.setSelected(true);
        binding.addWatermark.waterColor.setSelected(false);
        binding.addWatermark.waterTxt.setSelected(false);
        binding.addWatermark.waterStyleCl.setVisibility(View.VISIBLE);
        binding.addWatermark.addWateRv.setVisibility(View.GONE);
        binding.addWatermark.waterTxtCl.setVisibility(View.GONE);
    }

    /**
     * Reverses the view switches of showLayout; both a confirmed cancel and a successful save end
     * here.
     */
    private void hideLayout() {
        binding.addWaterImage.setVisibility(View.GONE);
        binding.recyclerPicture.setVisibility(View.VISIBLE);
        binding.pageTotalCl.setVisibility(View.VISIBLE);
        ViewUtils.hideMoveView(binding.addWatermarkLayout);
        ViewUtils.showMoveView(binding.defaultBottomLayout);
    }

    /**
     * Each branch matches one view, so at most one runs per click; the first three act as tabs,
     * selecting one button and showing only its panel.
     */
    private void OnClick(View view) {
        if (view == binding.addWatermark.waterStyle) {
            binding.addWatermark.waterStyle.setSelected(true);
            binding.addWatermark.waterColor.setSelected(false);
            binding.addWatermark.waterTxt.setSelected(false);
            binding.addWatermark.waterStyleCl.setVisibility(View.VISIBLE);
            binding.addWatermark.addWateRv.setVisibility(View.GONE);
            binding.addWatermark.waterTxtCl.setVisibility(View.GONE);
        }
        if (view == binding.addWatermark.waterColor) {
            binding.addWatermark.waterStyle.setSelected(false);
            binding.addWatermark.waterColor.setSelected(true);
            binding.addWatermark.waterTxt.setSelected(false);
            binding.addWatermark.waterStyleCl.setVisibility(View.GONE);
            binding.addWatermark.addWateRv.setVisibility(View.VISIBLE);
            binding.addWatermark.waterTxtCl.setVisibility(View.GONE);
        }
        if (view == binding.addWatermark.waterTxt) {
            binding.addWatermark.waterStyle.setSelected(false);
            binding.addWatermark.waterColor.setSelected(false);
            binding.addWatermark.waterTxt.setSelected(true);
            binding.addWatermark.waterStyleCl.setVisibility(View.GONE);
            binding.addWatermark.addWateRv.setVisibility(View.GONE);
            binding.addWatermark.waterTxtCl.setVisibility(View.VISIBLE);
        }
        // The clean button's label holds its state: while it reads the clear text a click clears,
        // otherwise it opens the add dialog, and each path sets the label to the other.
        if (view == binding.addWatermark.waterClean) {
            if (binding.addWatermark.waterClean.getText().toString().equals("清除")) {
                // 清除标记
                watermark = " ";
                binding.addWatermark.waterTxtTv.setText(watermark);
                binding.addWatermark.waterTxtModifyTv.setText(watermark);
                binding.addWatermark.waterClean.setText("添加");
                addWatermark();
            } else {
                // 添加标记
                ViewUtils.showInputConfirm(context, true, "添加水印", "请输入水印内容", text -> {
                    // Empty input is rejected with a toast and leaves the current text unchanged.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("请输入水印内容");
                        return;
                    }
                    watermark = text;
                    binding.addWatermark.waterClean.setText("清除");
                    binding.addWatermark.waterTxtModifyTv.setText("修改");
                    binding.addWatermark.waterTxtTv.setText(watermark);
                    addWatermark();
                }).show();
            }
        }
        // A successful edit returns the clean button to its clear state, since non-empty text now
        // exists.
        if (view == binding.addWatermark.waterTxtCl) {
            // 修改水印
            ViewUtils.showInputConfirm(context, true, "修改水印", "请输入水印内容", text -> {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入水印内容");
                    return;
                }
                watermark = text;
                binding.addWatermark.waterClean.setText("清除");
                binding.addWatermark.waterTxtModifyTv.setText("修改");
                binding.addWatermark.waterTxtTv.setText(watermark);
                addWatermark();
            }).show();
        }
        if (view == binding.addWatermark.waterCancel) {
            // hideLayout runs only if the user confirms, and the rendered copy is dropped.
            ViewUtils.showConfirmPopup(context, "退出提示", "返回后将丢失文档的标注内容", this::hideLayout).show();
        }
        if (view == binding.addWatermark.waterSave) {
            // The save runs on the schedulers PicEditUtil supplies and is added to
            // compositeDisposable; an empty path and an error both end in the failure toast and
            // leave the panel open.
            compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(afterAddWatermarBitmap)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(path -> {
                        if (!TextUtils.isEmpty(path)) {
                            if (null != listener) {
                                listener.end(path);
                            }
                            hideLayout();
                        } else {
                            ToastUtils.showToast("添加水印失败");
                        }
                    }, throwable -> ToastUtils.showToast("添加水印失败")));
        }
    }

    /**
     * Renders from the untouched source each time, so settings never pile up on earlier renders.
     */
    private void addWatermark() {
        afterAddWatermarBitmap = addWatermark(bitmap, watermark,
                waterColor, waterSize, waterAlpha);
        binding.addWaterImage.setImageBitmap(afterAddWatermarBitmap);
    }

    /**
     * Returns a mutable ARGB_8888 copy of src with the text tiled across it; src itself is not
     * drawn on.
     */
    public static Bitmap addWatermark(Bitmap src, String watermark, int color
            , int textSize, int alpha) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAlpha(alpha);
        int w = result.getWidth();
        int h = result.getHeight();

        // Rows are a tenth of the diagonal apart: a 600 by 800 image has diagonal 1000, giving
        // rows at y = 100, 200 and so on up to 1000, ten rows.
        int diagonal = (int) Math.sqrt(w * w + h * h);
        paint.setAntiAlias(true);
        // 文字之间的距离
        int spanWidth = (int) paint.measureText(watermark);
        // 342 degrees is 18 degrees counter-clockwise about the top-left origin, so every row is
        // drawn tilted.
        canvas.rotate(342.0F);
        int j = 0;
        int spanHeight = diagonal / 10;
        for (int i = spanHeight; i <= diagonal; i += spanHeight) {
            // 文字开始的位置，奇偶行错开
            int spanX = (j % 2) * (spanWidth);
            // y is the horizontal position; copies are two text widths apart, leaving a gap of one
            // width, and starting at -w extends each row left of the origin so the tilted rows
            // still cover the image's left side.
            for (float y = -w + spanX; y < w; y += spanWidth * 2) {
                canvas.drawText(watermark, y, i, paint);
            }
            j++;
        }
        canvas.save();
        canvas.restore();
        return result;
    }
}
