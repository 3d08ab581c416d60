/*
 * Lets the user pick pages of a document, given as one image path per page in the BigBinder from
 * the intent, then act on the chosen pages. The selection can be sent to the save/share screen,
 * copied as separate PNG files into the DCIM save folder, or merged into one long image.
 * pdfPathList holds every page and is the adapter's data. selectedPdfList is changed by the
 * initial load, which preselects page one, by per-row checkbox taps and by the select-all toggle.
 * initViewsAndEvents builds the adapter before loading data, because loading notifies it.
 * Background work is added to compositeDisposable.
 */
package com.model.camera.activity.document;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.model.camera.R;
import com.model.camera.databinding.ActivityPdfSplitBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.camera.ui.activity.other.WatchImgActivity;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.PDFUtil;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.util.GlideUtils;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pdf 拆分
 */
public class PDFSplitActivity extends BaseActivity<ActivityPdfSplitBinding> {
    /**
     * Source of the page paths and the file prefix, read from the "bigBinder" intent extra. It is
     * the template for the binder handed to the save/share screen.
     */
    public BigBinder bigBinder;

    /**
     * Every page path in display order. This same list instance backs the adapter, so adding to it
     * and then notifying refreshes the grid.
     */
    private final List<String> pdfPathList = new ArrayList<>();
    /**
     * Chosen page paths in the order they were picked, not in page order. Whole selection lists
     * are passed on in this order.
     */
    private final List<String> selectedPdfList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Select-all toggle state. setBtnTitleRight re-derives it after each change, so it stays true
     * only while every page is selected.
     */
    private boolean isAllSel = false; //是否全选

    @Override
    protected void initViewsAndEvents() {
        // May be null. getPdfData then loads nothing and the adapter's empty view is shown.
        bigBinder = getIntent().getParcelableExtra("bigBinder");
        binding.imgSelect.setBackgroundResource(R.drawable.ic_pdf_false);
        // The adapter must exist before getPdfData runs, because getPdfData calls
        // notifyDataSetChanged on it.
        initAdapter();
        getPdfData();
    }

    private void getPdfData() {
        if (bigBinder != null) {
            pdfPathList.addAll(bigBinder.getPathList());
            binding.totalPage.setText("/共" + pdfPathList.size() + "页");
            // The first page starts out selected, so the counter opens at "已选1页".
            selectedPdfList.add(pdfPathList.get(0));
            binding.selectTv.setText("已选" + selectedPdfList.size() + "页");
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdf_split, pdfPathList) {
            @Override
            protected void convert(BaseViewHolder helper, String path) {
                // Looks the path up in the adapter's data to get its zero-based index. The label
                // adds one, so the third page (index 2) shows "3".
                int itemPosition = getItemPosition(path);
                GlideUtils.showImg((ImageView) helper.getView(R.id.pdf_split_iv), path);
                helper.setText(R.id.pdf_split_tv, "" + (itemPosition + 1))
                        .setBackgroundResource(R.id.img_select, selectedPdfList.contains(path) ? R.drawable.ic_pdf_true : R.drawable.ic_pdf_false);

                // The listener keeps the index from bind time. A tap adds or removes that page's
                // path, redraws only this row, and updates the counter and the select-all icon.
                helper.getView(R.id.img_select).setOnClickListener(view -> {
                    String pdfPath = pdfPathList.get(itemPosition);
                    if (selectedPdfList.contains(pdfPath)) {
                        selectedPdfList.remove(pdfPath);
                    } else {
                        selectedPdfList.add(pdfPath);
                    }
                    binding.selectTv.setText("已选" + selectedPdfList.size() + "页");
                    notifyItemChanged(itemPosition);
                    setBtnTitleRight();
                });
            }
        };
        binding.splitRv.setAdapter(adapter);
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(view);
    }


