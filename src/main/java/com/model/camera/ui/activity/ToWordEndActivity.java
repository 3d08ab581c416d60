/*
 * Shows the page images handed in by the previous screen as a swipeable pager. The user can step
 * through the pages and replace the current one with a corrected, handwriting-removed or signed
 * version, append a newly captured page, rename the file, and export the pages as a PDF or send
 * them for Word conversion. `bigBinder` from the extras seeds `picPath`, which backs the adapter
 * and is changed in place. `currentPosition` marks the page every page-specific action works on,
 * and `onPageChange` and the arrow buttons keep it in step. Captured and signed pages come back
 * through `onActivityResult` into `initBooks`. All Rx work is collected in `compositeDisposable`
 * and disposed in `onDestroy`.
 */
package com.model.camera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.R;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.databinding.ActivityToWordEndBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.ChangeFileFormatNet;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.ui.activity.signature.SignatureSealActivity;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.camera.util.PagingScrollHelper;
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
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 转word的编辑完成
 */
public class ToWordEndActivity extends BaseActivity<ActivityToWordEndBinding> implements PagingScrollHelper.onPageChangeListener {
    /**
     * Backed directly by `picPath`, so the pager only shows a change to that list after one of the
     * notify calls.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Parameters from the previous screen: the prefix is the displayed and exported file name, the
     * bid picks which action buttons appear, and the title and sid are only forwarded to the next
     * screens.
     */
    public BigBinder bigBinder;
    /**
     * Request code for the capture screen; its result appends a page.
     */
    private final int addTake = 100102;//添加图片
    /**
     * Request code for the signature screen; its result replaces the current page.
     */
    private final int addSignature = 100103;//添加签名

    /**
     * Index of the page on screen. Signature, handwriting removal and the replace branch of
     * `initBooks` all read it at the moment they run.
     */
    private int currentPosition = 0;
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();

    /**
     * The live page list that is shown, sent to text extraction and exported. Entries are
     * overwritten in place when a page is reworked.
     */
    private final List<String> picPath = new ArrayList<>();
    /**
     * Starts as the original paths and gets each raw captured path appended before correction.
     * Within this class it is only written.
     */
    private final List<String> tempPicPath = new ArrayList<>();//添加在最后

    @Override
    protected void getBundleExtras(Bundle extras) {
        // `initViewsAndEvents` dereferences `bigBinder` straight away, so it must be set here
        // before that method runs.
        bigBinder = extras.getParcelable("bigBinder");
    }

    @Override
    protected void initViewsAndEvents() {
        binding.tvFileName.setText(bigBinder.getPrefix());
        binding.defaultBottomLayout.setVisibility(View.VISIBLE);
        binding.addWaterImage.setVisibility(View.GONE);
        binding.addSignatureSealCl.setVisibility(View.GONE);
        binding.cropImage.setVisibility(View.GONE);
        // Both lists start from the same paths, but after this only `picPath` receives corrected
        // or replaced pages.
        picPath.addAll(bigBinder.getPathList());
        tempPicPath.addAll(bigBinder.getPathList());
        // The adapter must exist before any `initBooks` result arrives, because both of its
        // branches call notify methods on it.
        initAdapter();
        GetAppConfigNet.uploadClick(mContext, "图片转word-图片处理完成");
        refreshView();
    }

