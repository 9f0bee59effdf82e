/*
 * Renders a string as a QR code bitmap with ZXing. QRCodeWriter encodes it into a BitMatrix using
 * UTF-8, high error correction and a one-module margin. Each set module becomes an opaque black
 * pixel and each clear one an opaque white pixel, and the pixels are copied into an ARGB_8888
 * bitmap. Any exception inside makes the method return null instead of a bitmap.
 */
package com.bt.smart.truck_broker.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class ZxingUtils {
    /**
     * 生成二维码  要转换的地址或字符串,可以是中文
     */
    public static Bitmap createQRImage(String url, final int width
            , final int height, Bitmap logoBitmap) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
// 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
// 设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 1); //default is 4
            // If encode throws WriterException the error is only printed and bitMatrix stays null;
            // the first bitMatrix.get then throws, the outer catch prints it, and the method
            // returns null.
            BitMatrix bitMatrix = null;
            try {
                QRCodeWriter writer = new QRCodeWriter();
                bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);

            } catch (WriterException e) {
                e.printStackTrace();
            }
            // Row-major layout: pixel (x, y) sits at y * width + x, so with width 200 the point
            // (5, 2) lands at index 405, matching the stride of width passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // 下面这里按照二维码的算法，逐个生成二维码的图片，
                    // 两个for循环是图片横列扫描的结果
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            //添加LOGO
            if (logoBitmap != null)
                bitmap = addLogo(bitmap, logoBitmap);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码上添加logo图片
     *
     * @param src  need qr bitmap
     * @param logo need logo bitmap
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // A null source gives null, a zero-size source gives null, and a null or zero-size logo
        // gives the source back unchanged.
        if (src == null)
            return null;
        if (logo == null)
            return src;
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0)
            return null;
        if (logoWidth == 0 || logoHeight == 0)
            return src;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
                Bitmap.Config.ARGB_8888);
        return bitmap;
    }
}
