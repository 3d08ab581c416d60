/*
 * Shows scanned page images in a horizontal pager, lets the user correct, filter, rotate, crop,
 * retake, delete and append pages, and then hands the final list on to a processing screen. The
 * incoming BigBinder supplies the paths. picPath holds what is displayed and tempPicPath the
 * unfiltered source for each page at the same index; for bid 1 or 20, picPath also ends with an
 * empty placeholder that renders as the add-more tile. Filter, correction and rotation run as
 * RxJava chains that write the new file path into picPath and refresh that adapter item. Results
 * from the camera, crop and retake screens come back through onActivityResult, keyed by request
 * code, and PagingScrollHelper page changes keep currentPosition in step, since most edits act on
 * that index.
 */
package com.model.camera.ui.activity.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.R;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.databinding.ActivityEditNewBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.entity.EditPictureBean;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.ui.activity.OperationEditActivity;
import com.model.camera.util.PagingScrollHelper;
import com.model.camera.utils.BitmapUtils;
import com.model.camera.utils.FileEditUtils;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.GlideUtils;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

import retrofit2.Call;

public class EditActivity extends BaseActivity<ActivityEditNewBinding> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Input from the launching screen. Its prefix is the editable file name and its bid selects
     * multi-page mode and automatic correction; it also serves as the template for binders sent to
     * the camera and processing screens.
     */
    public BigBinder bigBinder;
    /**
     * Index of the page shown in the pager, updated by onPageChange and the arrow buttons; every
     * single-page edit targets this index.
     */
    private int currentPosition = 0;
    /**
     * Turns recyclerPicture into a paged view and reports page changes back through onPageChange.
     */
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * Paths currently displayed, possibly filtered, rotated or cropped. In multi-page mode the
     * last entry is the empty placeholder, so the real page count is size minus one.
     */
    private final List<String> picPath = new ArrayList<>();
    //因临时替换路径，所以增加临时缓存图片集合
    private final List<String> tempPicPath = new ArrayList<>();
    /**
     * Bids that enable multi-page mode, with the trailing placeholder tile and the add-more camera
     * flow.
     */
    private final List<Integer> isContinueTake = Arrays.asList(1, 20);
    /**
     * Holds the processed path while the compare button is held, so it can be put back on release.
     */
    private String tempPath;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Filter options loaded from the editPicture.json asset; the click handler maps positions 0 to
     * 3 to original, smart, handwriting removal and brighten.
     */
    private final List<EditPictureBean> picEdits = new ArrayList<>();
    /**
     * Selected filter index. It starts at 1 because automatic correction applies the smart filter
     * (type 2) first; it drives the highlight and the repeat-tap checks.
     */
    private int editPosition = 1;
    private BaseQuickAdapter<EditPictureBean, BaseViewHolder> editAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Every later setup step reads bigBinder, so this parcel must be present in the extras.
        bigBinder = extras.getParcelable("bigBinder");
    }

    @Override
    protected void initViewsAndEvents() {
        binding.tvFileName.setText(bigBinder.getPrefix());
        binding.defaultBottomLayout.setVisibility(View.VISIBLE);
        binding.addWaterImage.setVisibility(View.GONE);
        binding.addSignatureSealCl.setVisibility(View.GONE);
        binding.cropImage.setVisibility(View.GONE);
        // Both lists start with the same paths so tempPicPath can restore each page's unfiltered
        // image by index.
        picPath.addAll(bigBinder.getPathList());
        tempPicPath.addAll(bigBinder.getPathList());
        // The placeholder goes only into picPath, so real pages keep the same index in both lists.
        if (isContinueTake.contains(bigBinder.getBid())) {
            picPath.add("");
        }
        // The adapters must exist before initPic, because the correction callbacks notify adapter
        // and editAdapter.
        initAdapter();

        initPic();

        GetAppConfigNet.uploadClick(mContext, "文件扫描-效果预览");
    }

    private void initPic() {
        // Only bid 1 shows retake, rotate and crop and starts batch correction on load.
        if (bigBinder.getBid() == 1) {
            binding.layoutEditChoice.tvRealTake.setVisibility(View.VISIBLE);
            binding.layoutEditChoice.tvRoteLeft.setVisibility(View.VISIBLE);
            binding.layoutEditChoice.tvCrop.setVisibility(View.VISIBLE);
            initBooks(false);
        }
    }

    /**
     * Next index for batch correction. It persists across batches, so pages appended later resume
     * from where the last run stopped, and deleteOrTake shifts it back when an earlier page is
     * removed.
     */
    private int current = 0;

    /**
     * Runs smart correction (type 2). With ischeck true it corrects only currentPosition, as after
     * a retake; with false it corrects the page at current and calls itself again until current
     * reaches the last index, the placeholder, which is never processed. Example: two photos plus
     * placeholder give size 3, so pages 0 and 1 are corrected and the loader closes when current
     * becomes 2.
     */
    private void initBooks(boolean ischeck) {
        showLoading("智能矫正中...");
        Disposable subscribe = PicEditUtil.picEdit(this, ischeck ? picPath.get(currentPosition) : picPath.get(current), 2).compose(PicEditUtil.applySchedulers())
                .subscribe(imgPath -> {
                    if (ischeck) {
                        hideLoading();
                        // Only picPath takes the corrected file; tempPicPath keeps the raw capture
                        // for the original filter.
                        picPath.set(currentPosition, imgPath);
                        adapter.notifyItemChanged(currentPosition);
                        editAdapter.notifyDataSetChanged();
                        showToast("已自动裁剪并应用最佳滤镜效果");
                    } else {
                        picPath.set(current, imgPath);
                        current++;
                        // Stop one short of the end, because in the modes that call this the final
                        // slot is the placeholder.
                        if (current == picPath.size() - 1) {
                            hideLoading();
                            showToast("已自动裁剪并应用最佳滤镜效果");
                            adapter.notifyDataSetChanged();
                            editAdapter.notifyDataSetChanged();
                        } else {
                            // The next page starts only after this one finishes, so pages are
                            // corrected one at a time in order.
                            initBooks(false);
                        }
                    }
                }, throwable -> {
                    // A failure ends the whole batch, leaving current on the failed page.
                    hideLoading();
                    showToast("矫正失败");
                });
        // Registered so onDestroy can dispose pending work.
        compositeDisposable.add(subscribe);
    }

    private void initAdapter() {
        // One item means a single page or only the placeholder, so the counter is hidden.
        if (picPath.size() <= 1) {
            binding.pageTotalLl.setVisibility(View.INVISIBLE);
        } else {
            binding.pageTotalLl.setVisibility(View.VISIBLE);
            if (isContinueTake.contains(bigBinder.getBid())) {
                // Exclude the placeholder from the total: three photos plus placeholder show 1/3.
                binding.tvPageTotal.setText("1" + "/" + (picPath.size() - 1));
            } else {
                binding.tvPageTotal.setText("1" + "/" + picPath.size());
            }
        }
        // Attach the paging helper, register this activity for page-change callbacks and start on
        // page 0.
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        scrollHelper.setOnPageChangeListener(this);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        // Each page is drawn by decoding its file into a bitmap. In multi-page mode the last slot
        // is drawn as the add-more tile instead, with the image and delete button hidden.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_edit_pic, picPath) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                if (isContinueTake.contains(bigBinder.getBid())) {
                    if (getItemPosition(s) == picPath.size() - 1) {
                        baseViewHolder.setGone(R.id.item_image, true);
                        baseViewHolder.setGone(R.id.continueLL, false);
                        baseViewHolder.setGone(R.id.item_delete, true);
                    } else {
                        baseViewHolder.setGone(R.id.item_image, false);
                        baseViewHolder.setGone(R.id.continueLL, true);
                        baseViewHolder.setGone(R.id.item_delete, false);
                        Bitmap bitmap = ImageUtils.getBitmap(s);
                        baseViewHolder.setImageBitmap(R.id.item_image, bitmap);
                    }
                } else {
                    baseViewHolder.setGone(R.id.item_image, false);
                    baseViewHolder.setGone(R.id.continueLL, true);
                    baseViewHolder.setGone(R.id.item_delete, false);
                    Bitmap bitmap = ImageUtils.getBitmap(s);
                    baseViewHolder.setImageBitmap(R.id.item_image, bitmap);
                }
                // Every page's delete icon opens the same dialog, which acts on currentPosition
                // rather than on this holder's position.
                baseViewHolder.getView(R.id.item_delete).setOnClickListener(view -> {
                    showDeleteDialog();
                });
            }
        };
        binding.recyclerPicture.setAdapter(adapter);
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);
        // Taps on pages do nothing, except the add-more tile in multi-page mode.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isContinueTake.contains(bigBinder.getBid())) {//当前多页
                //点击倒数第一页补拍，其余不做操作
                if (position == picPath.size() - 1) {
                    Bundle bundle = new Bundle();

                    // Copy of the current binder with request code 4100, so the camera result
                    // reaches the append branch of onActivityResult.
                    BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                    binder.setRequestCode(4100);
                    bundle.putParcelable("bigBinder", binder);

                    // The camera screen opens only when the permission check passes.
                    if (CheckPermissions.INSTANCE.checkCamera(mContext, view)) {
                        ARouter.getInstance().build("/camera/TakePicActivity")
                                .with(bundle)
                                .navigation(this, 4100);
                    }
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerEdit.setLayoutManager(manager);
        editAdapter = new BaseQuickAdapter<EditPictureBean, BaseViewHolder>(R.layout.item_edit_picture, picEdits) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, EditPictureBean editPictureBean) {
                // The thumbnail is looked up by drawable name from the JSON entry.
                GlideUtils.showDrawableNameImg((ImageView) baseViewHolder.getView(R.id.item_image),editPictureBean.topDrawableName);
                baseViewHolder.setText(R.id.item_name, editPictureBean.name);
                TextView view = baseViewHolder.getView(R.id.item_name);
                // Highlight the entry matching editPosition; notifyDataSetChanged after a
                // selection redraws all entries.
                if (getItemPosition(editPictureBean) == editPosition) {
                    view.setBackgroundResource(R.drawable.bg_edit_picture_select);
                } else {
                    view.setBackgroundResource(R.drawable.bg_edit_picture_normal);
                }
            }
        };
        binding.recyclerEdit.setAdapter(editAdapter);
        // Applies the tapped filter to the current page. Tapping the filter already selected
        // returns before editPosition changes. Choosing original copies the raw path back and
        // hides the compare button; any other choice shows it.
        editAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Nothing is applied on the last index, which is the add-more tile in multi-page mode.
            if (currentPosition == picPath.size() - 1) {//点击”补拍“，此部分不做代码处理
                return;
            } else {
                switch (position) {
                    case 0:
                        if (editPosition == 0) {
                            return;
                        }
                        // Restoring comes straight from tempPicPath, with no background work.
                        picPath.set(currentPosition, tempPicPath.get(currentPosition));
                        this.adapter.notifyItemChanged(currentPosition);
                        binding.imageSeeNormal.setVisibility(View.GONE);
                        break;
                    case 3:
                        if (editPosition == 3) {
                            showToast("当前已应用增亮滤镜最佳效果");
                            return;
                        }
                        // Type 1 is brighten, per the parameter note on editPicture.
                        editPicture(1);
                        break;
                    case 2:
                        if (editPosition == 2) {
                            showToast("当前已应用去手写滤镜最佳效果");
                            return;
                        }
                        handwriting();
                        break;
                    case 1:
                        if (editPosition == 1) {
                            showToast("当前已应用智能处理滤镜最佳效果");
                            return;
                        }
                        editPicture(2);
                        break;
                }
                // The compare button is shown only once the page may differ from its original.
                if (position != 0) {
                    binding.imageSeeNormal.setVisibility(View.VISIBLE);
                }
            }
            // Reached only when a filter was actually applied.
            editPosition = position;
            editAdapter.notifyDataSetChanged();
        });
        queryJson();
    }

    /**
     * Three-button dialog that cannot be dismissed by tapping outside or pressing back: negative
     * deletes the current page, center retakes it, positive just closes.
     */
    private void showDeleteDialog() {
        Dialog deleteDialog = new Dialog(mContext, R.style.customDialog);
        deleteDialog.setContentView(R.layout.dialog_delete_picture);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
        deleteDialog.findViewById(R.id.btn_selectNegative).setOnClickListener(view -> {
            deleteDialog.dismiss();
            deleteOrTake(true);
        });
        deleteDialog.findViewById(R.id.btn_center).setOnClickListener(view -> {
            deleteDialog.dismiss();
            deleteOrTake(false);
        });
        deleteDialog.findViewById(R.id.btn_selectPositive).setOnClickListener(view -> {
            deleteDialog.dismiss();
        });
    }

    /**
     * Delete removes the current page from both lists at the same index, which stays aligned
     * because the placeholder lives only at the end of picPath. When a page before the batch
     * cursor is removed, current moves back one so it still points at the same unprocessed page;
     * for example, current 2 with page 0 deleted becomes 1.
     */
    private void deleteOrTake(boolean isDelete) {
        if (isDelete) {
            if (currentPosition < current) {
                current--;
            }
            picPath.remove(currentPosition);
            tempPicPath.remove(currentPosition);
            // At most one entry left means no real page remains in multi-page mode, so the screen
            // finishes; the lines below still run on the finishing activity.
            if (picPath.size() <= 1) {
                finish();
            }
            adapter.notifyDataSetChanged();

            // The view returns to page 0, and the counter is reset to 1.
            currentPosition = 0;
            if (picPath.size() <= 1) {
                binding.pageTotalLl.setVisibility(View.INVISIBLE);
            } else {
                binding.pageTotalLl.setVisibility(View.VISIBLE);
                scrollHelper.scrollToPosition(currentPosition);
                if (isContinueTake.contains(bigBinder.getBid())) {
                    binding.tvPageTotal.setText("1" + "/" + (picPath.size() - 1));
                } else {
                    binding.tvPageTotal.setText("1" + "/" + picPath.size());
                }
            }
        } else {
            realTake();
        }
    }

    /**
     * Opens the camera for a single replacement shot (min and max 1) carrying only the name, title
     * and ids. The realTake extra and request code 100112 route the result to the replace branch
     * of onActivityResult.
     */
    private void realTake() {
        Bundle bundle = new Bundle();
        bundle.putString("realTake", "real");
        BigBinder binder = new BigBinder();
        binder.setPrefix(bigBinder.getPrefix());
        binder.setTitle(bigBinder.getTitle());
        binder.setBid(bigBinder.getBid());
        binder.setSid(bigBinder.getSid());
        binder.setMinNumber(1);
        binder.setMaxNumber(1);
        bundle.putParcelable("bigBinder", binder);
        goForResult(TakePicActivity.class, bundle, 100112);
    }

    /**
     * @param type 1:增亮；2:智能处理；
     */
    private void editPicture(int type) {
        // Always filters the unmodified source from tempPicPath, so switching filters replaces the
        // previous effect instead of stacking on it; the result replaces only picPath.
        showLoading("处理中...");
        Disposable subscribe = PicEditUtil.picEdit(mContext, PicEditUtil.getCurrentPositionPath(tempPicPath, currentPosition), type)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(imgPath -> {
                    hideLoading();
                    picPath.set(currentPosition, imgPath);
                    adapter.notifyItemChanged(currentPosition);
                }, throwable -> {
                    hideLoading();
                    showToast("矫正失败");
                });
        compositeDisposable.add(subscribe);
    }

    @Override
    protected void addListener() {
        // Arrow, name, retake, rotate and crop clicks reach onWidgetClick through this activity as
        // the listener.
        binding.checkRight.setOnClickListener(this);
        binding.checkLeft.setOnClickListener(this);

        doEditChoiceListener();

        binding.actionbarBack.setOnClickListener(view -> {
            // Leaving discards the unsaved scan, so the user must confirm first.
            ViewUtils.showConfirmPopup(EditActivity.this, "提示", "返回后扫描结果无法恢复,是否确认返回？", () -> {
                finish();
            }).show();
        });
        binding.tvFileName.setOnClickListener(this);

        binding.layoutEditChoice.tvRealTake.setOnClickListener(this);
        binding.layoutEditChoice.tvRoteLeft.setOnClickListener(this);
        binding.layoutEditChoice.tvCrop.setOnClickListener(this);

    }

    private void doEditChoiceListener() {
        binding.layoutEditChoice.btnSure.setOnClickListener(this);
        // Press-and-hold compare: on press the raw page is shown and the processed path is kept in
        // tempPath; on release it is put back. Returning true consumes the press so the release
        // event reaches this listener.
        binding.imageSeeNormal.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下操作
                // Both lists are checked because tempPicPath has no entry for the placeholder.
                boolean isAdjust = PicEditUtil.isIndexValid(picPath, currentPosition);
                boolean isNormal = PicEditUtil.isIndexValid(tempPicPath, currentPosition);
                if (isAdjust && isNormal) {
                    String normal = tempPicPath.get(currentPosition);
                    tempPath = picPath.get(currentPosition);
                    picPath.set(currentPosition, normal);
                    adapter.notifyItemChanged(currentPosition);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起操作
                // Restore only if a press stored a path; tempPath is cleared after every release.
                if (PicEditUtil.isIndexValid(picPath, currentPosition) && !TextUtils.isEmpty(tempPath)) {
                    picPath.set(currentPosition, tempPath);
                    adapter.notifyItemChanged(currentPosition);
                }
                tempPath = null;
            }
            return true;
        });
    }

    /**
     * Rotates the displayed page by 270 degrees, saves it to a temp file and shows it.
     * Observable.just decodes the bitmap while the chain is built, on the calling thread, before
     * the schedulers apply; rotation and saving run in the flatMap steps. Only picPath changes, so
     * tempPicPath still holds the unrotated source used by the filters.
     */
    private void rotateBitmap() {
        showLoading("旋转中...");
        Disposable subscribe = Observable.just(BitmapUtils.fileToBitmap(picPath.get(currentPosition)))
                .flatMap(bitmap -> PicEditUtil.rotatingImage(bitmap, 270))
                .flatMap(bitmap -> PicEditUtil.saveTemp2Bitmap(bitmap))
                .compose(FileEditUtils.applySchedulers())
                .subscribe(imgPath -> {
                    hideLoading();
                    picPath.set(currentPosition, imgPath);
                    adapter.notifyItemChanged(currentPosition);
                }, throwable -> {
                    hideLoading();
                    // Show the error's own message when it has one, falling back to a generic
                    // text.
                    if (throwable.getMessage() != null) {
                        showToast(throwable.getMessage());
                    } else {
                        showToast("旋转失败");
                    }
                });
        compositeDisposable.add(subscribe);
    }

    @Override
    protected void onWidgetClick(View v) {
        // Crop, rotate and retake are all ignored on the last index, which is the add-more tile in
        // multi-page mode.
        if (v == binding.layoutEditChoice.tvCrop) {
            if (currentPosition == picPath.size() - 1) {//补拍项，无法裁剪
                return;
            }
            Bundle bundle = new Bundle();
            // The crop screen gets only the page path; its result returns under request 4097.
            BigBinder binder = new BigBinder();
            binder.setPath(picPath.get(currentPosition));
            bundle.putParcelable("bigBinder", binder);
            ARouter.getInstance().build("/camera/CropActivity")
                    .with(bundle)
                    .navigation(this, 4097);
        }
        if (v == binding.layoutEditChoice.tvRoteLeft) {
            if (currentPosition == picPath.size() - 1) {//补拍项，无法旋转
                return;
            }
            rotateBitmap();
        }
        if (v == binding.layoutEditChoice.tvRealTake) {
            if (currentPosition == picPath.size() - 1) {//补拍项，无法重拍
                return;
            }
            realTake();
        }
        // Renaming changes the prefix in bigBinder itself, so binders copied from it later carry
        // the new name.
        if (v == binding.tvFileName) {
            new NormalDialog.Builder()
                    .setDialogType(2)
                    .setTitle("重命名")
                    .setInputContent(bigBinder.getPrefix())
                    .setPositiveListener((dialog, v1) -> {
                        String text = dialog.getInputText();
                        bigBinder.setPrefix(text);
                        binding.tvFileName.setText(bigBinder.getPrefix());

                    })
                    .build(mContext)
                    .show();
        }
        // Each arrow steps one page and scrolls there; at an end it only switches the icon to its
        // disabled look.
        if (v == binding.checkLeft) {
            if (currentPosition > 0) {
                currentPosition--;
                scrollHelper.scrollToPosition(currentPosition);
                binding.checkLeft.setImageResource(R.drawable.arrow_left);
            } else {
                binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
            }
        }

        if (v == binding.checkRight) {
            // The right arrow can reach the last index, including the add-more tile.
            if (currentPosition < picPath.size() - 1) {
                currentPosition++;
                scrollHelper.scrollToPosition(currentPosition);
                binding.checkRight.setImageResource(R.drawable.arrow_right);
            } else {
                binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
            }
        }
        // Processing requires login; otherwise the login dialog is shown and nothing else happens.
        if (v == binding.layoutEditChoice.btnSure) {//跳到智能处理页面
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            queryUserVIP();
        }
    }

    /**
     * Refreshes the user record from the server, stores it in CommonApplication and broadcasts
     * REFRESH_USER. It then gates the processing screen on user.type: any non-zero type proceeds,
     * while zero opens the VIP page.
     */
    private void queryUserVIP() {
        showLoading("加载中...");
        Call<UserModel.UserDTO> call = RetrofitHelper.create(LoginApiService.class).queryUserInfo();
        call.enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
            @Override
            protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO user) {
                hideLoading();
                UserModel user_2 = CommonApplication.getUser_2();
                if (user_2.user == null) {
                    user_2.user = new UserModel.UserDTO();
                }
                CommonApplication.getUser_2().user = user;
                EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                if (user.type != 0) {
                    // Flag for onResume to restore the placeholder once the processing screen
                    // returns.
                    isEditBack = isContinueTake.contains(bigBinder.getBid());
                    BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                    if (isEditBack) {
                        // Drop the placeholder so only real pages are passed on.
                        picPath.remove(picPath.size() - 1);
                    }
                    binder.setPathList(picPath);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bigBinder", binder);
                    go(OperationEditActivity.class, bundle);
                } else {
                    RouteHelper.go("/mine/VipActivity");
                }
            }

            @Override
            protected void onError(int code, String message) {
                // Close the loader and show the server message.
                hideLoading();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 去手写
     */
    private void handwriting() {
        // Handwriting removal also starts from the unfiltered source; an empty path skips the call
        // entirely.
        String currentPositionPath = PicEditUtil.getCurrentPositionPath(tempPicPath, currentPosition);

        if (!TextUtils.isEmpty(currentPositionPath)) {
            showLoading("去手写中...");
            Disposable subscribe = PicEditUtil.removeWord(mContext, currentPositionPath)
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(imgPath -> {
                        // An empty result leaves the page unchanged but still closes the loader.
                        if (!TextUtils.isEmpty(imgPath)) {
                            picPath.set(currentPosition, imgPath);
                            adapter.notifyItemChanged(currentPosition);
                        }
                        hideLoading();
                    }, throwable -> {
                        String msg = throwable.getMessage() != null ? throwable.getMessage() : "去手写失败";
                        // This exact server message routes the user to the login page instead of
                        // showing a toast.
                        if (msg.equals("开通会员,继续体验")) {
                            go("/mine/LoginActivity");
                        } else {
                            showToast(msg);
                        }
                        hideLoading();
                    });
            compositeDisposable.add(subscribe);
        }
    }

    /**
     * Converts the zero-based index to a page label and syncs currentPosition and the arrow icons.
     * In multi-page mode the count is reduced by one to hide the placeholder, and the placeholder
     * page shows the last real page number: with getPageCount 4, index 1 shows 2/3 and index 3
     * shows 3/3.
     */
    @Override
    public void onPageChange(int index) {
        int total = index + 1;
        int pageCount = scrollHelper.getPageCount();
        if (isContinueTake.contains(bigBinder.getBid())) {//如果是多页
            // The decrement also changes pageCount for both texts below.
            if (total <= --pageCount) {//在当前-1页范围内
                binding.tvPageTotal.setText(total + "/" + pageCount);
            } else {//补拍，再减少一页
                binding.tvPageTotal.setText(pageCount + "/" + pageCount);
            }
        } else {
            binding.tvPageTotal.setText(total + "/" + pageCount);
        }
        currentPosition = index;
        if (currentPosition > 0) {
            binding.checkLeft.setImageResource(R.drawable.arrow_left);
        } else {
            binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
        }
        // The right arrow turns grey only on the last index, so the add-more tile counts as a page
        // for navigation.
        if (currentPosition < picPath.size() - 1) {
            binding.checkRight.setImageResource(R.drawable.arrow_right);
        } else {
            binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled screens leave the pages untouched.
        if (Activity.RESULT_OK == resultCode) {
            // Retake result: the new photo replaces the current page in both lists and is
            // corrected alone with initBooks(true). The filter selection then returns to smart,
            // matching the correction type.
            if (requestCode == 100112) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("addBundle");
                    if (bundle != null) {
                        List<String> picturePath = bundle.getStringArrayList("addPicture");
                        if (picturePath != null && !picturePath.isEmpty()) {
                            //替换当前补拍的第几张
                            picPath.set(currentPosition, picturePath.get(0));
                            tempPicPath.set(currentPosition, picturePath.get(0));
                            adapter.notifyItemChanged(currentPosition);


                            initBooks(true);

                            editPosition = 1;
                            editAdapter.notifyDataSetChanged();

                        }
                    }
                }
            }

            // A crop result replaces only the displayed path; tempPicPath keeps the uncropped
            // source.
            if (requestCode == 4097) {

                //裁剪完返回
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultKey");
                    if (bundle != null) {
                        BigBinder parcelable = bundle.getParcelable("bigBinder");
                        if (parcelable != null) {
                            String path = parcelable.getPath();
                            picPath.set(currentPosition, path);
                            adapter.notifyItemChanged(currentPosition);
                        }
                    }
                }
            }
            // Append result from the add-more tile. The placeholder is removed, the new paths are
            // appended to both lists, and the placeholder is added back at the end. For bids 1 and
            // 20, batch correction resumes from current, which after a finished batch is the first
            // appended page.
            if (requestCode == 4100) {
                //补拍返回数据
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultKey");
                    if (bundle != null) {
                        BigBinder parcelable = bundle.getParcelable("bigBinder");
                        if (parcelable != null) {
                            List<String> pathList = parcelable.getPathList();
                            if (!pathList.isEmpty()) {
                                // 追加补拍返回的数据
                                picPath.remove(picPath.size() - 1);
                                picPath.addAll(pathList);
                                tempPicPath.addAll(pathList);
                                if (isContinueTake.contains(bigBinder.getBid())) {
                                    picPath.add("");
                                }

                                if (bigBinder.getBid() == 1 || bigBinder.getBid() == 20) {//如果为文档扫描，则自动智能矫正
                                    initBooks(false);
                                }

                                adapter.notifyDataSetChanged();
                                if (picPath.size() <= 1) {
                                    binding.pageTotalLl.setVisibility(View.INVISIBLE);
                                } else {
                                    // The counter keeps the current page number but shows the new
                                    // total.
                                    int pageNumber = currentPosition + 1;
                                    binding.pageTotalLl.setVisibility(View.VISIBLE);
                                    if (isContinueTake.contains(bigBinder.getBid())) {
                                        binding.tvPageTotal.setText(pageNumber + "/" + (picPath.size() - 1));
                                    } else {
                                        binding.tvPageTotal.setText(pageNumber + "/" + (picPath.size()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending image work so its callbacks do not touch views after the activity is
        // gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    private boolean isEditBack = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the processing screen: restore the placeholder removed before navigating.
        if (isEditBack) {
            picPath.add("");
            adapter.notifyDataSetChanged();
            isEditBack = false;
        }

        //加载opencv库
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * Logs success; any other status is handed to the base callback's default handling.
     */
    private final BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            if (status == LoaderCallbackInterface.SUCCESS) {
                Log.i(TAG, "OpenCV loaded successfully");
            } else {
                super.onManagerConnected(status);
            }
        }
    };

    /**
     * Fills the filter bar from an asset, and any exception is only logged. String.valueOf of the
     * charset yields its name, UTF-8.
     */
    private void queryJson() {
        try {
            String res = ResourceUtils.readAssets2String("editPicture.json", String.valueOf(StandardCharsets.UTF_8));
            if (!TextUtils.isEmpty(res)) {
                List<EditPictureBean> entities = GsonUtils.fromJson(res, GsonUtils.getListType(EditPictureBean.class));
                // An empty list keeps the old entries, but the adapter is refreshed either way.
                if (!entities.isEmpty()) {
                    picEdits.clear();
                    picEdits.addAll(entities);
                }
                editAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.v(TAG, "出现错误：" + e);
        }
    }

    @Override
    public void onBackPressed() {
        // Same discard confirmation as the toolbar back button; the system back runs only after
        // the user confirms.
        ViewUtils.showConfirmPopup(EditActivity.this, "提示", "返回后扫描结果无法恢复,是否确认返回？", () -> {
            super.onBackPressed();
        }).show();
    }
}