    private void refreshView() {
        // Bid 9 shows handwriting removal, signature and PDF export; any other bid shows text
        // extraction and Word conversion. This method only makes views visible and hides none.
        if (bigBinder.getBid() == 9) {
            binding.tvRemoveHanding.setVisibility(View.VISIBLE);
            binding.tvAddSignature.setVisibility(View.VISIBLE);
            binding.tvToPDF.setVisibility(View.VISIBLE);
        } else {
            binding.tvGetWord.setVisibility(View.VISIBLE);
            binding.tvToWord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 智能矫正图片，添加到末尾或替换当前页
     */
    private void initBooks(boolean isAddPic, String path) {
        // Correction runs under `applySchedulers`. Success and failure both hide the loading view,
        // so it never stays up after the stream ends.
        showLoading("智能矫正中...");
        compositeDisposable.add(PicEditUtil.picCorrect(this, path, 0)
                .compose(PicEditUtil.applySchedulers())
                .subscribe(correctPic -> {
                    // Append branch: with 3 pages the corrected path becomes index 3,
                    // `currentPosition` becomes 3, the counter reads "4/4" and the pager scrolls
                    // to the new last page.
                    if (isAddPic) {
                        picPath.add(correctPic);
                        hideLoading();
                        showToast("已自动裁剪并应用最佳滤镜效果");
                        currentPosition = picPath.size() - 1;
                        adapter.notifyDataSetChanged();
                        //获得总页数
                        if (picPath.size() <= 1) {
                            binding.pageTotalLl.setVisibility(View.INVISIBLE);

                        } else {
                            binding.pageTotalLl.setVisibility(View.VISIBLE);
                            binding.tvPageTotal.setText(picPath.size() + "/" + picPath.size());
                            scrollHelper.scrollToPosition(currentPosition);
                        }
                    } else {
                        hideLoading();
                        // Writes into whichever page is current when correction finishes, then
                        // refreshes just that item.
                        picPath.set(currentPosition, correctPic);
                        adapter.notifyItemChanged(currentPosition);
                    }

                }, throwable -> {
                    // On failure `picPath` is left unchanged.
                    hideLoading();
                    showToast("矫正失败");
                }));
    }

    /**
     * 初始化 recyclerView{编辑图片}
     */
    private void initAdapter() {
        // With two or more pages the counter starts at "1/N"; with zero or one page it is hidden.
        if (picPath.size() <= 1) {
            binding.pageTotalLl.setVisibility(View.INVISIBLE);
        } else {
            binding.pageTotalLl.setVisibility(View.VISIBLE);
            binding.tvPageTotal.setText(1 + "/" + picPath.size());
        }
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        // Registering as the page listener lets swipes update `currentPosition` and the counter
        // through `onPageChange`.
        scrollHelper.setOnPageChangeListener(this);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_edit_pic, picPath) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Shows the image and hides `continueLL` in every item.
                holder.setGone(R.id.item_image, false);
                holder.setGone(R.id.continueLL, true);

                // Decodes the whole file into a bitmap each time an item is bound.
                Bitmap bitmap = ImageUtils.getBitmap(item);
                holder.setImageBitmap(R.id.item_image, bitmap);
            }
        };
        binding.recyclerPicture.setAdapter(adapter);
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);
    }

    @Override
    protected void addListener() {
        binding.checkRight.setOnClickListener(this);
        binding.checkLeft.setOnClickListener(this);
        // Leaving discards the unsaved pages, so the user must confirm before going to the main
        // screen and finishing.
        binding.backHome.setOnClickListener(v -> ViewUtils.showConfirmPopup(this, "退出提示",
                "退出后会丢失数据，是否退出？", () -> {
                    RouteHelper.goMain();
                    finish();
                }).show());
        binding.tvFileName.setOnClickListener(this);
        binding.tvGetWord.setOnClickListener(this);
        binding.tvToWord.setOnClickListener(this);
        binding.tvAddPicture.setOnClickListener(this);
        binding.tvRemoveHanding.setOnClickListener(this);
        binding.tvAddSignature.setOnClickListener(this);
        binding.tvToPDF.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        // The checks are separate `if`s, but `v` is one view, so only the branch for the clicked
        // view runs.
        if (v == binding.tvToPDF) {
            savePDF();
        }
        if (v == binding.tvAddSignature) {//加签名
            Bundle bundle = new Bundle();

            // A fresh binder carries the shared fields plus the current page path. The signed
            // result returns under `addSignature` and replaces that page.
            BigBinder bigBinder = new BigBinder();
            bigBinder.setPrefix(this.bigBinder.getPrefix());
            bigBinder.setTitle(this.bigBinder.getTitle());
            bigBinder.setBid(this.bigBinder.getBid());
            bigBinder.setSid(this.bigBinder.getSid());
            bigBinder.setPath(picPath.get(currentPosition));

            bundle.putParcelable("bigBinder", bigBinder);
            goForResult(SignatureSealActivity.class, bundle, addSignature);
        }
        if (v == binding.tvRemoveHanding) {//去手写
            showLoading("手写去除中...");
            // Runs handwriting removal on the current page and overwrites it with the returned
            // path. The toast shows the error message if there is one, or a fixed text otherwise.
            compositeDisposable.add(PicEditUtil.removeWord(mContext, picPath.get(currentPosition))
                    .compose(FileEditUtils.applySchedulers())
                    .subscribe(path -> {
                        hideLoading();
                        picPath.set(currentPosition, path);
                        adapter.notifyItemChanged(currentPosition);
                    }, throwable -> {
                        showToast(throwable.getMessage() != null ? throwable.getMessage() : "去手写失败");
                        hideLoading();
                    }));
        }
        // Continues only if the storage check returns true. If the user is not logged in, a login
        // dialog opens and the method returns; only a logged-in user reaches `queryUserVIP`.
        if (v == binding.tvToWord && CheckPermissions.INSTANCE.checkStorage(mContext, binding.tvToWord)) {//转word
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "图片转word-登录");
                return;
            }
            queryUserVIP();
        }
        if (v == binding.tvGetWord) {//提取文字
            // The binder built from the current one gets its path list replaced by the live
            // `picPath`, so corrected and added pages go to text extraction.
            BigBinder bigBinder = BigBinder.creatorBigBinder(this.bigBinder);
            bigBinder.setPathList(picPath);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bigBinder", bigBinder);

            go(GetWordActivity.class, bundle);
        }
        if (v == binding.tvAddPicture) {//添加图片
            Bundle bundle = new Bundle();
            // Min and max are both 1, so the capture screen returns one picture and
            // `onActivityResult` uses only the first entry.
            bundle.putString("realTake", "real");

            BigBinder bigBinder = new BigBinder();
            bigBinder.setPrefix(this.bigBinder.getPrefix());
            bigBinder.setTitle(this.bigBinder.getTitle());
            bigBinder.setBid(this.bigBinder.getBid());
            bigBinder.setSid(this.bigBinder.getSid());
            bigBinder.setMinNumber(1);
            bigBinder.setMaxNumber(1);
            bundle.putParcelable("bigBinder", bigBinder);
            goForResult(TakePicActivity.class, bundle, addTake);

        }
        if (v == binding.tvFileName) {//重命名
            // The new prefix becomes the name of later PDF exports and Word conversions; the title
            // is not changed.
            new NormalDialog.Builder()
                    .setDialogType(2)
                    .setTitle("重命名")
                    .setInputContent(bigBinder.getPrefix())
                    .setPositiveListener((dialog, view) -> {
                        String s = dialog.getInputText();
                        bigBinder.setPrefix(s);
                        binding.tvFileName.setText(bigBinder.getPrefix());
                    })
                    .build(mContext)
                    .show();
        }
        // Moves one page back and scrolls there. On the first page it only switches to the
        // inactive icon.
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
            // Moves one page forward up to the last index; for 4 pages that is index 3. At the end
            // it only switches the icon.
            if (currentPosition < picPath.size() - 1) {
                currentPosition++;
                scrollHelper.scrollToPosition(currentPosition);
                binding.checkRight.setImageResource(R.drawable.arrow_right);
            } else {
                binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
            }
        }

    }

    private void savePDF() {
        showLoading("文件生成中...");
        // The PDF goes in the root save folder, named from the current prefix.
        File file = FileUtil.createFileName(FileUtil.getRootSaveFile().getAbsolutePath(), bigBinder.getPrefix(), "pdf");//新建pdf{命名规则}
        String path = file.getAbsolutePath();
        // Decodes every path in `picPath` to a bitmap, then writes them all into the PDF. The
        // emitted string is the path that the preview dialog opens.
        Disposable subscribe = Observable.just(picPath).flatMap(PDFUtil::pathToBitmap).flatMap(bitmaps -> PDFUtil.bitmaps2PDF(bitmaps, path))
                .compose(PicEditUtil.applySchedulers()).subscribe(s -> {
                    hideLoading();
                    Log.w(TAG, "changeFormat: " + s);
                    // The dialog is posted to the UI thread; `hideLoading` has already run on the
                    // subscriber's thread.
                    runOnUiThread(() -> new NormalDialog.Builder()
                            .setDialogType(1)
                            .setTitle("文档转换")
                            .setTip("文档转换成功,已保存至文档中心")
                            .setPositiveName("预览")
                            .setPositiveListener((dialog, view) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("filePath", s);
                                bundle.putBoolean("isChoose", false);
                                go("/app/TbsReaderActivity", bundle);
                            })
                            .build(mContext)
                            .show());
                }, throwable -> {
                    hideLoading();
                    if (throwable.getMessage() != null) {
                        showToast(throwable.getMessage());
                    } else {
                        showToast("文件不符合要求~");
                    }
                });
        // Added to `compositeDisposable` so `onDestroy` cancels the export if the screen closes
        // first.
        compositeDisposable.add(subscribe);
    }

    private void queryUserVIP() {
        showLoading("加载中...");

        // Fetches fresh user info before converting, so the conversion decision uses the server's
        // current user type.
        RetrofitHelper.create(LoginApiService.class).queryUserInfo().enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
            @Override
            protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO body) {
                UserModel user = CommonApplication.getUser_2();
                if (user.user == null) {
                    user.user = new UserModel.UserDTO();
                }
                CommonApplication.getUser_2().user = body;
                // Stores the fetched user globally and posts `REFRESH_USER` so other EventBus
                // subscribers can update.
                EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                // A nonzero type goes on to conversion; zero opens the route to the VIP screen
                // instead.
                if (body.type != 0) {
                    // This intermediate PDF goes in the temp cache under a fixed name, not the
                    // prefix. The prefix is passed separately to the server conversion.
                    File file = FileUtil.createFileName(FileUtil.getTempCacheFile().getAbsolutePath(), "转PDF", "pdf");
                    String path = file.getAbsolutePath();
                    // Builds the intermediate PDF from `picPath` with `imgToPdf`, then hands its
                    // path to `changeFormat`. The loading view stays up until the conversion
                    // callback.
                    Disposable subscribe = Observable.just(picPath).
                            flatMap(strings -> PDFUtil.imgToPdf(strings, path))
                            .compose(PicEditUtil.applySchedulers())
                            .subscribe(s -> changeFormat(s), throwable -> {
                                hideLoading();
                                if (throwable.getMessage() != null) {
                                    showToast(throwable.getMessage());
                                } else {
                                    showToast("文件不符合要求~");
                                }
                            });
                    compositeDisposable.add(subscribe);
                } else {
                    GetAppConfigNet.uploadClick(mContext, "图片转word-拉起收银台");
                    RouteHelper.go("/mine/VipActivity");
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // A network failure hides the loading view and shows the message from the
                // callback.
                hideLoading();
                ToastUtils.showToast(msg);
            }
        });
    }

    private void changeFormat(String path) {
        // Sends the intermediate PDF path, the value 7 and the current prefix to the converter.
        // The path given to `success` is the converted result that the preview opens.
        ChangeFileFormatNet fileFormatNet = new ChangeFileFormatNet(mContext, path, 7, bigBinder.getPrefix());
        fileFormatNet.changeDoc(new ChangeFileFormatNet.ChangeListener() {
            @Override
            public void onError(String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void success(String path) {
                hideLoading();
                // The dialog and the click report are posted to the UI thread, since the listener
                // gives no thread guarantee that this code relies on.
                runOnUiThread(() -> {
                    GetAppConfigNet.uploadClick(mContext, "图片转word-转word");
                    new NormalDialog.Builder()
                            .setDialogType(1)
                            .setTitle("文档转换")
                            .setTip("文档转换成功,已保存至文档中心")
                            .setPositiveName("预览")
                            .setPositiveListener((dialog, view) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("filePath", path);
                                bundle.putBoolean("isChoose", false);
                                go("/app/TbsReaderActivity", bundle);
                            })
                            .build(mContext)
                            .show();
                });
            }
        });
    }

    @Override
    public void onPageChange(int index) {
        // The counter uses the helper's page count; index 2 of 5 pages shows "3/5".
        int pageCount = scrollHelper.getPageCount();
        binding.tvPageTotal.setText((index + 1) + "/" + pageCount);
        currentPosition = index;
        if (index > 0) {
            binding.checkLeft.setImageResource(R.drawable.arrow_left);
        } else {
            binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
        }
        // The right arrow state comes from the size of `picPath`, while the counter total comes
        // from the scroll helper.
        if (currentPosition < picPath.size() - 1) {
            binding.checkRight.setImageResource(R.drawable.arrow_right);
        } else {
            binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` is handled, so a cancelled capture or signature leaves the pages
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == addTake) {
                if (data != null) {
                    Bundle addBundle = data.getBundleExtra("addBundle");
                    if (addBundle != null) {
                        List<String> list = addBundle.getStringArrayList("addPicture");
                        if (list != null && !list.isEmpty()) {//将拍摄的图片添加到后面
                            // The raw capture is recorded before correction; `initBooks(true, …)`
                            // appends the corrected output to `picPath` and jumps to it.
                            tempPicPath.add(list.get(0));//刚开始时添加到原始数据
                            initBooks(true, list.get(0));
                        }
                    }
                }
            } else if (requestCode == addSignature) {
                //返回签名
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("addBundle");
                    if (bundle != null) {
                        String url = bundle.getString("addPicture");
                        if (url != null && !url.isEmpty()) {
                            // The signed image is corrected and then replaces the current page.
                            initBooks(false, url);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending correction, removal and PDF streams before teardown so their
        // callbacks stop touching views; the Retrofit call is not part of this container.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back needs the same confirmation as the home button, and only confirming calls the
        // default handling.
        ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> super.onBackPressed()).show();
    }
}
