package com.dortatix.yanzhengqi.print;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a picture into ESC/POS raster bytes (GS v 0) for the 58 mm printer, 384 dots wide.
 * init keeps only the black-and-white dots, so the bitmap may be recycled right after it.
 */
public class PrintPic {
    private static final int MAX_WIDTH = 384;
    /**
     * There is one shared picture at a time. Call printDraw after its init, with no other init in
     * between.
     */
    private static PrintPic mInstance;

    private int width;
    private int height;
    private boolean[] dots = new boolean[0];

    public static PrintPic getInstance() {
        if (mInstance == null) {
            mInstance = new PrintPic();
        }
        return mInstance;
    }

    /**
     * Keeps the picture's dots: dark, non-transparent pixels print. A picture wider than the paper
     * is scaled down to fit; a null bitmap leaves nothing to print.
     */
    public void init(Bitmap bitmap) {
        // Clearing first means a null bitmap never leaves the previous picture's dots to print.
        width = 0;
        height = 0;
        dots = new boolean[0];
        if (bitmap == null) {
            return;
        }
        Bitmap source = bitmap;
        if (source.getWidth() > MAX_WIDTH) {
            // The height keeps the aspect ratio and is at least 1. For example, 768x200 becomes
            // 384x100, and 1000x1 computes 0, which is raised to 1.
            int h = Math.max(1, source.getHeight() * MAX_WIDTH / source.getWidth());
            source = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, h, true);
        }
        width = source.getWidth();
        height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        dots = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // This is integer luminance, 0.299R + 0.587G + 0.114B. Pure red, 255, gives 76, which
            // is below 128, so it prints.
            int gray = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            // A pixel prints only when it is both opaque enough and dark. Black with alpha 0 stays
            // blank.
            dots[i] = Color.alpha(p) >= 128 && gray < 128;
        }
        if (source != bitmap) {
            // Only the scaled copy is recycled here. The caller still owns the bitmap it passed
            // in.
            source.recycle();
        }
    }

    /** GS v 0 with the kept dots, one bit per dot, high bit leftmost; empty when there is no picture. */
    public byte[] printDraw() {
        if (width == 0 || height == 0) {
            return new byte[0];
        }
        // Each row pads to whole bytes. Width 384 gives 48 bytes, and width 100 gives 13 bytes
        // with the last 4 bits left 0.
        int rowBytes = (width + 7) / 8;
        byte[] out = new byte[8 + rowBytes * height];
        out[0] = 0x1d;
        out[1] = 0x76;
        out[2] = 0x30;
        // m = 0 is normal density: one printer dot per bit.
        out[3] = 0x00;
        // The width is given in bytes and the height in dots, each low byte first. For example,
        // height 300 is sent as 0x2C, 0x01.
        out[4] = (byte) (rowBytes & 0xff);
        out[5] = (byte) ((rowBytes >> 8) & 0xff);
        out[6] = (byte) (height & 0xff);
        out[7] = (byte) ((height >> 8) & 0xff);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (dots[y * width + x]) {
                    // Bits run from the high bit at the left. For example, x = 9 sets 0x40 in the
                    // row's byte 1.
                    out[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }
}
