/*
 * Runs a CameraX capture screen whose controls, overlay and next screen depend on the bid and
 * request code in the injected BigBinder. doInit picks a mode-specific overlay, sets control
 * visibility and starts the camera provider; onResume repeats the layout and camera setup and,
 * unless the gallery was opened since the last hand-off, empties the collected path list. Images
 * come from the shutter (optionally after a countdown) or the gallery picker. Each capture is
 * written to a temp PNG, compressed, split into two halves for bid 20 in double-page mode, and
 * appended to picPath. goEdit then returns the paths to the caller, opens a screen chosen by bid,
 * or waits for more images until the binder's minimum or maximum count is reached.
 */
package com.model.camera.activity.take;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.util.concurrent.ListenableFuture;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.camera.R;
import com.model.camera.databinding.ActivityTakeBinding;
import com.model.camera.databinding.LayoutBooksBinding;
import com.model.camera.databinding.LayoutIdPhotoBinding;
import com.model.camera.dialog.PopTakeHd;
import com.model.camera.dialog.PopupChooseTranslate;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.CardSizeBean;
import com.model.camera.entity.ChooseTranslateBean;
import com.model.camera.entity.ToolBody;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.ui.activity.edit.EditActivity;
import com.model.camera.ui.activity.edit.Picture2WordActivity;
import com.model.camera.util.CameraUtils;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.weiget.CameraFocusView;
import com.model.camera.weiget.RecordCountDownView;
import com.model.common.BaseAppActivity;
import com.model.common.utils.common.CheckPermissions;
import com.model.util.GlideUtils;
import com.model.util.PictureUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

@Route(path = "/camera/TakePicActivity")
public class TakePicActivity extends BaseAppActivity<ActivityTakeBinding> implements CameraFocusView.OnCameraPreViewListener {

    /**
     * Static, so the value is shared by all instances for the life of the process rather than
     * reset per launch. True means single-page mode: the gallery picker is capped at one image
     * (except for bid 2), and each new image goes straight to goEdit instead of waiting for more.
     */
    public static boolean isTakeOne = true;
    /**
     * doInit finishes the activity when this is still null, because every later step reads it.
     */
    @Autowired(name = "bigBinder")
    public BigBinder bigBinder;

    /**
     * Replaced on every initCamera call, which happens in doInit and again in each onResume; its
     * listener fetches the provider and binds the preview.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Together with cameraControl, this stays null until bindPreview binds successfully; the
     * torch, focus and zoom handlers check both before use.
     */
    private Camera mCamera;

    /**
     * Rebuilt on every bindPreview; takePicture does nothing while it is null.
     */
    private ImageCapture imageCapture;
    private ProcessCameraProvider cameraProvider;
    private CameraControl cameraControl;

    /**
     * Torch flag, applied to the camera on bind and on resume. It is forced to false whenever the
     * front lens is selected, because the torch switch only acts on the back lens.
     */
    private boolean isOpenLight = false;

    /**
     * When true, the shutter starts the countdown view and the capture happens in its end callback
     * instead of immediately.
     */
    private boolean isDelayed = false;
    /**
     * Keeps the shutter from registering the countdown listener a second time on later delayed
     * shots.
     */
    private boolean isCountDownListenerAdded = false;
    /**
     * Only created for bid 22; it lists sizeTakes and highlights the row at
     * idPhotoCurrentPosition.
     */
    private BaseQuickAdapter<CardSizeBean.DetailDTO, BaseViewHolder> idPhotoAdapter;
    private final List<CardSizeBean.DetailDTO> sizeTakes = new ArrayList<>();
    /**
     * Index of the highlighted size row; the adapter compares it with each item's position when
     * binding rows, so notifyDataSetChanged is needed to move the highlight.
     */
    private int idPhotoCurrentPosition = 0;

    /**
     * Book overlay mode for bid 20: true makes takePicture split each capture into a top half and
     * a bottom half.
     */
    private boolean isDoubleIv = true;
    /**
     * Only decides which of the two page icons sits on which side of the book overlay; it is not
     * read during capture.
     */
    private boolean switchIv = true;

    /**
     * Target language passed on to the next screen as toType; bid 18 starts preset to "en", and
     * the translate popup replaces it.
     */
    ChooseTranslateBean translateBean;
    /**
     * Selected size, set by setPhotoSize or by the size chooser's result, and forwarded through
     * setDtoitem in goEdit.
     */
    CardSizeBean.DetailDTO dtoitem;

    /**
     * Set when the thumbnail is tapped so goEdit may proceed before the maximum count is reached;
     * goEdit resets it once it has run with a non-empty list.
     */
    private boolean showSave = false;
    /**
     * These two flags are only mirrored into views by refreshSettings: the settings panel and the
     * grid-line overlay.
     */
    private boolean isSettingsLayout = false;
    private boolean isShowLine = false;

