/*
 * Formats and parses signed 16-bit integers through the shared integral helpers of LongHelper,
 * widening to long for output and narrowing the parsed value to short.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** Signed 16-bit integers. */
public final class FontSizeParser {

    private FontSizeParser() {
    }

    public static String format(Short value, FormatProvider provider) {
        return LongHelper.formatIntegral(value.longValue(), provider);
    }

    public static short parse(String text, int styles, FormatProvider provider) {
        // The Short.MIN_VALUE and Short.MAX_VALUE bounds, -32768 and 32767, are passed as the
        // range before shortValue narrows the result.
        return LongHelper.parseRange(text, styles, provider, BigInteger.valueOf(Short.MIN_VALUE), BigInteger.valueOf(Short.MAX_VALUE)).shortValue();
    }
}
