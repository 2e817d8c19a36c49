/*
 * Formats a signed byte by widening it to long for the shared integral formatter. It parses text
 * as a whole number bounded by -128 and 127, then narrows the result with byteValue.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** Signed 8-bit integers. */
public final class SByteHelper {

    private SByteHelper() {
    }

    public static String format(Byte value, FormatProvider provider) {
        return LongHelper.formatIntegral(value.longValue(), provider);
    }

    public static byte parse(String text, int styles, FormatProvider provider) {
        return LongHelper.parseRange(text, styles, provider, BigInteger.valueOf(Byte.MIN_VALUE), BigInteger.valueOf(Byte.MAX_VALUE)).byteValue();
    }
}
