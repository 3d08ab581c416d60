/*
 * Shows the page images passed in a BigBinder as a horizontal, page-snapping list. On open it
 * processes every page once, one after another: bids 3, 7 and 9 run picture correction, and bid 19
 * runs word removal. The user can then rotate, crop, retake or delete the visible page. On confirm
 * the code checks login, storage permission and the server's user type, then sends the edited
 * paths to a screen chosen by bid. picPath backs the adapter, currentPosition follows the visible
 * page, and current is the cursor of the one-time batch pass.
 */
package com.model.camera.ui.activity.edit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.R;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.databinding.ActivityPictureWordBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.ui.activity.GetWordActivity;
import com.model.camera.ui.activity.HandWritingActivity;
import com.model.camera.ui.activity.ToWordEndActivity;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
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
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class Picture2WordActivity extends BaseActivity<ActivityPictureWordBinding> implements PagingScrollHelper.onPageChangeListener {


    /**
     * Incoming parameters, read from the "bigBinder" extra. They supply the prefix (the file name
     * shown and renamed), the bid that selects processing and destination, and the starting page
     * paths.
     */
    public BigBinder bigBinder;
    /**
     * Index of the page on screen. onPageChange and the arrow buttons set it, and single-page
     * edits, delete and activity results use it; delete resets it to 0.
     */
    private int currentPosition = 0;
    /**
     * Attached to recyclerPicture so it snaps one page at a time and reports page changes back
     * through onPageChange.
     */
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * The adapter holds this list itself, so every set or remove here needs an adapter notify call
     * before the screen shows the change.
     */
    private final List<String> picPath = new ArrayList<>();
    /**
     * Kept in step with picPath by the batch pass, retake and delete. Rotate and crop update only
     * picPath.
     */
    private final List<String> tempPicPath = new ArrayList<>();
    private String tempPath;

    /**
     * Request code for a retake through TakePicActivity. onActivityResult tells it apart from
     * 0x1001, which the crop screen uses.
     */
    private final int RealTake = 100112;
    /**
     * Cursor of the batch pass in initBooks(false) and handwriting(false). It starts at 0 and is
     * only ever incremented, so the pass walks the list once.
     */
    private int current = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // initViewsAndEvents dereferences bigBinder with no null check, so this extra must be
        // present.
        bigBinder = extras.getParcelable("bigBinder");
    }

    @Override
    protected void initViewsAndEvents() {
        binding.tvFileName.setText(bigBinder.getPrefix());
        binding.defaultBottomLayout.setVisibility(View.VISIBLE);
        binding.addWaterImage.setVisibility(View.GONE);
        binding.addSignatureSealCl.setVisibility(View.GONE);
        binding.cropImage.setVisibility(View.GONE);
        // Both lists start as separate lists holding the same paths, so later set and remove calls
        // here do not touch the binder's own list.
        picPath.addAll(bigBinder.getPathList());
        tempPicPath.addAll(bigBinder.getPathList());
        // The adapter has to exist before initPic starts the batch pass, because the pass's
        // callbacks call adapter.notify methods.
        initAdapter();
        initPic();
    }

    private void initPic() {
        binding.layoutEditChoice.tvRealTake.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvRoteLeft.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvRoteRight.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvCrop.setVisibility(View.VISIBLE);
        // The bid picks the batch step: 3, 7 and 9 run picCorrect over every page, 19 runs
        // removeWord, and any other bid leaves the pages as they are. Bids 3, 7 and 19 also report
        // a click event with a fixed label.
        if (bigBinder.getBid() == 3) {
            GetAppConfigNet.uploadClick(mContext, "提取文字-画面预览");
            initBooks(false);

        } else if (bigBinder.getBid() == 7) {
            GetAppConfigNet.uploadClick(mContext, "图片转word-效果预览");
            initBooks(false);
        } else if(bigBinder.getBid() == 9){

            initBooks(false);

        } else if (bigBinder.getBid() == 19) {
            GetAppConfigNet.uploadClick(mContext, "去手写-效果预览");
            handwriting(false);
        }
    }

    /**
     * 去手写
     */
    private void handwriting(boolean isOne) {
        // With isOne true, only the page at currentPosition is processed, after a retake. With
        // false, the page at current is processed and the method calls itself for the next index,
        // so only one request is in flight at a time and the loading view stays up until the last
        // page. Example with 3 pages: current goes 0, 1, 2, then 3, which equals the size, so
        // loading is hidden and the whole list is refreshed.
        showLoading("去手写中...");
        String oldPath;
        if (isOne) {
            oldPath = picPath.get(currentPosition);
        } else {
            oldPath = picPath.get(current);
        }
        // removeWord emits the path of the new image, and applySchedulers sets the threads. The
        // subscription goes into compositeDisposable so onDestroy can cancel it.
        compositeDisposable.add(PicEditUtil.removeWord(mContext, oldPath)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(path -> {
                    if (isOne) {
                        hideLoading();
                        showToast("已自动应用最佳滤镜效果");
                        picPath.set(currentPosition, path);
                        adapter.notifyItemChanged(currentPosition);
                    } else {
                        picPath.set(current, path);
                        tempPicPath.set(current, path);
                        // current advances only on success, and the next page is started by the
                        // recursive call below.
                        current++;
                        if (current == picPath.size()) {
                            hideLoading();
                            showToast("已自动应用最佳滤镜效果");
                            adapter.notifyDataSetChanged();
                        } else {
                            handwriting(false);
                        }
                    }
                }, error -> {
                    // The error branch neither advances current nor recurses, so the pass ends at
                    // the failing page. The throwable's message is used when it is not null.
                    String msg = "去手写失败";
                    if (error.getMessage() != null) {
                        msg = error.getMessage();
                    }
                    // An exact match on this message opens the login route instead of showing a
                    // toast.
                    if (msg.equals("开通会员,继续体验")) {
                        go("/mine/LoginActivity");
                    } else {
                        showToast(msg);
                    }
                    hideLoading();

                }));
    }

    /**
     * 图片矫正
     */
    private void initBooks(boolean isOne) {
        // Follows the same sequential, self-recursive pattern as handwriting but calls picCorrect.
        // The only differences are the completion toast and a fixed toast on any error.
        showLoading("智能矫正中...");
        String oldPath;
        if (isOne) {
            oldPath = picPath.get(currentPosition);
        } else {
            oldPath = picPath.get(current);
        }
        compositeDisposable.add(PicEditUtil.picCorrect(Picture2WordActivity.this, oldPath, 0)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(path -> {
                    if (isOne) {
                        hideLoading();
                        showToast("已自动应用最佳滤镜效果");
                        picPath.set(currentPosition, path);
                        adapter.notifyItemChanged(currentPosition);
                    } else {
                        picPath.set(current, path);
                        tempPicPath.set(current, path);
                        current++;
                        if (current == picPath.size()) {
                            hideLoading();
                            showToast("已自动裁剪并应用最佳滤镜效果");
                            adapter.notifyDataSetChanged();
                        } else {
                            initBooks(false);
                        }
                    }
                }, error -> {
                    hideLoading();
                    showToast("矫正失败");
                }));

    }

    private void initAdapter() {
        // INVISIBLE hides the page indicator but keeps its space when there are 0 or 1 pages.
        // Otherwise it starts at "1/N", and onPageChange updates it as the user pages.
        if (picPath.size() <= 1) {
            binding.pageTotalLl.setVisibility(View.INVISIBLE);
        } else {
            binding.pageTotalLl.setVisibility(View.VISIBLE);
            binding.tvPageTotal.setText("1" + "/" + picPath.size());
        }
        // The paging helper is attached and the listener set before the adapter is created.
        // scrollToPosition(0) starts on the first page.
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        scrollHelper.setOnPageChangeListener(this);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        // Passes picPath itself rather than a copy, so the list and the adapter always share the
        // same data.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_edit_pic, picPath) {
            @Override
            protected void convert(BaseViewHolder holder, String path) {
                // setGone(id, false) shows the view and true hides it: the image and delete button
                // are shown and continueLL is hidden.
                holder.setGone(R.id.item_image, false);
                holder.setGone(R.id.continueLL, true);
                holder.setGone(R.id.item_delete, false);
                // The bitmap is decoded from the file path on every bind, so a replaced path shows
                // its new image once that item is notified.
                Bitmap bitmap = ImageUtils.getBitmap(path);
                holder.setImageBitmap(R.id.item_image, bitmap);
                // The delete button does not pass its own position; the dialog acts on
                // currentPosition, which is the visible page.
                holder.getView(R.id.item_delete).setOnClickListener(v -> showDeleteDialog());
            }
        };
        binding.recyclerPicture.setAdapter(adapter);
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);
    }


    private void showDeleteDialog() {
        // The dialog cannot be cancelled by back or an outside touch. Negative deletes the page,
        // center retakes it, and positive only closes the dialog.
        final Dialog dialog = new Dialog(mContext, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_delete_picture);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.btn_selectNegative).setOnClickListener(v -> {
            dialog.dismiss();
            deleteOrTake(true);
        });
        dialog.findViewById(R.id.btn_center).setOnClickListener(v -> {
            dialog.dismiss();
            deleteOrTake(false);
        });

        dialog.findViewById(R.id.btn_selectPositive).setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * 删除或重拍
     */
    private void deleteOrTake(boolean isDel) {
        if (isDel) {
            // Removes the current page from both lists at the same index, keeping them aligned.
            picPath.remove(currentPosition);
            tempPicPath.remove(currentPosition);
            if (picPath.isEmpty()) finish();
            adapter.notifyDataSetChanged();
            // After a delete the view returns to page 0 and the indicator is recomputed. It is
            // hidden when at most one page is left.
            currentPosition = 0;
            if (picPath.size() <= 1) {
                binding.pageTotalLl.setVisibility(View.INVISIBLE);
            } else {
                scrollHelper.scrollToPosition(0);
                binding.pageTotalLl.setVisibility(View.VISIBLE);
                binding.tvPageTotal.setText("1" + "/" + picPath.size());
            }
        } else {
            realTake();
        }
    }

    private void realTake() {
        // Builds a fresh binder that copies prefix, title, bid and sid, with min and max set to 1
        // so exactly one picture is taken. The result arrives in onActivityResult under RealTake
        // and replaces the page at currentPosition.
        Bundle bundle = new Bundle();
        bundle.putString("realTake", "real");
        BigBinder realBigBinder = new BigBinder();
        realBigBinder.setPrefix(bigBinder.getPrefix());
        realBigBinder.setTitle(bigBinder.getTitle());
        realBigBinder.setBid(bigBinder.getBid());
        realBigBinder.setSid(bigBinder.getSid());
        realBigBinder.setMinNumber(1);
        realBigBinder.setMaxNumber(1);
        bundle.putParcelable("bigBinder", realBigBinder);
        goForResult(TakePicActivity.class, bundle, RealTake);
    }

    @Override
    protected void addListener() {
        // Each of these listeners is this activity, so clicks land in onWidgetClick. The back
        // arrow instead asks for confirmation before finishing.
        binding.checkRight.setOnClickListener(this);
        binding.checkLeft.setOnClickListener(this);
        doEditChoiceListener();
        binding.actionbarBack.setOnClickListener(v -> {
            ViewUtils.showConfirmPopup(this, "提示", "返回后扫描结果无法恢复,是否确认返回？", () -> {
                finish();
            }).show();
        });
        binding.tvFileName.setOnClickListener(this);
        binding.layoutEditChoice.tvRealTake.setOnClickListener(this);
        binding.layoutEditChoice.tvRoteLeft.setOnClickListener(this);
        binding.layoutEditChoice.tvCrop.setOnClickListener(this);
        binding.layoutEditChoice.tvRoteRight.setOnClickListener(this);
    }

    private void doEditChoiceListener() {
        binding.layoutEditChoice.btnSure.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        // Each if compares v against one view, so at most one branch runs per click.
        if (v == binding.layoutEditChoice.tvCrop) {
            Bundle bundle = new Bundle();
            // This local bigBinder shadows the field. Only the current page's path is sent, and
            // the cropped path comes back under request 0x1001.
            BigBinder bigBinder = new BigBinder();
            bigBinder.setPath(picPath.get(currentPosition));
            bundle.putParcelable("bigBinder", bigBinder);
            ARouter.getInstance().build("/camera/CropActivity").with(bundle).navigation(this, 0x1001);
        }
        if (v == binding.layoutEditChoice.tvRoteLeft) {
            // Both rotate buttons share rotateBitmap and differ only in the angle passed; the
            // result replaces the current page's path.
            rotateBitmap(270);
        }
        if (v == binding.layoutEditChoice.tvRoteRight) {
            rotateBitmap(90);
        }

        if (v == binding.layoutEditChoice.tvRealTake) {
            realTake();
        }

        if (v == binding.tvFileName) {
            // Renaming changes the field binder's prefix. chooseFunction copies that prefix
            // forward, and savePhone uses it to name saved files.
            new NormalDialog.Builder()
                    .setDialogType(2)
                    .setTitle("重命名")
                    .setInputContent(bigBinder.getPrefix())
                    .setPositiveListener((dialog, view) -> {
                        String inputText = dialog.getInputText();
                        bigBinder.setPrefix(inputText);
                        binding.tvFileName.setText(bigBinder.getPrefix());
                    }).build(mContext).show();
        }
        if (v == binding.checkLeft) {
            // At the first or last page the arrow only switches to its _normal icon and does not
            // move. onPageChange sets both icons again whenever the helper reports a page.
            if (currentPosition > 0) {
                --currentPosition;
                scrollHelper.scrollToPosition(currentPosition);
                binding.checkLeft.setImageResource(R.drawable.arrow_left);
            } else {
                binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
            }

        }
        if (v == binding.checkRight) {
            if (currentPosition < (picPath.size() - 1)) {
                ++currentPosition;
                scrollHelper.scrollToPosition(currentPosition);
                binding.checkRight.setImageResource(R.drawable.arrow_right);
            } else {
                binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
            }
        }

        if (v == binding.layoutEditChoice.btnSure) {
            // Gate for the confirm button: login, then storage permission, then a server check of
            // the user type. Each failed step returns without going further.
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CheckPermissions.INSTANCE.checkStorage(mContext, binding.layoutEditChoice.btnSure)) {
                return;
            }
            queryUserVIP();
        }
    }

    /**
     * 旋转
     *
     * @param rotatedDegree 旋转的角度
     */
    private void rotateBitmap(int rotatedDegree) {
        showLoading("旋转中...");
        // Observable.just evaluates its argument at once, so the file is decoded on the calling
        // thread. Only the rotate and save steps run on the schedulers set by applySchedulers.
        Disposable disposable = Observable.just(BitmapUtils.fileToBitmap(picPath.get(currentPosition)))
                .flatMap(bitmap -> PicEditUtil.rotatingImage(bitmap, rotatedDegree))
                .flatMap(PicEditUtil::saveTemp2Bitmap)
                .compose(FileEditUtils.applySchedulers()).subscribe(path -> {
                    hideLoading();
                    // Only picPath takes the rotated path.
                    picPath.set(currentPosition, path);
                    adapter.notifyItemChanged(currentPosition);
                }, throwable -> {
                    hideLoading();
                    if (throwable.getMessage() != null) {
                        showToast(throwable.getMessage());
                    } else {
                        showToast("旋转失败");
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void queryUserVIP() {
        showLoading("加载中...");
        // The user info request is queued through Retrofit. Its result decides whether confirming
        // goes on or leads to the VIP route.
        RetrofitHelper.create(LoginApiService.class)
                .queryUserInfo()
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {

                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO userDTO) {
                        hideLoading();
                        // The cached user is replaced with the fresh DTO, and REFRESH_USER is
                        // posted on EventBus so listeners can reload user data.
                        UserModel userModel = CommonApplication.getUser_2();
                        if (userModel.user == null) {
                            userModel.user = new UserModel.UserDTO();
                        }
                        CommonApplication.getUser_2().user = userDTO;
                        EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                        // A type of 0 opens the VIP route; any other value goes on to
                        // chooseFunction.
                        if (userDTO.type != 0){
                            chooseFunction();
                        }else {
                            RouteHelper.go("/mine/VipActivity");
                        }
                    }

                    @Override
                    protected void onError(int statusCode, String errorMsg) {
                        hideLoading();
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    private void chooseFunction() {
        // The forwarded binder is built from the field binder, but its path list is replaced with
        // the current picPath, so every edit made here goes forward. Bid 3 leads to
        // GetWordActivity, bid 19 to saving and then HandWritingActivity, and any other bid to
        // ToWordEndActivity.
        BigBinder dictationBinder = BigBinder.creatorBigBinder(bigBinder);
        dictationBinder.setPathList(picPath);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bigBinder", dictationBinder);
        if (bigBinder.getBid() == 3) {
            go(GetWordActivity.class, bundle);
        }  else if(bigBinder.getBid() == 19){
            savePhone(bundle);
        } else {
            go(ToWordEndActivity.class, bundle);
        }
    }

    /**
     * 保存到相册
     */
    private void savePhone(Bundle bundle) {
        // Copies each page into the root save folder as a PNG named from the prefix through
        // createFileName, then asks the media scanner to index the copy. The work runs on the io
        // scheduler and the result is delivered on the main thread.
        showLoading("保存中...");
        Observable.create((ObservableOnSubscribe<ArrayList<Uri>>) emitter -> {
                    ArrayList<Uri> list = new ArrayList<>();
                    for (String file : picPath) {
                        String rootPath = FileUtil.getRootSaveFile().getAbsolutePath();
                        String suffix = FileType.PNG.getExtension();
                        File copyFile = FileUtil.createFileName(rootPath, bigBinder.getPrefix(), suffix);
                        String fileName = copyFile.getName();
                        // The created file's name is joined back to rootPath to form the copy
                        // target. A page whose copy fails is skipped and not scanned.
                        String path = new File(rootPath, fileName).getAbsolutePath();
                        if (FileUtils.copy(file, path)) {
                            FileUtils.notifySystemToScan(path);
                            MediaScannerConnection.scanFile(mContext, new String[]{path},
                                    null, (path1, uri) -> {
                                    });
                        }
                    }

                    // Emits one list and then completes. onNext opens HandWritingActivity with the
                    // bundle, and onComplete hides loading again.
                    emitter.onNext(list);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Uri>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is registered so onDestroy disposes it along with the
                        // other pending work.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<Uri> arrayList) {
                        hideLoading();
                        go(HandWritingActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                });
    }

    @Override
    public void onPageChange(int index) {
        // The indicator uses the helper's page count, and currentPosition is synced here so later
        // edits target the visible page. Example: index 1 of 3 shows "2/3", and both arrows get
        // their active icons.
        int total = scrollHelper.getPageCount();
        binding.tvPageTotal.setText((index + 1) + "/" + total);
        currentPosition = index;
        if (currentPosition > 0) {
            binding.checkLeft.setImageResource(R.drawable.arrow_left);
        } else {
            binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
        }
        if (currentPosition < (picPath.size() - 1)) {
            binding.checkRight.setImageResource(R.drawable.arrow_right);
        } else {
            binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled; anything else leaves the pages as they
        // are.
        if (RESULT_OK == resultCode) {
            if (requestCode == RealTake && data != null) {
                // For a retake, the first path in "addPicture" inside "addBundle" replaces the
                // current page in both lists. Then that page alone is processed: bid 19 runs
                // removeWord and every other bid runs picCorrect, including bids that skipped the
                // batch pass.
                Bundle bundle = data.getBundleExtra("addBundle");
                if (bundle != null) {
                    List<String> picList = bundle.getStringArrayList("addPicture");
                        if (picList != null && !picList.isEmpty()) {
                            picPath.set(currentPosition,picList.get(0));
                            tempPicPath.set(currentPosition,picList.get(0));
                            adapter.notifyItemChanged(currentPosition);
                            if (bigBinder.getBid() == 19) {
                                handwriting(true);
                            } else {
                                initBooks(true);
                            }
                        }
                }
            }
            if (requestCode == 0x1001 && data != null) {
                // For a crop, the binder inside "resultKey" supplies the new path, which replaces
                // only the picPath entry.
                Bundle bundle = data.getBundleExtra("resultKey");
                if (bundle != null) {
                    BigBinder cropBigBinder = bundle.getParcelable("bigBinder");
                    if (cropBigBinder != null) {
                        String path = cropBigBinder.getPath();
                        picPath.set(currentPosition, path);
                        adapter.notifyItemChanged(currentPosition);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Disposing cancels every subscription added to compositeDisposable, such as the batch
        // pass, rotation and saving. This happens before super.onDestroy so their callbacks stop
        // updating views.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key also asks for confirmation; super.onBackPressed runs only from the confirm
        // callback.
        ViewUtils.showConfirmPopup(this, "提示", "返回后扫描结果无法恢复,是否确认返回？", () -> {
            super.onBackPressed();
        }).show();
    }

}
