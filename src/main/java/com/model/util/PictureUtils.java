/*
 * Opens the PictureSelector gallery for images only and hands the chosen LocalMedia items to the
 * caller's listener, compressing them with ImageFileCompressEngine and loading them through the
 * Glide engine.
 */
package com.model.util;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PictureUtils {

    /**
     * A maxNum above 1 selects MULTIPLE mode, and 0 or 1 selects SINGLE; the grid has four
     * columns, image preview is off and no camera tile is shown.
     */
    public static void chooseSingleCropPic(Context context, int maxNum, int minNum, OnResultCallbackListener<LocalMedia> listener) {
        /**
         * maxNum: 0或1：单选，大于1：多选
         */
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(minNum)
                .setImageSpanCount(4)
                .setSelectionMode(maxNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .isPreviewImage(false)
                .isSelectZoomAnim(true)
                .isDisplayCamera(false)
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .forResult(listener);

    }


}
