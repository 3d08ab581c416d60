/*
 * Shows the images passed in bigBinder as a numbered list and lets a logged-in VIP user save them
 * as one PDF or share them. doInit sets the file name, fills the adapter and loads the paths. The
 * save button runs PDFUtil.imgToPdf with PicEditUtil's scheduler setup. The share button hands
 * bigBinder's paths to ShareHelper, whose callbacks hide the loading view and add their
 * disposables to compositeDisposable. Both buttons first send users who are not logged in to
 * WeChat login and non-VIP users to VipActivity.
 */
package com.model.camera.activity.document;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.model.camera.R;
import com.model.camera.databinding.ActivityPdfMergeBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.util.GlideUtils;
import com.model.util.RouteHelper;
import com.model.util.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF合并
 */
public class PDFMergeActivity extends BaseAppActivity<ActivityPdfMergeBinding> {
    /**
     * Adapter data; getPdfData fills it once from bigBinder's path list, and the save button
     * passes it to imgToPdf.
     */
    private final List<String> pdfPathList = new ArrayList<>();
    private final List<String> pathList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    @Autowired
    public BigBinder bigBinder;
    /**
     * Output file name, built from bigBinder's title with a pdf extension; it serves as the screen
     * title and as the saved file's name under the root save folder.
     */
    private String pdfName;

    @Override
    protected void doInit() {
        if (bigBinder.getBid() == 11) {
            // Only the name part of the created file is kept; the save path joins it to the root
            // folder later.
            pdfName = FileUtil.createFileName(bigBinder.getTitle(), "pdf").getName();
        }
        pathList.addAll(bigBinder.getPathList());
        setTitle(pdfName);
        initAdapter();
        // Must follow initAdapter, since getPdfData calls notifyDataSetChanged on the adapter.
        getPdfData();

    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdf_merge, pdfPathList) {
            @Override
            protected void convert(BaseViewHolder helper, String path) {
                // The position comes from looking up the path in the adapter's data; e.g. the
                // third of five paths shows 3/5.
                int position = getItemPosition(path);
                ImageView img = helper.getView(R.id.pdf_merge_iv);
                GlideUtils.showImg(img, path);
                helper.setText(R.id.pdf_merge_num, position + 1 + "/" + pdfPathList.size());
            }
        };
        binding.mergeRv.setAdapter(adapter);
        // The empty view appears while pdfPathList has no entries.
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(view);
    }

    private void getPdfData() {
        if(bigBinder!=null){
            pdfPathList.addAll(bigBinder.getPathList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void doListener() {
        binding.saveBut.setOnClickListener(this);
        binding.shareBut.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.saveBut) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            showLoading("正在保存PDF文件");
            String rootPath = FileUtil.getRootSaveFile().getAbsolutePath();
            FileUtil.createFileName(rootPath, "pdf").getAbsolutePath();
            // On success, the popup's confirm opens the returned file with goTbs and then finishes
            // the activity; on error, a toast shows and loading is hidden.
            Disposable d = PDFUtil.imgToPdf(pdfPathList, new File(rootPath, pdfName).getAbsolutePath())
                    .compose(PicEditUtil.applySchedulers())
                    .subscribe(string -> {
                        hideLoading();
                        ViewUtils.showConfirmPopup(mContext, "保存成功", "文件已保存到文件库", () -> {
                            RouteHelper.goTbs(string);
                            finish();
                        }).show();
                    }, e -> {
                        showToast("保存失败");
                        hideLoading();
                    });
            compositeDisposable.add(d);

        } else if (view == binding.shareBut) {
            if (!CommonApplication.isLogin()) {
                new LoginDialog(this).loginWeChat();
                return;
            }
            if (!CommonApplication.isVip()) {
                go("/mine/VipActivity");
                return;
            }
            // Sharing uses bigBinder's own prefix and path list, not pdfPathList.
            ShareHelper.Builder builder = new ShareHelper.Builder((this))
                    .setPrefix(bigBinder.getPrefix())
                    .setPathList(bigBinder.getPathList()).setFileType(FileType.PDF);
            builder.build(new ShareHelper.ShareListener() {
                @Override
                public void shareStart() {
                    // Loading is shown when sharing starts, and each later callback hides it
                    // again.
                    showLoading("正在保存PDF文件");
                }

                @Override
                public void shareFailed(CompositeDisposable disposable) {
                    compositeDisposable.addAll(disposable);
                    hideLoading();
                    showToast("分享失败");
                }

                @Override
                public void shareComplete(Intent intent, CompositeDisposable disposable) {
                    compositeDisposable.addAll(disposable);
                    hideLoading();
                    // A null intent is skipped, so nothing is launched.
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

                @Override
                public void saveConfirm(String filePath, CompositeDisposable disposable) {
                    compositeDisposable.addAll(disposable);
                    hideLoading();
                    // After a confirmed save, image files return to the main screen and other
                    // files open in the preview; either way this screen finishes.
                    if (FileUtil.isImageFile(filePath)) {
                        RouteHelper.goMain();
                    } else {
                        RouteHelper.goTbs(filePath);
                    }
                    finish();
                }

                @Override
                public void saveCancel(String filePath, CompositeDisposable disposable) {
                    // Cancelling the save keeps this screen open.
                    compositeDisposable.addAll(disposable);
                    hideLoading();
                }
            });

        }
    }
}