    /**
     * "real" makes both pickers return the whole path list to the caller with RESULT_OK instead of
     * calling goEdit; null or any other value leads to goEdit in single-page mode.
     */
    private String realTake;
    /**
     * Read by bindPreview; changing it has no effect until the next bind.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Only inflated for bid 22; setPhotoSize and the 4099 result branch dereference it.
     */
    LayoutIdPhotoBinding idPhotoBinding;

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Sets up the screen once per creation: it stops if the binder is missing, then applies
     * bid-specific state before the shared layout and camera setup.
     */
    @Override
    protected void doInit() {
        if (bigBinder == null) {
            showToast("获取信息失败");
            finish();
            return;
        }
        binding.idToolBodyName.setText(bigBinder.getTitle());

        // Starts from the back lens; only bid 22 overrides it, before initCamera reads it.
        lensFacing = CameraSelector.LENS_FACING_BACK;

        // Only bids 2, 18, 20 and 22 get extra setup here; all other bids rely on showLayout
        // alone.
        if (bigBinder.getBid() == 2) {
            initIdCard(false);
        } else if (bigBinder.getBid() == 18) {
            translateBean = new ChooseTranslateBean();
            translateBean.name = "英语";
            translateBean.type = "en";
        } else if (bigBinder.getBid() == 20) {
            initBookLayout();
        } else if (bigBinder.getBid() == 22) {
            // Bid 22 uses the front lens, so the torch flag is cleared to match the torch switch's
            // back-lens-only rule.
            lensFacing = CameraSelector.LENS_FACING_FRONT;
            isOpenLight = false;
            initIDPhoto();
        }
        // showLayout must run before initCamera so the controls are set while the provider is
        // still loading asynchronously.
        showLayout();
        initCamera();


        // realTake is only read here, after the first showLayout, so that call sees it as null;
        // the showLayout call in onResume sees the extra's value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            realTake = extras.getString("realTake");
        }

    }

    /**
     * Makes both pickers visible first, then hides controls per bid; bids with no branch keep the
     * defaults. Only choosePic and choosePdf are reset to visible, so the other controls are never
     * shown again once hidden, and refreshTakePicShow, which runs after this in onResume, can hide
     * choosePic again when images exist.
     */
    @SuppressLint("SetTextI18n")
    private void showLayout() {
        binding.choosePic.setVisibility(View.VISIBLE);
        binding.choosePdf.setVisibility(View.VISIBLE);

        // This check stands apart from the else-if chain below, so bids 1 and 19 get only this
        // handling. The top page selector is hidden when the caller wants paths returned directly.
        if (bigBinder.getBid() == 1 || bigBinder.getBid() == 19) {
            // 隐藏选择PDF
            binding.choosePdf.setVisibility(View.INVISIBLE);
            if (realTake != null && realTake.equals("real")) {
                binding.topRg.setVisibility(View.GONE);
            } else {
                binding.topRg.setVisibility(View.VISIBLE);
            }
        }
        if (bigBinder.getBid() == 2) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);

        } else if (bigBinder.getBid() == 3) {
            if (realTake != null && realTake.equals("real")) {
                binding.topRg.setVisibility(View.GONE);
            } else {
                binding.topRg.setVisibility(View.VISIBLE);
            }
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 4) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
            binding.imageHd.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 5) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageHd.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 6) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 8) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 7 || bigBinder.getBid() == 9) {
            if (realTake != null && realTake.equals("real")) {
                binding.topRg.setVisibility(View.GONE);
            } else {
                binding.topRg.setVisibility(View.VISIBLE);
            }
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 18) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageHd.setVisibility(View.GONE);
            binding.imageDelayed.setVisibility(View.GONE);
            binding.layoutTranslate.setVisibility(View.VISIBLE);
        } else if (bigBinder.getBid() == 20) {
            binding.imageDelayed.setVisibility(View.GONE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.choosePic.setVisibility(View.INVISIBLE);
            binding.choosePdf.setVisibility(View.INVISIBLE);

        } else if (bigBinder.getBid() == 21) {
            binding.imageDelayed.setVisibility(View.GONE);
            binding.turnCamera.setVisibility(View.GONE);
            binding.imageHd.setVisibility(View.GONE);
            binding.choosePdf.setVisibility(View.INVISIBLE);

        } else if (bigBinder.getBid() == 22) {
            binding.choosePic.setVisibility(View.INVISIBLE);
            binding.choosePdf.setVisibility(View.INVISIBLE);
            binding.imageHd.setVisibility(View.GONE);
        }

        // Applied after the bid rules, so request code 4100 hides the PDF picker for any bid.
        if (bigBinder.getRequestCode() == 4100) {
            binding.choosePdf.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the container content with the size panel for bid 22 and preselects the first size.
     */
    private void initIDPhoto() {
        binding.fContainer.removeAllViews();
        idPhotoBinding = LayoutIdPhotoBinding.inflate(getLayoutInflater());

        // Clearing first keeps the list from gaining duplicates if this runs again.
        sizeTakes.clear();
        sizeTakes.addAll(CardSizeBean.getTakes());
        CardSizeBean.DetailDTO dto = new CardSizeBean.DetailDTO();
        dto.name = "各类证件";
        sizeTakes.add(dto);

        // The list holds the sizes from CardSizeBean.getTakes plus a trailing "各类证件" entry that
        // opens the size chooser instead of selecting a size.
        idPhotoAdapter = new BaseQuickAdapter<CardSizeBean.DetailDTO, BaseViewHolder>(R.layout.item_id_photo, sizeTakes) {
            @Override
            protected void convert(BaseViewHolder holder, CardSizeBean.DetailDTO item) {
                if (idPhotoCurrentPosition == getItemPosition(item)) {
                    holder.setBackgroundResource(R.id.item_root, R.drawable.bg_item_id_photo_true);
                } else {
                    holder.setBackgroundResource(R.id.item_root, R.drawable.bg_item_id_photo_false);
                }
                holder.setText(R.id.item_name, item.name);
            }
        };
        // The position is stored before branching, so the clicked row becomes current even when it
        // opens ChooseCardSizeActivity; that chooser uses request code 4099, handled in
        // onActivityResult.
        idPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            CardSizeBean.DetailDTO bean = (CardSizeBean.DetailDTO) adapter.getItem(position);
            idPhotoCurrentPosition = position;
            if (bean.name.equals("各类证件")) {
                ARouter.getInstance().build("/camera/ChooseCardSizeActivity").navigation(TakePicActivity.this, 4099);
            } else {
                setPhotoSize(bean);
            }
        });
        // Swaps the size panel in the container for a centered guide image; the 4099 result
        // triggers it through performClick.
        idPhotoBinding.idMakeNow.setOnClickListener(v -> {
            ImageView backIdPhoto = new ImageView(mContext);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            backIdPhoto.setLayoutParams(lp);
            backIdPhoto.setBackgroundResource(R.drawable.ic_user_guide);

            binding.fContainer.removeAllViews();
            binding.fContainer.addView(backIdPhoto);
        });
        idPhotoBinding.idPhotoRv.setAdapter(idPhotoAdapter);

        // Index 0 always exists: if getTakes returns nothing, it is the "各类证件" entry added above.
        CardSizeBean.DetailDTO bean = sizeTakes.get(0);
        idPhotoCurrentPosition = 0;
        setPhotoSize(bean);

        // The container is made visible before the panel is added, because initIdCard may have
        // hidden it.
        binding.fContainer.setVisibility(View.VISIBLE);
        binding.fContainer.addView(idPhotoBinding.getRoot());
    }

    /**
     * Only a RESULT_OK for request 4099 is handled. It reads Bundle "resultKey", then Parcelable
     * "bigBinder", then its dtoitem, and stops silently at the first null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 4099) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultKey");
                    if (bundle != null) {
                        BigBinder binders = bundle.getParcelable("bigBinder");
                        if (binders != null) {
                            CardSizeBean.DetailDTO dtoitem = binders.getDtoitem();
                            if (dtoitem != null) {
                                this.dtoitem = dtoitem;
                                // Simulates a tap so the size panel is replaced by the guide
                                // image, as a manual tap would do.
                                idPhotoBinding.idMakeNow.performClick();
                            }
                        }
                    }
                }

            }
        }
    }

    //  添加设置 证件照大小
    @SuppressLint("SetTextI18n")
    private void setPhotoSize(CardSizeBean.DetailDTO bean) {
        // Stores the size for goEdit and fills the labels. For example, a name "A" with pixels 300
        // and 400 gives the tip "A/300*400px". The adapter refresh moves the highlight to
        // idPhotoCurrentPosition.
        dtoitem = bean;
        idPhotoBinding.tipTv.setText(bean.name + "/" + bean.pixelWidth + "*" + bean.pixelHeight + "px");
        idPhotoBinding.sizeWidth.setText(bean.sizeWidth + "mm");
        idPhotoBinding.sizeHeight.setText(bean.sizeHeight + "mm");
        idPhotoAdapter.notifyDataSetChanged();
    }

    // 设置证件 证件样式
    @SuppressLint("SetTextI18n")
    private void initIdCard(boolean back) {

        // Clears the container first, so a missing entry or image leaves no overlay. When no
        // secondary entry matches the bid and sid, tipTv keeps its previous state.
        binding.fContainer.removeAllViews();
        ToolBody.SecondaryListBean bean = ToolBody.getSecondaryListBeanByID(bigBinder.getBid(), bigBinder.getSid());
        if (bean != null) {
            String tipTv = bean.getTipTv();
            String ImgUrl = bean.getTipImg();
            // For entry 21 the back side replaces both the tip text and the drawable name; any
            // other entry shows the same tip for both sides.
            if (bean.getId() == 21) {
                if (back) {
                    tipTv = "身份证国徽像";
                    ImgUrl = "ic_documents_idcard_false";
                }
            }
            if (!TextUtils.isEmpty(tipTv)) {
                binding.tipTv.setVisibility(View.VISIBLE);
                binding.tipTv.setText(tipTv);
            } else {
                binding.tipTv.setVisibility(View.GONE);
            }
            // getDrawableIdByName yields 0 when no drawable has that name, and then the container
            // is hidden instead of showing an empty image.
            int imgid = ResourceUtils.getDrawableIdByName(ImgUrl);
            if (imgid != 0) {
                binding.fContainer.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // sid 23 gets 15dp side margins and no vertical margin; every other sid gets 55dp
                // on the sides and top and 95dp at the bottom.
                if (bigBinder.getSid() == 23) {
                    params.setMargins(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(0));
                } else {
                    params.setMargins(ConvertUtils.dp2px(55), ConvertUtils.dp2px(55), ConvertUtils.dp2px(55), ConvertUtils.dp2px(95));
                }
                imageView.setLayoutParams(params);
                GlideUtils.showImg(imageView, imgid);
                binding.fContainer.addView(imageView);

            } else {
                binding.fContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates a fresh book overlay for bid 20. Double-page is preselected to match isDoubleIv's
     * initial true, and the radio buttons here only change isDoubleIv, not isTakeOne.
     */
    private void initBookLayout() {
        binding.fContainer.removeAllViews();
        LayoutBooksBinding layoutBooksBinding = LayoutBooksBinding.inflate(getLayoutInflater());
        binding.fContainer.setVisibility(View.VISIBLE);
        binding.fContainer.addView(layoutBooksBinding.getRoot());
        layoutBooksBinding.topRbDoublePage.setChecked(true);
        layoutBooksBinding.doubleCl.setVisibility(View.VISIBLE);

        // The overlay's own focus view also reports to this activity, so previewFocus and zoom
        // receive its events as well.
        layoutBooksBinding.cameraFocus.setOnCameraPreViewListener(this);
        layoutBooksBinding.topRbDoublePage.setOnClickListener(v -> {
            layoutBooksBinding.doubleCl.setVisibility(View.VISIBLE);
            isDoubleIv = true;
        });

        layoutBooksBinding.topRbSinglePage.setOnClickListener(v -> {
            layoutBooksBinding.doubleCl.setVisibility(View.GONE);
            isDoubleIv = false;
        });
        layoutBooksBinding.switchIv.setOnClickListener(v -> {
            switchIv = !switchIv;
            if (switchIv) {
                layoutBooksBinding.iva.setBackgroundResource(R.drawable.icon_book_a);
                layoutBooksBinding.ivb.setBackgroundResource(R.drawable.icon_book_b);
            } else {
                layoutBooksBinding.iva.setBackgroundResource(R.drawable.icon_book_b);
                layoutBooksBinding.ivb.setBackgroundResource(R.drawable.icon_book_a);
            }
        });
    }

    /**
     * Views registered with this are told apart by reference in onWidgetClick; the top page radio
     * buttons instead set isTakeOne directly.
     */
    @Override
    protected void doListener() {
        binding.cameraFocus.setOnCameraPreViewListener(this);
        binding.choosePic.setOnClickListener(this);
        binding.choosePdf.setOnClickListener(this);
        binding.takePicture.setOnClickListener(this);
        binding.imageDelayed.setOnClickListener(this);
        binding.turnCamera.setOnClickListener(this);
        binding.imageSetting.setOnClickListener(this);
        binding.layoutSetting.layoutLight.setOnClickListener(this);
        binding.layoutSetting.layoutLine.setOnClickListener(this);
        binding.layoutTranslate.setOnClickListener(this);
        binding.showPicCl.setOnClickListener(this);
        binding.imageHd.setOnClickListener(this);
        binding.fContainer.setOnClickListener(this);
        // 选择页数 单页 双页
        binding.topRbSinglePage.setOnClickListener(v -> isTakeOne = true);

        binding.topRbDoublePage.setOnClickListener(v -> isTakeOne = false);


    }


    @Override
    protected void onWidgetClick(View view) {

        // isPicPathClear is cleared so the onResume that follows the picker keeps the paths
        // already collected.
        if (view == binding.choosePic) { // 打开图库
            if (CheckPermissions.INSTANCE.checkPicture(mContext, view)) {
                isPicPathClear = false;
                LogUtils.e("TakePicActivity.onWidgetClick: picPath.size()>>>" + picPath.size());
                LogUtils.e("TakePicActivity.onWidgetClick: bigBinder.getMaxNumber()>>>" + bigBinder.getMaxNumber());
                // Remaining allowance: with a maximum of 9 and 3 paths, this gives 6. Single-page
                // mode lowers it to 1 unless the bid is 2.
                int maxNumber = bigBinder.getMaxNumber() - picPath.size();
                // In single page mode the picker allows one image, except for bid 2, which keeps
                // the images still missing.
                if (isTakeOne) { // 单页
                    if (bigBinder.getBid() != 2) {
                        maxNumber = 1;
                    }
                }

                // Guards against a zero or negative allowance. The minimum passed to the picker is
                // capped at the allowance, so a minimum of 2 with an allowance of 1 becomes 1.
                if (picPath.size() < bigBinder.getMaxNumber()) {
                    PictureUtils.chooseSingleCropPic(mContext, maxNumber, Math.min(bigBinder.getMinNumber(), maxNumber), new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (null != result && !result.isEmpty()) {
                                for (LocalMedia media : result) {
                                    // Uses the compressed file when the picker produced one,
                                    // otherwise the original path.
                                    String compressPath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                                    picPath.add(compressPath);
                                }

                                // The thumbnail is refreshed before routing. "real" returns the
                                // whole list, while double-page mode only collects and waits for a
                                // thumbnail tap.
                                refreshTakePicShow();
                                if (realTake != null) {
                                    if (realTake.equals("real")) { //直接返回
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        // The cast holds because picPath is created as an
                                        // ArrayList.
                                        bundle.putStringArrayList("addPicture", (ArrayList<String>) picPath);
                                        intent.putExtra("addBundle", bundle);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        if (isTakeOne) {
                                            goEdit();
                                        }
                                    }
                                } else {
                                    if (isTakeOne) {
                                        goEdit();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }

        }
        // Offered only while below the maximum; the PDF screen receives a binder built by
        // creatorBigBinder from the current one.
        if (view == binding.choosePdf) { //从PDF选取
            if (picPath.size() < bigBinder.getMaxNumber()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", BigBinder.creatorBigBinder(bigBinder));
                go("/camera/ChoosePDFActivity", bundle);
            }
        }

        // The popup's callback updates both translateBean and the label.
        if (view == binding.layoutTranslate) {//选择翻译语种
            ViewUtils.showPopup(this, true).asCustom(new PopupChooseTranslate(this,
                    bean -> {
                        translateBean = bean;
                        binding.translateTo.setText(bean.name);
                    })).show();
        }

        if (view == binding.takePicture) {
            // 判断 是否添加到最大数量
            if (picPath.size() < bigBinder.getMaxNumber()) {
                // Disabled to block repeated taps until a capture finishes; the save and error
                // callbacks in takePicture make it clickable again.
                binding.takePicture.setClickable(false);
                if (isDelayed) {
                    // The countdown view keeps its listener between shots, so it is added only on
                    // the first delayed capture.
                    if (!isCountDownListenerAdded) {
                        isCountDownListenerAdded = true;
                        binding.recordCount.addOnCountDownListener(new RecordCountDownView.OnCountDownListener() {
                            @Override
                            public void onCountDownEnd() {
                                takePicture();
                                binding.recordCount.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCountDownCancel() {

                            }
                        });
                    }
                    binding.recordCount.setVisibility(View.VISIBLE);
                    binding.recordCount.start();
                } else {
                    takePicture();
                }

            }
        }

        if (view == binding.imageDelayed) {
            // Only the flag and the icon change; the next shutter tap reads the flag.
            isDelayed = !isDelayed;
            if (isDelayed) {
                binding.imageDelayed.setImageResource(R.drawable.ic_timer_true);
            } else {
                binding.imageDelayed.setImageResource(R.drawable.ic_timer);
            }

        }
        if (view == binding.turnCamera) {
            if (lensFacing == CameraSelector.LENS_FACING_BACK) { // 切换为前置摄像头
                // The front lens clears the torch flag so the switch shows off after
                // refreshSettings.
                lensFacing = CameraSelector.LENS_FACING_FRONT;
                isOpenLight = false;
            } else {
                lensFacing = CameraSelector.LENS_FACING_BACK;
            }
            // Rebinding is needed because lensFacing is only read when use cases are bound.
            bindPreview();
            refreshSettings();
        }
        if (view == binding.imageSetting) {
            isSettingsLayout = !isSettingsLayout;
            refreshSettings();
        }
        // The popup is anchored under the title bar with no dimmed background.
        if (view == binding.imageHd) {
            ViewUtils.showPopup(this, true).atView(binding.idTitleBar).shadowBgColor(0).asCustom(new PopTakeHd(this)).show();
        }
        if (view == binding.layoutSetting.layoutLine) {
            isShowLine = !isShowLine;
            refreshSettings();

        }

        if (view == binding.layoutSetting.layoutLight) {
            // Ignored until bindPreview has produced a camera.
            if (mCamera == null || cameraControl == null) return;

            // Front-lens taps do nothing, so the flag never turns on for the front camera.
            if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                cameraControl.enableTorch(!isOpenLight);
                isOpenLight = !isOpenLight;
                refreshSettings();
            }
        }

        if (view == binding.showPicCl) {
            // Lets goEdit continue even though the maximum count has not been reached.
            showSave = true;

            if (realTake != null) {
                if (realTake.equals("real")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("addPicture", (ArrayList<String>) picPath);
                    intent.putExtra("addBundle", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    goEdit();
                }
            } else {
                goEdit();
            }
        }

    }


    /**
     * Only mirrors the three flags into views; it never changes the camera, so the torch must be
     * switched separately.
     */
    private void refreshSettings() {
        if (isOpenLight) {
            binding.layoutSetting.imageLight.setImageResource(R.drawable.switch_on);
        } else {
            binding.layoutSetting.imageLight.setImageResource(R.drawable.switch_off);
        }

        if (isShowLine) {
            binding.cardLine.setVisibility(View.VISIBLE);
            binding.layoutSetting.imageLine.setImageResource(R.drawable.switch_on);
        } else {
            binding.cardLine.setVisibility(View.GONE);
            binding.layoutSetting.imageLine.setImageResource(R.drawable.switch_off);
        }

        if (isSettingsLayout) {
            binding.layoutSettingStatus.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSettingStatus.setVisibility(View.GONE);
        }
    }

    private void initCamera() {
        // The listener runs on the main executor, so bindPreview may touch views and bind to this
        // lifecycle from there. A failed or interrupted future is rethrown as a RuntimeException.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                if (cameraProviderFuture != null) {
                    cameraProvider = cameraProviderFuture.get();
                    bindPreview();
                }
            } catch (ExecutionException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint("RestrictedApi")
    private void bindPreview() {
        // Returns until the provider is available. unbindAll drops the previous use cases so a
        // rebind with a new lens starts clean.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        } else {
            return;
        }
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector;
        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        PreviewView previewView = binding.previewView;
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Maximize-quality mode favors image quality over capture latency.
        imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build();

        // 将所选相机和任何用例连接到生命周期所有者
        try {
            // The use cases are tied to this activity's lifecycle, so CameraX starts and stops
            // them with it.
            mCamera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        } catch (IllegalArgumentException e) { // no camera with this lens: the album path still works
            showToast(e.getMessage());
            return;
        }
        // A new binding starts with the torch off, so the flag is applied again here.
        cameraControl = mCamera.getCameraControl();
        if (isOpenLight) {
            cameraControl.enableTorch(true);
        }
        // Runs an initial focus with the preview's current width and height passed as the point
        // arguments.
        CameraUtils.focusing(mCamera, cameraControl, previewView, previewView.getWidth(), previewView.getHeight(), true);
    }

    private void takePicture() {

        // Without a bound capture use case, no loading dialog appears and nothing is captured.
        if (imageCapture != null) {
            showLoading("拍摄中...");
            // The file name comes from createTempUniqueFileName with the PNG extension, and the
            // file is placed under the temp cache directory.
            String path = FileUtil.getTempCacheFile().getAbsolutePath();
            String takeFilePath = FileUtil.createTempUniqueFileName(FileType.PNG.getExtension());

            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions
                    .Builder(new File(path, takeFilePath))
                    .setMetadata(metadata)
                    .build();

            imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            // When no URI is reported, nothing further happens in this callback.
                            Uri outputUri = outputFileResults.getSavedUri();
                            //  获取uri，得到对应File对象
                            if (null != outputUri) {
                                // When uri2File cannot resolve the URI, its string form is used as
                                // a path.
                                File resultFile = UriUtils.uri2File(outputUri);
                                if (null == resultFile) {
                                    resultFile = new File(outputUri.toString());
                                }
                                // The chain compresses the file, then maps the result to a list of
                                // one or two paths. It is kept in compositeDisposable.
                                compositeDisposable.add(PicEditUtil.compressImage(mContext, resultFile.getAbsolutePath())
                                        // 调度器切换
                                        .compose(PicEditUtil.applySchedulers())
                                        .flatMap(resultPath -> {
                                            // Only bid 20 in double-page mode splits. The cut is
                                            // at height / 2: a 3000-row image gives rows 0–1499
                                            // and 1500–2999, while a 3001-row image gives two
                                            // 1500-row halves and leaves out the last row.
                                            if (bigBinder.getBid() == 20) {
                                                if (isDoubleIv) { // 双页拆分
                                                    Bitmap resultBitmap = ImageUtils.getBitmap(resultPath);
                                                    int width = resultBitmap.getWidth();
                                                    int height = resultBitmap.getHeight();
                                                    Bitmap bitmapA = Bitmap.createBitmap(resultBitmap, 0, 0, width, height / 2);
                                                    Bitmap bitmapB = Bitmap.createBitmap(resultBitmap, 0, height / 2, width, height / 2);
                                                    // zip waits for both saves and keeps the order top
                                                    // half, then bottom half.
                                                    return Observable.zip(PicEditUtil.saveTempBitmapObservable(bitmapA),
                                                            PicEditUtil.saveTempBitmapObservable(bitmapB),
                                                            (pathA, pathB) -> {
                                                                List<String> strings = new ArrayList<>();
                                                                strings.add(pathA);
                                                                strings.add(pathB);
                                                                return strings;
                                                            });
                                                }
                                            }
                                            return Observable.just(Collections.singletonList(resultPath));
                                        })
                                        // 调度器切换
                                        .compose(PicEditUtil.applySchedulers())
                                        .subscribe(strings -> {
                                            // Paths are appended, so double-page shots add two
                                            // entries and count twice toward the maximum.
                                            picPath.addAll(strings);
                                            // binding is checked because the result may arrive
                                            // after the views are gone.
                                            if (binding != null) {
                                                binding.takePicture.setClickable(true);
                                                refreshTakePicShow();
                                            }
                                            // The routing is the same as for gallery results.
                                            if (realTake != null) {
                                                if (realTake.equals("real")) { //直接返回
                                                    Intent intent = new Intent();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putStringArrayList("addPicture", (ArrayList<String>) picPath);
                                                    intent.putExtra("addBundle", bundle);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                } else {
                                                    if (isTakeOne) {
                                                        goEdit();
                                                    }

                                                }
                                            } else {
                                                if (isTakeOne) {
                                                    goEdit();
                                                }

                                            }

                                            hideLoading();
                                        }, throwable -> {
                                            // Failures re-enable the shutter, show a toast and log
                                            // the cause.
                                            if (binding != null) binding.takePicture.setClickable(true);
                                            showToast("拍摄失败");
                                            hideLoading();
                                            Log.e(TAG, "TakePicActivity.accept: 拍摄失败>>>" + throwable.toString());
                                        }));

                            }

                        }

                        @Override
                        public void onError(@NonNull ImageCaptureException error) {
                            // A failed capture only hides the loading dialog and re-enables the
                            // shutter; no message is shown.
                            hideLoading();
                            if (binding != null) binding.takePicture.setClickable(true);
                        }
                    });

        }
    }


    /**
     * Shows the newest path as a rounded thumbnail with the total count. While images exist the
     * gallery button is hidden; it is not restored here, but the next showLayout call restores it.
     */
    private void refreshTakePicShow() {
        if (picPath != null && !picPath.isEmpty()) {
            binding.showPicCl.setVisibility(View.VISIBLE);
            binding.choosePic.setVisibility(View.INVISIBLE);
            // 显示最新一张

            GlideUtils.roundingImg(binding.showPhotos, picPath.get(picPath.size() - 1), 10);
            binding.showNum.setText(String.valueOf(picPath.size()));
        } else {
            binding.showPicCl.setVisibility(View.GONE);
            binding.showNum.setText(String.valueOf(0));
        }
    }

    /**
     * For request code 4100 the caller receives RESULT_CANCELED and the screen closes; in other
     * modes the outcome depends on the base class.
     */
    @Override
    public void onLeftClick(TitleBar titleBar) {
        super.onLeftClick(titleBar);
        if (bigBinder.getRequestCode() == 4100) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Starts true so the first onResume begins with an empty list. It is false while a gallery
     * pick is in progress, and goEdit sets it true again once the minimum count is met, so the
     * resume after leaving for the next screen clears the list.
     */
    private boolean isPicPathClear = true;

    // 判断 跳转到哪一页
    private void goEdit() {

        // Below the minimum count nothing is forwarded. For bid 2 the overlay switches to its back
        // side: with a minimum of 2 and one image, the back prompt appears.
        if (!picPath.isEmpty()) {
            if (picPath.size() < bigBinder.getMinNumber()) {
                if (bigBinder.getBid() == 2) {
                    initIdCard(true);
                }
                return;
            }

            // Marked here so the resume that follows a hand-off starts a fresh list, even in
            // branches that do not navigate.
            isPicPathClear = true;
            // Request code 4100 is checked before any bid, so it wins. The paths are returned only
            // once the maximum is reached or the thumbnail was tapped; otherwise the screen stays
            // open.
            if (bigBinder.getRequestCode() == 4100) {
                if (picPath.size() >= bigBinder.getMaxNumber() || showSave) {
                    BigBinder binders = BigBinder.creatorBigBinder(bigBinder);

                    binders.setPathList(picPath);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bigBinder", binders);

                    Intent intent = new Intent();
                    intent.putExtra("resultKey", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (bigBinder.getBid() == 1) {
                // Bid 1 opens EditActivity as soon as the minimum is met, without waiting for the
                // maximum.
                BigBinder binders = BigBinder.creatorBigBinder(bigBinder);

                if (dtoitem != null) {
                    binders.setDtoitem(dtoitem);
                }
                if (translateBean != null) { // 选择翻译语种
                    binders.setToType(translateBean.type);
                }

                binders.setPathList(picPath);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", binders);
                go(EditActivity.class, bundle);
            } else if (bigBinder.getBid() == 3 || bigBinder.getBid() == 7 || bigBinder.getBid() == 9 || bigBinder.getBid() == 19) {
                BigBinder binders = BigBinder.creatorBigBinder(bigBinder);

                if (dtoitem != null) {
                    binders.setDtoitem(dtoitem);
                }
                if (translateBean != null) { // 选择翻译语种
                    binders.setToType(translateBean.type);
                }

                binders.setPathList(picPath);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", binders);
                go(Picture2WordActivity.class, bundle);

            } else if (picPath.size() >= bigBinder.getMaxNumber() || showSave) {
                // All other bids wait for the maximum or a thumbnail tap. With a maximum of 1,
                // each image moves on at once.
                BigBinder binders = BigBinder.creatorBigBinder(bigBinder);

                if (dtoitem != null) {
                    binders.setDtoitem(dtoitem);
                }
                if (translateBean != null) { // 选择翻译语种
                    binders.setToType(translateBean.type);
                }

                binders.setPathList(picPath);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", binders);


                // Route by bid, with "/camera/EditActivity" used for any bid not listed.
                String path = "/camera/EditActivity";
                if (bigBinder.getBid() == 2) {
                    path = "/camera/IDCardActivity";
                } else if (bigBinder.getBid() == 4 || bigBinder.getBid() == 5 || bigBinder.getBid() == 8 || bigBinder.getBid() == 18) {
                    path = "/camera/CropActivity";
                } else if (bigBinder.getBid() == 21) {
                    path = "/camera/ScanCountActivity";
                } else if (bigBinder.getBid() == 22) {
                    path = "/camera/IDPhotoActivity";
                }

                go(path, bundle);
            }


            // Cleared so a later image needs a new thumbnail tap before forwarding below the
            // maximum.
            showSave = false;
        } else {
            // With no images, bid 2 shows its back overlay.
            if (bigBinder.getBid() == 2) {
                initIdCard(true);
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The torch is re-applied only when a camera is already bound, which is not the case on
        // first start.
        if (mCamera != null && cameraControl != null) {
            cameraControl.enableTorch(isOpenLight);
            refreshSettings();
        }
        // Layout and camera setup repeat on every resume; on first start this follows doInit, so
        // initCamera runs twice and each listener rebinds.
        showLayout();
        initCamera();
        // The list is cleared unless a gallery pick is pending, so returning from the next screen
        // starts empty.
        if (isPicPathClear) {
            picPath.clear();
        }

        // This must follow showLayout, which makes choosePic visible, so an existing list can hide
        // it again.
        refreshTakePicShow();
        // Bid 2 always resumes on the front-side overlay.
        if (bigBinder.getBid() == 2) {
            initIdCard(false);
        }
    }


    /**
     * Focus taps before the first bind are ignored.
     */
    @Override
    public void previewFocus(float x, float y) {
        if (mCamera != null && cameraControl != null) {
            CameraUtils.focusing(mCamera, cameraControl, binding.previewView, x, y, true);
        }
    }

    /**
     * Zoom gestures before the first bind are ignored.
     */
    @Override
    public void zoom(boolean isZoomIn) {
        if (mCamera != null && cameraControl != null) {
            CameraUtils.previewZoom(mCamera, cameraControl, isZoomIn);
        }
    }

    /**
     * Created as an ArrayList so the ArrayList casts made when returning results hold; both the
     * gallery and the capture paths append to this list, and goEdit passes it on through
     * setPathList.
     */
    List<String> picPath = new ArrayList<>();
}