    @Override
    protected void addListener() {
        // Tapping the page body, not its checkbox, opens that page's image in the full viewer with
        // sharing turned off.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", pdfPathList.get(i));
            bundle.putBoolean("isShare", false);
            go(WatchImgActivity.class, bundle);
        });
        binding.saveBut.setOnClickListener(this);
        binding.rightLl.setOnClickListener(this);
        binding.extractImages.setOnClickListener(this);
        binding.extractLongImages.setOnClickListener(this);
        binding.actionbarBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onWidgetClick(View view) {
        // All three actions use the same gate: the selection must be non-empty, the user must be
        // logged in, then must be VIP. A logged-out user gets the login dialog and a non-VIP user
        // goes to the VIP screen, with nothing else done.
        if (view == binding.saveBut) {//下一步
            if (selectedPdfList.isEmpty()) {
                showToast("请选择需要拆分的页面");
            } else {
                if (!CommonApplication.isLogin()) {
                    new LoginDialog(this).loginWeChat();
                    return;
                }
                if (!CommonApplication.isVip()) {
                    go("/mine/VipActivity");
                    return;
                }
                // The derived binder's path list is replaced by the selection, so the next screen
                // receives only the chosen pages.
                BigBinder binder = BigBinder.creatorBigBinder(bigBinder);
                binder.setPathList(selectedPdfList);
                Log.v(TAG, "文档页：" + selectedPdfList.size());
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder", binder);
                go("/camera/SaveShareActivty", bundle);
            }
        }
        if (view == binding.rightLl) { //全选 取消
            // Clearing first gives both branches the same starting point. Cancel leaves the
            // selection empty; select all refills it with every page in page order.
            selectedPdfList.clear();
            if (isAllSel) { // 取消
                isAllSel = false;
            } else { //全选
                selectedPdfList.addAll(pdfPathList);
                isAllSel = true;
            }
            binding.selectTv.setText("已选" + selectedPdfList.size() + "页");
            adapter.notifyDataSetChanged();
            setBtnTitleRight();
        }

        if (view == binding.extractImages) {
            if (selectedPdfList.isEmpty()) {
                showToast("请选择需要提取的页面");
            } else {
                if (!CommonApplication.isLogin()) {
                    new LoginDialog(this).loginWeChat();
                    return;
                }
                if (!CommonApplication.isVip()) {
                    go("/mine/VipActivity");
                    return;
                }
                showLoading("正在生成图片");
                // Runs on the schedulers set by applySchedulers. For each selected page it creates
                // a new PNG name in the DCIM save folder with the "拆分" prefix, copies the page
                // image there and asks the media scanner to index it. Once all copies finish it
                // emits the folder path.
                Disposable disposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    File dcimSaveFile = FileUtil.getDcimSaveFile();
                    for (String path : selectedPdfList) {
                        File file = FileUtil.createFileName(dcimSaveFile.getAbsolutePath(), "拆分", "png");
                        FileUtils.copy(path, file.getAbsolutePath()); // 复制
                        FileUtils.notifySystemToScan(file.getAbsolutePath());  //刷新
                    }
                    emitter.onNext(dcimSaveFile.getAbsolutePath());
                    emitter.onComplete();
                }).compose(PicEditUtil.applySchedulers())
                        .subscribe(dirName -> {
                            hideLoading();
                            // The emitted folder path is not used. The popup only confirms
                            // success.
                            ViewUtils.showConfirmPopup(mContext, "保存成功", "照片已保存到手机相册", () -> {
                            }).show();
                        }, throwable -> {
                            // Any exception from the copy loop lands here. Files already copied
                            // before the failure are left in place.
                            showToast("保存失败");
                            hideLoading();
                        });
                compositeDisposable.add(disposable);
            }
        }

        if (view == binding.extractLongImages) {
            if (selectedPdfList.isEmpty()) {
                showToast("请选择需要提取的页面");
            } else {
                if (!CommonApplication.isLogin()) {
                    new LoginDialog(this).loginWeChat();
                    return;
                }
                if (!CommonApplication.isVip()) {
                    go("/mine/VipActivity");
                    return;
                }
                showLoading("正在生成图片");
                // Works on a snapshot, so toggling checkboxes while the merge runs does not change
                // the pages being merged.
                List<String> list = new ArrayList<>();
                list.addAll(selectedPdfList);
                String dcimDirName = FileUtil.getDcimSaveFile().getAbsolutePath();
                // Only the generated file name is kept and joined back to the folder. This gives
                // one PNG path named with the binder's prefix for the merged image.
                String fileName = FileUtil.createFileName(dcimDirName, bigBinder.getPrefix(), FileType.PNG.getExtension()).getName();
                File file = new File(dcimDirName, fileName);
                Disposable disposable = PDFUtil.mergeImages(list, file.getAbsolutePath())
                        .compose(PicEditUtil.applySchedulers())
                        .subscribe(s -> {
                            hideLoading();
                            ViewUtils.showConfirmPopup(mContext, "保存成功", "照片已保存到手机相册", () -> {
                            }).show();
                        }, throwable -> {
                            showToast("保存失败");
                            hideLoading();
                        });
                compositeDisposable.add(disposable);
            }
        }

    }

    /**
     * Re-derives the select-all state: true only when there is at least one page and the selected
     * count equals the page count. For example, 5 of 5 shows checked, while 4 of 5 or 0 of 0 shows
     * unchecked.
     */
    private void setBtnTitleRight() {
        int size_all = pdfPathList.size();
        int size_sel = selectedPdfList.size();
        boolean isAll = size_all > 0 && size_all == size_sel;
        if (isAll) {
            binding.imgSelect.setBackgroundResource(R.drawable.ic_pdf_true);
            isAllSel = true;
        } else {
            isAllSel = false;
            binding.imgSelect.setBackgroundResource(R.drawable.ic_pdf_false);
        }
    }

}
