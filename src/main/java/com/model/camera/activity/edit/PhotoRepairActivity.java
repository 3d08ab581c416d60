/*
 * Repairs one photo on the device. The layoutColor button sends the whole current picture as
 * base64 to be colourized. Paint mode turns a drag on the image into a rectangle that is erased on
 * the server. Both go through repair(), whose result is saved to the cache and shown through
 * showImg(), so the next operation works on the latest result. The export button hands picPath to
 * ShareHelper.
 */
package com.model.camera.activity.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.login.create.dialog.LoginDialog;
import com.model.camera.databinding.ActivityPhotoRepairBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.network.entity.BdOcrBean;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.util.KVUtils;
import com.model.util.RouteHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老照片修复 (tool 5): colourizes the photo in bigBinder (Baidu colourize) or erases a rectangle the
 * user drags on it (v1/baiduOcr.imgInpainting). Each result becomes the current photo; exporting
 * it needs login and VIP.
 */
public class PhotoRepairActivity extends BaseAppActivity<ActivityPhotoRepairBinding> {
    /**
     * Assigned by the ARouter injector from the "bigBinder" extra.
     */
    public BigBinder bigBinder;
    /** The current photo: the cropped one, then each repair result. */
    private String picPath;
    /**
     * Decoded form of picPath; it is what the user sees and the source for drag previews and
     * touch-to-pixel mapping.
     */
    private Bitmap bitmap;
    /** While true, a drag on the photo marks the rectangle to erase. */
    private boolean painting = false;
    /** Copy of bitmap with the rectangle being dragged drawn on it. */
    private Bitmap preview;
    /**
     * Photo-pixel corner where the current drag began; rectOf pairs it with the moving point.
     */
    private int startX, startY;
    /**
     * Red 4 px outline for the drag rectangle; it is set up in doInit before any touch can use it.
     */
    private final Paint rectPaint = new Paint();

    @Override
    protected void doInit() {
        // The VIP badge is shown only to users who are not VIP.
        binding.imageVip.setVisibility(CommonApplication.isVip() ? View.GONE : View.VISIBLE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4);
        rectPaint.setColor(Color.RED);
        // bigBinder must be injected before doInit runs; its path becomes the first current photo.
        showImg(bigBinder.getPath());
    }

