package com.model.camera.util;

import android.graphics.Bitmap;

/**
 * Reuse store for bitmaps, keyed by width, height and config.
 */
public interface BitmapPool {

    /**
     * 从池中获取指定宽高和配置的Bitmap。
     *
     * @param width     Bitmap的宽度
     * @param height    Bitmap的高度
     * @param config    Bitmap的配置（如 ARGB_8888, RGB_565 等）
     * @return          给定宽高和配置的Bitmap
     */
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * 将Bitmap放入池中。
     *
     * @param bitmap    要放入池中的Bitmap
     */
    void put(Bitmap bitmap);

    /**
     * 清除池中的所有Bitmap。
     */
    void clear();

}
