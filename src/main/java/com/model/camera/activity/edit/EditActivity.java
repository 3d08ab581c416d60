/*
 * Shows a horizontally paged list of image paths taken from bigBinder and applies edits to the
 * page on screen. picPath holds what each page currently shows and backs the adapter. tempPicPath
 * holds a baseline path per image, which the original and press-to-compare controls restore. Each
 * helper callback and each RxJava job writes its result path back into picPath and then notifies
 * that adapter item. bigBinder's bid picks which edit buttons stay visible and whether
 * auto-correction, line drawing or handwriting removal starts at once. For bids 1 and 20, an
 * empty-string entry at the end of picPath is drawn as a "continue shooting" tile; onResume and
 * onActivityResult keep that entry in place, and queryUserVIP strips it before hand-off.
 */
package com.model.camera.activity.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.R;
import com.model.camera.databinding.ActivityEditBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.EditCropHelper;
import com.model.camera.picedit.FilterHelper;
import com.model.camera.picedit.OptimizationHelper;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.picedit.SignatureSealHelper;
import com.model.camera.picedit.WatermarkHelper;
import com.model.camera.util.PagingScrollHelper;
import com.model.common.BaseAppActivity;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.utils.common.CheckPermissions;
import com.model.mine.biz.UserBiz;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

import retrofit2.Call;

/**
 * Gets page-change callbacks from PagingScrollHelper in onPageChange, and button clicks from the
 * base class through onWidgetClick, since the activity itself is registered as each button's click
 * listener.
 */
public class EditActivity extends BaseAppActivity<ActivityEditBinding> implements PagingScrollHelper.onPageChangeListener {

    // 当前位置、适配器和分页助手
    private int currentPosition = 0;
    /**
     * Backed directly by picPath, so every set, add or remove on picPath must be followed by a
     * notify call, or the pages drift out of sync with the list.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Snaps the RecyclerView to one image per page and reports the new page index to onPageChange.
     */
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();


    // 各种编辑助手（水印、签名、裁剪、滤镜、优化）
    private WatermarkHelper watermarkHelper;
    /**
     * Like the other four helpers, it receives the binding and a path callback that is built in
     * doInit.
     */
    private SignatureSealHelper signatureSealHelper;
    private EditCropHelper editCropHelper;
    private FilterHelper filterHelper;
    private OptimizationHelper optimizationHelper;


    /**
     * Filled from the Intent extra "bigBinder" by the generated injector. doInit, initPic,
     * onResume and the adapter all dereference it without a null check.
     */
    @Autowired
    public BigBinder bigBinder;
    /**
     * Paths currently shown, one per page, including edits. For continue-shooting bids the last
     * entry is "" and stands for the add-more tile, not an image.
     */
    private final List<String> picPath = new ArrayList<>();
    /**
     * Baseline path for each image, index-aligned with picPath. It never holds the "" tile entry,
     * so on the tile's index isIndexValid fails for this list and the restore actions do nothing.
     */
    private final List<String> tempPicPath = new ArrayList<>();
    // 需要连续拍摄的业务类型
    private final List<Integer> isContinueTake = Arrays.asList(1, 20);

