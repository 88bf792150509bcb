/*
 * Formats a byte count as a short size with 1024-based units and one decimal: 1536 gives 1.5K,
 * 1572864 gives 1.5M, 512 stays 512B.
 */
package com.melvovik.documentmanager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SizeFormatter {

    public SizeFormatter() {
    }

    public static String formatDecimal(double d, int i) {
        BigDecimal bigdecimal = new BigDecimal(d);
        // Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN, so an exact tie rounds toward zero.
        bigdecimal = bigdecimal.setScale(i, 5);
        return bigdecimal.toString();
    }

    public static String formatSize(long l) {
        String s;
        // The thresholds are 2^30, 2^20 and 2^10 bytes, checked from largest down.
        if (l >= 0x40000000L) {
            s = formatDecimal((double)l / 1073741824D, 1) + "G";
        } else
        if (l >= 0x100000L) {
            s = formatDecimal((double)l / 1048576D, 1) + "M";
        } else
        if (l >= 1024L) {
            s = formatDecimal((double)l / 1024D, 1) + "K";
        } else {
            s = new DecimalFormat("0.#").format((double)l) + "B";
        }
        return s;
    }
}
