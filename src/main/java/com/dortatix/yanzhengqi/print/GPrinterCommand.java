package com.dortatix.yanzhengqi.print;

/**
 * ESC/POS commands sent to the receipt printer.
 */
public class GPrinterCommand {
    /** ESC @: clears the print buffer and restores the default modes. */
    public static final byte[] reset = {0x1b, 0x40};
    /** LF: prints the buffered line and feeds the paper one line. */
    public static final byte[] print = {0x0a};
}
