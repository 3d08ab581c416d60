/*
 * Shows the signed-in user's most recent document and image files and lets them open, share,
 * delete or rename each one. initViewsAndEvents builds the list adapter over recentlyFileList and
 * its empty view. addListener wires the per-row buttons. refreshUser runs on resume and on
 * user-refresh events; it toggles between the not-logged-in panel and the list, and reloads the
 * list through searchFile. Delete and rename change the file on disk, ask the system to rescan the
 * affected paths, then call searchFile again so the rows match the disk.
 */
package com.symerel.ocrsm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.dialog.LoginDialog;
import com.login.create.network.entity.EventConstant;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.camera.adapter.ChooseFileAdapter;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ChooseFileBean;
import com.model.camera.entity.ToolBody;
import com.model.camera.ui.activity.other.WatchImgActivity;
import com.model.camera.util.FileType;
import com.model.camera.util.FileUtil;
import com.model.camera.util.ShareHelper;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.base.fragment.BaseFragment;
import com.model.common.utils.common.CheckPermissions;
import com.model.util.ActivityUtil;
import com.model.util.GlideUtils;
import com.model.util.PictureUtils;
import com.model.util.RouteHelper;
import com.model.util.StringUtils;
import com.model.util.ViewUtils;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.base.MyApplication;
import com.symerel.ocrsm.databinding.FragmentFileBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FileFragment extends BaseFragment<FragmentFileBinding> {

    /**
     * Backing list owned by chooseFileAdapter; searchFile changes it in place, so every change
     * must be followed by a notify call for the rows to update.
     */
    private final List<ChooseFileBean> recentlyFileList = new ArrayList<>();
    private BaseQuickAdapter<ChooseFileBean, BaseViewHolder> chooseFileAdapter;

    @Override
    protected void initViewsAndEvents() {
        // Row binding picks the icon from the first matching type check, in the order PDF, Word,
        // Excel, image; image files show a square thumbnail of the file itself with icon_default
        // as placeholder.
        chooseFileAdapter = new BaseQuickAdapter<ChooseFileBean, BaseViewHolder>(R.layout.item_file_document, recentlyFileList) {
            @Override
            protected void convert(BaseViewHolder holder, ChooseFileBean chooseFileBean) {
                holder.setText(R.id.tv_name, chooseFileBean.getFileName());
                holder.setText(R.id.tv_size, FileUtil.getFileSize(chooseFileBean.getFileSize()));
                holder.setText(R.id.tv_time, TimeUtils.millis2String(chooseFileBean.getTime()));
                ImageView img = holder.getView(R.id.img);
                if (FileUtil.isPdfFile(chooseFileBean.getFilePath())) {
                    GlideUtils.showImg(img, R.drawable.image_pdf);
                } else if (FileUtil.isWordFile(chooseFileBean.getFilePath())) {
                    GlideUtils.showImg(img, R.drawable.image_word);
                } else if (FileUtil.isExcelFile(chooseFileBean.getFilePath())) {
                    GlideUtils.showImg(img, R.drawable.image_excel);
                } else if (FileUtil.isImageFile(chooseFileBean.getFilePath())) {
                    GlideUtils.squareImg(img, R.drawable.icon_default, chooseFileBean.getFilePath());
                }
            }
        };
        binding.recentlyFileRv.setAdapter(chooseFileAdapter);
        // Only views registered here trigger the child-click listener set in addListener;
        // item_content is the tap target for opening the whole row.
        chooseFileAdapter.addChildClickViewIds(R.id.btn_share);
        chooseFileAdapter.addChildClickViewIds(R.id.btn_delete);
        chooseFileAdapter.addChildClickViewIds(R.id.btn_rename);
        chooseFileAdapter.addChildClickViewIds(R.id.item_content);

        // Inflated with the application context and no parent; the adapter shows it whenever
        // recentlyFileList is empty, and its button opens the tool looked up by ID 1.
        View emptyView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.home_file_nodata_empty, null);
        emptyView.findViewById(R.id.tvGoScan).setOnClickListener(v -> {
            ToolBody toolBodyByID = ToolBody.getToolBodyByID(1);
            ToolBody.showActivity(mContext, toolBodyByID, v);
        });
        chooseFileAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void addListener() {
        binding.homeFileNoLogin.tvGoLogin.setOnClickListener(this);
        binding.documentImport.setOnClickListener(this);
        binding.albumImport.setOnClickListener(this);

        chooseFileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The type of the file path decides what tapping the row does: images open in
            // WatchImgActivity with sharing enabled, PDF, Word and Excel files go to
            // RouteHelper.goTbs, and any other type does nothing.
            ChooseFileBean chooseFileBean = (ChooseFileBean) adapter.getItem(position);
            if (view.getId() == R.id.item_content) {
                if (FileUtil.isImageFile(chooseFileBean.getFilePath())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", chooseFileBean.getFilePath());
                    bundle.putBoolean("isShare", true);
                    go(WatchImgActivity.class, bundle);
                } else if (FileUtil.isPdfFile(chooseFileBean.getFilePath()) || FileUtil.isWordFile(chooseFileBean.getFilePath()) || FileUtil.isExcelFile(chooseFileBean.getFilePath())) {
                    RouteHelper.goTbs(chooseFileBean.getFilePath());
                }
            } else if (view.getId() == R.id.btn_share) {
                // Sharing is gated in order: a user who is not logged in goes to the login route,
                // and a logged-in non-VIP user goes to the VIP route.
                if (!CommonApplication.isLogin()) {
                    go("/mine/LoginActivity");
                    return;
                }
                if (!CommonApplication.isVip()) {
                    go("/mine/VipActivity");
                    return;
                }
                // Maps the file to a ShareHelper type using the same check order as the icon; a
                // path matching none of the four types shows a failure toast and stops.
                FileType fileType;
                if (FileUtil.isPdfFile(chooseFileBean.getFilePath())) {
                    fileType = FileType.PDF;
                } else if (FileUtil.isWordFile(chooseFileBean.getFilePath())) {
                    fileType = FileType.DOCX;
                } else if (FileUtil.isExcelFile(chooseFileBean.getFilePath())) {
                    fileType = FileType.XLSX;
                } else if (FileUtil.isImageFile(chooseFileBean.getFilePath())) {
                    fileType = FileType.PNG;
                } else {
                    showToast("分享失败");
                    return;
                }

                List<String> pathList = new ArrayList<>();
                pathList.add(chooseFileBean.getFilePath());
                new ShareHelper.Builder(mContext).setFileType(fileType).setPathList(pathList)
                        .isPhoto(false)
                        .build(new ShareHelper.ShareListener() {
                            @Override
                            public void shareStart() {
                                showLoading("文件生成中...");
                            }

                            @Override
                            public void shareFailed(CompositeDisposable cd) {
                                compositeDisposable.addAll(cd);
                                hideLoading();
                                showToast("分享失败");
                            }

                            @Override
                            public void shareComplete(Intent intent, CompositeDisposable cd) {
                                compositeDisposable.addAll(cd);
                                hideLoading();
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void saveConfirm(String saveFilePath, CompositeDisposable cd) {
                                compositeDisposable.addAll(cd);
                                hideLoading();
                                // After a save is confirmed, non-image results are opened in the
                                // document viewer; saved images get no follow-up.
                                if (!FileUtil.isImageFile(saveFilePath)) {
                                    RouteHelper.goTbs(saveFilePath);
                                }
                            }

                            @Override
                            public void saveCancel(String saveFilePath, CompositeDisposable cd) {
                                compositeDisposable.addAll(cd);
                                hideLoading();
                            }
                        });
            } else if (view.getId() == R.id.btn_delete) {
                // Runs only after the user confirms. If the delete fails, nothing is rescanned or
                // reloaded and no message is shown.
                ViewUtils.showConfirmPopup(mContext, "确定删除", "文件删除后无法恢复,请确认是否删除?", () -> {
                    boolean delete = FileUtils.delete(chooseFileBean.getFilePath());
                    if (delete) {
                        FileUtils.notifySystemToScan(chooseFileBean.getFilePath());
                        searchFile();
                    }
                }).show();
            } else if (view.getId() == R.id.btn_rename) {
                ViewUtils.showInputConfirm(mContext, true, "重命名", "请输入文件名称", content -> {
                    if (StringUtils.isEmpty(content)) {
                        showToast("请输入文件名称");
                        return;
                    }
                    // Rejects a name equal to the current name without its last extension. For
                    // example, "scan.pdf" gives "scan", so typing "scan" is refused. A name with
                    // no dot skips this check.
                    int lastIndex = chooseFileBean.getFileName().lastIndexOf(".");
                    if (lastIndex != -1) {
                        String fileNAME = chooseFileBean.getFileName().substring(0, lastIndex);
                        if (content.equals(fileNAME)) {//新的文件名称与原文件名重复
                            showToast("新文件名与原文件名重复,请重新输入");
                            return;
                        }
                    }
                    // The extension is taken from the old path and appended, so the user cannot
                    // change the file type. For example, "report" on a .pdf file becomes
                    // "report.pdf".
                    String newName = content + "." + FileUtils.getFileExtension(chooseFileBean.getFilePath());
                    boolean rename = FileUtils.rename(chooseFileBean.getFilePath(), newName);
                    if (rename) {
                        // Both the old path and the new path (the old file's directory plus
                        // newName) are rescanned so the system drops the old entry and indexes the
                        // new one.
                        FileUtils.notifySystemToScan(chooseFileBean.getFilePath());
                        FileUtils.notifySystemToScan(FileUtils.getDirName(chooseFileBean.getFilePath()) + newName);
                        searchFile();
                    } else {
                        // A failed rename is reported as a name clash, whatever the actual cause.
                        showToast("已有相同类型文件名,请重新输入");
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        // Each branch compares the clicked view by identity, so at most one branch runs per click.
        if (v == binding.homeFileNoLogin.tvGoLogin) {
            //微信登录
            LoginDialog loginDialog = new LoginDialog(ActivityUtil.getCurrentActivity());
            loginDialog.loginWeChat();
        }
        if (v == binding.documentImport) {
            // The document-import tool is opened only when ID 12 resolves to a tool; a null lookup
            // ignores the click.
            ToolBody toolBodyByID = ToolBody.getToolBodyByID(12);
            if (toolBodyByID != null) {
                ToolBody.showActivity(mContext, toolBodyByID, v);
            }
        }
        if (v == binding.albumImport) {
            // The picker opens only when the picture permission check passes.
            if (CheckPermissions.INSTANCE.checkPicture(mContext, v)) {
                PictureUtils.chooseSingleCropPic(mContext, 10, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            List<String> pathList = new ArrayList<>();
                            for (LocalMedia media : result) {
                                // Each image uses its compressed copy when one exists, otherwise
                                // its real path.
                                pathList.add(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
                            }
                            // Packs the chosen paths with prefix and bid 1 into a parcelable
                            // BigBinder under the key "bigBinder" for the edit route; an empty
                            // result opens nothing.
                            BigBinder bigBinder = new BigBinder();
                            bigBinder.setPrefix("图片导入");
                            bigBinder.setBid(1);
                            bigBinder.setPathList(pathList);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bigBinder", bigBinder);
                            go("/camera/EditActivity", bundle);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    /**
     * Copies at most the first 20 entries from ChooseFileAdapter.getFileFileList() into
     * recentlyFileList. For example, 35 files give 20 rows, 7 files give 7 rows, and 0 files leave
     * the list empty so the empty view appears. addAll copies the subList elements, so the source
     * list is not kept as a view.
     */
    private void searchFile() {
        List<ChooseFileBean> fileFileList = ChooseFileAdapter.getFileFileList();
        recentlyFileList.clear();
        if (!fileFileList.isEmpty()) {
            List<ChooseFileBean> chooseFileBeans;
            if (fileFileList.size() >= 20) {
                chooseFileBeans = fileFileList.subList(0, 20);
            } else {
                chooseFileBeans = fileFileList.subList(0, fileFileList.size());
            }
            recentlyFileList.addAll(chooseFileBeans);
        }
        chooseFileAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void handleEvent(EventBean<Object> event) {
        if (event.type == EventConstant.REFRESH_USER || event.type == 257) {
            refreshUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up login changes and file changes made in other
        // screens.
        refreshUser();
    }

    private void refreshUser() {
        // When logged out, the list is hidden and not reloaded, so it keeps whatever rows it last
        // held.
        if (MyApplication.isLogin()) {
            binding.notLoginCl.setVisibility(View.GONE);
            binding.recentlyFileRv.setVisibility(View.VISIBLE);
            searchFile();
        } else {
            binding.notLoginCl.setVisibility(View.VISIBLE);
            binding.recentlyFileRv.setVisibility(View.GONE);
        }
    }

}
