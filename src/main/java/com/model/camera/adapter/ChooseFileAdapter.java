/*
 * Shows files as selectable list rows and builds the file lists it shows. convert fills each row
 * with name, size, time and a type icon, and draws a selection marker. The marker follows one of
 * two models fixed at construction: a toggled list of beans in multi-select mode, or one stored
 * position in single-select mode. The static getFileFileList methods scan one or two folders, keep
 * files that pass the FileUtil type checks, and sort them newest first before they are handed to
 * the adapter.
 */
package com.model.camera.adapter;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.entity.ChooseFileBean;
import com.model.camera.util.FileUtil;
import com.model.util.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ChooseFileAdapter extends BaseQuickAdapter<ChooseFileBean, BaseViewHolder> {

    /**
     * Picks the selection model in convert: true uses multipleChoicePdfList, false compares
     * currentPosition with the row's position.
     */
    private boolean isMultiSelect = false;
    /**
     * When true, the marker is hidden with INVISIBLE, so it still takes up its space in the row.
     */
    private boolean imgSelect = false;
    /**
     * -1 means no row is chosen in single-select mode.
     */
    private int currentPosition = -1;

    private List<ChooseFileBean> multipleChoicePdfList = new ArrayList<>();

    public ChooseFileAdapter(List<ChooseFileBean> data, boolean isMultiSelect, boolean imgSelect) {
        super(R.layout.item_choose_document, data);
        this.isMultiSelect = isMultiSelect;
        this.imgSelect = imgSelect;
    }

    public int getCurrentPosition() {
        // An index past the end resets to 0 and is stored. For example, 5 with 3 items becomes 0.
        // -1 passes unchanged because it is below any size.
        currentPosition = currentPosition < getData().size() ? currentPosition : 0;
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // Redraws only on a real change, because notifyDataSetChanged rebinds every visible row.
        if (this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        }
    }

    public List<ChooseFileBean> getMultipleChoicePdfList() {
        return multipleChoicePdfList;
    }

    public void refreshMultipleChoicePdfList(ChooseFileBean chooseFileBean){
        // Toggles membership, so a second tap on the same bean removes it. contains and remove
        // match through ChooseFileBean's equals.
        if (multipleChoicePdfList.contains(chooseFileBean)) {
            multipleChoicePdfList.remove(chooseFileBean);
        }else {
            multipleChoicePdfList.add(chooseFileBean);
        }
        notifyDataSetChanged();
    }

    public void setMultipleChoicePdfList(List<ChooseFileBean> multipleChoicePdfList) {
        // Clears and refills the same list object, so a reference taken earlier from
        // getMultipleChoicePdfList sees the new contents. No redraw is triggered here.
        this.multipleChoicePdfList.clear();
        this.multipleChoicePdfList.addAll(multipleChoicePdfList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseFileBean item) {
        holder.setText(R.id.tv_name, item.getFileName());
        holder.setText(R.id.tv_size, FileUtil.getFileSize(item.getFileSize()));
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getTime()));

        ImageView imageView = holder.getView(R.id.img);

        // The first matching type check wins. An image file is loaded from its own path as a
        // thumbnail instead of a fixed icon.
        if (FileUtil.isPdfFile(item.getFilePath())) {
            GlideUtils.showImg(imageView, R.drawable.image_pdf);
        }else if (FileUtil.isWordFile(item.getFilePath())) {
            GlideUtils.showImg(imageView, R.drawable.image_word);
        }else if (FileUtil.isExcelFile(item.getFilePath())) {
            GlideUtils.showImg(imageView, R.drawable.image_excel);
        }else if (FileUtil.isImageFile(item.getFilePath())){
            GlideUtils.showImg(imageView, item.getFilePath());
        }

        ImageView imgSelect = holder.getView(R.id.idImgSelect);
        imgSelect.setVisibility(this.imgSelect ? View.INVISIBLE : View.VISIBLE);
        if (isMultiSelect) {
            if (multipleChoicePdfList.contains(item)) {
                imgSelect.setBackgroundResource(R.drawable.ic_pdf_true);
            }else {
                imgSelect.setBackgroundResource(R.drawable.ic_pdf_false);
            }
        }else {
            // getItemPosition looks the bean up in the adapter data, so the marker shows only on
            // the row at currentPosition.
            if (currentPosition == getItemPosition(item)) {
                imgSelect.setBackgroundResource(R.drawable.ic_pdf_true);
            }else {
                imgSelect.setBackgroundResource(R.drawable.ic_pdf_false);
            }
        }
    }

    /**
     * Scans only the root save folder with isPdf false, so PDF, Word and Excel files are all kept.
     */
    public static List<ChooseFileBean> getFileFileList() {
        List<ChooseFileBean> chooseFileBeans = new ArrayList<>();
        File tfile = FileUtil.getRootSaveFile();
        processFiles(tfile, chooseFileBeans, false);

        if (!chooseFileBeans.isEmpty()) {
            // Newest first: times 100, 300 and 200 come out as 300, 200, 100.
            chooseFileBeans.sort(Comparator.comparingLong(ChooseFileBean::getTime).reversed());
        }
        return chooseFileBeans;
    }

    public static List<ChooseFileBean> getFileFileList(boolean isPdf) {
        List<ChooseFileBean> chooseFileBeans = new ArrayList<>();
        File tfile = FileUtil.getRootSaveFile();
        processFiles(tfile, chooseFileBeans, isPdf);

        // Adds a second source, a named subfolder of the public DCIM directory, using the same
        // filter.
        File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file  = new File(dcimFile, "PocketScan");
        processFiles(file, chooseFileBeans, isPdf);

        if (!chooseFileBeans.isEmpty()) {
            chooseFileBeans.sort(Comparator.comparingLong(ChooseFileBean::getTime).reversed());
        }
        return chooseFileBeans;
    }

    /**
     * Looks only at direct children, with no recursion. A missing path or a plain file adds
     * nothing.
     */
    private static void processFiles(File directory, List<ChooseFileBean> chooseFileBeans, boolean isPdf) {
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null when the folder cannot be read, and this skips it.
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getAbsolutePath();
                    // isPdf narrows the filter to PDF only. Otherwise any PDF, Word or Excel file
                    // is kept.
                    if (isPdf) {
                        if (FileUtil.isPdfFile(fileName)) {
                            // The factory may return null, and such files are dropped.
                            ChooseFileBean chooseFileBean = ChooseFileBean.getChooseFileBean(file);
                            if (chooseFileBean != null) {
                                chooseFileBeans.add(chooseFileBean);
                            }
                        }
                    }else if (FileUtil.isPdfFile(fileName) || FileUtil.isWordFile(fileName) || FileUtil.isExcelFile(fileName)) {
                        ChooseFileBean chooseFileBean = ChooseFileBean.getChooseFileBean(file);
                        if (chooseFileBean != null) {
                            chooseFileBeans.add(chooseFileBean);
                        }
                    }
                }
            }
        }
    }
}
