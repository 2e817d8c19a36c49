package com.zennonex.com.spire.doc.packages;

/**
 * Numeric conversions whose int argument is the type code of the source value (see ValueConverter):
 * an unsigned source held in a wider Java type is read without its sign.
 */
public final class TypeConverter {
    private TypeConverter() {
    }

    public static byte toByte(byte value, int code) {
        // The cast keeps only the low bits, so a source of 0x1FF ends as the byte -1.
        return (byte) ValueConverter.sourceBits(value, code);
    }

    public static int toInt(byte value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    public static int toInt(int value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    public static long toLong(long value, int code) {
        return ValueConverter.sourceBits(value, code);
    }

    /** The low 32 bits of the value, as an unsigned 32-bit number held in an int. */
    public static int toUInt(int value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    public static int toUInt(long value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    public static boolean isInstanceOf(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    @SuppressWarnings("unchecked")
    public static <T> T castTo(Object obj, Class<T> type) {
        // null and mismatches give null rather than throwing.
        return type.isInstance(obj) ? (T) obj : null;
    }

    /** The type of an object. */
    public static Type fromObject(Object value) {
        // A null value throws a NullPointerException.
        return TypeResolver.resolve(value.getClass());
    }
}
