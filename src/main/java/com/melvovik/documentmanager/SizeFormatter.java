package com.melvovik.documentmanager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SizeFormatter {

    public SizeFormatter() {
    }

    public static String formatDecimal(double d, int i) {
        BigDecimal bigdecimal = new BigDecimal(d);
        bigdecimal = bigdecimal.setScale(i, 5);
        return bigdecimal.toString();
    }

    public static String formatSize(long l) {
        String s;
        if (l >= 0x40000000L) {
            s = (new StringBuilder()).append(formatDecimal((double)l / 1073741824D, 1)).append("G").toString();
        } else
        if (l >= 0x100000L) {
            s = (new StringBuilder()).append(formatDecimal((double)l / 1048576D, 1)).append("M").toString();
        } else
        if (l >= 1024L) {
            s = (new StringBuilder()).append(formatDecimal((double)l / 1024D, 1)).append("K").toString();
        } else {
            s = (new StringBuilder()).append((new DecimalFormat("0.#")).format((double)l)).append("B").toString();
        }
        return s;
    }
}
