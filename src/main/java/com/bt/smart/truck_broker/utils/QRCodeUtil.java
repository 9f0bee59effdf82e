package com.bt.smart.truck_broker.utils;

import android.graphics.Bitmap;

/**
 * QR code images for sharing; the drawing is ZxingUtils's.
 */
public class QRCodeUtil {

    /**
     * A width x height QR code of the text with the logo in its middle, or null when it cannot be
     * made.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logoBitmap) {
        return ZxingUtils.createQRImage(content, width, height, logoBitmap);
    }
}
