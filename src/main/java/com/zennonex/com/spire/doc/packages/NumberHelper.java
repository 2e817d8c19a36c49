package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** Unsigned 16-bit integers, held in an int. */
public final class NumberHelper {

    private NumberHelper() {
    }

    /**
     * Only 0 through 0xFFFF (65535) is accepted, so the result always fits an int without a sign.
     */
    public static int parse(String text, int styles, FormatProvider provider) {
        return LongHelper.parseRange(text, styles, provider, BigInteger.ZERO, BigInteger.valueOf(0xFFFF)).intValue();
    }
}
