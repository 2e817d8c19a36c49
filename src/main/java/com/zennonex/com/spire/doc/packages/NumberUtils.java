package com.zennonex.com.spire.doc.packages;

/**
 * Numeric conversions keyed by the type code of the source value
 * (6 byte, 9 int, 14 double, as in the runtime's TypeCode).
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** The value as an int: a byte is read unsigned, a double is truncated. */
    public static int shift(double value, int typeCode) {
        // The cast truncates toward zero: -2.7 gives -2, NaN gives 0, and values beyond the int
        // range clamp to Integer.MIN_VALUE or MAX_VALUE.
        return (int) value;
    }

    public static int shift(byte value, int typeCode) {
        // The mask reads the byte unsigned: 0xF0 gives 240, not -16.
        return value & 0xFF;
    }

    public static int shift(Byte value, int typeCode) {
        // A null Byte throws NullPointerException.
        return value.byteValue() & 0xFF;
    }

    /** The low eight bits of the value as a byte. */
    public static byte toByte(int value, int typeCode) {
        // Higher bits are dropped: 300 gives 44, and 255 gives -1.
        return (byte) value;
    }

    /** The object as the given type, or null when it is not one. */
    public static <T> T castTo(Object value, Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
