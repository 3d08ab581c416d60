/*
 * Lists documents for the user to pick, either one file or, when the tool id in bigBinder is in
 * multiSelectTableIds, several files, and then forwards the chosen paths. doInit builds the
 * adapter and loads the files. The child click listener tracks the selection and tints the confirm
 * button, and onWidgetClick checks the pick. Ids 7 and 8 go straight to GetWordActivity with the
 * first path. Every other id runs PdfLoadingDialog over the paths, compresses the list it returns,
 * and routes by id to the split, merge or edit screen, keeping each subscription in
 * compositeDisposable.
 */
package com.model.camera.activity.document;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.model.camera.R;
import com.model.camera.adapter.ChooseFileAdapter;
import com.model.camera.databinding.ActivityChoosePdfBinding;
import com.model.camera.dialog.PdfLoadingDialog;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ChooseFileBean;
import com.model.camera.entity.ToolBody;
import com.model.camera.picedit.PicEditUtil;
import com.model.common.BaseAppActivity;
import com.model.util.RoutePermissAnnotation;
import com.model.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择PDF文件
 */
@RoutePermissAnnotation("android.permission.MANAGE_EXTERNAL_STORAGE")
public class ChoosePDFActivity extends BaseAppActivity<ActivityChoosePdfBinding> {

    /**
     * Backing list handed to the adapter; getDocumentData refills this same instance, so the
     * adapter sees the changes after notifyDataSetChanged.
     */
    private final List<ChooseFileBean> chooseFileBeanList = new ArrayList<>();

    private ChooseFileAdapter adapter;
    //是否可以多选
    private boolean isMultiSelect = false;
    //允许多选的工具  11 文档合并
    private final List<Integer> multiSelectTableIds = Collections.singletonList(11);
    /**
     * 大绑定 （跳转该页面必带）
     */
    @Autowired
    public BigBinder bigBinder;
    /**
     * Paths of the current confirmation only; cleared on each confirm so repeated taps don't pile
     * up earlier choices.
     */
    List<String> pdfList = new ArrayList<>();

    @Override
    protected void doInit() {
        // bigBinder is read with no null check, so it must be set before doInit runs; e.g. bid 11
        // gives isMultiSelect true, any other id false.
        isMultiSelect = multiSelectTableIds.contains(bigBinder.getBid());
        adapter = new ChooseFileAdapter(chooseFileBeanList, isMultiSelect, false);
        binding.idChooseRv.setAdapter(adapter);
        ViewUtils.setAdapterEmptyView(adapter);
        // Called after the adapter exists, because getDocumentData calls
        // adapter.notifyDataSetChanged.
        getDocumentData();
    }

