/*
 * Parses unsigned 32-bit text through LongHelper.parseRange bounded to 0..4294967295, so results
 * fit a non-negative long.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** Unsigned 32-bit integers, held in a long. */
public final class UIntHelper {

    private UIntHelper() {
    }

    public static long parse(String text, int styles, FormatProvider provider) {
        return LongHelper.parseRange(text, styles, provider, BigInteger.ZERO, BigInteger.valueOf(0xFFFFFFFFL)).longValue();
    }
}
