package com.zennonex.com.spire.doc.packages;

/**
 * Type-checked casts that give null instead of throwing, and numeric conversions that follow the
 * rules of unchecked conversions from a source type given by its type code
 * (5 signed byte, 6 byte, 7 int16, 8 uint16, 9 int32, 10 uint32, 11 int64, 12 uint64, 13 single, 14 double).
 */
public final class Casts {

    private Casts() {
    }

    /** The object as {@code type}, or null when it is null or of another type. */
    public static <T> T cast(Object obj, Class<T> type) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    /** Same as {@link #cast(Object, Class)}. */
    public static <T> T castTo(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    /** Same as {@link #cast(Object, Class)}. */
    public static <T> T castOrNull(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    /** Same as {@link #cast(Object, Class)}. */
    public static <T> T as(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    /** True when the object is an instance of {@code type}. */
    public static boolean isInstance(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    /** The integral value of a source value, read as unsigned for the unsigned type codes. */
    private static long integral(long value, int typeCode) {
        // Only codes 6, 8 and 10 are masked to their unsigned width. Signed codes and 12 keep the
        // value. For example, -1 with code 6 gives 255, and with code 5 it stays -1.
        switch (typeCode) {
            case 6:
                return value & 0xFFL;
            case 8:
                return value & 0xFFFFL;
            case 10:
                return value & 0xFFFFFFFFL;
            default:
                return value;
        }
    }

    /**
     * NaN becomes 0. Java's cast clamps infinities and out-of-range values to the long limits, and
     * the later int or byte cast keeps only the low bits.
     */
    private static long truncate(double value) {
        if (Double.isNaN(value)) {
            return 0;
        }
        return (long) value;
    }

    public static int toInt(byte value, int typeCode) {
        return (int) integral(value, typeCode);
    }

    public static int toInt(short value, int typeCode) {
        return (int) integral(value, typeCode);
    }

    /**
     * A char is already unsigned, so the type code is ignored.
     */
    public static int toInt(char value, int typeCode) {
        return value;
    }

    public static int toInt(int value, int typeCode) {
        return (int) integral(value, typeCode);
    }

    /**
     * Masking with code 10 gives 0xFFFFFFFF for -1L, but the int cast turns it back into -1.
     */
    public static int toInt(long value, int typeCode) {
        return (int) integral(value, typeCode);
    }

    /**
     * The type code is ignored. The fraction is dropped toward zero, so 2.9 gives 2 and -2.9 gives
     * -2. A value of 3e9 truncates to 3000000000 and wraps to -1294967296.
     */
    public static int toInt(double value, int typeCode) {
        return (int) truncate(value);
    }

    public static byte toByte(int value, int typeCode) {
        return (byte) integral(value, typeCode);
    }

    public static byte toByte(long value, int typeCode) {
        return (byte) integral(value, typeCode);
    }

    public static byte toByte(double value, int typeCode) {
        return (byte) truncate(value);
    }

    public static double toDouble(int value, int typeCode) {
        return integral(value, typeCode);
    }

    public static double toDouble(long value, int typeCode) {
        // A uint64 above Long.MAX_VALUE is negative as a long. Halving it unsigned, doubling, and
        // adding back the low bit gives its unsigned size, so -1L yields about
        // 1.8446744073709552E19.
        return typeCode == 12 && value < 0 ? (double) (value >>> 1) * 2.0 + (value & 1) : integral(value, typeCode);
    }

    /** The value narrowed to 16 bits (the storage of an unsigned 16-bit field). */
    public static short convert(int value, int typeCode) {
        // Keeps the low 16 bits, so 65535 with code 8 becomes (short) -1.
        return (short) integral(value, typeCode);
    }

    public static short convert(long value, int typeCode) {
        return (short) integral(value, typeCode);
    }
}
