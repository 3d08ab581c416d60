/*
 * Shows the scanned pages carried by an incoming BigBinder as a paged horizontal list, and routes
 * the bottom actions: rename, return home, save to the gallery, share, text extraction, and Word
 * and Excel conversion. initViewsAndEvents reads bigBinder, so it relies on getBundleExtras having
 * set it first. It copies the page paths into picPath, which then backs the adapter, the page
 * counter and the arrow bounds. Save, share, extract-text and to-Word first require a login, then
 * pass through queryUserVIP. That method refreshes the user from the server and dispatches on a
 * string key only when the returned type is not 0. currentPosition is updated both by the arrow
 * clicks and by onPageChange from PagingScrollHelper.
 */
package com.model.camera.ui.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.R;
import com.model.camera.databinding.ActivityOperationEditBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.MainEvent;
import com.model.camera.ui.activity.edit.Picture2WordActivity;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PagingScrollHelper;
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

public class OperationEditActivity extends BaseActivity<ActivityOperationEditBinding> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Source document read from the extras; its prefix is the shown and saved name, and it is
     * changed in place (prefix on rename, bid before Excel and share) before binders built from it
     * are passed on.
     */
    public BigBinder bigBinder;
    /**
     * Index of the visible page, starting at 0; the arrow bounds checks and onPageChange keep it
     * within 0..picPath.size()-1.
     */
    private int currentPosition = 0;

    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();

    /**
     * Page image paths, filled once from bigBinder; the adapter, counter, arrows, save loop and
     * every forwarded binder all read this list.
     */
    private final List<String> picPath = new ArrayList<>();


    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must put a parcelable under "bigBinder", because initViewsAndEvents
        // dereferences it right away.
        bigBinder = extras.getParcelable("bigBinder");
    }

    @Override
    protected void initViewsAndEvents() {
        binding.tvFileName.setText(bigBinder.getPrefix());
        binding.defaultBottomLayout.setVisibility(View.VISIBLE);
        binding.addWaterImage.setVisibility(View.GONE);
        binding.addSignatureSealCl.setVisibility(View.GONE);
        binding.cropImage.setVisibility(View.GONE);

        // picPath has to be filled before initAdapter, which sizes the counter and builds the
        // adapter from it.
        picPath.addAll(bigBinder.getPathList());
        initAdapter();
        GetAppConfigNet.uploadClick(mContext, "文件扫描-编辑");
    }

    private void initAdapter() {
        // With zero or one page the counter row is hidden but still takes up space (INVISIBLE);
        // otherwise it starts at "1/n", so three pages show "1/3".
        if (picPath.size() <= 1) {
            binding.pageTotalLl.setVisibility(View.INVISIBLE);
        } else {
            binding.pageTotalLl.setVisibility(View.VISIBLE);
            binding.tvPageTotal.setText("1/" + picPath.size());
        }
        //设置image的排列方式
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        // Page changes reported by the helper go to onPageChange, which updates the counter,
        // currentPosition and the arrow images.
        scrollHelper.setOnPageChangeListener(this);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        // Each row decodes the full bitmap from its path with ImageUtils.getBitmap at bind time,
        // shows item_image and hides continueLL.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_edit_pic, picPath) {
            @Override
            protected void convert(BaseViewHolder helper, String path) {
                //加载图片
                helper.setGone(R.id.item_image, false);
                helper.setGone(R.id.continueLL, true);
                Bitmap bitmap = ImageUtils.getBitmap(path);
                helper.setImageBitmap(R.id.item_image, bitmap);
            }
        };
        binding.recyclerPicture.setAdapter(adapter);
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);
    }

    @Override
    protected void addListener() {
        // Every listed view is handled in onWidgetClick, which tells them apart by comparing view
        // identity.
        binding.checkRight.setOnClickListener(this);
        binding.checkLeft.setOnClickListener(this);
        binding.backHome.setOnClickListener(this);
        binding.tvFileName.setOnClickListener(this);
        binding.tvGetWord.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvToWord.setOnClickListener(this);
        binding.tvToExcel.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.tvFileName) {
            // The rename dialog opens with the current prefix filled in; the confirmed input is
            // stored as-is and later names saved files through createFileName.
            new NormalDialog.Builder().setDialogType(2).setTitle("重命名")
                    .setInputContent(bigBinder.getPrefix())
                    .setPositiveListener((dialog, v) -> {
                        String value = dialog.getInputText();
                        bigBinder.setPrefix(value);
                        binding.tvFileName.setText(bigBinder.getPrefix());
                    }).build(mContext).show();
        }
        if (view == binding.backHome) {
            // Posts MainEvent(1001), routes to the main screen, then finishes this screen so it is
            // removed from the back stack.
            EventBus.getDefault().post(new MainEvent(1001));
            RouteHelper.goMain();
            finish();
        }
        if (view == binding.tvSave) {
            // A logged-out user gets the WeChat login dialog and the action stops, so they must
            // tap again after logging in.
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "文件扫描-登录");
                return;
            }
            // When checkStorage returns false, nothing else happens on this click.
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.tvSave)) {
                queryUserVIP("save");
            }
        }
        if (view == binding.tvToExcel) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "文件扫描-登录");
                return;
            }
            // Excel conversion skips the VIP query. It sets bid 8 on bigBinder itself, so that
            // value stays for later actions that do not set their own, then routes the built
            // binder with picPath.
            bigBinder.setBid(8);
            BigBinder creatorBigBinder = BigBinder.creatorBigBinder(bigBinder);
            creatorBigBinder.setPathList(picPath);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bigBinder", creatorBigBinder);
            go("/camera/GetWordActivity", bundle);
        }
        if (view == binding.tvToWord) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "文件扫描-登录");
                return;
            }
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.tvToWord)) {
                queryUserVIP("toWord");
            }
        }
        if (view == binding.tvShare) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "文件扫描-登录");
                return;
            }
            queryUserVIP("share");
        }


        // Extract-text reports a different click label when a login is needed, then goes through
        // the VIP check with key "words".
        if (view == binding.tvGetWord) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "文件扫描-提取文字");
                return;
            }
            queryUserVIP("words");
        }
        // 向左
        if (view == binding.checkLeft) {
            // At the first page the click does not move; it only switches the left arrow to its
            // normal image.
            if (currentPosition > 0) {
                currentPosition -= 1;
                scrollHelper.scrollToPosition(currentPosition);
                binding.checkLeft.setImageResource(R.drawable.arrow_left);
            } else {
                binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
            }

        }
        // 向右
        if (view == binding.checkRight) {
            // The pre-increment moves currentPosition before scrolling. With 3 pages at index 1 it
            // scrolls to 2; a further click at index 2 only resets the right arrow image.
            if (currentPosition < (picPath.size() - 1)) {
                scrollHelper.scrollToPosition(++currentPosition);
                binding.checkRight.setImageResource(R.drawable.arrow_right);
            } else {
                binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
            }
        }
    }

    /**
     * 保存到手机
     */
    private void savePhone() {
        // The loading indicator stays up until onNext, onError or onComplete hides it.
        showLoading("保存中...");
        // Each page is copied on the io thread into the root save directory, named from the
        // current prefix. A copy that returns false skips the media scan for that page. The dialog
        // in onNext appears once the loop ends, unless every copy returned false.
        Observable.create((ObservableOnSubscribe<ArrayList<Uri>>) emitter -> {
            ArrayList<Uri> arrayList = new ArrayList<>();
            boolean saved = false;
            for (String path : picPath) {
                File rootSaveFile = FileUtil.getRootSaveFile();
                String parentPath = rootSaveFile.getAbsolutePath();
                // createFileName receives the prefix and the PNG extension for each page; only the
                // returned name is kept and joined with parentPath to form the copy target.
                File file = FileUtil.createFileName(parentPath, bigBinder.getPrefix(), FileType.PNG.getExtension());
                String filePath = file.getName();
                String newPath = new File(parentPath, filePath).getAbsolutePath();
                boolean copy = FileUtils.copy(path, newPath);
                if (copy) {
                    saved = true;
                    //更新媒体库
                    FileUtils.notifySystemToScan(newPath);
                    //扫描
                    MediaScannerConnection.scanFile(mContext, new String[]{newPath}, null,
                            (path2, uri) -> {
                            });
                }
            }

            // The save fails only when there were pages and none of them copied; an empty picPath
            // still reaches onNext and shows the saved dialog.
            if (!saved && !picPath.isEmpty()) {
                emitter.onError(new Exception("save failed"));
                return;
            }
            emitter.onNext(arrayList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Uri>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription lets onDestroy dispose it, which drops the result if the
                // screen closes mid-save.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ArrayList<Uri> arrayList) {
                hideLoading();
                Log.w(TAG, "onNext: " + arrayList);
                runOnUiThread(() -> {
                    GetAppConfigNet.uploadClick(mContext, "文件扫描-保存相册");
                    new NormalDialog.Builder().setDialogType(1).setTitle("文档转换")
                            .setTip("照片已保存到手机相册")
                            .setPositiveName("确定")
                            .setPositiveListener((dialog, v) -> {
                                // Confirming the saved dialog does the same as the home button:
                                // post the event, go to the main screen, finish.
                                EventBus.getDefault().post(new MainEvent(1001));
                                RouteHelper.goMain();
                                finish();
                            }).build(mContext).show();
                });

            }

            @Override
            public void onError(Throwable e) {
                // A failed save only hides the loading indicator; no message is shown.
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * 验证用户是否是VIP
     */
    private void queryUserVIP(String saveType) {
        // Every gated action asks the server for current user info instead of using the cached
        // user, so each tap costs one request.
        showLoading("加载中...");
        RetrofitHelper.create(LoginApiService.class).queryUserInfo().enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
            @Override
            protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO data) {
                hideLoading();
                UserModel user = CommonApplication.getUser_2();
                if (user.user == null) {
                    user.user = new UserModel.UserDTO();
                }
                // The cached user is replaced with the response, and REFRESH_USER is posted so
                // that subscribers can update.
                CommonApplication.getUser_2().user = data;
                //更新成最新的状态
                EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                // Type 0 opens VipActivity and drops the requested action; any other value lets
                // the action continue.
                if (data.type == 0) {
                    GetAppConfigNet.uploadClick(mContext, "文件扫描-拉起收银台");
                    RouteHelper.go("/mine/VipActivity");
                    return;
                }
                //是VIP的时候才能继续操作
                BigBinder creatorBigBinder = BigBinder.creatorBigBinder(bigBinder);
                creatorBigBinder.setPathList(picPath);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", creatorBigBinder);
                Log.w(TAG, "onSuccess: saveType" + saveType);
                // A key that matches no case does nothing; the four callers in onWidgetClick pass
                // only save, toWord, share and words.
                switch (saveType) {
                    case "save":
                        savePhone();
                        break;
                    case "share":
                        share();
                        break;
                    case "words":
                        go(GetWordActivity.class, bundle);
                        break;
                    case "toWord":
                        go(Picture2WordActivity.class, bundle);
                }
            }

            @Override
            protected void onError(int code, String error) {
                // Network or server errors hide the loading indicator and toast the message, and
                // the action is not performed.
                hideLoading();
                ToastUtils.showToast(error);

            }
        });
    }

    /**
     * 分享
     */
    private void share() {
        GetAppConfigNet.uploadClick(mContext, "文件扫描-分享");
        // Sets bid 1 on bigBinder itself before building the binder that is routed to the share
        // screen with picPath.
        bigBinder.setBid(1);
        BigBinder creatorBigBinder = BigBinder.creatorBigBinder(bigBinder);
        creatorBigBinder.setPathList(picPath);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bigBinder", creatorBigBinder);
        go("/camera/SaveShareActivty", bundle);
    }

    @Override
    public void onPageChange(int index) {
        // The total comes from the helper's page count, while the right-arrow bound uses
        // picPath.size(); index 0 of 4 pages shows "1/4".
        int pageCount = scrollHelper.getPageCount();
        binding.tvPageTotal.setText((index + 1) + "/" + pageCount);
        currentPosition = index;
        if (index > 0) {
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
    protected void onDestroy() {
        // Disposing stops any save still running, so its callbacks do not touch a destroyed
        // screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; only the confirm callback calls the default back
        // handling, which finishes the screen.
        ViewUtils.showConfirmPopup(this, "退出提示", "退出后会丢失数据，是否退出？", () -> OperationEditActivity.super.onBackPressed()).show();
    }
}
