package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** Unsigned 64-bit integers, held in the bits of a long. */
public final class ULongHelper {

    /**
     * 2^64 - 1. Values above Long.MAX_VALUE come back as negative longs with the same bits, so MAX
     * itself comes back as -1.
     */
    private static final BigInteger MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    private ULongHelper() {
    }

    /** Compares the bits of the value with the other as unsigned numbers. */
    public static int compare(Long value, long other) {
        // As unsigned numbers, -1L ranks above 1L because its bits read as 2^64 - 1. A null value
        // throws NullPointerException.
        return Long.compareUnsigned(value.longValue(), other);
    }

    public static long parse(String text, int styles, FormatProvider provider) {
        return LongHelper.parseRange(text, styles, provider, BigInteger.ZERO, MAX).longValue();
    }

    /** Reads a number with white space and a leading sign around it. */
    public static long parseWithProvider(String text, FormatProvider provider) {
        return parse(text, 7, provider);
    }

    /** Reads hexadecimal digits (styles 515: hexadecimal with white space). */
    public static long parseHexUnsigned(String text, int styles) {
        return LongHelper.parseRange(text, styles, null, BigInteger.ZERO, MAX).longValue();
    }

    /** Reads decimal digits up to 18446744073709551615. */
    public static long parseDecimalUnsigned(String text) {
        return LongHelper.parseRange(text, 0, null, BigInteger.ZERO, MAX).longValue();
    }
}
