/*
 * Does price arithmetic on decimal text with BigDecimal, so amounts keep their scale and avoid
 * binary rounding.
 */
package com.zzh.exclusive.utils;

import java.math.BigDecimal;

public final class PriceUtils {
    private PriceUtils() {
    }

    /** minuend - subtrahend as exact decimal text ("99.00" - "79.00" = "20.00"); empty counts as 0. */
    public static String subtract(String minuend, String subtrahend) {
        return toDecimal(minuend).subtract(toDecimal(subtrahend)).toPlainString();
    }

    private static BigDecimal toDecimal(String price) {
        // Surrounding spaces are trimmed; any other non-numeric text throws NumberFormatException.
        return EmptyUtils.isEmpty(price) ? BigDecimal.ZERO : new BigDecimal(price.trim());
    }
}
