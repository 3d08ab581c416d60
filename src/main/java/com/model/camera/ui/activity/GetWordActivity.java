/*
 * Runs text recognition over the image paths passed in, one image at a time, and shows each
 * image's text as a page in a horizontally paged list. A logged-in VIP user can then copy the text
 * or turn the images into a Word document by way of a PDF. The bundle's bigBinder is read first,
 * and initViewsAndEvents then copies its paths and starts the recognition chain. getWord fills the
 * words list in step with picPath, and the adapter is refreshed only after the last image.
 * currentPosition is shared by the page listener, the arrow buttons and the copy and compare
 * actions. Every Rx subscription goes into compositeDisposable, which is disposed in onDestroy.
 */
package com.model.camera.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.base.LoginApplication;
import com.login.create.dialog.LoginDialog;
import com.login.create.dialog.OnDialogClickListener;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.model.camera.R;
import com.model.camera.databinding.ActivityGetWordNewBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.network.ChangeFileFormatNet;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.ui.dialog.ChooseCopyDialog;
import com.model.camera.ui.dialog.CompareWordDialog;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.camera.util.PagingScrollHelper;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.common.CheckPermissions;
import com.model.mine.activity.VipActivity;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.UIHandler;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class GetWordActivity extends BaseActivity<ActivityGetWordNewBinding> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Parcelable read under the key "bigBinder". Its path list becomes picPath, and its prefix
     * names the temporary PDF and the converted document.
     */
    public BigBinder bigBinder;
    private BaseQuickAdapter<String, BaseViewHolder> wordAdapter;
    /**
     * Zero-based index of the visible page. It is kept by onPageChange and the arrow buttons, and
     * it indexes both picPath and words.
     */
    private int currentPosition = 0;
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private final List<String> picPath = new ArrayList<>();
    /**
     * Recognized text, one entry per image in picPath order. The adapter is built on this same
     * list, so getWord's appends reach the screen only through notifyDataSetChanged.
     */
    private final List<String> words = new ArrayList<>();
    /**
     * Index of the next image to recognize. getWord reads it and increments it only after a
     * successful result.
     */
    private int wordCurrent = 0;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Must run before initViewsAndEvents, which reads the path list from bigBinder without a
        // null check.
        bigBinder = extras.getParcelable("bigBinder");
    }

    @Override
    protected void initViewsAndEvents() {
        binding.defaultBottomLayout.setVisibility(View.VISIBLE);
        // picPath has to be filled before getWord runs, because getWord reads
        // picPath.get(wordCurrent).
        picPath.addAll(bigBinder.getPathList());
        refreshView();
        initAdapter();
        showLoading("文字识别中...");
        // The loading dialog stays up through the 500 ms delay and the whole recognition chain,
        // and is hidden in getWord.
        UIHandler.get().postDelayed(this::getWord, 500);
    }

    private void refreshView() {
        binding.layoutEditChoice.tvCopy.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.tvToWord.setVisibility(View.VISIBLE);
        binding.layoutEditChoice.layoutSure.setVisibility(View.GONE);
    }

    /**
     * 逐张识别图片文字，全部完成后刷新列表
     */
    private  void getWord(){
        // Each call handles only picPath.get(wordCurrent): the image is compressed, its compressed
        // result is sent to recognition, and the chain runs on the schedulers from
        // PicEditUtil.applySchedulers.
        Disposable disposable = Observable.just(picPath.get(wordCurrent))
                .flatMap(s -> PicEditUtil.compressImage(this,s))
                .flatMap(s -> PicEditUtil.identifyWord(this,s))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(identifyFileWordBean -> {
                    // One image with no recognized lines closes the whole activity, so text
                    // already gathered for earlier images is dropped too.
                    if (identifyFileWordBean.lines.isEmpty()){
                        hideLoading();
                        showToast("未识别到文字,请重试");
                        finish();
                        return;
                    }
                    // Lines that share an area_index are joined with no separator, and each change
                    // of area_index starts a new paragraph with "\n\t\t". For example, (0,"A"),
                    // (0,"B"), (1,"C") gives "AB\n\t\tC". postion starts at 0, so text whose first
                    // area_index is 2 begins with "\n\t\t".
                    int postion = 0;
                    StringBuilder word = new StringBuilder();
                    for (int i = 0;i<identifyFileWordBean.lines.size();i++){
                        if(postion == identifyFileWordBean.lines.get(i).area_index){
                            word.append(identifyFileWordBean.lines.get(i).text);
                        }else {
                            word.append("\n\t\t").append(identifyFileWordBean.lines.get(i).text);
                            postion = identifyFileWordBean.lines.get(i).area_index;
                        }
                    }
                    words.add(word.toString());
                    // The next call starts from this success callback, so images are recognized
                    // strictly in order and words stays aligned with picPath. Each call adds its
                    // own disposable.
                    wordCurrent++;
                    // With 3 paths, this branch runs on the third success. The counter then starts
                    // at "1/3", and the adapter is notified once for all pages.
                    if (wordCurrent == picPath.size()){
                        hideLoading();
                        binding.pageTotalLl.setVisibility(View.VISIBLE);
                        binding.tvPageTotal.setText("1/" + picPath.size());
                        wordAdapter.notifyDataSetChanged();
                        GetAppConfigNet.uploadClick(mContext,"提取文字-提取文字成功");
                    }else {
                        getWord();
                    }

                }, throwable -> {
                    // A failure on any image also ends the activity, the same as an empty result.
                    hideLoading();
                    showToast("未识别到文字,请重试");
                    finish();
                });
        compositeDisposable.add(disposable);
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置视图为水平滚动
        binding.recyclerWords.setLayoutManager(linearLayoutManager);
        // The layout manager is set before the helper is attached, and the helper reports page
        // changes to onPageChange.
        scrollHelper.setUpRecycleView(binding.recyclerWords);
        scrollHelper.setOnPageChangeListener(this);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);


        wordAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_get_words,words){

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_word, item);
                ((EditText) helper.getView(R.id.item_word)).setMovementMethod(new BaseMovementMethod());
            }
        };
        binding.recyclerWords.setAdapter(wordAdapter);
        binding.recyclerWords.setHorizontalScrollBarEnabled(true);

    }

    @Override
    protected void addListener() {
        binding.checkRight.setOnClickListener(this);
        binding.checkLeft.setOnClickListener(this);
        // Same confirmation as onBackPressed, so leaving by the title icon or the system back key
        // both ask first.
        binding.icBack.setOnClickListener(v -> ViewUtils.showConfirmPopup(GetWordActivity.this, "提示",
                "返回后提取结果无法恢复,是否确认返回？", GetWordActivity.this::finish).show());

        binding.titleRight.setOnClickListener(this);
        binding.layoutEditChoice.tvCopy.setOnClickListener(this);
        binding.layoutEditChoice.tvToWord.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        // Converting needs login, then VIP, then storage permission. A failed login or VIP check
        // logs its own event and returns before the conversion event is logged.
        if (v == binding.layoutEditChoice.tvToWord) {
            if (!LoginApplication.isLogin()) {
                LoginDialog dialog = new LoginDialog(this);
                dialog.loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "提取文字-登录");
                return;
            }
            if (!LoginApplication.isVip()) {
                this.go(VipActivity.class);
                GetAppConfigNet.uploadClick(mContext, "提取文字-拉起收银台");
                return;
            }
            GetAppConfigNet.uploadClick(mContext, "提取文字-转word");
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.layoutEditChoice.tvToWord)) {
                changeFormat();
            }
        }
        if (v == binding.layoutEditChoice.tvCopy) {
            if (!LoginApplication.isLogin()) {
                LoginDialog dialog = new LoginDialog(this);
                dialog.loginWeChat();
                GetAppConfigNet.uploadClick(mContext, "提取文字-登录");
                return;
            }
            if (!LoginApplication.isVip()) {
                this.go(VipActivity.class);
                GetAppConfigNet.uploadClick(mContext,"提取文字-拉起收银台");
                return;
            }
            // With a single image, the current page is copied straight away, and an empty result
            // shows a failure toast instead.
            if (picPath.size() == 1) {
                if (!TextUtils.isEmpty(words.get(currentPosition))){
                    ClipboardUtils.copyText(words.get(currentPosition));
                    showToast("已复制到剪切板");
                }else {
                    showToast("复制失败");
                }
            } else {
                // The dialog's cancel path copies every page, each followed by "\n", so ["A","B"]
                // becomes "A\nB\n". Its confirm path copies only the visible page.
                new ChooseCopyDialog(mContext, new OnDialogClickListener() {
                    @Override
                    public void onCancel() {
                        StringBuilder text = new StringBuilder();
                        for (String word : words) {
                            text.append(word).append("\n");
                        }
                        ClipboardUtils.copyText(text);
                        showToast("已复制到剪切板");
                    }

                    @Override
                    public void onConfirm() {
                        ClipboardUtils.copyText(words.get(currentPosition));
                        showToast("已复制到剪切板");
                    }
                }).show();

            }
            // This event is logged as soon as the login and VIP checks pass, before the user picks
            // an option in the dialog.
            GetAppConfigNet.uploadClick(mContext,"提取文字-复制");
        }
        if (v == binding.titleRight){
            CompareWordDialog compareDialog = new CompareWordDialog(mContext);
            // The compare dialog gets the visible page's image path together with its text.
            compareDialog.setImage(picPath.get(currentPosition), words.get(currentPosition));
            compareDialog.show();
        }
        // The index is decremented before the scroll. On the first page, only the arrow icon
        // changes to its inactive form.
        if (v == binding.checkLeft) {
            if (currentPosition > 0) {
                scrollHelper.scrollToPosition(--currentPosition);
                binding.checkLeft.setImageResource(R.drawable.arrow_left);
            } else {
                binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
            }
        }
        if (v == binding.checkRight) {
            // On the last page (currentPosition == picPath.size() - 1), the index is not
            // incremented and only the icon changes.
            if (currentPosition < picPath.size() - 1) {
                scrollHelper.scrollToPosition(++currentPosition);
                binding.checkRight.setImageResource(R.drawable.arrow_right);
            } else {
                binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
            }
        }

    }


    private void changeFormat() {
        showLoading("转换中...");
        // The PDF is written in the temporary cache folder, named with the binder's prefix and the
        // "pdf" extension.
        String absolutePath = FileUtil.createFileName(FileUtil.getTempCacheFile().getAbsolutePath(), bigBinder.getPrefix(), "pdf").getAbsolutePath();
        // All images go into one PDF. The path that imgToPdf emits is passed to changeFormat2Word,
        // and the loading dialog stays up until that conversion ends.
        Disposable disposable = Observable.just(picPath)
                .flatMap(list -> PDFUtil.imgToPdf(list, absolutePath))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(this::changeFormat2Word, throwable -> {
                    hideLoading();
                    // A failure with no message falls back to a generic toast, so the user always
                    // sees some error text.
                    if (throwable.getMessage() != null){
                        showToast(throwable.getMessage());
                    }else {
                        showToast("文件不符合要求~");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 根据转换类型开启任务转换成 other
     *
     * @param pdfPath 源pdf文件
     */
    private void changeFormat2Word(String pdfPath) {
        // The PDF path, the type code 19 and the prefix go to ChangeFileFormatNet. The converted
        // file's path returns through success, and an error string returns through onError.
        ChangeFileFormatNet net = new ChangeFileFormatNet(mContext, pdfPath, 19, bigBinder.getPrefix());
        net.changeDoc(new ChangeFileFormatNet.ChangeListener() {
            @Override
            public void success(String path) {
                hideLoading();
                // The result dialog is posted with runOnUiThread, so it is built on the main
                // thread whatever thread the listener is called on.
                runOnUiThread(() -> showOverDialog(path));

            }

            @Override
            public void onError(String error) {
                hideLoading();
                showToast(error);
            }
        });
    }


    /**
     * Shows the finished document in a dialog with three actions: close, preview or share.
     * Touching outside the dialog and pressing back are both disabled, so only these buttons can
     * close it.
     */
    private void showOverDialog (String path){
        Dialog dialog = new Dialog(mContext, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_delete_picture);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txt_dialog_title)).setText("文档转换");
        ((TextView) dialog.findViewById(R.id.txt_dialog_tip)).setText("文档转换成功,已保存至文档中心");


        TextView cancel = dialog.findViewById(R.id.btn_selectNegative);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());

        TextView yulan = dialog.findViewById(R.id.btn_center);
        yulan.setText("预览");
        yulan.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("filePath", path);
            bundle.putBoolean("isChoose", false);
            // Preview routes to the reader screen with the document path and isChoose set to
            // false.
            go("/app/TbsReaderActivity", bundle);
        });

        TextView share = dialog.findViewById(R.id.btn_selectPositive);
        share.setText("分享");
        share.setOnClickListener(v -> {
            dialog.dismiss();
            String packg = mContext.getApplicationContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);//创建分享意图对象
            intent.setType("application/msword");//将内容分发发送出去(word：doc)
            File fileDoc = new File(path);//文件路径
            // The authority is the package name plus ".FileProvider", and it must match the
            // FileProvider declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, packg + ".FileProvider", fileDoc);//获取Uri对象
            intent.putExtra(Intent.EXTRA_STREAM, uri);//添加附带信息
            // The read grant lets the app the user picks open the content URI without storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//赋予权限
            startActivity(Intent.createChooser(intent, fileDoc.getName()));//系统自动选择合适的应用程序来打开该文件
        });
    }


    private void queryUserVIP() {
        showLoading("加载中...");
        RetrofitHelper.create(LoginApiService.class)
                .queryUserInfo()
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO body) {
                        hideLoading();
                        UserModel user = CommonApplication.getUser_2();
                        if (user.user == null)
                            user.user = new UserModel.UserDTO();
                        CommonApplication.getUser_2().user = body;
                        EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                        if (body.type != 0) {
                            BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                            binder.setPathList(picPath);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bigBinder",binder);
                            go("/camera/SaveShareActivty",bundle);
                        } else {
                            RouteHelper.go("/mine/VipActivity");
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void onPageChange(int index) {
        // index is zero-based and the label is one-based, so index 2 of 5 pages reads "3/5". The
        // arrows are then shown active or inactive from the new position.
        int pageCount = scrollHelper.getPageCount();
        binding.tvPageTotal.setText((index+1) + "/" + pageCount);
        currentPosition = index;
        if (currentPosition > 0) {
            binding.checkLeft.setImageResource(R.drawable.arrow_left);
        } else {
            binding.checkLeft.setImageResource(R.drawable.arrow_left_normal);
        }
        if (currentPosition < picPath.size() - 1) {
            binding.checkRight.setImageResource(R.drawable.arrow_right);
        } else {
            binding.checkRight.setImageResource(R.drawable.arrow_right_normal);
        }
    }


    @Override
    protected void onDestroy() {
        // Disposing stops pending recognition and conversion callbacks, which would otherwise
        // touch views of a destroyed activity.
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The system back action runs only if the user confirms, since the extracted text is not
        // kept anywhere else.
        ViewUtils.showConfirmPopup(this, "提示",
                "返回后提取结果无法恢复,是否确认返回？", super::onBackPressed).show();
    }
}