    @Override
    protected void doListener() {
        binding.layoutColor.setOnClickListener(this);
        binding.layoutPaint.setOnClickListener(this);
        binding.surePaint.setOnClickListener(this);
        // Paint mode: down starts the rectangle, move shows it, up sends it for erasing.
        binding.imageContent.setOnTouchListener((view, event) -> {
            // Returning false outside paint mode, or before a photo is loaded, leaves the touch to
            // the view's normal handling.
            if (!painting || bitmap == null) {
                return false;
            }
            // Each event is converted to photo pixels first, so the drawn and sent rectangle match
            // the bitmap and not the view.
            int[] p = toBitmapPoint(event.getX(), event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = p[0];
                    startY = p[1];
                    // A mutable copy is needed because the drag outline is drawn onto it while
                    // bitmap stays unmarked.
                    preview = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    binding.imageContent.setImageBitmap(preview);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (preview != null) {
                        // The clean photo is redrawn first so the previous outline disappears;
                        // invalidate is needed because the displayed bitmap object changed in
                        // place.
                        Canvas canvas = new Canvas(preview);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        canvas.drawRect(rectOf(p), rectPaint);
                        binding.imageContent.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The preview is dropped and the clean photo is shown again before the
                    // request.
                    preview = null;
                    binding.imageContent.setImageBitmap(bitmap);
                    Rect rect = rectOf(p);
                    // A tap with no drag gives zero width or height and sends nothing.
                    if (rect.width() > 0 && rect.height() > 0) {
                        repaint(rect);
                    }
                    break;
                default:
                    break;
            }
            // Consuming the down event is what makes the view deliver the later move and up
            // events.
            return true;
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.layoutColor) {
            // The file at picPath is read at click time, so colourizing after an erase works on
            // the erased result.
            repair("智能上色中...", "上色失败", callback ->
                    BaiDuQueryNet.blackToColoring(this, PicEditUtil.encodeFileToBase64(new File(picPath)), callback));
        }
        if (v == binding.layoutPaint) {
            // Each click toggles the mode, and the button's selected state mirrors it.
            painting = !painting;
            binding.layoutPaint.setSelected(painting);
            if (painting) {
                showToast("请在图片上框选要擦除的区域");
            }
        }
        // Export needs login and VIP, as on the other camera screens.
        if (v == binding.surePaint) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            showPop();
        }
    }

    /**
     * Erases rect (photo pixels) through v1/baiduOcr.imgInpainting; the rectangle goes as
     * {"left", "top", "width", "height"}.
     */
    private void repaint(Rect rect) {
        // Coordinates are photo pixels, e.g. a drag from (300,200) to (100,50) sends left 100, top
        // 50, width 200, height 150.
        JSONObject rectangle = new JSONObject();
        try {
            rectangle.put("left", rect.left).put("top", rect.top)
                    .put("width", rect.width()).put("height", rect.height());
        } catch (JSONException e) {
            // If building the JSON fails, the request is dropped with no message.
            return;
        }
        repair("智能擦除中...", "擦除失败", callback ->
                BaiDuQueryNet.paintPicture(this, rectangle, PicEditUtil.encodeFileToBase64(new File(picPath)), callback));
    }

    /**
     * Runs one repair request; its answer picture (base64 "image") becomes the current photo.
     * BaiDuQueryNet sends nothing without a Baidu token, so that is checked first.
     */
    private void repair(String tip, String failTip, Consumer<BaiDuQueryNet.QueryNetCallback<BdOcrBean>> request) {
        // With no stored token, the screen shows the error and does not show the loading view.
        if (TextUtils.isEmpty(KVUtils.get().getString("BAIDU_TOKEN"))) {
            showToast("获取Access_Token失败");
            return;
        }
        showLoading(tip);
        request.accept(new BaiDuQueryNet.QueryNetCallback<BdOcrBean>() {
            @Override
            public void success(BdOcrBean result) {
                hideLoading();
                // A null result and an empty or unwritable image both end in failTip.
                String path = result == null ? null : saveImage(result.image);
                if (path == null) {
                    // The current photo stays unchanged on failure.
                    showToast(failTip);
                } else {
                    showImg(path);
                }
            }

            @Override
            public void error(int code, String errorStr) {
                hideLoading();
                // Uses the server's message when there is one, otherwise the generic failure text.
                showToast(TextUtils.isEmpty(errorStr) ? failTip : errorStr);
            }
        });
    }

    /** Writes a base64 picture to the temp cache; null when there is none. */
    private static String saveImage(String base64) {
        // Empty input becomes zero bytes, which the check below turns into null without writing a
        // file.
        byte[] bytes = TextUtils.isEmpty(base64) ? new byte[0] : Base64.decode(base64, Base64.DEFAULT);
        File file = new File(FileUtil.getTempCacheFile(), FileUtil.createTempUniqueFileName("jpg"));
        // The path is returned only when bytes exist and the write succeeds; each call uses a new
        // unique file name.
        return bytes.length > 0 && FileIOUtils.writeFileFromBytesByStream(file, bytes) ? file.getAbsolutePath() : null;
    }

    private void showImg(String path) {
        // picPath and bitmap change together, so export and the next request use what is on
        // screen.
        picPath = path;
        bitmap = ImageUtils.getBitmap(path);
        binding.imageContent.setImageBitmap(bitmap);
    }

    /** The view point (x, y) in photo pixels, kept inside the photo. */
    private int[] toBitmapPoint(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverted image matrix maps a point inside the view's padding back into drawable
        // coordinates.
        binding.imageContent.getImageMatrix().invert(inverse);
        float[] p = {x - binding.imageContent.getPaddingLeft(), y - binding.imageContent.getPaddingTop()};
        inverse.mapPoints(p);
        Drawable d = binding.imageContent.getDrawable();
        // The drawable's intrinsic size can differ from the bitmap's pixel size, e.g. after
        // density scaling. A bitmap 2000 px wide shown as a 1000-wide drawable gives sx 2, so
        // drawable x 250 becomes pixel 500.
        float sx = d == null || d.getIntrinsicWidth() <= 0 ? 1 : (float) bitmap.getWidth() / d.getIntrinsicWidth();
        float sy = d == null || d.getIntrinsicHeight() <= 0 ? 1 : (float) bitmap.getHeight() / d.getIntrinsicHeight();
        // Points are clamped to 0..width and 0..height, so a drag past the edge stops at the
        // border.
        return new int[]{Math.max(0, Math.min(bitmap.getWidth(), Math.round(p[0] * sx))),
                Math.max(0, Math.min(bitmap.getHeight(), Math.round(p[1] * sy)))};
    }

    /**
     * Orders the corners so the rectangle is valid whichever way the user drags.
     */
    private Rect rectOf(int[] end) {
        return new Rect(Math.min(startX, end[0]), Math.min(startY, end[1]),
                Math.max(startX, end[0]), Math.max(startY, end[1]));
    }

    /**
     * Shares or saves only the current photo as a PNG, named with bigBinder's title as a prefix.
     */
    private void showPop() {
        List<String> list = new ArrayList<>();
        list.add(picPath);
        new ShareHelper.Builder(this)
                .setFileType(FileType.PNG)
                .setPrefix(bigBinder.getTitle())
                .setPathList(list)
                .build(new ShareHelper.ShareListener() {
                    @Override
                    public void shareStart() {
                        showLoading("文件生成中...");
                    }

                    @Override
                    public void shareFailed(CompositeDisposable d) {
                        // Each callback passes its disposables to the screen's
                        // compositeDisposable.
                        compositeDisposable.addAll(d);
                        hideLoading();
                        showToast("分享失败");
                    }

                    @Override
                    public void shareComplete(Intent intent, CompositeDisposable d) {
                        compositeDisposable.addAll(d);
                        hideLoading();
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void saveConfirm(String path, CompositeDisposable d) {
                        compositeDisposable.addAll(d);
                        hideLoading();
                        // Confirming or cancelling the save both return to the main screen.
                        RouteHelper.goMain();
                    }

                    @Override
                    public void saveCancel(String path, CompositeDisposable d) {
                        compositeDisposable.addAll(d);
                        hideLoading();
                        RouteHelper.goMain();
                    }
                });
    }
}