    /**
     * Edited path stashed while the compare button is held, so that releasing it can put the edit
     * back. It is null at all other times.
     */
    private String tempPath;
    /**
     * Next index for the initBooks correction chain; it is separate from currentPosition. It is
     * never reset, so a chain started later from onActivityResult resumes where the previous chain
     * stopped.
     */
    private int current = 0;
    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * 初始化方法
     */
    @Override
    protected void doInit() {
        // 初始化各种编辑助手，设置回调监听
        watermarkHelper = new WatermarkHelper(this, binding, path -> {
            // Shared callback pattern for all five helpers: an empty or null result leaves the
            // page unchanged. currentPosition is read when the callback fires, not when the edit
            // began.
            if (!TextUtils.isEmpty(path)) {
                picPath.set(currentPosition, path);
                adapter.notifyItemChanged(currentPosition);
            }
        });

        // Its signature and seal results arrive in onActivityResult under requests 4098 and 4097,
        // which hand the returned Intent back to this helper.
        signatureSealHelper = new SignatureSealHelper(this, this, binding, path -> {
            if (!TextUtils.isEmpty(path)) {
                picPath.set(currentPosition, path);
                adapter.notifyItemChanged(currentPosition);
            }
        });

        editCropHelper = new EditCropHelper(this, binding, path -> {
            if (!TextUtils.isEmpty(path)) {
                picPath.set(currentPosition, path);
                adapter.notifyItemChanged(currentPosition);
            }
        });

        filterHelper = new FilterHelper(this, binding, path -> {
            if (!TextUtils.isEmpty(path)) {
                picPath.set(currentPosition, path);
                adapter.notifyItemChanged(currentPosition);
            }
        });

        optimizationHelper = new OptimizationHelper(this, binding, path -> {
            if (!TextUtils.isEmpty(path)) {
                picPath.set(currentPosition, path);
                adapter.notifyItemChanged(currentPosition);
            }
        });

        // 根据用户VIP状态显示相应图标
        if (!UserBiz.get().isVip()) {
            // Non-VIP users get the VIP badge; for VIP users the badge keeps its layout default.
            binding.layoutEditChoice.imageVip.setVisibility(View.VISIBLE);
        }

        // 显示底部默认布局
        binding.defaultBottomLayout.setVisibility(View.VISIBLE);

        // 初始时不显示这些按钮
        binding.addWaterImage.setVisibility(View.GONE);
        // The watermark, signature/seal and crop overlays start hidden; their helpers show them on
        // demand.
        binding.addSignatureSealCl.setVisibility(View.GONE);
        binding.cropImage.setVisibility(View.GONE);

        // 将传入的图片路径添加到列表中
        picPath.addAll(bigBinder.getPathList());
        // Both lists start equal, so at first "original" restores exactly the received image.
        // tempPicPath is later changed only by initBooks and onActivityResult.
        tempPicPath.addAll(bigBinder.getPathList());

        // 初始化适配器和图片显示
        initAdapter();
        // initAdapter must run first, because the bid branches in initPic may call initBooks,
        // createLineBitmap or handwriting, and all of these notify the adapter.
        initPic();
    }

    /**
     * 初始化图片编辑界面
     * 根据业务类型bid显示相应的编辑选项
     */
    private void initPic() {
        // 显示所有编辑按钮
        binding.layoutEditChoice.tvNormal.setVisibility(View.VISIBLE);
        // Every option is first made visible, then the bid chain below hides some. tvToWord and
        // tvCopyAll are not set here, so they keep their layout visibility unless a branch hides
        // them.
        binding.layoutEditChoice.tvPageAdjustment.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvFilter.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvOptimization.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvGoHandwriting.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvExtractText.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvPictureEdit.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvAddWatermark.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvGetLine.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.btnSure.setVisibility(View.VISIBLE);

        // 根据业务类型bid设置不同的编辑选项可见性
        if (bigBinder.getBid() == 1) {
            // 自动校正
            initBooks();
        } else if (bigBinder.getBid() == 2) {
            // 隐藏部分编辑功能
            binding.layoutEditChoice.tvFilter.setVisibility(View.GONE);
            binding.layoutEditChoice.tvOptimization.setVisibility(View.GONE);
            binding.layoutEditChoice.tvGoHandwriting.setVisibility(View.GONE);
            binding.layoutEditChoice.tvExtractText.setVisibility(View.GONE);
            binding.layoutEditChoice.tvPictureEdit.setVisibility(View.GONE);
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);
            binding.layoutEditChoice.tvGetLine.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 6) {
            // 隐藏删除水印并生成线条图
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);

