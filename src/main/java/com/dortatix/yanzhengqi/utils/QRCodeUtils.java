/*
 * Renders text as a QR code and puts it straight into an ImageView. ZXing's QRCodeWriter produces
 * a matrix of modules, and each module is copied as one black or white pixel into an ARGB_8888
 * bitmap.
 */
package com.dortatix.yanzhengqi.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {

    /**
     * 生成二维码: draws content as a size x size QR code into the ImageView.
     */
    public static void encode(int size, String content, ImageView imageView) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            // Without this hint, text outside ZXing's default character set, such as Chinese,
            // would not survive encoding.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The bitmap takes its size from the matrix rather than from the size argument, so the
            // pixel array always matches what was actually encoded.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // When encoding fails, the ImageView keeps whatever image it had before.
            e.printStackTrace();
        }
    }
}
