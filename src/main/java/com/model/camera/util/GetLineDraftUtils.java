/*
 * Turns a bitmap into a grayscale sketch-style image. createLineBitmap reads the pixels, converts
 * them to gray, then inverts and blurs that gray layer. It blends the blurred inverse with a
 * second gray copy, and create packs each result into an ARGB bitmap that keeps the source alpha.
 * The stages work on int arrays of width × height values in the range 0–255, indexed as column +
 * row × width.
 */
package com.model.camera.util;

import android.graphics.Bitmap;

public class GetLineDraftUtils {
    public static Bitmap createLineBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel; each later stage allocates another array of this size, so memory
        // grows with the bitmap's size.
        int[] arrsrc = new int[w * h];
        // 获取bitmap里图的像素数组： 从每行开头的左上角到右下角的像素
        bitmap.getPixels(arrsrc, 0, w, 0, 0, w, h);
        // 1 灰度化
        int[] argrb = getGray(arrsrc, w, h);
        // 2 反相
        argrb = getInverse(argrb);
        // 3高斯模糊
        argrb = gaoSsBlur(argrb, w, h);
        // 4混合
        argrb = deceaseColorCompound(argrb, getGray(arrsrc, w, h), w, h);
        return create(arrsrc, argrb, w, h);
    }

    /*绘制位图生成素描效果
     * arrsrc: 原始像素数组，只取其中的透明度
     * argrb:  处理后的灰度值数组，结果写回该数组
     * w h 表示要生成的位图的宽和高
     * 返回 bitmap
     * */
    public static Bitmap create(int[] arrsrc, int[] argrb, int w, int h) {
        int len = arrsrc.length;
        for (int k = 0; k < len; k++) {
            int pix = arrsrc[k];
            // Each value is in the range 0–255, so shifting it into the red, green and blue bytes
            // gives a gray pixel; for example, 200 with opaque alpha becomes 0xFFC8C8C8. argrb is
            // overwritten in place.
            int r = argrb[k] << 16;
            int g = argrb[k] << 8;
            int b = argrb[k];
            argrb[k] = (pix & 0xFF000000) | r | g | b;
        }
        Bitmap bitmap = Bitmap.createBitmap(argrb, w, h, Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    /*
     * 混合颜色
     * */
    public static int[] deceaseColorCompound(int[] scrArry, int[] dstArry, int w, int h) {
        int[] arr = new int[scrArry.length];
        for (int i = 0; i < w; i++) { // 遍历位图的矩阵
            for (int j = 0; j < h; j++) {
                int x = i + j * w;
                int scr = scrArry[x];
                int dst = dstArry[x];
                // A dodge blend, dst + dst*scr/(256-scr); scr is at most 255, so the divisor is at
                // least 1. The cube curve then darkens: dst 100 with scr 0 gives
                // 100*(100*100/65025) = 15, while dst 128 with scr 128 gives 256, then 258, capped
                // to 255.
                int rst = (dst + dst * scr / (256 - scr));
                int v = (int) (rst * (rst * rst * 1.0f / 255 / 255));
                int ss = Math.min(v, 255);
                arr[x] = ss;
            }
        }
        return arr;
    }


    /**
     * 高斯模糊算法求的平均像素的权重：
     * 1/16 2/16 1/16   3*3卷积核，代表附近像素（原像素及周围8领域像素点）对新像素点的影响程度
     * 2/16 4/16 2/16   离中心点位置越近的像素权重越大
     * 1/16 2/16 1/16
     */
    public static int[] gaoSsBlur(int[] data, int w, int h) {
        int[] rst = new int[data.length]; // 用于保存处理后新的位图像素信息
        for (int i = 0; i < w; i++) { // 遍历位图的矩阵
            for (int j = 0; j < h; j++) {
                int edge = w - 1;
                int x = i + j * w; // 一维矩阵的下标
                // Pixels on the outer border get 0 instead of being convolved, because their 3×3
                // neighbourhood would fall outside the array. Images narrower or shorter than 3
                // pixels come out all zero.
                if (i == 0 || i == edge || j == 0 || j == h - 1) { // 边界像素置0
                    rst[x] = 0;
                    continue;
                }
                int ixj = i + 1;
                int ijx = i - 1;
                int jxw = j * w;
                int ntemp = 0;
                // 高斯滤波卷积等运算
                ntemp = (data[ijx + (j - 1) * w] + 2 * data[i + (j - 1) * w] + data[ixj + (j - 1) * w]
                        + 2 * data[ijx + jxw] + 4 * data[i + jxw] + 2 * data[ixj + jxw]
                        + data[ijx + (j + 1) * w] + 2 * data[i + (j + 1) * w] + data[ixj + (j + 1) * w]
                );
                // The kernel weights sum to 16, so dividing by 16 keeps flat areas unchanged; for
                // example, nine neighbours of 100 give 1600 / 16 = 100.
                int a = ntemp / 16;
                rst[i + j * w] = a; //进行高斯卷积的其中一点
            }
        }
        return rst; //返回处理后的新位图的像素信息
    }

    //反相
    public static int[] getInverse(int[] input) {
        int[] arrRgbOut = new int[input.length];
        int result;
        int len = input.length;
        // 反相公式: dst = 255 - src;
        for (int i = 0; i < len; ++i) {
            result = 255 - input[i];
            arrRgbOut[i] = result;
        }
        return arrRgbOut;
    }

    /*
     * 灰度化（加权平均灰度法）：灰色 = (r*3 + g*6 + b)/10
     * 最后一行和最后一列不计算，保持为0
     * */
    static int[]  getGray(int[] inputPixels, int w, int h){
        int argb[] = inputPixels;
        int len= w*h;
        int[] out = new int[len];
        for ( int i = 0; i < w-1; i++ ) {
            for (int j = 0; j < h-1; j++) {
                int  x = i + j * w;
                int p = argb[x];
                int r = (p & 0x00ff0000) >> 16; // 取红色分量
                int g = (p & 0x0000ff00) >> 8; // 取绿色分量
                int b = (p & 0x000000ff); // 取蓝色分量
                // Worked example: r=100, g=200, b=50 gives (300 + 1200 + 50) / 10 = 155.
                int avg = (3 * r + 6 * g + b ) / 10;
                out[x]=  avg;
            }
        }
        return out;
    }
}