            // createLineBitmap returns the new path synchronously. At this point currentPosition
            // is 0, so only the first image is converted when the screen opens.
            String path = PicEditUtil.createLineBitmap(picPath, currentPosition);
            if (!TextUtils.isEmpty(path)) {
                picPath.set(currentPosition, path);
                adapter.notifyItemChanged(currentPosition);
            }
        } else if (bigBinder.getBid() == 9) {
            // 只隐藏提取文字和删除水印
            binding.layoutEditChoice.tvExtractText.setVisibility(View.GONE);
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 10) {
            // 只隐藏提取文字和删除水印
            binding.layoutEditChoice.tvExtractText.setVisibility(View.GONE);
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 12) {
            // 简化编辑功能
            binding.layoutEditChoice.tvNormal.setVisibility(View.GONE);
            binding.layoutEditChoice.tvFilter.setVisibility(View.GONE);
            binding.layoutEditChoice.tvOptimization.setVisibility(View.GONE);
            binding.layoutEditChoice.tvGetLine.setVisibility(View.GONE);
        } else if (bigBinder.getBid() == 14 || bigBinder.getBid() == 15 ||
                bigBinder.getBid() == 16 || bigBinder.getBid() == 17) {
            // 每个功能只保留对应的选项
            binding.layoutEditChoice.tvNormal.setVisibility(View.GONE);
            // For bids 14 to 17, every option is hidden and the switch below shows back just the
            // one button for that bid. The page adjustment button and btnSure stay visible.
            binding.layoutEditChoice.tvFilter.setVisibility(View.GONE);
            binding.layoutEditChoice.tvOptimization.setVisibility(View.GONE);
            binding.layoutEditChoice.tvToWord.setVisibility(View.GONE);
            binding.layoutEditChoice.tvGoHandwriting.setVisibility(View.GONE);
            binding.layoutEditChoice.tvExtractText.setVisibility(View.GONE);
            binding.layoutEditChoice.tvPictureEdit.setVisibility(View.GONE);
            binding.layoutEditChoice.tvAddWatermark.setVisibility(View.GONE);
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);
            binding.layoutEditChoice.tvCopyAll.setVisibility(View.GONE);
            binding.layoutEditChoice.tvGetLine.setVisibility(View.GONE);

            // The outer condition limits bid to 14, 15, 16 or 17, so one case always matches.
            switch (bigBinder.getBid()) {
                case 14: // 去手写
                    binding.layoutEditChoice.tvGoHandwriting.setVisibility(View.VISIBLE);
                    break;
                case 15: // 加水印
                    binding.layoutEditChoice.tvAddWatermark.setVisibility(View.VISIBLE);
                    break;
                case 16: // 去水印
                    binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.VISIBLE);
                    break;
                case 17: // 图片编辑
                    binding.layoutEditChoice.tvPictureEdit.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (bigBinder.getBid() == 19) {
            // 只隐藏删除水印
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);

            // 去手写
            handwriting();
        } else if (bigBinder.getBid() == 20) {
            // 隐藏复制全文和删除水印
            binding.layoutEditChoice.tvCopyAll.setVisibility(View.GONE);
            // Bid 20 is a continue-shooting bid, like bid 1, so it also gets the placeholder tile
            // and the correction chain.
            binding.layoutEditChoice.tvDeleteWatermark.setVisibility(View.GONE);

            // 自动校正
            initBooks();
        }
    }

    /**
     * Corrects images one at a time starting at current. Each success stores the result into both
     * lists and recurses, and the chain ends when current reaches picPath.size() − 1. Example:
     * four entries (three photos plus the "" tile) and current 0: indexes 0, 1 and 2 are
     * corrected, then current is 3, which equals size − 1, so loading hides and the list
     * refreshes.
     */
    private void initBooks() {
        // Each recursive call shows the loading indicator again; only the last success or a
        // failure hides it.
        showLoading("智能矫正中...");
        // The subscription is added to compositeDisposable so that onDestroy cancels a correction
        // that is still running.
        compositeDisposable.add(PicEditUtil.picCorrect(this, picPath.get(current), 0)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(path -> {
                    picPath.set(current, path);
                    // The corrected image also becomes the baseline, so "original" and compare
                    // return to the corrected version, not the raw photo.
                    tempPicPath.set(current, path);
                    // The pre-increment means the comparison uses the index after advancing.
                    if (++current == picPath.size() - 1) {
                        hideLoading();
                        adapter.notifyDataSetChanged();
                    } else {
                        initBooks();
                    }
                }, e -> {
                    // On failure the chain stops with current still at the failed index, and the
                    // later images stay uncorrected.
                    hideLoading();
                    showToast("矫正失败");
                }));
    }

    /**
     * 初始化图片列表适配器
     */
    private void initAdapter() {
        // 设置页码显示
        if (picPath.size() <= 1) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when pages are added later.
            binding.pageTotalLl.setVisibility(View.INVISIBLE);
        } else {
            binding.pageTotalLl.setVisibility(View.VISIBLE);
            // 对于连续拍摄类型，显示时要减1（最后一页是添加按钮）
            if (isContinueTake.contains(bigBinder.getBid())) {
                // Example: three photos plus the placeholder make four entries, and the label
                // reads 1/3. On first creation onResume has not added the placeholder yet.
                binding.tvPageTotal.setText(1 + "/" + (picPath.size() - (TextUtils.isEmpty(picPath.get(picPath.size() - 1)) ? 1 : 0)));
            } else {
                binding.tvPageTotal.setText(1 + "/" + picPath.size());
            }
        }

        // 设置滑动助手
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        // Page swipes now drive onPageChange, which updates currentPosition and the page label.
        scrollHelper.setOnPageChangeListener(this);
        scrollHelper.updateLayoutManger();
        // Starts on the first page, matching currentPosition's initial 0.
        scrollHelper.scrollToPosition(0);

        // 初始化适配器
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_edit_pic, picPath) {
            @Override
            protected void convert(BaseViewHolder holder, String path) {
                // In continue-shooting mode only the last entry becomes the add tile. Every other
                // entry, and every entry in normal mode, shows the decoded image.
                if (isContinueTake.contains(bigBinder.getBid())) {
                    // 连续拍摄模式：最后一项显示继续按钮，其他显示预览
                    if (getItemPosition(path) == picPath.size() - 1) {
                        holder.setGone(R.id.item_image, true);
                        holder.setGone(R.id.continueLL, false);
                    } else {
                        holder.setGone(R.id.item_image, false);
                        holder.setGone(R.id.continueLL, true);
                        // The file is decoded again on every bind, so each notifyItemChanged
                        // reloads the bitmap from the path stored in picPath.
                        Bitmap bitmap = ImageUtils.getBitmap(path);
                        holder.setImageBitmap(R.id.item_image, bitmap);
                    }
                } else {
                    // 普通模式：所有项都显示预览
                    holder.setGone(R.id.item_image, false);
                    holder.setGone(R.id.continueLL, true);
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    holder.setImageBitmap(R.id.item_image, bitmap);
                }
            }
        };

        binding.recyclerPicture.setAdapter(adapter);
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);

        // 处理列表项点击事件 - 连续拍摄类型
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isContinueTake.contains(bigBinder.getBid())) {
                // Only the trailing tile reacts to taps. Image pages ignore clicks, and so do
                // non-continue bids.
                if (position == picPath.size() - 1) {
                    // 跳转到相机界面继续拍摄
                    Bundle bundle = new Bundle();
                    // A new binder is built from the current one with request code 4100, so
                    // this.bigBinder is not modified.
                    BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                    binder.setRequestCode(4100);
                    bundle.putParcelable("bigBinder", binder);
                    // Navigation happens only if the camera permission check passes. The result
                    // comes back through onActivityResult with request 4100.
                    if (CheckPermissions.INSTANCE.checkCamera(mContext, view)) {
                        ARouter.getInstance().build("/camera/TakePicActivity").with(bundle).navigation(this, 4100);
                    }
                }
            }
        });

        // 初始化并刷新各编辑助手的位图数据
        refreshHelperBitmap();
    }

    /**
     * 执行监听器初始化
     */
    @Override
    protected void doListener() {
        // 监听前后页按钮
        binding.checkRight.setOnClickListener(this);
        binding.checkLeft.setOnClickListener(this);

        // 监听编辑选项按钮
        doEditChoiceListener();

        // 监听返回按钮
        binding.actionbarBack.setOnClickListener(v -> {
            // Edits exist only in the in-memory lists, so leaving asks for confirmation first.
            ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> finish()).show();
        });

        // 监听返回首页按钮
        binding.tvBackHome.setOnClickListener(v -> {
            ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> {
                // Goes to the main route and then finishes this screen; both happen only after
                // confirmation.
                RouteHelper.goMain();
                finish();
            }).show();
        });
    }

    /**
     * 设置编辑选项按钮的点击监听
     */
    private void doEditChoiceListener() {
        // Each of these clicks is routed to onWidgetClick, which tells the buttons apart by view
        // identity.
        binding.layoutEditChoice.tvNormal.setOnClickListener(this);
        binding.layoutEditChoice.tvPageAdjustment.setOnClickListener(this);
        binding.layoutEditChoice.tvFilter.setOnClickListener(this);
        binding.layoutEditChoice.tvOptimization.setOnClickListener(this);
        binding.layoutEditChoice.tvToWord.setOnClickListener(this);
        binding.layoutEditChoice.tvGoHandwriting.setOnClickListener(this);
        binding.layoutEditChoice.tvExtractText.setOnClickListener(this);
        binding.layoutEditChoice.tvPictureEdit.setOnClickListener(this);
        binding.layoutEditChoice.tvAddWatermark.setOnClickListener(this);
        binding.layoutEditChoice.tvDeleteWatermark.setOnClickListener(this);
        binding.layoutEditChoice.tvCopyAll.setOnClickListener(this);
        binding.layoutEditChoice.tvGetLine.setOnClickListener(this);
        binding.layoutEditChoice.btnSure.setOnClickListener(this);

        // 特殊处理原图按鈕 - 按下显示原图，松开恢复编辑后的图片
        binding.imageSeeNormal.setOnTouchListener((v, event) -> {
            // On press, the page shows its baseline while the edited path waits in tempPath. Both
            // indexes must be valid, so on the "" tile nothing is swapped.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (PicEditUtil.isIndexValid(picPath, currentPosition) &&
                        PicEditUtil.isIndexValid(tempPicPath, currentPosition)) {
                    // This local shadows the tempPicPath field for the rest of the block.
                    String tempPicPath = this.tempPicPath.get(currentPosition);
                    tempPath = picPath.get(currentPosition);
                    picPath.set(currentPosition, tempPicPath);
                    adapter.notifyItemChanged(currentPosition);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Restores only if a press actually stashed a path. A release without a matching
                // press leaves the page unchanged.
                if (PicEditUtil.isIndexValid(picPath, currentPosition) && !TextUtils.isEmpty(tempPath)) {
                    picPath.set(currentPosition, tempPath);
                    adapter.notifyItemChanged(currentPosition);
                }
                tempPath = null;
            }
            // Returning true consumes the whole gesture, so imageSeeNormal never receives a click.
            return true;
        });
    }

    /**
     * 刷新各编辑助手的位图数据
     * 在切换图片时调用，确保各助手使用最新的图片
     */
    private void refreshHelperBitmap() {
        // Called after every page change so that the filter and optimization helpers work on the
        // page now shown.
        String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);

        // On the "" continue tile the path is empty, so the else branch closes both panels instead
        // of loading a bitmap.
        if (!TextUtils.isEmpty(currentPositionPath)) {
            // 更新滤镜助手
            if (filterHelper != null) {
                filterHelper.setBitmap(currentPosition, currentPositionPath);
            }

            // 更新优化助手
            if (optimizationHelper != null) {
                optimizationHelper.setBitmap(currentPosition, currentPositionPath);
            }
        } else {
            // 无图片时隐藏所有编辑面板
            binding.layoutEditFilterLl.setVisibility(View.GONE);
            binding.layoutEditOptimizationLl.setVisibility(View.GONE);
            binding.layoutEditChoice.tvFilter.setSelected(false);
            binding.layoutEditChoice.tvOptimization.setSelected(false);
        }
    }

    /**
     * 处理控件点击事件
     * 实现图片切换和各编辑功能
     */
    @Override
    protected void onWidgetClick(View view) {
        // 左右切换按钮处理
        if (view == binding.checkLeft) {
            if (currentPosition > 0) {
                currentPosition--;
                // currentPosition is set here before scrolling; onPageChange sets it again if the
                // helper reports the page change.
                scrollHelper.scrollToPosition(currentPosition);
                // 刷新编辑助手，确保使用当前选中的图片
                refreshHelperBitmap();
            }
        }

        if (view == binding.checkRight) {
            // The bound includes the trailing "" tile, so the right button can reach the continue
            // page.
            if (currentPosition < picPath.size() - 1) {
                currentPosition++;
                scrollHelper.scrollToPosition(currentPosition);
                // 刷新编辑助手
                refreshHelperBitmap();
            }
        }

        // 非编辑选项按钮时，隐藏所有编辑面板
        if (view != binding.layoutEditChoice.tvFilter && view != binding.layoutEditChoice.tvOptimization
                && view != binding.imageSeeNormal && view != binding.checkRight && view != binding.checkLeft) {
            // The filter and optimization buttons open their own panels, and paging or compare
            // must not close them. Any other click closes both panels.
            resetLayoutEditChoice();
        }

        // 原图按钮点击 - 恢复到原始图片
        if (view == binding.layoutEditChoice.tvNormal) {
            // Restores the baseline recorded in tempPicPath. The tempPicPath bound also excludes
            // the continue tile.
            if (PicEditUtil.isIndexValid(picPath, currentPosition) &&
                    PicEditUtil.isIndexValid(tempPicPath, currentPosition)) {
                // 清除滤镜和优化效果
                if (filterHelper != null) {
                    // Clearing helper state first keeps the restored image from being treated as
                    // already filtered or optimized.
                    filterHelper.cleanData();
                }
                if (optimizationHelper != null) {
                    optimizationHelper.cleanData();
                }

                // 恢复到原始图片
                String s = tempPicPath.get(currentPosition);
                picPath.set(currentPosition, s);
                adapter.notifyItemChanged(currentPosition);
            }
        }

        // 页面调整按钮
        if (view == binding.layoutEditChoice.tvPageAdjustment) {
            // Cropping opens on the path the page shows now, so crops stack on earlier edits.
            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                if (editCropHelper != null) {
                    editCropHelper.showLayout(currentPositionPath);
                }
            }
        }

        // 滤镜按钮
        if (view == binding.layoutEditChoice.tvFilter) {
            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                if (filterHelper != null) {
                    filterHelper.showLayout(currentPosition, currentPositionPath);
                }
            }
        }

        // 图像优化按钮
        if (view == binding.layoutEditChoice.tvOptimization) {
            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                if (optimizationHelper != null) {
                    optimizationHelper.showLayout(currentPosition, currentPositionPath);
                }
            }
        }

        // 转Word按钮
        if (view == binding.layoutEditChoice.tvToWord) {
            // Unlike the other login checks in this method, this one opens the login route instead
            // of LoginDialog.
            if (!CommonApplication.isLogin()) {
                go("/mine/LoginActivity");
                return;
            }

            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }

            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                BigBinder binder = new BigBinder();
                binder.setPath(currentPositionPath);
                // GetWordActivity is reached with bid 7 here and with bid 3 from text extraction,
                // so the two buttons are told apart by bid alone.
                binder.setBid(7);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", binder);
                go("/camera/GetWordActivity", bundle);
            }
        }

        // 去手写按钮
        if (view == binding.layoutEditChoice.tvGoHandwriting) {
            if (!CommonApplication.isLogin()) {
                // Handwriting removal requires login but, unlike extract text and watermark
                // removal, does not require VIP here.
                new LoginDialog(this).loginWeChat();
                return;
            }

            handwriting();
        }

        // 文字提取按钮
        if (view == binding.layoutEditChoice.tvExtractText) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }

            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }

            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                BigBinder binder = new BigBinder();
                binder.setPath(currentPositionPath);
                binder.setBid(3);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", binder);
                go("/camera/GetWordActivity", bundle);
            }
        }

        // 图片编辑按钮
        if (view == binding.layoutEditChoice.tvPictureEdit) {
            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                if (signatureSealHelper != null) {
                    signatureSealHelper.showLayout(currentPositionPath);
                }
            }
        }

        // 添加水印按钮
        if (view == binding.layoutEditChoice.tvAddWatermark) {
            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                if (watermarkHelper != null) {
                    watermarkHelper.showLayout(currentPositionPath);
                }
            }
        }

        // 删除水印按钮
        if (view == binding.layoutEditChoice.tvDeleteWatermark) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }

            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                // The index is captured before the async work starts, so the result lands on the
                // image that was edited even if the user pages away meanwhile.
                int editPosition = currentPosition;
                // The image is compressed first, and the compressed copy is what docRepair
                // receives.
                compositeDisposable.add(PicEditUtil
                        .compressImage(this, currentPositionPath)
                        .flatMap(compressedPath -> PicEditUtil.docRepair(this, compressedPath))
                        .compose(PicEditUtil.applySchedulers())
                        .subscribe(path -> {
                            hideLoading();
                            if (!TextUtils.isEmpty(path)) {
                                picPath.set(editPosition, path);
                                adapter.notifyItemChanged(editPosition);
                            }
                        }, e -> {
                            String message = "处理失败";
                            if (e.getMessage() != null) {
                                message = e.getMessage();
                            }
                            // This particular server message sends the user to the login route.
                            // Any other error text, or the "处理失败" default, is shown as a toast.
                            if (message.equals("开通会员,继续体验")) {
                                go("/mine/LoginActivity");
                            } else {
                                ToastUtils.showToast(message);
                            }
                            hideLoading();
                        }));
            }
        }

        // 生成线条图按钮
        if (view == binding.layoutEditChoice.tvGetLine) {
            String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
            if (!TextUtils.isEmpty(currentPositionPath)) {
                // createLineBitmap takes the whole list and an index and returns the new path
                // synchronously.
                String path = PicEditUtil.createLineBitmap(picPath, currentPosition);
                if (!TextUtils.isEmpty(path)) {
                    picPath.set(currentPosition, path);
                    adapter.notifyItemChanged(currentPosition);
                }
            }
        }

        // 确定按钮 - 保存并分享
        if (view == binding.layoutEditChoice.btnSure) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            // Login is checked locally first. VIP status is then confirmed against the server in
            // queryUserVIP, not taken from the cached user.
            queryUserVIP();
        }
    }

    /**
     * 查询用戶VIP
     */
    private void queryUserVIP() {
        showLoading("加载中...");

        // The result callback runs on NetWorkCallback, which wraps the Retrofit Call; errors come
        // back as a code and a message through onError.
        RetrofitHelper.create(LoginApiService.class)
                .queryUserInfo()
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO bean) {
                        hideLoading();
                        UserModel user = CommonApplication.getUser_2();
                        // A missing user holder is created first, so the cached user model gets an
                        // object before the fresh one replaces it.
                        if (user.user == null) {
                            user.user = new UserModel.UserDTO();
                        }
                        CommonApplication.getUser_2().user = bean;
                        // Other screens observing REFRESH_USER reload user data from the updated
                        // cache.
                        EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                        // Type 0 is treated as non-VIP and is sent to the VIP page instead of
                        // saving.
                        if (bean.type == 0) {
                            RouteHelper.go("/mine/VipActivity");
                        } else {
                            // 创建新的BigBinder，准备跳转到分享页面
                            BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                            if (isContinueTake.contains(bigBinder.getBid())) {
                                // The "" tile must not be passed on as an image. This removal
                                // persists, and onResume appends the tile again when this screen
                                // comes back.
                                picPath.remove(picPath.size() - 1);
                            }
                            binder.setPathList(picPath);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bigBinder", binder);
                            go("/camera/SaveShareActivty", bundle);
                        }
                    }

                    @Override
                    protected void onError(int errCode, String errMsg) {
                        hideLoading();
                        ToastUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * 移除手写方法
     */
    private void handwriting() {
        // Works on the page shown when the call starts, but the result is written at
        // currentPosition as it stands when the job finishes.
        String currentPositionPath = PicEditUtil.getCurrentPositionPath(picPath, currentPosition);
        if (!TextUtils.isEmpty(currentPositionPath)) {
            // Loading is shown only when there is a path; the error branch hides it as well.
            showLoading("去手写中...");
            compositeDisposable.add(PicEditUtil
                    .compressImage(this, currentPositionPath)
                    .flatMap(compressedPath -> PicEditUtil.removeWord(mContext, compressedPath))
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(path -> {
                        // 成功处理，更新图片路径并刷新列表
                        if (!TextUtils.isEmpty(path)) {
                            picPath.set(currentPosition, path);
                            adapter.notifyItemChanged(currentPosition);
                        }
                        hideLoading();
                    }, e -> {
                        // 失败处理，显示错误信息
                        String message = "去手写失败";
                        if (e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        // Same special message handling as watermark removal, but other errors go
                        // through showToast, not ToastUtils.
                        if (message.equals("开通会员,继续体验")) {
                            go("/mine/LoginActivity");
                        } else {
                            showToast(message);
                        }
                        hideLoading();
                    }));
        }
    }

    /**
     * 重置编辑选项面板
     * 隐藏所有编辑面板，清除所有选中状态
     */
    private void resetLayoutEditChoice() {
        // 清除所有按钮选中状态
        binding.layoutEditChoice.tvFilter.setSelected(false);
        // Deselecting both buttons keeps their state in step with the panels hidden below.
        binding.layoutEditChoice.tvOptimization.setSelected(false);

        // 隐藏所有编辑面板
        ViewUtils.hideMoveView(binding.layoutEditFilterLl);
        ViewUtils.hideMoveView(binding.layoutEditOptimizationLl);
    }

    /**
     * 分页滑动回调
     *
     * @param currentPageIndex 当前页索引
     */
    @Override
    public void onPageChange(int currentPageIndex) {
        // The page label is one-based while currentPageIndex is zero-based.
        int position = currentPageIndex + 1;
        int counts = scrollHelper.getPageCount();

        // 对于连续拍摄类型，显示时要减1（最后一页是添加按钮）
        if (isContinueTake.contains(bigBinder.getBid())) {
            // Example: three photos plus the tile give a page count of 4, so counts becomes 3. On
            // the tile page, index 3, position 4 is clamped to 3 and the label reads 3/3.
            counts = counts - 1;
            if (position > counts) {
                position = counts;
            }
        }

        // 更新页码显示
        binding.tvPageTotal.setText(position + "/" + counts);

        // 更新当前位置并刷新编辑助手
        currentPosition = currentPageIndex;
        // Loads the newly shown page into the helpers; the "" tile closes their panels instead.
        refreshHelperBitmap();
    }

    /**
     * 接收页面返回结果
     *
     * @param requestCode 请求代码
     * @param resultCode  结果代码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so the base class and any fragments still see the result.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for all three request codes.
        if (Activity.RESULT_OK == resultCode) {
            // 签名处理
            if (requestCode == 4098 && data != null) {
                if (signatureSealHelper != null) {
                    // 4098 carries a signature image for the signature/seal helper to place.
                    signatureSealHelper.addSignature(data);
                }
            }

            // 印章处理
            if (requestCode == 4097 && data != null) {
                if (signatureSealHelper != null) {
                    // 4097 carries a seal image; this call also passes the activity.
                    signatureSealHelper.addSeal(this, data);
                }
            }

            // 继续拍摄处理
            if (requestCode == 4100 && data != null) {
                // The camera returns its binder inside a nested Bundle under "resultKey", not as a
                // direct extra.
                Bundle bundleExtra = data.getBundleExtra("resultKey");
                if (bundleExtra != null) {
                    BigBinder bigBinder = bundleExtra.getParcelable("bigBinder");
                    if (bigBinder != null) {
                        List<String> pathList = bigBinder.getPathList();
                        // An empty capture changes nothing, not even the "" tile.
                        if (!pathList.isEmpty()) {
                            // 移除最后一项（继续按钮）
                            picPath.remove(picPath.size() - 1);
                            // The last entry is removed unconditionally before the new shots are
                            // appended. Requests coded 4100 start only from the tile, so that
                            // entry is the "" tile.
                            picPath.addAll(pathList);
                            // New shots get themselves as baseline until correction replaces both
                            // entries.
                            tempPicPath.addAll(pathList);

                            // 对于连续拍摄类型，添加继续按钮
                            if (isContinueTake.contains(this.bigBinder.getBid())) {
                                // The tile is re-added after the new shots so that it stays last.
                                picPath.add("");
                            }

                            // 自动校正
                            if (this.bigBinder.getBid() == 1 || this.bigBinder.getBid() == 20) {
                                // Example: three earlier photos left current at 3. After two shots
                                // are added the list is indexes 0–4 plus the tile at 5, so the
                                // chain corrects 3 and 4 and stops when current equals 5.
                                initBooks();
                            }
                            adapter.notifyDataSetChanged();

                            // 更新页码显示
                            if (picPath.size() <= 1) {
                                binding.pageTotalLl.setVisibility(View.INVISIBLE);
                            } else {
                                // The current page is kept, so only the total in the label
                                // changes.
                                int position = currentPosition + 1;
                                binding.pageTotalLl.setVisibility(View.VISIBLE);

                                // 对于连续拍摄类型，显示时要减1（最后一页是添加按钮）
                                if (isContinueTake.contains(this.bigBinder.getBid())) {
                                    // One is subtracted so that the trailing tile is not counted
                                    // as a page.
                                    binding.tvPageTotal.setText(position + "/" + (picPath.size() - 1));
                                } else {
                                    binding.tvPageTotal.setText(position + "/" + picPath.size());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * OpenCV库初始化回调
     */
    private final BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            // A successful load needs no action; OpenCV calls work once this status arrives.
            if (status == LoaderCallbackInterface.SUCCESS) {
                // OpenCV库加载成功，可以使用OpenCV功能
            } else {
                // Any other status goes to the base callback's handling.
                super.onManagerConnected(status);
            }
        }
    };

    /**
     * 页面销毁时释放资源
     */
    @Override
    protected void onDestroy() {
        // 释放各编辑助手的订阅
        if (watermarkHelper != null && watermarkHelper.getCompositeDisposable() != null &&
                !watermarkHelper.getCompositeDisposable().isDisposed()) {
            // Each helper owns a separate disposable, so its background jobs are cancelled one by
            // one before the activity goes away.
            watermarkHelper.getCompositeDisposable().dispose();
        }

        if (signatureSealHelper != null && signatureSealHelper.getCompositeDisposable() != null &&
                !signatureSealHelper.getCompositeDisposable().isDisposed()) {
            signatureSealHelper.getCompositeDisposable().dispose();
        }

        if (editCropHelper != null && editCropHelper.getCompositeDisposable() != null &&
                !editCropHelper.getCompositeDisposable().isDisposed()) {
            editCropHelper.getCompositeDisposable().dispose();
        }

        if (filterHelper != null && filterHelper.getCompositeDisposable() != null &&
                !filterHelper.getCompositeDisposable().isDisposed()) {
            filterHelper.getCompositeDisposable().dispose();
        }

        if (optimizationHelper != null && optimizationHelper.getCompositeDisposable() != null &&
                !optimizationHelper.getCompositeDisposable().isDisposed()) {
            optimizationHelper.getCompositeDisposable().dispose();
        }

        // This container holds the correction, handwriting and watermark-removal jobs started in
        // this class.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        // Super runs last, after every subscription that could touch views or the binding is
        // disposed.
        super.onDestroy();
    }

    /**
     * 页面恢复时
     * 检查OpenCV库是否可用并初始化
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 对于连续拍摄类型，添加继续拍摄按钮（已存在时不重复添加）
        if (isContinueTake.contains(bigBinder.getBid())
                && (picPath.isEmpty() || !TextUtils.isEmpty(picPath.get(picPath.size() - 1)))) {
            // Appends the "" tile only when it is not already last. Repeated resumes, and
            // returning after queryUserVIP removed it, leave exactly one tile.
            picPath.add("");
        }

        // 初始化OpenCV库
        if (!OpenCVLoader.initDebug()) {
            LogUtils.i("Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", this, mLoaderCallback);
        } else {
            LogUtils.i("OpenCV library found inside package. Using it!");
            // The callback is called directly, so both load paths end in the same status handling.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * 重写返回按钮处理
     * 显示确认对话框后再退出
     */
    @Override
    public void onBackPressed() {
        ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> {
            // The default back handling runs only after the user confirms in the popup.
            super.onBackPressed();
        }).show();
    }
}
