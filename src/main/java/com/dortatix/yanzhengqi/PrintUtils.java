package com.dortatix.yanzhengqi;

import java.nio.charset.Charset;

/**
 * Receipt lines for the 58 mm Bluetooth printer: 32 columns, text sent as GBK, where an ASCII
 * character takes one column and a Chinese character two.
 */
public class PrintUtils {
    private static final int LINE_WIDTH = 32;

    /** Printed width in columns: the text's GBK byte count. */
    private static int width(String text) {
        // Example: "合计" is 4 bytes in GBK, so it takes 4 columns, and "Total" takes 5.
        return text.getBytes(Charset.forName("GBK")).length;
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    /** The title centred on the line. */
    public static String printTitle(String title) {
        // Integer division drops the odd column, so a 5-column title gets 13 spaces. A title wider
        // than 32 gives a negative count, and then no padding.
        return repeat(' ', (LINE_WIDTH - width(title)) / 2) + title;
    }

    /** A full line of '*' with the text in its middle. */
    public static String printStar(String text) {
        int left = (LINE_WIDTH - width(text)) / 2;
        // The right side gets whatever the left did not, so the line is always exactly 32 columns.
        // Text of 5 columns gives 13 stars on the left and 14 on the right.
        return repeat('*', left) + text + repeat('*', LINE_WIDTH - width(text) - left);
    }

    /**
     * The label at the left of the line and the value at its right. When the two do not fit on
     * one line, the value goes right-aligned on the next.
     */
    public static String printThreeData(String label, String value) {
        int gap = LINE_WIDTH - width(label) - width(value);
        // A gap of 0 is an exact fit with no space left between label and value, so it also wraps.
        // Example: label 10 and value 22 puts the value on its own line after 10 spaces.
        if (gap < 1) {
            return label + "\n" + repeat(' ', LINE_WIDTH - width(value)) + value;
        }
        return label + repeat(' ', gap) + value;
    }
}
