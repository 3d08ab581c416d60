/*
 * Shows one or two card or document photos inside an A4-proportioned container, with each photo
 * sized to its real millimetre size scaled to the screen. doInit reads the paths from bigBinder,
 * sizes the container and works out the screen scale factors, then starts cropIdCard. cropIdCard
 * auto-crops every path in turn and then calls refreshView. refreshView picks a card size from the
 * sid, and loadImage shows each bitmap and also hands it to the crop view. Click handling covers
 * restoring the auto-crop results, manual cropping, watermarking, and exporting a snapshot of the
 * container, which needs login and VIP. picPath and tempPicPath are shared by all these steps.
 */
package com.model.camera.activity.edit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.login.create.dialog.LoginDialog;
import com.model.camera.R;
import com.model.camera.databinding.ActivityIdCardBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.TextInQueryNet;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.picedit.WatermarkHelper;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.mine.biz.UserBiz;
import com.model.util.DisplayUtils;
import com.model.util.GlideUtils;
import com.model.util.StringUtils;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IDCardActivity extends BaseAppActivity<ActivityIdCardBinding> {
    /**
     * Set from the intent extra "bigBinder" by the injector; doInit dereferences it at once, so a
     * null value throws there.
     */
    @Autowired
    public BigBinder bigBinder;

    // 页面的长宽比例
    float a4Width = 210, a4Height = 297, a4WidthPx = 0, a4HeightPx = 0;

    /**
     * Ratios of on-screen container pixels to full-size A4 pixels at this device's density; they
     * are zero until doInit sets them, and mmToWidthScalePx/mmToHeightScalePx depend on them.
     */
    float widthScale = 0, heightScale = 0;

    private boolean isWatermark = false;
    /**
     * Paths currently displayed. Index 0 is the front and, for sid 21 and 22, index 1 is the back;
     * both auto-crop and manual crop overwrite entries here.
     */
    private List<String> picPath = new ArrayList<>();

    /**
     * Receives only the auto-crop results, so tvNormal can go back to them after manual crops.
     */
    private final List<String> tempPicPath = new ArrayList<>();

    /**
     * Index of the path being auto-cropped; only cropIdCard's success handler advances it, and it
     * is never reset.
     */
    private int current = 0;

    @Override
    protected void doInit() {

        LogUtils.e("IDCardActivity.doInit: bigBinder>>>" + bigBinder.toString());

        // For sid 21 and 22 the list must hold at least two paths, because index 1 is read here
        // and in refreshView; an empty list makes picPath.get(0) below throw.
        picPath.addAll(bigBinder.getPathList());
        tempPicPath.addAll(bigBinder.getPathList());

        setTitle(bigBinder.getTitle());

        binding.cropImage.setVisibility(View.GONE);
        binding.itemImage.setVisibility(View.VISIBLE);

        binding.backIv.setVisibility(View.GONE);


        float ratio = a4Height / a4Width;
        // For example, a 1080 px wide screen at density 3 gives 1080 - 180 = 900 px, and the
        // height becomes round(900 * 297 / 210) = round(1272.9) = 1273 px.
        int widthPx = DisplayUtils.getScreenWidth() - ConvertUtils.dp2px(60);
        int heightPx = Math.round(widthPx * ratio);


        ViewGroup.LayoutParams layoutParams = binding.fContainer.getLayoutParams();
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        binding.fContainer.setLayoutParams(layoutParams);

        a4WidthPx = mmToPx(a4Width);
        // At an xdpi of 420, A4 width is 210 * 420 / 25.4 ≈ 3472 px, so widthScale ≈ 900 / 3472 ≈
        // 0.259. heightScale comes out almost the same because the container keeps the A4 ratio.
        a4HeightPx = mmToPx(a4Height);

        widthScale = widthPx / a4WidthPx;
        heightScale = heightPx / a4HeightPx;

        if (!UserBiz.get().isVip()) {
            binding.imageVip.setVisibility(View.VISIBLE);
        }
        // Shows the uncropped photo as a preview while cropping runs.
        GlideUtils.showImg(binding.itemImage, picPath.get(0));

        if (bigBinder.getSid() == 21) {
            // backIv was set GONE above, so this preview stays hidden until refreshView makes it
            // visible.
            GlideUtils.showImg(binding.backIv, picPath.get(1));
        }

        // Only cropIdCard's final success or its error handler hides this.
        showLoading("智能裁剪中...");
        cropIdCard();

    }

    /**
     * Chooses the recognition type from the sid (21 ID card, 23 bank card, anything else general
     * correction) and crops picPath[current]. On success it stores the result in both lists and
     * either calls itself for the next index or, after the last one, hides loading and calls
     * refreshView.
     */
    private void cropIdCard() {
        TextInQueryNet.TypeContent typeContent;
        if (bigBinder.getSid() == 21) {
            typeContent = TextInQueryNet.TypeContent.ID_CARD;
        } else if (bigBinder.getSid() == 23) {
            typeContent = TextInQueryNet.TypeContent.BANK_CARD;
        } else {
            typeContent = TextInQueryNet.TypeContent.PIC_CORRECT;
        }
        Log.w(TAG, "cropIdCard: " + current);
        Log.w(TAG, "cropIdCard: " + bigBinder.getSid());

        Disposable disposable = Observable.just(picPath.get(current)).flatMap(s -> PicEditUtil.cropIdCard(this, typeContent, s))
                .compose(PicEditUtil.applySchedulers()).subscribe(s -> {
                    picPath.set(current, s);
                    tempPicPath.set(current, s);
                    // With two paths: the first success has current 0, which is not 1, so current
                    // becomes 1 and the method recurses; the second success has current 1 == size
                    // - 1 and refreshes.
                    if (current == picPath.size() - 1) {
                        hideLoading();
                        refreshView();
                    } else {
                        current++;
                        cropIdCard();
                    }
                }, throwable -> {
                    // A failure on any image ends the activity, even if earlier images were
                    // already cropped.
                    hideLoading();
                    showToast(typeContent.getTip());
                    finish();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Sizes and reloads the image views for the sid's physical card size; a sid not listed here
     * leaves the preview unchanged and gives the crop view no image.
     */
    private void refreshView() {
        int widthPx;
        int heightPx;


        Bitmap bitmap = ImageUtils.getBitmap(picPath.get(0));

        switch (bigBinder.getSid()) {

            case 21: // 身份证
            case 22: {
                binding.backIv.setVisibility(View.VISIBLE);

                // With widthScale 0.259 and xdpi 420: 86 mm → 1422 px → 368.3 → 368 + 20 = 388 px.
                widthPx = mmToWidthScalePx(86);
                heightPx = mmToHeightScalePx(54);


                loadImage(ImageUtils.getBitmap(picPath.get(0)), binding.itemImage, widthPx, heightPx, 10);
                // The back is loaded last, so the crop view keeps the back bitmap; the index
                // chosen in the sealSave handler depends on this order.
                loadImage(ImageUtils.getBitmap(picPath.get(1)), binding.backIv, widthPx, heightPx, 10);
            }
            break;

            case 23: { //银行卡

                widthPx = mmToWidthScalePx(86);
                heightPx = mmToHeightScalePx(54);


                loadImage(bitmap, binding.itemImage, widthPx, heightPx, 10);
                break;
            }

            case 24:
            {
                widthPx = mmToWidthScalePx(143);
                heightPx = mmToHeightScalePx(105);

                loadImage(bitmap, binding.itemImage, widthPx, heightPx, 10);
            }
            break;
            case 25:
            case 26:
            {
                widthPx = mmToWidthScalePx(88);
                heightPx = mmToHeightScalePx(60);

                loadImage(bitmap, binding.itemImage, widthPx, heightPx, 10);
            }
            break;

            case 28: {
                // Both sizes are larger than A4: 297 > 210 clamps the width to 200 mm, and 420 >
                // 297 clamps the height to 287 mm.
                widthPx = mmToWidthScalePx(297);
                heightPx = mmToHeightScalePx(420);

                loadImage(bitmap, binding.itemImage, widthPx, heightPx, 10);
            }
            break;

            case 29: {
                widthPx = mmToWidthScalePx(193);
                heightPx = mmToHeightScalePx(240);

                loadImage(bitmap, binding.itemImage, widthPx, heightPx, 10);
            }
            break;
            case 403: {
                widthPx = mmToWidthScalePx(128);
                heightPx = mmToHeightScalePx(180);

                loadImage(bitmap, binding.itemImage, widthPx, heightPx, 10);
            }
            break;
            default:
                break;
        }

    }

    @Override
    protected void doListener() {
        binding.tvNormal.setOnClickListener(this);
        binding.tvPageAdjustment.setOnClickListener(this);
        binding.tvAddWatermark.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        //裁剪布局的监听
        binding.layoutCrop.tallScope.setOnClickListener(this);
        binding.layoutCrop.tvRotate.setOnClickListener(this);
        binding.layoutCrop.sealCancel.setOnClickListener(this);
        binding.layoutCrop.sealSave.setOnClickListener(this);


    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.tvNormal) {
            // This makes picPath refer to the same list as tempPicPath, so later manual crops also
            // write into tempPicPath.
            picPath = tempPicPath;
            refreshView();
        }
        if (v == binding.btnSure) {

            // Export is gated in order: without login the WeChat login dialog opens, without VIP
            // the VIP page opens, and only then is the container rendered.
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            // 判断是否是会员
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }

            Bitmap bitmap = PicEditUtil.view2Bitmap(binding.fContainer);

            Disposable disposable = PicEditUtil.saveTempBitmapObservable(bitmap).compose(PicEditUtil.applySchedulers())
                    .subscribe(s -> {
                        // Copies the incoming binder with only the path replaced by the saved
                        // snapshot, then passes it on under the same key.
                        BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                        binder.setPath(s);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bigBinder", binder);
                        go("/camera/SaveShareActivty", bundle);
                    }, throwable -> showToast("导出失败"));

            compositeDisposable.add(disposable);
        }

        if (v == binding.tvPageAdjustment) {
            ViewUtils.hideMoveView(binding.defaultBottomLayout);
            ViewUtils.showMoveView(binding.cropLayout);

            // Opens the crop tools on whichever bitmap loadImage handed to the crop view last,
            // with the selection set to the full image.
            binding.layoutCrop.tvAuto.setVisibility(View.GONE);

            binding.cropImage.setFullImgCrop();
            binding.cropImage.setVisibility(View.VISIBLE);
            binding.itemImage.setVisibility(View.GONE);
        }

        if (v == binding.tvAddWatermark) {

            // Removing the watermark resets the container to plain white; adding one first asks
            // for text.
            if (isWatermark) { // 已有水印 取消水印
                isWatermark = false;
                binding.fContainer.setBackgroundColor(Color.WHITE);
                binding.tvAddWatermark.setText("添加水印");
                binding.tvAddWatermark.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_watermark, 0, 0);

            } else { // 没有水印

                ViewUtils.showInputConfirm(this, true, "添加水印", "请输入水印文字", s -> {
                    if (StringUtils.isEmpty(s)) {
                        showToast("请输入水印文字");
                        return;
                    }

                    isWatermark = true;

                    // The watermark is drawn onto a snapshot of the container, and that image
                    // becomes the container's background, so the card images stay drawn above it.
                    Drawable drawable = ImageUtils.bitmap2Drawable(WatermarkHelper.addWatermark(ImageUtils.view2Bitmap(binding.fContainer), s
                            , Color.parseColor("#333333"), 30, 50));

                    binding.fContainer.setBackground(drawable);

                    binding.tvAddWatermark.setText("取消水印");
                    binding.tvAddWatermark.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_delete_watermark, 0, 0);


                }).show();
            }

        }


        if (v == binding.layoutCrop.tallScope) {
            // Resets the crop selection to the whole image.
            binding.cropImage.setFullImgCrop();
        }
        if (v == binding.layoutCrop.tvRotate) {
            binding.cropImage.rotate(90);

        }

        if (v == binding.layoutCrop.sealCancel) {
            ViewUtils.showConfirmPopup(this, "退出提示", "返回后将丢失文档的标注内容", () -> {
                binding.cropImage.setVisibility(View.GONE);
                binding.itemImage.setVisibility(View.VISIBLE);


                ViewUtils.hideMoveView(binding.cropLayout);
                ViewUtils.showMoveView(binding.defaultBottomLayout);
            }).show();
        }

        if (v == binding.layoutCrop.sealSave) {
            // Only a selection the view accepts is cropped; the cropped bitmap is saved
            // asynchronously and then shown through refreshView.
            if (binding.cropImage.canRightCrop()) {

                Bitmap bmp = binding.cropImage.crop();
                if (bmp != null) {
                    Disposable disposable = PicEditUtil.saveTempBitmapObservable(bmp).compose(PicEditUtil.applySchedulers())
                            .subscribe(filePath -> {
                                if (!TextUtils.isEmpty(filePath)) {
                                    // The crop view holds the last loaded image: the back image for sid 21 and 22.
                                    int index = (bigBinder.getSid() == 21 || bigBinder.getSid() == 22) ? 1 : 0;
                                    picPath.set(index, filePath);
                                    refreshView();
                                }
                            }, throwable -> showToast("无法正确裁剪"));
                    compositeDisposable.add(disposable);
                } else {
                    ToastUtils.showToast("无法正确裁剪");
                }

            } else {
                ToastUtils.showToast("无法正确裁剪");
            }
            // The layout switches back at once, whatever the outcome, before the asynchronous save
            // finishes.
            binding.cropImage.setVisibility(View.GONE);
            binding.itemImage.setVisibility(View.VISIBLE);

            ViewUtils.hideMoveView(binding.cropLayout);
            ViewUtils.showMoveView(binding.defaultBottomLayout);

        }
    }

    /**
     * When rdp is 0 the image is center-cropped; otherwise the corners are rounded by rdp dp. The
     * view is resized only when both sizes are non-zero. The same bitmap is also handed to the
     * crop view, so the last call decides what manual cropping edits.
     */
    private void loadImage(Bitmap bitmap, ImageView imageView, int widthPx, int heightPx, int rdp) {

        RequestOptions requestOptions;

        if (rdp == 0) {
            requestOptions = new RequestOptions().centerCrop();
        } else {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(rdp)));

        }

        if (widthPx != 0 && heightPx != 0) {

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = widthPx;
            layoutParams.height = heightPx;
            imageView.setLayoutParams(layoutParams);
        }
        Glide.with(this).load(bitmap).apply(requestOptions)
                .into(imageView);
        binding.cropImage.setImageToCrop(bitmap);

    }

    @Override
    public void onBackPressed() {
        // Only the confirm callback calls super, so dismissing the popup keeps the activity open.
        ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> {
            super.onBackPressed();
        }).show();
    }

    /**
     * 换算mm到大约px
     *
     * @param mm 毫米
     */
    private float mmToPx(float mm) {
        // There are 25.4 mm per inch, so 86 mm at an xdpi of 420 is 86 * 420 / 25.4 ≈ 1422 px; the
        // horizontal dpi is used for both axes.
        return mm * getResources().getDisplayMetrics().xdpi / 25.4f;
    }


    // 超过A4宽度时按 a4Width - 10 毫米计算
    private int mmToWidthScalePx(int mm) {
        // Widths over 210 mm are clamped to 200 mm. After scaling, a fixed 20 px is added, so even
        // a 0 mm width yields 20 px.
        int mmW = mm > a4Width ? (int) (a4Width - 10) : mm;
        return Math.round(mmToPx(mmW) * widthScale) + 20;
    }

    // 超过A4高度时按 a4Height - 10 毫米计算
    private int mmToHeightScalePx(int mm) {
        // Heights over 297 mm are clamped to 287 mm; for example, 420 becomes 287 before scaling,
        // and 20 px is added as for widths.
        int mmH = mm > a4Height ? (int) (a4Height - 10) : mm;
        return Math.round(mmToPx(mmH) * heightScale) + 20;
    }
}