    @Override
    protected void doListener() {
        binding.idConfirm.setOnClickListener(this);
        // Both child views must be registered here, or the child click listener below never
        // receives their clicks.
        adapter.addChildClickViewIds(R.id.item_content);
        adapter.addChildClickViewIds(R.id.img);
        //adapter里的点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the image opens a preview with isChoose set, without changing the selection.
            if (view.getId() == R.id.img) {
                ChooseFileBean chooseFileBean = chooseFileBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("filePath", chooseFileBean.getFilePath());
                bundle.putBoolean("isChoose", true);
                go("/app/TbsReaderActivity", bundle);
            } else if (view.getId() == R.id.item_content) {
                // Multi-select toggles the tapped bean in the adapter's multiple-choice list;
                // single-select records the tapped position instead.
                if (isMultiSelect) {
                    ChooseFileBean chooseFileBean = (ChooseFileBean) adapter.getItem(position);
                    this.adapter.refreshMultipleChoicePdfList(chooseFileBean);
                } else {
                    this.adapter.setCurrentPosition(position);
                }
                adapter.notifyDataSetChanged();
                // The normal background shows only while fewer than two files are in the
                // multiple-choice list and no single position is set (-1); otherwise the chosen
                // background shows.
                if (this.adapter.getMultipleChoicePdfList().size() < 2 && this.adapter.getCurrentPosition() == -1) {
                    binding.idConfirm.setBackgroundResource(R.drawable.bg_pdf_normal_bottom_btu);
                } else {
                    binding.idConfirm.setBackgroundResource(R.drawable.bg_pdf_choose_bottom_btu);
                }
            }
        });

    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.idConfirm) {
            if (adapter == null) {
                showToast("请先选择文件");
                return;
            }
            // Multi-select needs at least two files and single-select needs a position other than
            // -1; a failed check shows a toast and returns before any routing.
            if (isMultiSelect) {
                if (adapter.getMultipleChoicePdfList().size() < 2) {
                    showToast("至少选择两份文件哦~");
                    return;
                }
            } else {
                if (adapter.getCurrentPosition() == -1) {
                    showToast("请先选择文件");
                    return;
                }
            }
            // 只保留本次选择的文件
            pdfList.clear();
            if (isMultiSelect) {
                for (ChooseFileBean chooseFileBean : adapter.getMultipleChoicePdfList()) {
                    pdfList.add(chooseFileBean.getFilePath());
                }
            } else {
                // Reads from the activity's list by the adapter's position, which works because
                // the adapter was built on this same list.
                ChooseFileBean chooseFileBean = chooseFileBeanList.get(adapter.getCurrentPosition());
                pdfList.add(chooseFileBean.getFilePath());
            }


            // Ids 7 and 8 skip conversion: a copy of bigBinder holding only the first chosen path
            // goes to GetWordActivity, and this screen is not finished.
            if (bigBinder.getBid() == 7 || bigBinder.getBid() == 8) { //PDF转工具直接读取内容即可
                BigBinder newBigBinder = BigBinder.creatorBigBinder(bigBinder);
                newBigBinder.setPath(pdfList.get(0));
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder",newBigBinder);
                go("/camera/GetWordActivity",bundle);

            } else {
                // The dialog receives pdfList and reports back through this listener; onStart and
                // onSuccess hand over their subscriptions so they are kept in compositeDisposable.
                ViewUtils.showPopup(this, false).asCustom(new PdfLoadingDialog(mContext, pdfList, new PdfLoadingDialog.PdfLoadingListener() {
                    @Override
                    public void onStart(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(CompositeDisposable disposable,List<String> listPath) {
                        compositeDisposable.addAll(disposable);
                        showLoading("处理中...");
                        // Compresses the returned paths, then builds a copy of bigBinder whose
                        // prefix is the tool's name (empty when getToolBodyByID finds nothing) and
                        // whose path list is the compressed result.
                        Disposable d = Observable.just(listPath)
                                .flatMap(strings -> PicEditUtil.compressImage(mContext, strings))
                                .subscribe(lp -> {
                                    hideLoading();
                                    Bundle bundle = new Bundle();
                                    ToolBody tool = ToolBody.getToolBodyByID(bigBinder.getBid());
                                    String prefix = tool != null ? tool.getName() : "";
                                    BigBinder newBigBinder = BigBinder.creatorBigBinder(bigBinder);
                                    newBigBinder.setPrefix(prefix);
                                    newBigBinder.setPathList(lp);
                                    bundle.putParcelable("bigBinder", newBigBinder);
                                    String path;
                                    // Id 10 routes to split and 11 to merge; 12, 14, 16 and every
                                    // other id all go to EditActivity.
                                    if (bigBinder.getBid() == 10) {  // 文档拆分
                                        path = "/camera/PDFSplitActivity";
                                    } else if (bigBinder.getBid() == 11) {  // 文档合并
                                        path = "/camera/PDFMergeActivity";
                                    } else if (bigBinder.getBid() == 12
                                            || bigBinder.getBid() == 14
                                            || bigBinder.getBid() == 16) {
                                        path = "/camera/EditActivity";
                                    } else {
                                        path = "/camera/EditActivity";
                                    }
                                    go(path, bundle);
                                    // Finishing after routing closes this chooser, unlike the id 7
                                    // and 8 path.
                                    finish();
                                }, e -> {
                                    // On a compression error, the loading view is hidden and the
                                    // screen stays open, so the user can confirm again.
                                    hideLoading();
                                    showToast("处理失败");
                                });
                        compositeDisposable.add(d);


                    }

                    @Override
                    public void onFail(Throwable e) {
                        showToast("转换失败");
                    }

                })).show();
            }
        }
    }


    /**
     * 获取文档数据
     */
    public void getDocumentData() {
        // Clearing first keeps repeated calls from duplicating entries; an empty result leaves the
        // list empty, and the adapter then shows the empty view set in doInit.
        chooseFileBeanList.clear();
        List<ChooseFileBean> list = ChooseFileAdapter.getFileFileList(true);
        if (!list.isEmpty()) {
            chooseFileBeanList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

}
