package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** Decimal occurrence counts of schema particles. */
public final class Text {

    private Text() {
    }

    /** The count as a decimal. */
    public static BigDecimal prefix(int value) {
        return BigDecimal.valueOf(value);
    }

    /** Whether both counts are equal. */
    public static boolean matches(BigDecimal a, BigDecimal b) {
        // compareTo ignores scale, so 2.0 and 2.00 count as equal here, though BigDecimal.equals
        // says they differ.
        return a.compareTo(b) == 0;
    }

    /** Whether the first count is greater than the second. */
    public static boolean startsWithPrefix(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }
}
