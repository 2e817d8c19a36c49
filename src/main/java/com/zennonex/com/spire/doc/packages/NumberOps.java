package com.zennonex.com.spire.doc.packages;

/**
 * Integer conversions for values whose type code names the source type (4 char, 8 unsigned 16-bit,
 * 9 int, 11 long; see {@link ValueConverter}): an unsigned source is read without its sign.
 */
public final class NumberOps {

    private NumberOps() {
    }

    public static long toLong(long value, int code) {
        return ValueConverter.sourceBits(value, code);
    }

    public static int toInt(long value, int code) {
        // The cast keeps the low 32 bits, so a source value beyond the int range wraps.
        return (int) ValueConverter.sourceBits(value, code);
    }

    /** The value of the source type narrowed to an int. */
    public static int narrowToInt(long value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    /** The value of the source type as an unsigned 32-bit number. */
    public static long unsignedLong(long value, int code) {
        // The mask keeps the low 32 bits without a sign: the bits 0xFFFFFFFF come out as
        // 4294967295, not -1.
        return ValueConverter.sourceBits(value, code) & 0xFFFFFFFFL;
    }

    public static Object box(int value) {
        return Integer.valueOf(value);
    }

    /** The object as the given type, or null when it is not of that type. */
    public static <T> T castTo(Object value, Class<T> type) {
        return TypeConverter.castTo(value, type);
    }
}
