/*
 * Screen for editing an ID photo. On start it compresses the input and runs the detection step,
 * then beautyImage uploads the baseline image once and queryMattingSeal asks photoCardMark for a
 * result built from the current background, filter and skincare values. The result is downloaded
 * and shown. The first result becomes the new baseline (tempPicPath) and triggers a second request
 * with offset 100. The shared fields picPath, tempPicPath, bgIndex, filter and the skincare values
 * are what every request and the export read. Confirm checks login and VIP, adds the background to
 * the bitmap, resizes it to the target pixel size, saves it and opens the share flow.
 */
package com.model.camera.activity.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.model.camera.R;
import com.model.camera.databinding.ActivityIdPhotoBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.EditCardMakeBean;
import com.model.camera.network.entity.CameraBean;
import com.model.camera.network.url.CameraApiService;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.mine.biz.UserBiz;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.DisplayUtils;
import com.model.util.GlideUtils;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.UIHandler;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class IDPhotoActivity extends BaseAppActivity<ActivityIdPhotoBinding> {
    /**
     * Eight values are four corners times an x/y radius pair for RoundRectShape, so every swatch
     * corner is rounded by 20px.
     */
    float[] radii = new float[]{20, 20, 20, 20, 20, 20, 20, 20};

    private BaseQuickAdapter<EditCardMakeBean, BaseViewHolder> mAdapter;

    /**
     * Index 2 in papersBgColorList is "#FFFFFF", so the photo starts on white and the filter-0
     * reset returns to it.
     */
    private int defaultbgIndex = 2;
    /**
     * Current index into bgList; it is sent to the server, tints the container and is used for the
     * export.
     */
    private int bgIndex = 2;
    /**
     * Position of the selected row in infoList and the filter value sent to the server; 0 means
     * "restore baseline" and makes no request.
     */
    private int filter = 3;
    /**
     * Chooses which field the seek bar writes: 0 offset, 1 buffing, 2 thinFace, 3 whitening, 4
     * redLips. It starts at 0, so dragging before any skincare button is pressed changes offset.
     */
    private int progressTypeIndex = 0;

    /**
     * Colours copied into bgList in initAdapter; as hex strings they must stay parseable by
     * Color.parseColor.
     */
    public final static List<String> papersBgColorList = Arrays.asList(
            "#4894DF", "#26BDF0",
            "#FFFFFF",
            "#FF0000", "#C7D2D8");

    public final static List<String> poseBgColorList = Arrays.asList(
            "#252A26", "#56564E", "#514434", "#C1BDB1",
            "#50211B", "#5D4030", "#9A7B66", "#DAB9AA",
            "#CDC0B7", "#2E3E4E", "#799799", "#D8DDE3",
            "#91937D", "#ABAEA5", "#D2D7D1", "#DFE1DE",
            "#FFFFFF"
    );

    private BaseQuickAdapter<String, BaseViewHolder> bgAdapter;
    /**
     * Backs mAdapter; queryBeauty fills it from the assets file.
     */
    private final List<EditCardMakeBean> infoList = new ArrayList<>();
    /**
     * Backs bgAdapter; it must be filled before showImg runs, because showImg reads
     * bgList.get(bgIndex).
     */
    private final List<String> bgList = new ArrayList<>();

    /**
     * Baseline image: starts as the input path and is replaced by the first server result. It is
     * shown while the compare button is held and restored when filter 0 is chosen.
     */
    private String tempPicPath;

    /**
     * Latest result on screen; confirm exports it and then points it at the saved file.
     */
    private String picPath;

    /**
     * Set to 100 after the first response and whenever a non-zero filter is chosen.
     */
    private int offset = 0;//美颜数值
    private int buffing = 0;//磨皮
    private int thinFace = 0;//瘦脸
    private int whitening = 0;//美白
    private int redLips = 0;//口红

    /**
     * Filled by the generated ARouter injector; doInit dereferences it at once, so it must be
     * non-null.
     */
    public BigBinder bigBinder;

    /**
     * True until the first download succeeds; it switches queryMattingSeal between baseline setup
     * and normal display.
     */
    private boolean firstRequest = true;

    @Override
    protected void doInit() {
        // toString on a null bigBinder throws here, which makes the injected extra a precondition.
        LogUtils.d("IDPhotoActivity.doInit: bigBinder>>>" + bigBinder.toString());
        // Width is 90% of the screen and height is width times 1.4142 (about √2); a 1080px screen
        // gives 972 by 1374.
        int padding = (int) (ScreenUtils.getScreenWidth() * 0.90);
        ViewGroup.LayoutParams layoutParams = binding.fContainer.getLayoutParams();
        layoutParams.width = padding;
        layoutParams.height = (int) (padding * 1.4142);
        // The VIP badge is only ever shown here, never hidden.
        if (!UserBiz.get().isVip()) {
            binding.imageVip.setVisibility(View.VISIBLE);
        }
        binding.fContainer.setLayoutParams(layoutParams);
        picPath = bigBinder.getPath();
        tempPicPath = bigBinder.getPath();
        binding.tvBeauty.setSelected(true);
        binding.tvBackground.setSelected(false);
        binding.tvSkincare.setSelected(false);
        ViewUtils.hideMoveView(binding.backgroundLayout);
        ViewUtils.hideMoveView(binding.skincareLayout);
        ViewUtils.showMoveView(binding.beautyLayout);
        // initAdapter must come before showImg, because showImg indexes bgList, which initAdapter
        // fills.
        initAdapter();
        showImg(picPath);
        showLoading("智能处理中...");
        // The value emitted by the chain is ignored: success only means both steps passed, and
        // beautyImage then uploads tempPicPath, which is still the input path. An error with an
        // empty message gets a fixed fallback text.
        compositeDisposable.add(Observable.just(picPath)
                .flatMap(path -> PicEditUtil.compressImage(this, path))
                .flatMap(path -> PicEditUtil.detectUser(this, path))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(aBoolean -> beautyImage(), throwable -> {
                    hideLoading();
                    String message = throwable.getMessage();
                    if (TextUtils.isEmpty(message))
                        message = "未检测到人脸,请重新拍摄";
                    showErrorDialog(message);
                }));
    }

    /**
     * 根据呈现的比例调整布局大小
     */
    private void setImageContentLayoutParams() {
        // Both sizes use the same xdpi, so the ratio equals sizeWidth / sizeHeight. Example: 25×35
        // mm gives 0.714, and at 720px content width the height is 720 / 0.714 ≈ 1008.
        int screenWidth = DisplayUtils.getScreenWidth();
        float pxHeight = mmToPx(bigBinder.getDtoitem().sizeWidth);
        float pxWidth = mmToPx(bigBinder.getDtoitem().sizeHeight);
        float size = pxHeight / pxWidth;
        float marginHorizontal = 0;
        // A non-square size gets a 60dp margin on each side. A square one clears the container
        // margins and uses the full screen width.
        if (size != 1) {
            marginHorizontal = DisplayUtils.dip2px(60f);
        } else {
            ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) binding.fContainer.getLayoutParams();
            marginLp.setMargins(0, 0, 0, 0);
            binding.fContainer.setLayoutParams(marginLp);
        }

        int originContentWidth = (int) (screenWidth - marginHorizontal * 2);
        int originContentHeight = (int) (originContentWidth / size);
        // This runs after a response, when the container has a measured height. If that height is
        // below the computed one, both sides are halved, e.g. 720×1008 becomes 360×504 when the
        // container measures 900.
        if (binding.fContainer.getHeight() < originContentHeight) {
            originContentWidth = originContentWidth / 2;
            originContentHeight = originContentHeight / 2;
        }
        ViewGroup.LayoutParams cLayLp = binding.fContainer.getLayoutParams();
        cLayLp.width = originContentWidth;
        cLayLp.height = originContentHeight;
        binding.fContainer.setLayoutParams(cLayLp);
    }

    /**
     * Converts millimetres to pixels using 25.4 mm per inch: 35 mm at 420 xdpi is 35 × 420 / 25.4
     * ≈ 578.7 px.
     */
    private float mmToPx(float mm) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return mm * dm.xdpi / 25.4f;
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<EditCardMakeBean, BaseViewHolder>(R.layout.item_seek_recycler, infoList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, EditCardMakeBean item) {
                helper.setText(R.id.name_beauty, item.name);
                ImageView imageView = helper.getView(R.id.image_beauty);
                ImageView seleImageView = helper.getView(R.id.image_beauty_sel);
                // Only the row whose position equals filter shows the selection marker, so every
                // click must notify the whole list.
                if (getItemPosition(item) == filter) {
                    seleImageView.setVisibility(View.VISIBLE);
                } else {
                    seleImageView.setVisibility(View.GONE);
                }
                int resId = ResourceUtils.getDrawableIdByName(item.drawableName);
                // getDrawableIdByName gives 0 when the name has no drawable, and the default icon
                // is used then.
                imageView.setBackgroundResource(resId == 0 ? com.model.common.R.drawable.icon_default : resId);
            }
        };
        binding.layoutBeauty.recyclerChange.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            filter = position;
            mAdapter.notifyDataSetChanged();
            // Filter 0 resets locally: back to the baseline image, buffing, thinFace, whitening
            // and redLips zeroed, and the default background restored. It makes no server call and
            // leaves offset unchanged.
            if (filter == 0) {
                picPath = tempPicPath;
                GlideUtils.showImg(binding.itemImage, picPath);
                buffing = 0;
                thinFace = 0;
                whitening = 0;
                redLips = 0;
                bgIndex = defaultbgIndex;
                addBackgroundToBitmap(bgList.get(bgIndex));
                bgAdapter.notifyDataSetChanged();
                // Pushes the zeroed value of the active skincare type back into the seek bar and
                // label.
                refreshSkincareData();
            } else {
                offset = 100;
                beautyImage();
            }
        });
        // queryBeauty notifies mAdapter, so it must run after mAdapter is created.
        queryBeauty();
        bgList.addAll(papersBgColorList);
        bgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_background, bgList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                View circleView = helper.getView(R.id.circle_view);
                ShapeDrawable bgShape = new ShapeDrawable(new RoundRectShape(radii, null, null));
                bgShape.getPaint().setColor(Color.parseColor(item));

                // A black entry is drawn as a 1px light-gray outline instead of a filled swatch.
                if (Color.parseColor(item) == Color.BLACK) {
                    bgShape.getPaint().setStyle(Paint.Style.STROKE);
                    bgShape.getPaint().setStrokeWidth(1);
                    bgShape.getPaint().setColor(Color.LTGRAY);
                } else {
                    bgShape.getPaint().setStyle(Paint.Style.FILL);
                }
                circleView.setBackground(bgShape);

                // The selected swatch shows a check icon tinted black on white and white on every
                // other colour.
                if (bgIndex == getItemPosition(item)) {
                    Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_color_selection);
                    helper.setGone(R.id.select_iv, false);
                    if (Color.parseColor(item) == Color.WHITE) {
                        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        helper.setImageDrawable(R.id.select_iv, drawable);
                    } else {
                        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        helper.setImageDrawable(R.id.select_iv, drawable);
                    }
                    helper.setImageDrawable(R.id.select_iv, drawable);
                } else {
                    helper.setGone(R.id.select_iv, true);
                }
            }
        };
        binding.layoutBackground.recyclerBackground.setAdapter(bgAdapter);
        // Tints the container at once so the new colour shows before beautyImage returns a result
        // rendered with it.
        bgAdapter.setOnItemClickListener((adapter, view, position) -> {
            bgIndex = position;
            addBackgroundToBitmap(bgList.get(position));
            beautyImage();
            bgAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void doListener() {
        binding.tvBeauty.setOnClickListener(this);
        binding.tvBackground.setOnClickListener(this);
        binding.tvSkincare.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        binding.layoutSkincare.tvGrinding.setOnClickListener(this);
        binding.layoutSkincare.tvWhitening.setOnClickListener(this);
        binding.layoutSkincare.tvRedLips.setOnClickListener(this);
        // Press shows the baseline and release shows the current result. Returning true consumes
        // the DOWN event so the UP event is also delivered.
        binding.imageSeeNormal.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showImg(tempPicPath);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                showImg(picPath);
            }
            return true;
        });
        binding.layoutSkincare.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag; the value is stored and sent when the touch
                // ends.
                binding.layoutSkincare.tvProgress.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the released progress into the field chosen by progressTypeIndex, then
                // makes one request per drag.
                int progress = seekBar.getProgress();
                switch (progressTypeIndex) {
                    case 0:
                        offset = progress;
                        break;
                    case 1:
                        buffing = progress;
                        break;
                    case 2:
                        thinFace = progress;
                        break;
                    case 3:
                        whitening = progress;
                        break;
                    case 4:
                        redLips = progress;
                        break;
                }
                beautyImage();
            }
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        // The three tabs are exclusive: each one selects itself, deselects the others and shows
        // only its own layout.
        if (v == binding.tvBeauty) {
            binding.tvBeauty.setSelected(true);
            binding.tvBackground.setSelected(false);
            binding.tvSkincare.setSelected(false);
            ViewUtils.hideMoveView(binding.backgroundLayout);
            ViewUtils.hideMoveView(binding.skincareLayout);
            ViewUtils.showMoveView(binding.beautyLayout);
        }

        if (v == binding.tvBackground) {
            binding.tvBeauty.setSelected(false);
            binding.tvBackground.setSelected(true);
            binding.tvSkincare.setSelected(false);
            ViewUtils.hideMoveView(binding.beautyLayout);
            ViewUtils.hideMoveView(binding.skincareLayout);
            ViewUtils.showMoveView(binding.backgroundLayout);
        }

        if (v == binding.tvSkincare) {
            binding.tvBeauty.setSelected(false);
            binding.tvBackground.setSelected(false);
            binding.tvSkincare.setSelected(true);
            ViewUtils.hideMoveView(binding.beautyLayout);
            ViewUtils.hideMoveView(binding.backgroundLayout);
            ViewUtils.showMoveView(binding.skincareLayout);
            // Opening the skincare tab always starts on buffing and loads its stored value into
            // the seek bar.
            progressTypeIndex = 1;
            refreshSkincareData();
        }

        if (v == binding.layoutSkincare.tvGrinding) {
            progressTypeIndex = 1;
            refreshSkincareData();
        }

        if (v == binding.layoutSkincare.tvWhitening) {
            progressTypeIndex = 3;
            refreshSkincareData();
        }

        if (v == binding.layoutSkincare.tvRedLips) {
            progressTypeIndex = 4;
            refreshSkincareData();
        }

        // Login is checked first and VIP second; each gate returns before any bitmap work.
        if (v == binding.btnSure) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }

            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }

            // The export puts the chosen colour behind the current result and scales it to the
            // exact pixelWidth × pixelHeight. It is then saved off the main thread, and the share
            // flow opens with the saved path.
            Bitmap backgroundColor = ImageUtils.getBitmap(picPath);
            Bitmap bgBitmap = PicEditUtil.addBackgroundToBitmap(backgroundColor, Color.parseColor(bgList.get(bgIndex)));
            Bitmap resize = PicEditUtil.resizeBitmap(
                    bgBitmap, bigBinder.getDtoitem().pixelWidth, bigBinder.getDtoitem().pixelHeight);
            compositeDisposable.add(PicEditUtil.saveTempBitmapObservable(resize)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(path -> {
                        picPath = path;
                        showPop();
                    }, throwable -> showToast("导出失败")));
        }
    }

    /**
     * Shares a single PNG whose name starts with the title. Each callback puts its disposables
     * into compositeDisposable and hides the loading dialog shown by shareStart.
     */
    private void showPop() {
        List<String> list = new ArrayList<>();
        list.add(picPath);
        new ShareHelper
                .Builder(this)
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
                        compositeDisposable.addAll(d);
                        hideLoading();
                        showToast("分享失败");
                    }

                    @Override
                    public void shareComplete(Intent intent, CompositeDisposable d) {
                        compositeDisposable.addAll(d);
                        hideLoading();
                        // Only a non-null intent is started; with a null one the popup just closes
                        // its loading state.
                        if (intent != null)
                            startActivity(intent);
                    }

                    @Override
                    public void saveConfirm(String imagePath, CompositeDisposable d) {
                        compositeDisposable.addAll(d);
                        hideLoading();
                        // Both save outcomes leave this screen for the main route.
                        RouteHelper.goMain();
                    }

                    @Override
                    public void saveCancel(String imagePath, CompositeDisposable d) {
                        compositeDisposable.addAll(d);
                        hideLoading();
                        RouteHelper.goMain();
                    }
                });
    }

    /**
     * Deselects all three buttons, then selects the one matching progressTypeIndex and syncs the
     * label and bar. For indices 0 and 2 nothing is selected and the bar is left as is.
     * setProgress calls onProgressChanged but not onStopTrackingTouch, so no request is sent.
     */
    public void refreshSkincareData() {
        binding.layoutSkincare.tvGrinding.setSelected(false);
        binding.layoutSkincare.tvWhitening.setSelected(false);
        binding.layoutSkincare.tvRedLips.setSelected(false);

        switch (progressTypeIndex) {
            case 1: {
                binding.layoutSkincare.tvGrinding.setSelected(true);
                binding.layoutSkincare.tvProgress.setText(String.valueOf(buffing));
                binding.layoutSkincare.seekProgress.setProgress(buffing);
            }
            break;
            case 3: {
                binding.layoutSkincare.tvWhitening.setSelected(true);
                binding.layoutSkincare.tvProgress.setText(String.valueOf(whitening));
                binding.layoutSkincare.seekProgress.setProgress(whitening);
            }
            break;
            case 4: {
                binding.layoutSkincare.tvRedLips.setSelected(true);
                binding.layoutSkincare.tvProgress.setText(String.valueOf(redLips));
                binding.layoutSkincare.seekProgress.setProgress(redLips);
            }
            break;
        }
    }

    /**
     * Cache of the uploaded image URL; an empty string means no upload has succeeded yet, so a
     * failed upload is retried on the next call.
     */
    private String imageFileUrl = "";

    private void beautyImage() {
        showLoading("正在处理中...");
        // The upload happens at most once. Every later request refers to the image tempPicPath
        // held at that first successful call, even after tempPicPath changes.
        if (TextUtils.isEmpty(imageFileUrl)) {
            Disposable d = Observable.just(tempPicPath)
                    .flatMap(path -> PicEditUtil.getQiNiuUrl(this, this, path))
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(s -> {
                        imageFileUrl = s;
                        queryMattingSeal(imageFileUrl);
                    }, throwable -> {
                        ToastUtils.showToast("获取印章失败");
                        hideLoading();
                    });
            compositeDisposable.add(d);
        } else {
            queryMattingSeal(imageFileUrl);
        }
    }

    /**
     * Asks for the image at four times the target size, e.g. 295×413 becomes 1180×1652. redLips is
     * divided as an int, so 57 is sent as 5. Note that whitening goes before thinFace in the
     * argument order.
     */
    private void queryMattingSeal(String url) {
        RetrofitHelper
                .create(CameraApiService.class)
                .photoCardMark(bigBinder.getDtoitem().pixelWidth * 4, bigBinder.getDtoitem().pixelHeight * 4,
                        bgList.get(bgIndex), filter, offset, buffing, whitening, thinFace, redLips / 10, url)
                .enqueue(new NetWorkCallback<CameraBean>(this) {
                    @Override
                    protected void onSuccess(Call<CameraBean> call, CameraBean response) {
                        // This local picPath hides the field, which is why the field is written
                        // through IDPhotoActivity.this below.
                        final String picPath = PicEditUtil.generateTempCacheFilePath();
                        FileUtil.downloadFile(response.url, new File(picPath), new FileUtil.DownloadFileCallback() {
                            @Override
                            public void onSuccess(File file) {
                                // Display and field updates go through the UI thread.
                                UIHandler.get().runOnUiThread(() -> {
                                    // On the first response the loading dialog stays up because a
                                    // second request follows at once. That result becomes the
                                    // baseline, the layout is resized and offset is set to 100.
                                    // Later responses just hide the dialog.
                                    if (!firstRequest)
                                        hideLoading();
                                    if (firstRequest) {
                                        tempPicPath = file.getAbsolutePath();
                                        setImageContentLayoutParams();
                                        firstRequest = false;
                                        offset = 100;
                                        beautyImage();
                                    }
                                    // Both the first and later responses are shown as the current
                                    // result; after the first, the second request replaces it.
                                    IDPhotoActivity.this.picPath = file.getAbsolutePath();
                                    showImg(IDPhotoActivity.this.picPath);
                                });
                            }

                            @Override
                            public void onError(int code, String message) {
                                // A failed download hides the loading dialog and shows the
                                // callback's message; picPath stays as it was.
                                hideLoading();
                                showToast(message);
                            }
                        });


                    }

                    @Override
                    protected void onError(int code, String message) {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    /**
     * 添加背景颜色
     */
    private void addBackgroundToBitmap(String color) {
        // Only the container behind the image view is coloured; the bitmap itself gets the colour
        // only in the confirm export.
        binding.fContainer.setBackgroundColor(Color.parseColor(color));
    }


    /**
     * 获取本地图片，并显示
     */
    private void showImg(String picPath) {
        // Decodes the file on the calling thread and reapplies the current background, so every
        // display also keeps the colour in sync.
        Bitmap bitmap = ImageUtils.getBitmap(picPath);
        binding.itemImage.setImageBitmap(bitmap);
        addBackgroundToBitmap(bgList.get(bgIndex));
    }

    private void queryBeauty() {
        // The charset argument is the name "UTF-8". An empty file or an empty parsed list leaves
        // infoList and the adapter unchanged.
        String listString = ResourceUtils.readAssets2String("beauty.json", String.valueOf(StandardCharsets.UTF_8));
        if (!TextUtils.isEmpty(listString)) {
            List<EditCardMakeBean> beans = GsonUtils.fromJson(listString, GsonUtils.getListType(EditCardMakeBean.class));
            if (!beans.isEmpty()) {
                infoList.clear();
                infoList.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showErrorDialog(String tips) {
        // finish is one of the two actions passed and the other is empty, so only one choice
        // closes the screen.
        ViewUtils.showPopup(this, false)
                .asConfirm("识别错误", tips, "取消", "重新拍摄", this::finish, () -> {
                }, true, com.model.common.R.layout.dialog_center_confirm)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Only the confirm action calls super.onBackPressed; otherwise the screen stays open.
        ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> {
            super.onBackPressed();
        }).show();
    }
}
