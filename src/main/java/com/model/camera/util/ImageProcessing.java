/*
 * Estimates the average red level of a YUV 420 SP camera frame by converting each pixel to RGB in
 * fixed point and summing the red channel. Only decodeYUV420SPtoRedAvg is public, and it divides
 * that sum by the pixel count.
 */
package com.model.camera.util;

public abstract class ImageProcessing {

    /**
     * 解码YUV 420 SP颜色格式的数据，返回图片红色分量之和
     *
     * @param data Y,U(Cb)和V(Cr)编码的数据（大小为 width * height * 3 / 2），前 width * height 字节为Y，后面为交错的VU
     * @param width 要解码为的图像的宽度，以像素为单位
     * @param height 要解码为图像的高度，以像素为单位
     *
     * @return 所有像素红色分量之和
     */
    private static int decodeYUV420SPtoRedSum(byte[] data, int width, int height) {
        if (data == null) return 0;

        int sum = 0;
        final int frameSize = width * height;

        for (int j = 0, yp = 0; j < height; j++) {
            // 每两行像素共用一行UV数据
            int uvp = frameSize + (j >> 1) * width, u = 0, v = 0;
            for (int i = 0; i < width; i++, yp++) {
                // 每两个像素共用一组UV
                int y = (0xff & ((int) data[yp])) - 16;
                if (y < 0) y = 0;
                if ((i & 1) == 0) {
                    v = (0xff & data[uvp++]) - 128;
                    u = (0xff & data[uvp++]) - 128;
                }

                // 用定点公式由YUV计算RGB
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                // 将结果限制在 0~262143（18 位）范围内
                r = r < 0 ? 0 : r > 262143 ? 262143 : r;
                g = g < 0 ? 0 : g > 262143 ? 262143 : g;
                b = b < 0 ? 0 : b > 262143 ? 262143 : b;

                // 以下分别是int的ARGB的A、R、G、B四个部分
                int a = 255;
                r = (a << 24) | ((r << 6) & 0xff0000);
                g = ((g >> 2) & 0xff00);
                b = ((b >> 10) & 0xff);
                int rgb = r | g | b;
                // 从rgb中得到r的值
                int rsum = (rgb >> 16) & 0xff;
                sum += rsum;
            }
        }
        return sum;
    }

    public static int decodeYUV420SPtoRedAvg(byte[] data, int width, int height) {
        if (data == null) {
            return 0;
        }
        int sum = ImageProcessing.decodeYUV420SPtoRedSum(data, width, height);
        // Integer division truncates the average, and a width or height of 0 throws
        // ArithmeticException here.
        return sum / (width * height);
    }

}
