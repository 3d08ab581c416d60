/*
 * Reuses bitmaps through a thread-safe pool of fixed capacity. get takes one pooled bitmap and
 * keeps it only on an exact width, height and config match, otherwise it creates a new one. Either
 * way the bitmap is filled white before it is returned.
 */
package com.model.camera.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.util.Pools;

public class CustomBitmapPool implements BitmapPool {

    private final Pools.SynchronizedPool<Bitmap> bitmapPool;

    public CustomBitmapPool(int maxPoolSize) {
        bitmapPool = new Pools.SynchronizedPool<>(maxPoolSize);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap result = bitmapPool.acquire(); // 尝试从池中获取 Bitmap

        // 检查获取的 Bitmap 是否满足需求的大小和颜色配置
        if (result == null || !checkBitmapConfig(result, width, height, config)) {
            // Reached on an empty pool or on a mismatch; a mismatched pooled bitmap is not put
            // back, so it drops out of reuse.
            result = Bitmap.createBitmap(width, height, config); // 创建新的 Bitmap
        }

        result.eraseColor(Color.WHITE);

        return result;
    }

    @Override
    public void put(Bitmap bitmap) {
        if (bitmap != null) {
            bitmapPool.release(bitmap); // 释放 Bitmap 到池中
        }
    }

    /**
     * Drains the pool by acquiring until it is empty; the bitmaps are dropped without recycle()
     * and left to garbage collection.
     */
    @Override
    public void clear() {
        // 清除池中的所有 Bitmap
        while (bitmapPool.acquire() != null) {
        }
    }

    private boolean checkBitmapConfig(Bitmap bitmap, int width, int height, Bitmap.Config config) {
        return (bitmap.getWidth() == width
                && bitmap.getHeight() == height
                && bitmap.getConfig() == config);
    }
}
